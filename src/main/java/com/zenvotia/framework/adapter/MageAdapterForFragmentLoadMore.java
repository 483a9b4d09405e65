/*
 * Fragment-hosted adapter base named for load-more use that only forwards its constructors to
 * MageAdapterForFragment and adds no footer logic of its own.
 */
package com.zenvotia.framework.adapter;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public abstract class MageAdapterForFragmentLoadMore<T> extends MageAdapterForFragment<T> {

    /** Constructor */
    public MageAdapterForFragmentLoadMore(Fragment fragment) {
        super(fragment);
    }

    public MageAdapterForFragmentLoadMore(Fragment fragment, ArrayList<T> list) {
        super(fragment, list);
    }


}
