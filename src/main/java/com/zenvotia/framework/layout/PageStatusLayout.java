/*
 * Full-size FrameLayout that switches between page states such as loading or error. Each state tag
 * is registered with a layout id or a ready view. showStatusView hides the current state's child
 * and shows the requested one, inflating and adding it on first use. Children are found again by
 * their view tag, which equals the state tag, and an optional listener hears each show and hide.
 */
package com.zenvotia.framework.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zenvotia.framework.layout.beans.PageStatus;
import com.zenvotia.framework.layout.callback.PageStatusChangeListener;
import com.zenvotia.framework.log.MageLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Activity／Fragment的状态切换帮助控件
 * 用于协助控制页面的各种状态切换 {@link PageStatusLayout}。
 * 配合{@link PageStatusChangeListener}使用
 */

public class PageStatusLayout extends FrameLayout {

    /**
     * 页面状态列表
     */
    public HashMap<String, PageStatus> statusMap = new HashMap<>();

    /**
     * 当前的页面状态
     */
    public String currentStatus;

    /**
     * 状态变更监听器。
     * <p>该功能可选。
     */
    public PageStatusChangeListener statusChangeListener;

    public PageStatusLayout(Context context) {
        super(context);

        initLayoutParams();
    }

    public PageStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initLayoutParams();
    }

    public PageStatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initLayoutParams();
    }

    public PageStatusLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initLayoutParams();
    }

    private void initLayoutParams(){
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(params);
    }

    /**
     * 清空所有状态
     */
    public void clearAllStatus() {
        // Hides every registered state's child, but currentStatus keeps its value.
        Iterator<Map.Entry<String,PageStatus>> it = statusMap.entrySet().iterator();
        View view;
        while (it.hasNext()){
            Map.Entry<String, PageStatus> next = it.next();
            view = findViewWithTag(next.getKey());
            if (view != null) view.setVisibility(GONE);
        }
    }

    /**
     * Resource注册StatusView
     */
    public void registStatusView(String statusTag, int layoutId) {
        // A duplicate tag is logged and the first registration is kept.
        if(!statusMap.containsKey(statusTag))
            statusMap.put(statusTag, new PageStatus(statusTag, layoutId));
        else
            MageLog.e("addStatusView: 状态 status = " + statusTag + " 已存在!");
    }

    /**
     * View注册StatusView
     */
    public void registStatusView(String statusTag, View view) {
        if(!statusMap.containsKey(statusTag)) {
            // The tag is set now so findViewWithTag can locate the view once showStatusView has
            // added it.
            view.setTag(statusTag);
            statusMap.put(statusTag, new PageStatus(statusTag, view));
        }else
            MageLog.e("addStatusView: 状态 status = " + statusTag + " 已存在!");
    }

    public void setStatusViewChangeListener(PageStatusChangeListener listener){
        this.statusChangeListener = listener;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    /**
     * Resource 显示StatusView
     * @param statusTag {@link String} tag标记
     */
    public void showStatusView(String statusTag) {
        if(!statusMap.containsKey(statusTag)) {
            MageLog.e("addStatusView: 未找到 status = " + statusTag + " 的View!");
            return;
        }

        PageStatus status = statusMap.get(statusTag);

        // Showing the state that is already current hides it first, so the listener hears a hide
        // and then a show.
        if(!TextUtils.isEmpty(currentStatus)) hideStatusView(currentStatus);

        this.currentStatus = statusTag;

        // Trace with "loading" and "error" registered by layout id: the first show("loading")
        // finds no tagged child, so it inflates and adds one; show("error") hides that child and
        // adds the error view; a later show("loading") finds the tagged child here, makes it
        // visible and returns.
        View statusLayout = findViewWithTag(statusTag);
        if (statusLayout != null){
            statusLayout.setVisibility(VISIBLE);
            if (statusChangeListener != null) statusChangeListener.onStatusViewShow(statusTag, statusLayout);

            return;
        }

        statusLayout = status.getStatusView();
        if(statusLayout == null) {
            // Inflating against this layout without attaching keeps the XML layout params; the
            // view is tagged and cached in its PageStatus before addView.
            statusLayout = LayoutInflater.from(getContext()).inflate(status.getLayoutId(), this, false);
            statusLayout.setTag(status.getStatusTag());
            status.setStatusView(statusLayout);
        }

        statusLayout.setVisibility(VISIBLE);
        addView(statusLayout);

        if (statusChangeListener != null) statusChangeListener.onStatusViewShow(statusTag, statusLayout);
    }

    /**
     * Resource 隐藏StatusView
     * @param statusTag {@link String} tag标记
     */
    public void hideStatusView(String statusTag) {
        // Null or empty tags are ignored.
        if(TextUtils.isEmpty(statusTag)) return;

        View statusLayout = findViewWithTag(statusTag);
        if (statusLayout != null){
            statusLayout.setVisibility(GONE);

            if (statusChangeListener != null) statusChangeListener.onStatusViewHide(statusTag, statusLayout);
        }
    }


    public void release(){
        // Afterwards statusMap is null, so this must be the last call on the layout.
        statusMap.clear();
        statusMap = null;
    }
}
