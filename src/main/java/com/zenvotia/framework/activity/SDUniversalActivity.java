/*
 * Root of the activity chain. onCreate builds a PageManager that mirrors lifecycle, results and
 * saved state, inflates the layout from getContentId, binds views with ButterKnife, records the
 * page tag in ActivityStack, runs ActionRegistry injection and locks the screen to portrait. If
 * checkWifiProxy allows it and a Wi-Fi proxy is found, it shows a toast and calls finish() before
 * initFrameWrapper runs. The class also offers a lazily built loading dialog and one-step fragment
 * add and remove helpers.
 */
package com.zenvotia.framework.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.activity.ActivityStack;
import app.resources.ToastUtil;
import app.ui.activity.PageManager;
import router.core.ActionRegistry;

import com.zenvotia.framework.R;
import com.zenvotia.framework.dialog.SDLoadingDialog;
import com.zenvotia.framework.utils.NetProxyUtils;

/***
 * 基础activity
 *
 */
public abstract class SDUniversalActivity extends AppCompatActivity {

    public Unbinder           mUnbinder;
    public PageManager mActivityContext;
    /**
     * Stays null when onCreate returned early because a Wi-Fi proxy was found.
     */
    public FrameLayout      mFrameWrapper;
    public SDLoadingDialog loadingDialog;

    /***
     * content布局文件
     *
     * @return int
     */
    public abstract int getContentId();
    //内容布局
    public View getContentView() {

        // Inflating with a null root leaves the root's layout_ attributes without a parent to
        // resolve against. setContentView(View) then gives it MATCH_PARENT in both directions.
        return LayoutInflater.from(this)
                .inflate(
                        getContentId(),
                        null
                );
    }

    /**
     * Hook called after super.onCreate and before setContentView, so content views cannot be
     * looked up here yet.
     */
    public void startInit() {

    }

    /**
     * Recorded together with the class name in ActivityStack.setPageTag. The default is an empty
     * string.
     */
    public String tagName() {return "";}

    @Override
    public void onCreate(Bundle savedInstanceState) {


        // 业务实体 获取所有的状态变化
        mActivityContext = new PageManager(this) {
            @Override
            public void setLoadingBackgroundColor(int color) {
                SDUniversalActivity.this.setLoadingBackgroundColor(color);
            }

            // Loading requests routed through PageManager are dropped here. Only
            // setLoadingBackgroundColor reaches the activity, and the activity's own showLoading()
            // is a separate path.
            @Override
            public void showLoading(boolean flag) {
                // do nothing
            }

            @Override
            public void showLoading(int type) {
                // do nothing
            }
        };

        super.onCreate(savedInstanceState);

        startInit();
        setContentView(getContentView());

        // Binding must follow setContentView, because ButterKnife looks the annotated views up in
        // the content just set.
        mUnbinder = ButterKnife.bind(this);
        ActivityStack.getInstance().setPageTag(getClass().getName(), tagName());//加入栈

        //注册bum
        ActionRegistry.getInstance().inject(this);
        // Called after the content, bindings and injection are in place, with the same bundle
        // onCreate received.
        mActivityContext.onActivityCreated(savedInstanceState);


        // Portrait is requested in code on every creation, whatever the manifest declares.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //检查代理
        if (isWifiProxy()) {
            // Returning here skips only initFrameWrapper, since every earlier step has already
            // run. mFrameWrapper stays null.
            return;
        }

        initFrameWrapper();
    }

    public void setLoadingBackgroundColor(int color) {
        //Override
    }

    /**
     * Subclasses return false to skip the proxy check entirely.
     */
    public boolean checkWifiProxy() { return true; }
    /**
     * 检查wifi 是否设置了 代理
     *
     * @return 设置代理时true
     */

    private boolean isWifiProxy() {

        // checkWifiProxy is evaluated first, so a subclass that opts out never queries the proxy
        // state.
        if (checkWifiProxy() && NetProxyUtils.isWifiProxy()) {

            ToastUtil.show(R.string.sdagent_net_proxy_error);
            finish();
            return true;

        }
        return false;
    }

    /***
     * 初始化容器
     */
    public void initFrameWrapper() {

        // -1 for width and height is MATCH_PARENT. The wrapper is built on the base context.
        FrameLayout.LayoutParams contentLp = new FrameLayout.LayoutParams(-1, -1);
        mFrameWrapper = new FrameLayout(getBaseContext());
        mFrameWrapper.setLayoutParams(contentLp);
    }

    /***
     * 显示loading
     */
    public void showLoading() {

        // The dialog is created on the first showLoading and reused after that. hideLoading before
        // any showLoading does nothing.
        if (this.loadingDialog == null) {
            this.loadingDialog = new SDLoadingDialog(this);
        }
        this.loadingDialog.show();
    }

    /***
     * 隐藏loading
     */
    public void hideLoading() {

        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(Bundle outState) {

        // outState is handed only to PageManager; this override does not call super.
        mActivityContext.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        mActivityContext.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {

        super.onStart();
        if (null != mActivityContext) {
            mActivityContext.onStart();
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        if (null != mActivityContext) {
            mActivityContext.onResume();
        }
    }

    @Override
    public void onPause() {

        super.onPause();
        if (null != mActivityContext) {
            mActivityContext.onPause();
        }
    }

    @Override
    public void onStop() {

        super.onStop();
        if (null != mActivityContext) {
            mActivityContext.onStop();
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // 解绑
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }


        // 生命周期回调
        if (mActivityContext != null) {
            mActivityContext.onDestroy(this);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent. Injection is then run again
        // with that intent in place.
        setIntent(intent);

        //注册bum
        ActionRegistry.getInstance().inject(this);
    }

    /**
     * FragmentAPI
     */


    /**
     * 添加fragment
     *
     * @param containerViewId containerViewId
     * @param fragment        fragment
     */
    public void addFragmentAndCommit(int containerViewId, Fragment fragment) {

        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        transaction.add(containerViewId, fragment);
        // commit() is asynchronous, so the fragment is attached only when the transaction
        // executes. Committing after state has been saved throws IllegalStateException.
        transaction.commit();
    }

    /**
     * 移除fragment
     *
     * @param fragment fragment
     */
    public void removeFragment(Fragment fragment) {

        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        transaction.remove(fragment);
        // Same asynchronous commit as addFragmentAndCommit, so the fragment is still present right
        // after this call returns.
        transaction.commit();
    }

}
