/*
 * Tracks how much of the item at one adapter position is on screen as a RecyclerView scrolls.
 * onScrolled computes the visible fraction of that item whenever it falls in the layout manager's
 * visible range and reports only changes. onScrollStateChanged forwards every state and, on
 * reaching idle after movement, reports 0 if the item's view is gone. tempVisiblePercent and
 * tempState carry the last reported fraction and the last state between the two callbacks. Only a
 * LinearLayoutManager is handled; other layout managers produce no reports.
 */
package com.zenvotia.framework.listeners;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.framework.exceptions.MageRuntimeException;

/********************************************
 * 功能说明: 监听Item在RecyclerView中的Visible状态和占总View可见的比例
 *
 ********************************************/
public abstract class SDRecyclerViewItemListener extends RecyclerView.OnScrollListener {

    public int position = -1;
    public boolean isCompletelyVisible = false;
    public float tempVisiblePercent;
    public int tempState = 0;

    /**
     * Negative positions are rejected at construction, so afterwards position is always 0 or more.
     */
    public SDRecyclerViewItemListener(int position) {
        if (position < 0) {
            throw new MageRuntimeException("监听的子View未知必须大于等于0");
        }
        this.position = position;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        onScrollState(newState);
        // 1: DRAGGING, 0: IDLE, 2: SETTLING
        if (newState == 1) {
            Log.i("XXX", "status = " + "SCROLL_STATE_DRAGGING");
        } else if (newState == 0) {
            //SCROLL_STATE_IDLE时候，处理一次
            if (tempState == 2 || tempState == 1) {
                // Runs on IDLE right after SETTLING or DRAGGING. onScrolled reports only while the
                // item is in the visible range, so a scroll that carries it off screen is reported
                // as 0 here, with direction 0.
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                            .getLayoutManager();
                    Rect ret = new Rect();
                    View itemView = linearLayoutManager.findViewByPosition(position);
                    if (itemView == null) {
                        //itemView已经不可见，可见百分比为0f
                        isCompletelyVisible = false;
                        // Reporting only when the stored fraction is nonzero avoids sending 0
                        // again on each idle while the item stays off screen.
                        if (tempVisiblePercent != 0f) {
                            tempVisiblePercent = 0f;
                            onItemVisiblePercentChanged(0, 0f);
                        }
                    }
                }
            }

            Log.i("XXX", "status = " + "SCROLL_STATE_IDLE");
        } else if (newState == 2) {
            Log.i("XXX", "status = " + "SCROLL_STATE_SETTLING");
        }
        // The state is saved last so the next idle transition can tell whether the list was moving
        // just before.
        tempState = newState;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        Log.i("XXX", "dy = " + dy);
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();
            // Despite the variable names, these are the first and last partly visible positions,
            // so a half-shown item falls inside the range.
            int firstCompletelyVisibleItemPosition = linearLayoutManager
                    .findFirstVisibleItemPosition();
            int lastCompletelyVisibleItemPosition = linearLayoutManager
                    .findLastVisibleItemPosition();
            if (position >= firstCompletelyVisibleItemPosition &&
                    position <= lastCompletelyVisibleItemPosition) {
                //监听的item处于可见范围内
                Rect ret = new Rect();
                View viewByPosition = linearLayoutManager.findViewByPosition(position);

                viewByPosition.getGlobalVisibleRect(ret);

                // The fraction is visible height over full height: a 200 px tall item with 150 px
                // on screen gives 0.75, and a fully shown item gives 1 and sets
                // isCompletelyVisible.
                float visiblePercent = (float) ret.height() / (float) viewByPosition.getHeight();

                if (visiblePercent == 1f) {
                    isCompletelyVisible = true;
                } else {
                    isCompletelyVisible = false;
                }
                if (tempVisiblePercent != visiblePercent) {
                    tempVisiblePercent = visiblePercent;
                    // The scroll delta dy is passed as the direction, so its sign follows the
                    // scroll and its size is the pixels moved in this step.
                    onItemVisiblePercentChanged(dy, visiblePercent);
                }
            }
        }
    }

    /**
     * position 位置的子View可见百分比改动
     *
     * @param direction 如果是向下滑动，正值，如果向上滑动，负值，状态为SCROLL_STATE_IDLE时，为0
     * @param percent   0-1的浮点数,完全不可见的时候，恒为0
     */
    public abstract void onItemVisiblePercentChanged(int direction, float percent);

    /**
     * RecyclerView滑动状态改动
     *
     * @param newState 0: SCROLL_STATE_IDLE，1: SCROLL_STATE_DRAGGING，2: SCROLL_STATE_SETTLING
     */
    public abstract void onScrollState(int newState);
}
