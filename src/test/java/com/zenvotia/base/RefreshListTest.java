package com.zenvotia.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.zenvotia.agent.R;
import com.zenvotia.base.fragment.BaseRefreshRecyclerFragment;
import com.zenvotia.base.viewholder.DefaultListEmptyHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui.activity.LaunchController;

import app.ui.adapter.ItemModel;

@RunWith(RobolectricTestRunner.class)

public class RefreshListTest {

    @Before
    public void launchedThroughSplash() {
        // SplashActivity marks the launch; pages opened before it hand over to the splash page.
        LaunchController.getInstance().setLaunchState(1);
    }

    public static class Row extends ItemModel<DefaultListEmptyHolder> {
        final String text;

        Row(String text) {
            super(DefaultListEmptyHolder.class);
            this.text = text;
        }

        @Override
        public void bind(DefaultListEmptyHolder target, int position, int count) {
            target.mDisplayTv.setText(text);
        }
    }

    public static class ListFragment extends BaseRefreshRecyclerFragment {
        final List<Integer> pagesAsked = new ArrayList<>();

        @Override
        public void loadData(int pageId) {
            pagesAsked.add(pageId);
        }
    }

    @Test
    public void listShowsRowsThenItsEmptyViewAndAsksOncePerLoad() {
        HostActivity page = Robolectric.buildActivity(HostActivity.class).setup().get();
        ListFragment list = new ListFragment();
        page.getSupportFragmentManager().beginTransaction().add(R.id.abt_page_status_parent, list).commitNow();

        list.refresh();
        list.loadNextPage();
        assertEquals(List.of(0), list.pagesAsked);

        list.adapter.addAt(new Row("第一条"), 0);
        list.mRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.mRecyclerView.layout(0, 0, 480, 800);
        assertEquals(View.VISIBLE, list.mRecyclerView.getVisibility());
        assertEquals(View.GONE, list.mEmptyGroup.getVisibility());
        TextView first = list.mRecyclerView.getChildAt(0).findViewById(R.id.display_tv);
        assertEquals("第一条", first.getText().toString());

        list.adapter.clear();
        list.adapter.add(list.loadMoreItem);
        assertEquals(View.VISIBLE, list.mEmptyGroup.getVisibility());
        assertEquals(View.GONE, list.mRecyclerView.getVisibility());
        TextView empty = list.mEmptyGroup.findViewById(R.id.display_tv);
        assertEquals("暂无数据", empty.getText().toString());
        assertEquals(View.GONE, list.mErrorGroup.getVisibility());
        assertFalse(list.checkCanDoRefresh(list.mRefreshView, list.mRecyclerView, null) && !list.refreshEnabled);
        assertTrue(list.checkCanDoRefresh(list.mRefreshView, list.mRecyclerView, null));
    }
}
