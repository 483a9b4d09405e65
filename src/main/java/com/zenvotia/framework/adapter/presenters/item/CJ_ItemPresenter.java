/*
 * Holds the data source and the view-type-to-holder mapping for the data rows of a RecyclerView
 * adapter. The adapter registers mappings with addViewHolderMapping and a list cache with
 * bindDataCache, and then checkValid confirms that a cache is bound. After that, getDataCount and
 * getData read the cache. createItemHolder turns a view type into a holder by inflating the mapped
 * layout through the adapter and calling the mapped class's constructor by reflection, with one
 * overload for activity adapters and one for fragment adapters.
 */
package com.zenvotia.framework.adapter.presenters.item;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zenvotia.framework.adapter.MageAdapterForActivity;
import com.zenvotia.framework.adapter.MageAdapterForFragment;
import com.zenvotia.framework.cache.MageListCache;
import com.zenvotia.framework.exceptions.MageRuntimeException;
import com.zenvotia.framework.viewholder.MageViewHolderForActivity;
import com.zenvotia.framework.viewholder.MageViewHolderForFragment;

import androidx.core.util.Pair;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

/**
 * 用于处理 recyclerview 的 item 数据呈现
 */
public class CJ_ItemPresenter {
    public MageListCache listCache;
    /**
     * Maps a view type to its layout id (first) and holder class (second); registering the same
     * view type again replaces the earlier pair.
     */
    public HashMap<Integer, Pair<Integer, Class>> holderMapping = new HashMap<>();

    public void checkValid() {
        if (listCache == null) {
            throw new MageRuntimeException("请用 bindDataCache() 来设置数据源!");
        }
        if (holderMapping == null) {
            throw new MageRuntimeException("请用 mappingViewHolder() 来设置相关ViewHolder!");
        }
    }

    public void addViewHolderMapping(int viewType, int layoutId, Class holderClass) {
        holderMapping.put(viewType, new Pair<Integer, Class>(layoutId, holderClass));
    }

    public void addViewHolderMapping(int viewType, Class holderClass) {
        int layoutId = 0;
        try {
            // Reads the public int field LAYOUT_ID of the holder class; the class object is passed
            // as the receiver, which Java ignores for a static field. If the field is missing or
            // inaccessible, the stack trace is printed and layoutId stays 0.
            layoutId = holderClass.getField("LAYOUT_ID").getInt(holderClass);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        addViewHolderMapping(viewType, layoutId, holderClass);
    }

    public void bindDataCache(MageListCache listCache) {
        this.listCache = listCache;
    }

    public int getDataCount() {
        return listCache.getDataSize();
    }

    public Object getData(int position) {
        return listCache.get(position);
    }

    public MageViewHolderForActivity createItemHolder(MageAdapterForActivity adapter, ViewGroup viewGroup, int viewType) {
        // The view type must have been registered, otherwise the lookup gives null and reading
        // d2.first fails.
        Pair<Integer, Class> d2 = holderMapping.get(viewType);
        View itemView = adapter.getItemView(viewGroup, d2.first);
        MageViewHolderForActivity holder = null;
        try {
            // The holder class needs a public constructor taking (Activity, View); on any
            // reflection failure the stack trace is printed and null is returned.
            holder = (MageViewHolderForActivity) d2.second.getConstructor(Activity.class, View.class).newInstance(adapter.getActivity(), itemView);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return holder;
    }

    public MageViewHolderForFragment createItemHolder(MageAdapterForFragment adapter, ViewGroup viewGroup, int viewType) {
        Pair<Integer, Class> d2 = holderMapping.get(viewType);
        View itemView = adapter.getItemView(viewGroup, d2.first);
        MageViewHolderForFragment holder = null;
        try {
            // Works like the activity overload, but the public constructor must take (Fragment,
            // View) and receives the adapter's fragment.
            holder = (MageViewHolderForFragment) d2.second.getConstructor(Fragment.class, View.class).newInstance(adapter.getFragment(), itemView);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return holder;
    }
}
