/*
 * Base fragment for a paged list with pull-to-refresh. After view binding it wires the refresh
 * header, a multi-type adapter, a layout manager that subclasses can override, and a scroll
 * listener. Scrolling to the last position calls loadNextPage, which claims the
 * isLoading/noMoreData guard through tryStartLoading, marks the trailing load-more row as loading,
 * and hands pageIndex to the subclass's loadData. An adapter observer keeps the empty group, the
 * list and the load-more row's status in step with the item count. Pull-to-refresh resets the
 * paging state and loads again; sticky-header and scroll-restore logic run from the same scroll
 * listener.
 */
package com.zenvotia.base.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.zenvotia.base.viewholder.DefaultListEmptyHolder;
import com.zenvotia.base.viewholder.DefaultListErrorHolder;
import com.zenvotia.base.viewholder.DefaultLoadMoreViewHolder;
import com.zenvotia.base.watermark.WaterMarkRecyclerView;
import com.zenvotia.base.widget.BaseRefreshLoadingHeader;
import com.zenvotia.base.widget.DisableHorizontalMovePtrFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import app.common.base.LayoutResources;
import com.zenvotia.framework.R2;
import app.ui.activity.PageManager;
import app.ui.adapter.ItemModel;
import app.ui.adapter.MultiTypeAdapter;
import app.resources.util.AppUtil;
import ui.view.BaseView;

/**
 * Implements PtrHandler, so the refresh layout asks checkCanDoRefresh whether a pull may start and
 * calls onRefreshBegin when one does.
 */
public abstract class BaseRefreshRecyclerFragment extends BaseV4Fragment implements PtrHandler {

    private final String TAG = getClass().getSimpleName();
    
    /**
     * This field and the other bound views are assigned by the view binding during onCreateView
     * and set back to null when it is unbound in onDestroyView.
     */
    @BindView(R2.id.refresh_view)
    public DisableHorizontalMovePtrFrameLayout mRefreshView;
    @BindView(R2.id.recycler_view)
    public WaterMarkRecyclerView mRecyclerView;
    @BindView(R2.id.empty_group)
    public ViewGroup mEmptyGroup;
    @BindView(R2.id.error_group)
    public ViewGroup mErrorGroup;

    /**
     * Both are replaced together by setLoadMoreView; afterBind installs the default holder only if
     * either is still null when it runs.
     */
    public LoadMoreItem loadMoreItem;
    public LoadStateListener loadStateListener;

    public MultiTypeAdapter<ItemModel> adapter;
    public RecyclerView.AdapterDataObserver adapterDataObserver;

    /**
     * refreshEnabled gates pulling in checkCanDoRefresh, and loadMoreEnabled gates the bottom
     * trigger in isNearBottom. loadMoreItemEnabled decides whether the load-more row is added and
     * whether one row or zero counts as empty.
     */
    public boolean refreshEnabled = true;
    public boolean loadMoreEnabled = true;
    public boolean loadMoreItemEnabled = true;

    /**
     * Together these form the guard that tryStartLoading checks; refresh clears both, and
     * updateEmptyState sets noMoreData when there is no load-more row.
     */
    public boolean isLoading = false;
    public boolean noMoreData = false;

    /**
     * Page number passed to loadPage; this class only resets it, in refresh.
     */
    public int pageIndex = 0;
    /**
     * Optional extra listener that gets each scroll-state change and scroll delta after this class
     * has done its own handling.
     */
    public RecyclerView.OnScrollListener scrollListener;
    public boolean firstLoad = true;

    @BindView(R2.id.sticky_header_group)
    public FrameLayout mStickyHeaderGroup;
    /**
     * Off by default; while false, updateStickyHeader returns at once.
     */
    public boolean stickyHeaderEnabled = false;

    /**
     * restorePending asks for the row at restorePosition to be brought to the top once.
     * smoothRestore picks whether that happens by smoothScrollBy when scrolling goes idle, or by
     * scrollBy on the next scroll callback.
     */
    public boolean restorePending = false;
    public int restorePosition = 0;
    public boolean smoothRestore = true;

    @Override
    public int getContentId() {
        return LayoutResources.base_fragment_refresh_recycler;
    }

    /**
     * Runs from onCreateView after binding, so the bound views are set here. The observer is
     * registered last, so adding the load-more row does not itself trigger updateEmptyState.
     */
    @Override
    public void afterBind() {
        bindEmptyView(mEmptyGroup, mActivityContext);
        bindErrorView(mErrorGroup, mActivityContext);

        mRefreshView.setPtrHandler(this);
        // The same header object is both a UI handler, which receives pull progress, and the view
        // shown above the list.
        BaseRefreshLoadingHeader header = new BaseRefreshLoadingHeader(AppUtil.getAppContext());
        mRefreshView.addPtrUIHandler(header);
        mRefreshView.setHeaderView(header);

        adapter = new MultiTypeAdapter<>(mActivityContext);

        mRecyclerView.setAdapter(adapter);

        // If an override of setupLayoutManager sets no layout manager, the check below fails fast.
        setupLayoutManager(mRecyclerView);

        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            throw new RuntimeException("must set layout manager in initRecyclerView");
        }

        // Only a grid takes its span sizes from computeSpanSize, position by position.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return computeSpanSize(position);
                }
            });
        }

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This is tried on each state change but acts only once scrolling turns idle.
                restoreScrollPositionSmooth(newState);
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();

                // Stays 0 for any other layout manager type. In a staggered grid each span reports
                // its own last visible position and the largest is used; spans reporting 7 and 9
                // give 9.
                int lastVisibleItemPosition = 0;
                if (layoutManager instanceof GridLayoutManager) {
                    lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                    staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                    lastVisibleItemPosition = maxOfArray(lastPositions);
                } else if (layoutManager instanceof LinearLayoutManager) {
                    lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                }

                // This can fire on every scroll callback while the last row is visible;
                // tryStartLoading absorbs the repeated calls until isLoading is cleared.
                if (isNearBottom(layoutManager, lastVisibleItemPosition)) {
                    loadNextPage();
                }
                /**
                 * 不与底部加载更多item耦合
                 */
                updateStickyHeader(dy);
                // Runs on every scroll callback but acts only when a non-smooth restore is
                // pending.
                restoreScrollPosition();
                if (scrollListener != null) {
                    scrollListener.onScrolled(recyclerView, dx, dy);
                }
            }
        });


        // Default row: it calls showLoading while loading and showLoadDone when there is no more
        // data, and does nothing for the empty and failed states. The casts hold because the row
        // is built from DefaultLoadMoreViewHolder.
        if (loadMoreItem == null || loadStateListener == null) {
            setLoadMoreView(DefaultLoadMoreViewHolder.class,
                    new LoadStateListener() {

                        @Override
                        public void onLoading(BaseView holder) {
                            ((DefaultLoadMoreViewHolder) holder).showLoading();
                        }

                        @Override
                        public void onNoMore(BaseView holder) {
                            ((DefaultLoadMoreViewHolder) holder).showLoadDone();
                        }

                        @Override
                        public void onEmpty(BaseView holder) {
                        }

                        @Override
                        public void onFailed(BaseView holder) {
                        }

                    });
        }

        // At this point the row is the adapter's only item, and updateEmptyState treats a count of
        // 1 as no data.
        if (loadMoreItemEnabled) {
            adapter.add(loadMoreItem);
        }

        // Inserts, removes and whole-data changes all re-evaluate the empty state. Range changes
        // and moves are not observed.
        adapterDataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateEmptyState();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updateEmptyState();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                updateEmptyState();
            }

        };
        adapter.registerAdapterDataObserver(adapterDataObserver);
    }

    /**
     * Needs at least one element, since nums[0] seeds the maximum; {3, -1, 8} gives 8.
     */
    public final int maxOfArray(int[] nums) {
        int max = nums[0];
        for (int num : nums) {
            if (num > max) {
                max = num;
            }
        }
        return max;
    }

    /**
     * RecyclerView设置span大小
     */
    public final int computeSpanSize(int position) {
        // For an in-range position, the item's getTypeId value is used as its span count, so an
        // item returning 2 takes two grid columns. Out-of-range positions, or a missing adapter or
        // list, fall back to one span.
        if (position >= 0 && adapter != null && adapter.getItems() != null
            && adapter.getItems().size() > position) {
            return adapter.getItem(position).getTypeId();
        }
        return 1;
    }

    /**
     * afterBind calls this and bindErrorView once each; subclasses override them to attach their
     * own view into the group.
     */
    public void bindEmptyView(ViewGroup group, PageManager ctx) {
        BaseView.createAndAttach(DefaultListEmptyHolder.class, group, true, ctx);
    }

    public void bindErrorView(ViewGroup group, PageManager ctx) {
        BaseView.createAndAttach(DefaultListErrorHolder.class, group, true, ctx);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Default is a vertical, non-reversed linear list. Scroll restore casts to
     * LinearLayoutManager, so overrides that use restore need it or a subclass of it such as
     * GridLayoutManager.
     */
    public void setupLayoutManager(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(AppUtil.getAppContext(), LinearLayoutManager.VERTICAL, false));
    }

    public final boolean isNearBottom(RecyclerView.LayoutManager layoutManager,
                                 int lastVisibleItemPosition) {
        // Take 10 items with the load-more row on. If position 9 is visible and 3 child views are
        // laid out, this returns true. If only the load-more row is laid out (1 child), it returns
        // false, so an empty list does not page.
        return (loadMoreEnabled && lastVisibleItemPosition >= layoutManager.getItemCount() - 1
                && layoutManager.getChildCount() > (loadMoreItemEnabled ? 1 : 0));
    }

    /**
     * Affects the adapter only when called before afterBind adds the row.
     */
    public synchronized void setLoadMoreView(Class<? extends BaseView> loadMoreClass, LoadStateListener listener) {
        loadMoreItem = new LoadMoreItem(loadMoreClass);
        loadStateListener = listener;
    }

    public final void updateEmptyState() {
        // Returns early before the views are bound or after they are unbound.
        if (mRecyclerView == null || mEmptyGroup == null) {
            return;
        }
        try {
            // With the row, 1 item means empty: the empty group shows, the list and the row hide,
            // and the row takes the empty status. With 4 items the list and the row both show.
            if (loadMoreItemEnabled) {
                boolean empty = adapter.getItemCount() <= 1;
                mEmptyGroup.setVisibility(empty ? View.VISIBLE : View.GONE);
                mRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
                loadMoreItem.setVisibility2(adapter.getItemCount() > 1);

                if (adapter.getItemCount() <= 1) {
                    loadMoreItem.setEmptyStatus();
                }
            } else {
                // Without the row, empty means zero items. noMoreData is set on each call, so
                // tryStartLoading refuses further pages.
                boolean emptyData = adapter.getItemCount() <= 0;
                mEmptyGroup.setVisibility(emptyData ? View.VISIBLE : View.GONE);
                mRecyclerView.setVisibility(emptyData ? View.GONE : View.VISIBLE);
                loadMoreItem.setNoMoreStatus();
                noMoreData = true;
            }

            // Any observed data change hides the error group.
            mErrorGroup.setVisibility(View.GONE);
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so they never reach the adapter notification
            // that triggered this.
            e.printStackTrace();
        }
    }

    /**
     * Scrolls by the row's current top offset so that it ends up at the top. With first visible 5,
     * restorePosition 7, and child 2's top at 300 px, this calls scrollBy(0, 300). The pending
     * flag is cleared first, so a row that is off screen is dropped, not retried.
     */
    public final void restoreScrollPosition() {
        if (this.restorePending && !smoothRestore) {
            this.restorePending = false;
            int firstVisiblePosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            int visibleRelativePosition = restorePosition - firstVisiblePosition;

            if (visibleRelativePosition < 0 ||
                    visibleRelativePosition >= mRecyclerView.getChildCount()) {
                return;
            }

            int y = mRecyclerView.getChildAt(visibleRelativePosition).getTop();
            mRecyclerView.scrollBy(0, y);
        }
    }

    /**
     * Same calculation as restoreScrollPosition, but it runs only when the state becomes idle and
     * animates with smoothScrollBy.
     */
    public final void restoreScrollPositionSmooth(int newState) {
        if (this.restorePending && newState == RecyclerView.SCROLL_STATE_IDLE && smoothRestore) {
            this.restorePending = false;
            int firstVisiblePosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            int visibleRelativePosition = restorePosition - firstVisiblePosition;

            if (visibleRelativePosition < 0 ||
                    visibleRelativePosition >= mRecyclerView.getChildCount()) {
                return;
            }

            int y = mRecyclerView.getChildAt(visibleRelativePosition).getTop();
            mRecyclerView.smoothScrollBy(0, y);
        }
    }

    /**
     * Checks and claims the flag under the fragment's lock. It returns false while a load is
     * running or once noMoreData is set, and true once until isLoading is cleared again.
     */
    public final synchronized boolean tryStartLoading() {
        if (isLoading || noMoreData) {
            return false;
        }
        isLoading = true;
        return true;
    }

    /**
     * Does nothing once the fragment is detached. Because isLoading is cleared, a refresh starts
     * even while a page load is still running.
     */
    public synchronized void refresh() {
        if (!isAdded()) {
            return;
        }
        noMoreData = false;
        isLoading = false;
        pageIndex = 0;
        loadNextPage();
    }

    public final void loadNextPage() {
        if (!isAdded() || !tryStartLoading()) {
            return;
        }
        // The row switches to loading before loadPage, so a bound holder sees onLoading first.
        loadMoreItem.setLoadingStatus();

        // Every call that starts a load, refresh included, loads the current page; firstLoad only
        // records that the first load has begun.
        if (firstLoad) {
            firstLoad = false;
        }
        loadPage(pageIndex);
    }

    public ItemModel getItem(int position) {
        // Returns null once onDestroy has dropped the adapter.
        return adapter != null ? adapter.getItem(position) : null;
    }

    /****************************** stickyHeaderEnabled start we need getItem  ******************************/
    public StickyHeaderListener stickyHeaderListener;

    /**
     * Probes the list just below the sticky header, at x = 80 and one pixel under its measured
     * height. It reads the adapter position from that child's tag, so item views must carry their
     * position as an Integer tag.
     */
    public final void updateStickyHeader(int dy) {
        if (!stickyHeaderEnabled) {
            return;
        }

        float x = 80f;
        View headerView = mRecyclerView.findChildViewUnder(x, mStickyHeaderGroup.getMeasuredHeight() + 1);
        if (headerView == null) {
            return;
        }

        // A row that is not full-span leaves the header in place and reports that row's item.
        if (!getItem((Integer) headerView.getTag()).isFullSpan()) {
            mStickyHeaderGroup.setTranslationY(0);
            if (stickyHeaderListener != null) {
                stickyHeaderListener.onStickyHeaderChanged(getItem((Integer) headerView.getTag()));
            }
            return;
        }

        // When scrolling up, the item one position above the full-span row is reported.
        if (dy < 0 && (int) headerView.getTag() > 0) {
            if (stickyHeaderListener != null) {
                stickyHeaderListener.onStickyHeaderChanged(getItem((int) headerView.getTag() - 1));
            }
        }
        // While the full-span row's top is more than 2 px down, the header is shifted by the
        // overlap: a header height of 120 and a row top of 90 give a translation of -30. Once the
        // row reaches the top, the header resets to 0 and that row's item is reported.
        int dx = headerView.getTop() - mStickyHeaderGroup.getMeasuredHeight();
        if (headerView.getTop() > 2) {
            mStickyHeaderGroup.setTranslationY(dx);
        } else {
            if (stickyHeaderListener != null) {
                stickyHeaderListener.onStickyHeaderChanged(getItem((Integer) headerView.getTag()));
            }
            mStickyHeaderGroup.setTranslationY(0);
        }
    }
    /****************************** stickyHeaderEnabled end we need getItem  ******************************/

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        refresh();
    }

    /**
     * Called with isLoading already set; within this class only refresh clears it.
     */
    public abstract void loadData(int pageId);

    /**
     * Sits between loadNextPage and loadData, so subclasses can override it to wrap a page load.
     */
    public void loadPage(final int pageId) {
        loadData(pageId);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // While the list is showing, a pull starts only when the list is scrolled to its top.
        // While the empty group shows instead, refreshEnabled alone decides.
        if (mRecyclerView.getVisibility() == View.VISIBLE) {
            return refreshEnabled && !mRecyclerView.canScrollVertically(-1);
        }
        return refreshEnabled;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The observer is still registered during clear, but updateEmptyState returns early
        // because onDestroyView has already nulled the views.
        if (adapter != null) {
            adapter.clear();
            adapter.unregisterAdapterDataObserver(adapterDataObserver);
            adapter = null;
        }
    }

    /**
     * Keeps the latest status and visibility, so a holder bound later or rebound after recycling
     * is brought up to date in bind. The setters also update a holder that is already bound.
     */
    public class LoadMoreItem<T extends BaseView> extends ItemModel<T> {
        public String loadStatus = STATUS_ON_LOADING;
        public BaseView holder;
        /**
         * Starts at 0, which equals View.VISIBLE, until setVisibility2 is called.
         */
        public int visibility;

        public LoadMoreItem(Class<T> clazz) {
            super(clazz);
        }

        @Override
        public void bind(T item, int pos, int payload) {
            // Only the most recently bound holder is kept, and the setters reach only that one.
            holder = item;
            dispatchStatus();
            holder.getView().setVisibility(visibility);
        }

        public final void dispatchStatus() {
            // Status strings that match no case are ignored.
            switch (loadStatus) {
                case STATUS_ON_LOADING:
                    loadStateListener.onLoading(holder);
                    break;
                case STATUS_LOAD_NO_MORE:
                    loadStateListener.onNoMore(holder);
                    break;
                case STATUS_LOADING_FAIL:
                    loadStateListener.onFailed(holder);
                    break;
                case STATUS_LOAD_DATA_EMPTY:
                    loadStateListener.onEmpty(holder);
                    break;
                default:
                    break;
            }
        }

        public void setEmptyStatus() {
            loadStatus = STATUS_LOAD_DATA_EMPTY;
            if (null != holder) {
                loadStateListener.onEmpty(holder);
            }
        }

        public void setNoMoreStatus() {
            loadStatus = STATUS_LOAD_NO_MORE;
            if (null != holder) {
                loadStateListener.onNoMore(holder);
            }
        }

        public void setLoadingStatus() {
            loadStatus = STATUS_ON_LOADING;
            if (null != holder) {
                loadStateListener.onLoading(holder);
            }
        }

        public void setVisibility2(boolean visible) {
            visibility = visible ? View.VISIBLE : View.GONE;
            if (null != holder) {
                holder.getView().setVisibility(visibility);
            }
        }

    }

    /**
     * Status keys that LoadMoreItem stores and switches on.
     */
    private static final String STATUS_LOAD_DATA_EMPTY = "STATUS_LOAD_DATA_EMPTY";
    private static final String STATUS_ON_LOADING = "STATUS_ON_LOADING";
    private static final String STATUS_LOAD_NO_MORE = "STATUS_LOAD_NO_MORE";
    private static final String STATUS_LOADING_FAIL = "STATUS_LOADING_FAIL";

    /**
     * Each method gets the bound holder to render one status; the default implementation casts it
     * to the holder class it registered.
     */
    public interface LoadStateListener {
        void onLoading(BaseView holder);
        void onNoMore(BaseView holder);
        void onFailed(BaseView holder);
        void onEmpty(BaseView holder);
    }

    /**
     * Given the item that the scrolled position now maps to the sticky header.
     */
    public interface StickyHeaderListener {
        void onStickyHeaderChanged(ItemModel item);
    }

}
