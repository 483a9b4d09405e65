/*
 * Reserves the last adapter position for a load-more footer: that position gets an empty
 * placeholder holder and is never bound, while every other position is created and bound by the
 * subclass through needCreateViewHolder and needBindViewHolder.
 */
package com.zenvotia.framework.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * 最后一项作为加载更多footer的适配器
 *
 */
public abstract class MageAdapterForActivityLoadMore<T> extends MageAdapterForActivity<T> {
    //这里加上负数，以确保Object的viewType不会和FOOTER值冲突。
    public final static int VIEW_TYPE_OBJ = -876;
    public final static int VIEW_TYPE_FOOTER = -765;

    /** Constructor */
    public MageAdapterForActivityLoadMore(Activity activity) {
        super(activity);
    }


    @Override
    public int getItemViewType(int position) {
        // 最后一个位置
        if(position == getItemCount()-1){
            // getItemCount is defined by the subclass and must include the footer slot: with a
            // count of 6, position 5 is the footer and positions 0 to 4 are data.
            return VIEW_TYPE_FOOTER;
        }
        // All data rows share this one type, so needCreateViewHolder receives VIEW_TYPE_OBJ unless
        // a subclass overrides getItemViewType.
        return VIEW_TYPE_OBJ;
    }

    /** 绑定viewHolder */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 非加载更多的情况
        if(getItemViewType(position) != VIEW_TYPE_FOOTER){
            // The position is passed unchanged, since the footer comes after all data rows.
            needBindViewHolder(holder,position);
        }
    }

    /** 创建viewHolder */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                     int viewType) {
        //加载更多的情况
        if(viewType == VIEW_TYPE_FOOTER){
            // Returns an empty holder for the footer type; the recycler needs a non-null holder
            // here.
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
        }

        return needCreateViewHolder(parent,viewType);
    }

    public MageAdapterForActivityLoadMore(Activity activity, ArrayList<T> list) {
        super(activity, list);
    }

    /** 创建viewHolder */
    public abstract RecyclerView.ViewHolder needCreateViewHolder(ViewGroup parent,
                                                             int viewType);

    /** 绑定viewHolder */
    public abstract void needBindViewHolder(RecyclerView.ViewHolder holder, int position);
}
