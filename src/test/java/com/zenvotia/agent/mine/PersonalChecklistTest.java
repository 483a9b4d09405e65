/*
 * Follows the personal-information checklist. The URL router opens its first page, which lists
 * categories loaded from the stub servers. A category opens a second page of entries for a period
 * the user can change, and each change sends a new request. RecyclerView creates its row views
 * only during layout, so loaded measures and lays out each list by hand before rows are read by
 * position.
 */
package com.zenvotia.agent.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.zenvotia.agent.mine.personal.PersonalFirstActivity;
import com.zenvotia.agent.mine.personal.PersonalSecondActivity;
import com.zenvotia.sdpersonal.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.hybrid.DartSide;
import app.hybrid.Program;
import app.router.UrlRouter;

@RunWith(RobolectricTestRunner.class)
public class PersonalChecklistTest {
    @Rule
    public final Program program = new Program();

    @Before
    public void start() throws Exception {
        program.main();
    }

    private static RecyclerView loaded(View page, int listId) throws InterruptedException {
        // Waits until the list has an adapter, then measures it with unspecified specs and lays it
        // out at 1080 by 1920 so that its visible rows exist as children.
        RecyclerView list = page.findViewById(listId);
        DartSide.await(() -> list.getAdapter() != null);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Reads the text of the given view id in one row; row counts laid-out children, not adapter
     * positions.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private PersonalFirstActivity openTheChecklist() throws Exception {
        UrlRouter.openUrl("/setting/userInformationCollectionChecklist");
        return (PersonalFirstActivity) program.follow();
    }

    @Test
    public void theDeviceCategoryListsTheReportsSentForTheUserInThePeriodChosen() throws Exception {
        // The signed-in number names the user whose reports the checklist will show.
        program.signIn("13600000020");
        // Dart reports the sign-in: the device's info and the third-party account go to the server.
        Map<String, Object> login = new HashMap<>();
        login.put("thirdPartyAccount", "wx-account-20");
        DartSide.hybrid(program.engine(), "login_success_channel", "login_success_method", login);
        // The sign-in report produces two device reports on the server, and these later become the
        // two entries of the device category.
        DartSide.await(() -> program.servers.deviceReports.size() == 2);

        PersonalFirstActivity first = openTheChecklist();
        RecyclerView categories = loaded(first.firstView, R.id.sd_personal_first_list);
        // The first page shows three categories, and the device category sits in row 1.
        assertEquals(3, categories.getAdapter().getItemCount());
        assertEquals("设备信息", text(categories, 1, R.id.item_sd_personal_first_text));

        categories.getChildAt(1).performClick();
        // Opening the device category starts the second page, whose first request asks for the
        // sevenDays period.
        PersonalSecondActivity second = (PersonalSecondActivity) program.follow();
        RecyclerView entries = loaded(second.secondView, R.id.sd_personal_second_list);
        assertEquals(2, entries.getAdapter().getItemCount());
        assertEquals("sevenDays", program.servers.lastRequests.get("/api/sdb/broker/app/compliance/second-list").get("period"));

        second.secondView.mTimeLayout.performClick();
        // Tapping the time row shows the period picker, and its third choice asks for the oneYear
        // period.
        assertTrue(second.secondView.mTimeSelect.isShown());
        // The first adapter is kept, so the wait below can tell when the reload has replaced it.
        RecyclerView.Adapter<?> sevenDays = entries.getAdapter();
        second.secondView.mSelectThree.performClick();
        DartSide.await(() -> entries.getAdapter() != sevenDays);
        assertEquals("近1年", second.secondView.mTimeText.getText().toString());
        assertEquals("oneYear", program.servers.lastRequests.get("/api/sdb/broker/app/compliance/second-list").get("period"));
        // The new adapter's rows need another layout before they can be read.
        entries.measure(0, 0);
        entries.layout(0, 0, 1080, 1920);
        assertEquals(2, entries.getAdapter().getItemCount());
        String contents = text(entries, 0, R.id.item_sd_personal_second_content) + text(entries, 1, R.id.item_sd_personal_second_content);
        // The reported third-party account and a networkType field must both appear in the text of
        // the two entries taken together.
        assertTrue(contents, contents.contains("thirdPartyAccount=wx-account-20") && contents.contains("networkType="));

        // Tapping an entry's content starts a Flutter page on /privacy/detail.
        entries.getChildAt(0).findViewById(R.id.item_sd_personal_second_content).performClick();
        Intent item = shadowOf(second).getNextStartedActivity();
        assertEquals("/privacy/detail", item.getStringExtra(FlutterBoostActivity.EXTRA_URL));
    }

    @Test
    public void aRefusedLoadShowsTheErrorViewAndRetryLoadsAgain() throws Exception {
        // Nobody is signed in: the server refuses the list.
        PersonalFirstActivity first = openTheChecklist();
        // Waits for the error view to appear in place of the list.
        DartSide.await(() -> first.firstView.mErrorView.getVisibility() == View.VISIBLE);

        program.signIn("13600000021");
        // After sign-in, retry loads the list again, the error view goes away and the three
        // categories show.
        first.firstView.mErrorRetry.performClick();
        DartSide.await(() -> first.firstView.mErrorView.getVisibility() == View.GONE);
        assertEquals(3, ((RecyclerView) first.firstView.findViewById(R.id.sd_personal_first_list)).getAdapter().getItemCount());
    }
}
