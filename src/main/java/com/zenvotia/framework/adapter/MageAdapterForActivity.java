/*
 * Ties a MageAdapter to its hosting activity and inflates each row with that activity as the
 * context.
 */
package com.zenvotia.framework.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

// T类型: 数据类型
public abstract class MageAdapterForActivity<T> extends MageAdapter<T> {

    public Activity activity;

    /** Constructor */
    public MageAdapterForActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    @Override
    public View getItemView(ViewGroup parent, int layoutResId) {
        // attachToRoot is false so the row takes the parent's layout params while the RecyclerView
        // attaches it itself.
        return LayoutInflater.from(activity).inflate(layoutResId, parent, false);
    }

    public MageAdapterForActivity(Activity activity, ArrayList<T> list) {
        super(list);
        this.activity = activity;
    }


}
