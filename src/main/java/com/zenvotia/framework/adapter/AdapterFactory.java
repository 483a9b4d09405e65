/*
 * Builds a list adapter for either an activity or a fragment host and attaches the given view type
 * holder to it before returning it, so callers get a configured adapter from one call; the two
 * create overloads differ only in the host type.
 */
package com.zenvotia.framework.adapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zenvotia.framework.adapter.template.AdapterForActivity;
import com.zenvotia.framework.adapter.template.AdapterForFragment;
import com.zenvotia.framework.adapter.template.ViewTypeHolder;

public class AdapterFactory {
    public static AdapterForActivity create(AppCompatActivity activity, ViewTypeHolder viewTypeHolder) {
        AdapterForActivity adapterForActivity = new AdapterForActivity(activity);
        adapterForActivity.setViewTypeHolder(viewTypeHolder);
        return adapterForActivity;
    }

    public static AdapterForFragment create(Fragment fragment, ViewTypeHolder viewTypeHolder) {
        AdapterForFragment adapterForFragment = new AdapterForFragment(fragment);
        adapterForFragment.setViewTypeHolder(viewTypeHolder);
        return adapterForFragment;
    }
}
