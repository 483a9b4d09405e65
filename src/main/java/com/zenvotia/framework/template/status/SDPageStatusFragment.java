/*
 * Builds a fragment view whose content area switches between a required normal view and optional
 * bad-network and error views. onCreateView inflates the layout, lets the subclass fill the title
 * and parent containers, asks it for the three state views, registers each non-null one under the
 * keys below, shows the normal one and returns the inflated view. The listener is attached after
 * that first showStatusView call, so the initial switch happens before this object is registered.
 * onDestroyView releases the status layout and drops the views. The helpers and getters read
 * fields that onCreateView fills, so they depend on it having run first.
 */
package com.zenvotia.framework.template.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenvotia.framework.R;
import com.zenvotia.framework.exceptions.MageRuntimeException;
import com.zenvotia.framework.fragment.SDLifecycleFragment;
import com.zenvotia.framework.layout.PageStatusLayout;
import com.zenvotia.framework.layout.callback.PageStatusChangeListener;

/**
 * 非Activity的状态页面
 */
public abstract class SDPageStatusFragment extends SDLifecycleFragment implements PageStatusChangeListener {


    /**
     * Keys for registering state views and for comparing against getCurrentStatus; they match the
     * activity counterpart's values.
     */
    public static final String PAGE_STATUS_NORMAL = "page_status_normal";   // 正常的状态：全部加载成功
    public static final String PAGE_STATUS_BAD_NET = "page_status_bad_net"; // 坏网络的状态：网络异常(没有网络、请求超时等)
    public static final String PAGE_STATUS_ERROR = "page_status_error";     // 错误的状态：代码bug(Json解析错误、NullPointException等)

    public FrameLayout titleContainer;     //顶部标题栏容器
    public FrameLayout mainContainer;      //正常状态下的父布局容器
    public PageStatusLayout pageStatusLayout;  //页面状态管理控制类

    /**
     * These hold what the create methods returned; the bad-network and error views may be null,
     * and all three are cleared in onDestroyView.
     */
    public View normalView;    // 正常的状态：全部加载成功后展示
    public View badNetView;    // 坏网络的状态：网络异常(没有网络、请求超时等)
    public View errorView;     // 错误的状态：代码bug(Json解析错误、NullPointException等)

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.sd_page_status, container, false);

        // 一、初始化View
        titleContainer = (FrameLayout) view.findViewById(R.id.abt_page_title);
        pageStatusLayout = (PageStatusLayout) view.findViewById(R.id.abt_page_status);
        mainContainer = (FrameLayout) view.findViewById(R.id.abt_page_status_parent);

        // 二、初始化子View：标题栏、父容器中的其他控件
        createTitleView(titleContainer);
        // The containers are found on the inflated view rather than on an activity, so this works
        // before the view is attached; the parent hook is empty unless overridden.
        createCustomViewInStatusParentContainer(mainContainer);

        // 三、初始化子View：3个状态布局
        normalView = createNormalView(pageStatusLayout);
        // A null from createNormalView makes this method throw MageRuntimeException, while a null
        // bad-network or error view is just left unregistered.
        badNetView = createBadNetView(pageStatusLayout);
        errorView = createErrorView(pageStatusLayout);

        // 四、把子View注册到pageStatusLayout中
        if (normalView != null)
            pageStatusLayout.registStatusView(PAGE_STATUS_NORMAL, normalView);
        else
            throw new MageRuntimeException("必须设置正常显示的View！");

        // With a null view here, showStatusBadNet or showStatusError later ask pageStatusLayout
        // for a key that was never registered.
        if (badNetView != null)
            pageStatusLayout.registStatusView(PAGE_STATUS_BAD_NET, badNetView);
        if (errorView != null)
            pageStatusLayout.registStatusView(PAGE_STATUS_ERROR, errorView);

        // 五、公共逻辑，默认先把正常状态显示出来
        pageStatusLayout.showStatusView(PAGE_STATUS_NORMAL);

        // 监听状态切换
        pageStatusLayout.setStatusViewChangeListener(this);

        // The same view that holds titleContainer, mainContainer and pageStatusLayout is returned
        // as the fragment's root.
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs on every view teardown, while the fragment instance can outlive its view; the next
        // onCreateView rebuilds and re-registers all three state views.
        pageStatusLayout.release();

        normalView = null;
        badNetView = null;
        errorView = null;
    }

    //--------------------------------------------------- Callback ---------------------------------------------------

    @Override
    public void onStatusViewHide(String status, View view) {

    }

    /**
     * Empty hooks, like onStatusViewHide above, that subclasses override to react to switches
     * reported by pageStatusLayout.
     */
    @Override
    public void onStatusViewShow(String status, View view) {

    }

    //--------------------------------------------------- Util ---------------------------------------------------

    /**
     * 返回当前的页面状态
     */
    public String getCurrentPageStatus() {
        return pageStatusLayout.getCurrentStatus();
    }

    /**
     * 当前页面状态：正常的展示
     */
    public boolean isNormalShow() {
        return getCurrentPageStatus().equals(PAGE_STATUS_NORMAL);
    }

    /**
     * 显示状态布局：没有网络的状态
     */
    public void showStatusBadNet() {
        pageStatusLayout.showStatusView(PAGE_STATUS_BAD_NET);
    }

    /**
     * 显示状态布局：出错的状态
     */
    public void showStatusError() {
        pageStatusLayout.showStatusView(PAGE_STATUS_ERROR);
    }

    /**
     * 显示状态布局：正常的状态
     */
    public void showStatusNormal() {
        pageStatusLayout.showStatusView(PAGE_STATUS_NORMAL);
    }

    //--------------------------------------------------- Getter ---------------------------------------------------

    public FrameLayout getTitleContainer() {
        return titleContainer;
    }

    public PageStatusLayout getPageStatusLayout() {
        return pageStatusLayout;
    }

    public View getNormalView() {
        return normalView;
    }

    public View getBadNetView() {
        return badNetView;
    }

    public View getErrorView() {
        return errorView;
    }

    //--------------------------------------------------- 子类实现 ---------------------------------------------------

    /**
     * 创建：顶部的标题栏
     *
     * @param container 顶部布局容器 sd_page_status.xml。可以在方法中、任何地方进行addView操作。可以为空。
     */
    public abstract void createTitleView(FrameLayout container);

    /**
     * 创建：Normal父布局容器
     * @param container 正常状态父布局容器 sd_page_status.xml。可以在方法中、任何地方进行addView操作。可以为空。
     */
    public void createCustomViewInStatusParentContainer(FrameLayout container){};

    /**
     * 创建：正常状态View
     * @param parent 父容器
     */
    public abstract View createNormalView(PageStatusLayout parent);

    /**
     * 创建：没有网络的状态
     * @param parent 父容器
     */
    public abstract View createBadNetView(PageStatusLayout parent);

    /**
     * 创建：错误
     * @param parent 父容器
     */
    public abstract View createErrorView(PageStatusLayout parent);
}
