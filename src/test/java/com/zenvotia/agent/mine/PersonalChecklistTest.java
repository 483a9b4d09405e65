package com.zenvotia.agent.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.zenvotia.agent.mine.personal.PersonalFirstActivity;
import com.zenvotia.agent.mine.personal.PersonalSecondActivity;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdpersonal.R;
import com.zenvotia.sdpersonal.utils.SDPersonalDataUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.hybrid.DartSide;
import app.router.UrlRouter;
import app.net.constant.ServerHost;
import app.ui.activity.LaunchController;
import stubserver.AppServers;
import router.RouterApp;

@RunWith(RobolectricTestRunner.class)
public class PersonalChecklistTest {
    private AppServers servers;

    @Before
    public void start() throws Exception {
        servers = AppServers.start();
        System.setProperty(ServerHost.SETTING, servers.url());
        LaunchController.getInstance().setLaunchState(1);
        // The data client is made once per process; this test's must reach this test's server.
        SDPersonalDataUtils.mSDPersonalDataUtils = null;
        SDHttpClient.getInstance().serviceMap.clear();
    }

    @After
    public void stop() {
        System.clearProperty(ServerHost.SETTING);
        servers.stop();
    }

    private static RecyclerView loaded(View page, int listId) throws InterruptedException {
        RecyclerView list = page.findViewById(listId);
        DartSide.await(() -> list.getAdapter() != null);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void theChecklistShowsCategoriesAndACategoryFiltersByPeriod() throws Exception {
        RouterApp.useCurrentApplication();
        UrlRouter.openUrl("/setting/userInformationCollectionChecklist");
        Intent routed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PersonalFirstActivity first = Robolectric.buildActivity(PersonalFirstActivity.class, routed).setup().get();
        RecyclerView categories = loaded(first.firstView, R.id.sd_personal_first_list);
        assertEquals(3, categories.getAdapter().getItemCount());
        assertEquals("设备信息", text(categories, 1, R.id.item_sd_personal_first_text));

        categories.getChildAt(1).performClick();
        Intent open = shadowOf(first).getNextStartedActivity();
        PersonalSecondActivity second = Robolectric.buildActivity(PersonalSecondActivity.class, open).setup().get();
        RecyclerView entries = loaded(second.secondView, R.id.sd_personal_second_list);
        assertEquals(1, entries.getAdapter().getItemCount());
        assertEquals("sevenDays", servers.lastRequests.get("/api/sdb/broker/app/compliance/second-list").get("period"));

        second.secondView.mTimeLayout.performClick();
        assertTrue(second.secondView.mTimeSelect.isShown());
        RecyclerView.Adapter<?> sevenDays = entries.getAdapter();
        second.secondView.mSelectThree.performClick();
        DartSide.await(() -> entries.getAdapter() != sevenDays);
        assertEquals(3, entries.getAdapter().getItemCount());
        assertEquals("近1年", second.secondView.mTimeText.getText().toString());
        assertEquals("oneYear", servers.lastRequests.get("/api/sdb/broker/app/compliance/second-list").get("period"));

        entries.measure(0, 0);
        entries.layout(0, 0, 1080, 1920);
        entries.getChildAt(0).findViewById(R.id.item_sd_personal_second_content).performClick();
        Intent item = shadowOf(second).getNextStartedActivity();
        assertEquals("/privacy/detail", item.getStringExtra(FlutterBoostActivity.EXTRA_URL));
    }

    @Test
    public void aFailedLoadShowsTheErrorViewAndRetryLoadsAgain() throws Exception {
        // No server answers at first; then the network is back (a new client for the live server).
        System.setProperty(ServerHost.SETTING, "http://127.0.0.1:1");
        PersonalFirstActivity first = Robolectric.buildActivity(PersonalFirstActivity.class).setup().get();
        DartSide.await(() -> first.firstView.mErrorView.getVisibility() == View.VISIBLE);

        System.setProperty(ServerHost.SETTING, servers.url());
        SDPersonalDataUtils.mSDPersonalDataUtils = null;
        SDHttpClient.getInstance().serviceMap.clear();
        first.firstView.mErrorRetry.performClick();
        DartSide.await(() -> first.firstView.mErrorView.getVisibility() == View.GONE);
        assertEquals(3, ((RecyclerView) first.firstView.findViewById(R.id.sd_personal_first_list)).getAdapter().getItemCount());
    }
}
