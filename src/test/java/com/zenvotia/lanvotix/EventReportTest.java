package com.zenvotia.lanvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenvotia.lanvotix.bean.LanvoTixEvent;
import com.zenvotia.lanvotix.store.LanvoTixDataManager;
import com.zenvotia.lanvotix.utils.ParamsManager;
import com.zenvotia.lanvotix.utils.applifecycler.AppLifeCycleHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.hybrid.DartSide;
import app.hybrid.Program;

/** Event tracking as the program starts it once the user agrees to the terms. */
@RunWith(RobolectricTestRunner.class)
public class EventReportTest {
    @Rule
    public final Program program = new Program();

    @Test
    public void aReportedEventIsStoredThenPostedToTheLog() throws Exception {
        // Tracking starts only after consent; reporting before this call is not tested.
        program.agree();
        BuriedPointer.report(LanvoTixEvent.EVENT_CLICK, "HomePage", null, true);

        // Posting happens off the main thread, so the test waits instead of checking at once.
        DartSide.await(() -> String.valueOf(program.servers.eventLogs).contains("HomePage"));
        assertTrue(String.valueOf(program.servers.eventLogs).contains("click"));
        // Delivered rows leave the store; one the server never took stays for the next round.
        DartSide.await(() -> LanvoTixDataManager.getInstance().getLanvoTixCount() == 0);
        // With the servers down the post of MinePage fails.
        program.servers.stop();
        BuriedPointer.report(LanvoTixEvent.EVENT_CLICK, "MinePage", null, true);
        // Gives the failed post time to finish; the count is then one, the MinePage row alone.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, LanvoTixDataManager.getInstance().getLanvoTixCount());
    }

    @Test
    public void theLaunchScreenThatWasShowingWhenTrackingStartedLeavesTheVisibleCountAtOneForTheMainPage() throws Exception {
        // Consent is given on the launch screen, which is already showing when tracking starts.
        program.main();
        assertEquals(1, AppLifeCycleHelper.visiablePageCount);
    }

    @Test
    public void pagesOpenedAndLeftAreLoggedUnderTheServersReportSettings() throws Exception {
        program.main();
        // Closing the page is what produces page_leave; page_enter alone would not pass.
        program.close();

        // Both events must reach the log; their order there is not checked.
        DartSide.await(() -> String.valueOf(program.servers.eventLogs).contains("page_leave")
                && String.valueOf(program.servers.eventLogs).contains("page_enter"));
        // The settings the config centre gave (batches of one) replace the built-in ones (ten).
        DartSide.await(() -> ParamsManager.getInstance().getReportConfigeInfo().getBatchReportMinCount() == 1);
    }
}
