/*
 * Fragment base that inflates its layout once and keeps it in the container field, so later
 * onCreateView calls return the same view instead of inflating again. The viewReused flag records
 * which case happened, and onActivityCreated uses it to run the full set of init hooks the first
 * time or onViewReused() afterwards, always after onPrepare().
 */
package com.zenvotia.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ui.presenter.Host;

public abstract class BaseFragmentParent extends Fragment implements Host {
    //存放封装视图的container
    public ViewGroup container;

    //布尔值的判断便于重用已生成视图的container
    public boolean viewReused;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.getClass().getSimpleName();
//如果独立的container=null，（一般只有在第一次进入当前的fragment时会被调用）
        if (this.container == null) {
            int layoutId = getLayoutId();
            if (layoutId != 0) {
                //通过R.layout获取一个视图，进而加入到container中
                this.container = (ViewGroup) inflater.inflate(layoutId, container, false);
            }
            viewReused = false;
        } else {
            viewReused = true;
        }
        // Returns null when the layout id is 0 and nothing was inflated, so the fragment then has
        // no view.
        return this.container;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onPrepare() runs on every pass, before either the first-time hooks or onViewReused().
        onPrepare();
        if (!viewReused) {
            initViews();
            initListeners();
            initData();
        } else {
            onViewReused();
        }
    }

    public abstract int getLayoutId();

    /**
     * 初始化布局试图
     */
    public abstract void initViews();

    /**
     * 初始化各种view的监听事件
     */
    public void initListeners() {
        //to be override
    }

    /**
     * 加载数据
     */
    public void initData() {
        // to be override
    }

    public void onViewReused() {
        //to be override
    }

    public void onPrepare() {
        //to be override
    }

}
