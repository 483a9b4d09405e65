/*
 * Keeps the item view and the bound item, and runs binding in a fixed order: setData stores the
 * item, calls the onSetDataFinish hook, then calls loadData. Both carrier subclasses call
 * findViews from their constructors, so child views are looked up once per holder, and they also
 * supply image loading and resource lookups.
 */
package com.zenvotia.framework.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView的具备Mage功能的ViewHolder基类
 */

public abstract class MageBaseViewHolder<T> extends RecyclerView.ViewHolder {

    public View rootView;

    public MageBaseViewHolder(View itemView) {
        super(itemView);

        this.rootView = itemView;
    }

    /**
     * 初始化当前itemView中的"按需需求"的控件
     * 避免每次setData都初始化itemView中所有的控件
     *
     * 1.在构造函数中只需要添加OnClickListener，加载数据等操作可以写在setData中，因为RecyclerView中的View被复用了。
     */
    public abstract void findViews();

    /**
     * 由子类进行数据绑定操作，将Java数据显示在View中
     * 需要在此方法中给子View设置相应的数据
     *
     * 1.只显示data数据中的绑定部分，不处理data的其他的部分
     */
    public abstract void loadData();

    /**
     * 设置绑定的数据，并调用绑定
     */
    public void setData(T data) {
        // The item is stored before both hooks, so onSetDataFinish and loadData can read it
        // through data or getData().
        this.data = data;

        // 数据绑定之前的调用
        onSetDataFinish();

        // 数据绑定
        loadData();
    }

    /**
     * 设置绑定的数据完成后的回调
     */
    public void onSetDataFinish() {

    }

    public T data;

    public T getData() {
        return data;
    }

    public View getItemView() {
        return rootView;
    }

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }

    public abstract void loadImage(ImageView target, String url);

    public abstract String getString(int resId);

    public abstract int getColor(int colorId);
}
