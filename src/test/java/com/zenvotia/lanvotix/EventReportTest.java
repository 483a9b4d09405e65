package com.zenvotia.lanvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenvotia.agent.MainApplication;
import com.zenvotia.base.HostActivity;
import com.zenvotia.lanvotix.bean.LanvoTixBIZ;
import com.zenvotia.lanvotix.bean.LanvoTixEvent;
import com.zenvotia.lanvotix.store.LanvoTixDataManager;
import com.zenvotia.lanvotix.utils.ParamsManager;
import com.zenvotia.lanvotix.utils.applifecycler.AppLifeCycleHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import app.net.constant.ServerHost;
import app.ui.activity.LaunchController;
import stubserver.AppServers;

@RunWith(RobolectricTestRunner.class)
public class EventReportTest {
    private AppServers servers;

    @Before
    public void start() throws Exception {
        servers = AppServers.start();
        System.setProperty(ServerHost.SETTING, servers.url());
        // Another test's page may have started the SDK against its own, stopped server.
        BuriedPointer.sIsInit = false;
        com.zenvotia.lanvotix.report.api.Api.sReportApiImp = null;
        ParamsManager.sCheckParamsHelper = null;
        // As in a new process: no page counted yet.
        AppLifeCycleHelper.visiablePageCount = 0;
    }

    @After
    public void stop() {
        System.clearProperty(ServerHost.SETTING);
        servers.stop();
    }

    @Test
    public void aReportedEventIsStoredThenPostedToTheLog() throws Exception {
        BuriedPointer.init(RuntimeEnvironment.getApplication(), LanvoTixBIZ.BIZ_SDB, "agent", "test", "device-1", null,
                new BuriedPointerCallback() {
                    @Override public String getOaId() { return ""; }
                    @Override public String getAuthorization() { return "token-1"; }
                });
        BuriedPointer.report(LanvoTixEvent.EVENT_CLICK, "HomePage", null, true);

        for (int i = 0; i < 200 && !String.valueOf(servers.eventLogs).contains("HomePage"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String logs = String.valueOf(servers.eventLogs);
        assertTrue(logs, logs.contains("HomePage"));
        assertTrue(logs, logs.contains("click"));
        // Delivered rows leave the store; one the server never took stays for the next round.
        app.hybrid.DartSide.await(() -> LanvoTixDataManager.getInstance().getLanvoTixCount() == 0);
        servers.stop();
        BuriedPointer.report(LanvoTixEvent.EVENT_CLICK, "MinePage", null, true);
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, LanvoTixDataManager.getInstance().getLanvoTixCount());
    }

    @Test
    public void aPageAlreadyShowingWhenTrackingStartsLeavesTheVisibleCountAtOneForTheNext() {
        // As on the launch screen: consent is given on a page that is already showing.
        LaunchController.getInstance().setLaunchState(1);
        ActivityController<HostActivity> consentPage = Robolectric.buildActivity(HostActivity.class).setup();
        ((MainApplication) RuntimeEnvironment.getApplication()).initSdks(true, true);

        consentPage.pause();
        Robolectric.buildActivity(HostActivity.class).setup();
        assertEquals(1, AppLifeCycleHelper.visiablePageCount);
    }

    @Test
    public void pagesOpenedAndLeftAreLoggedUnderTheServersReportSettings() throws Exception {
        LaunchController.getInstance().setLaunchState(1);
        ((MainApplication) RuntimeEnvironment.getApplication()).initSdks(true, true);
        Robolectric.buildActivity(HostActivity.class).setup().pause();

        app.hybrid.DartSide.await(() -> String.valueOf(servers.eventLogs).contains("page_leave"));
        assertTrue(String.valueOf(servers.eventLogs).contains("page_enter"));
        // The settings the config centre gave (batches of one) replace the built-in ones (ten).
        assertEquals(1, ParamsManager.getInstance().getReportConfigeInfo().getBatchReportMinCount());
    }
}
