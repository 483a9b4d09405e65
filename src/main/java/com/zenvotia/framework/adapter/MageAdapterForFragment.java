/*
 * Ties a MageAdapter to its hosting fragment and inflates each row with the fragment's context.
 */
package com.zenvotia.framework.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

// T类型: 数据类型
public abstract class MageAdapterForFragment<T> extends MageAdapter<T> {

    public Fragment fragment;

    /** Constructor */
    public MageAdapterForFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public View getItemView(ViewGroup parent, int layoutResId) {
        // The fragment's context is read at inflation time, so rows should only be created while
        // the fragment is attached.
        return LayoutInflater.from(fragment.getContext()).inflate(layoutResId, parent, false);
    }

    public MageAdapterForFragment(Fragment fragment, ArrayList<T> list) {
        super(list);
        this.fragment = fragment;
    }
}
