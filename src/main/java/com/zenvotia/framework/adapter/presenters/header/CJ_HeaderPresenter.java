/*
 * Keeps the ordered list of header templates for an adapter and maps adapter positions and view
 * types onto them. Headers occupy the first getHeaderCount() positions in added order, so a
 * header's index equals its adapter position. createHeaderHolder inflates the matching template's
 * layout through the adapter and builds its holder by reflection through a public (Activity, View)
 * or (Fragment, View) constructor, and removeHeader drops one template and reports that position
 * as removed.
 */
package com.zenvotia.framework.adapter.presenters.header;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.framework.adapter.MageAdapterForActivity;
import com.zenvotia.framework.adapter.MageAdapterForFragment;
import com.zenvotia.framework.adapter.beans.HFItem;
import com.zenvotia.framework.viewholder.MageViewHolderForActivity;
import com.zenvotia.framework.viewholder.MageViewHolderForFragment;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

/**
 *
 * 1.添加单个header holder；
 * 2.删除单个header holder。
 *
 */

public class CJ_HeaderPresenter {
    public ArrayList<HFItem> headerArr = new ArrayList<>();

    /** 添加header */
    public void addHeader(HFItem headerItem){
        // Duplicate view types are not rejected; lookups by type return the first matching
        // template.
        headerArr.add(headerItem);
    }

    public void checkValid(){

    }

    @SuppressWarnings("rawtypes")
    public MageViewHolderForActivity createHeaderHolder(MageAdapterForActivity adapter, ViewGroup viewGroup, int viewType){
        // viewType must belong to a template added through addHeader, since the lookup returns
        // null otherwise.
        HFItem item = getHeaderTemplateByType(viewType);
        View itemView = adapter.getItemView(viewGroup, item.getLayoutId());

        MageViewHolderForActivity viewHolder = null;
        try {
            Class holderClass = item.getHolderClass();
            @SuppressWarnings("unchecked")
            Constructor constructor = holderClass.getConstructor(Activity.class, View.class);
            Object obj = constructor.newInstance(adapter.getActivity(), itemView);
            viewHolder = (MageViewHolderForActivity) obj;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        // Null is returned when reflection fails or the constructor throws; the exception is only
        // printed.
        return viewHolder;
    }

    @SuppressWarnings("rawtypes")
    public MageViewHolderForFragment createHeaderHolder(MageAdapterForFragment adapter, ViewGroup viewGroup, int viewType){
        HFItem item = getHeaderTemplateByType(viewType);
        View itemView = adapter.getItemView(viewGroup, item.getLayoutId());

        MageViewHolderForFragment viewHolder = null;
        try {
            // The fragment variant needs a public (Fragment, View) constructor instead.
            Class holderClass = item.getHolderClass();
            @SuppressWarnings("unchecked")
            Constructor constructor = holderClass.getConstructor(Fragment.class, View.class);
            Object obj = constructor.newInstance(adapter.getFragment(), itemView);
            viewHolder = (MageViewHolderForFragment) obj;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return viewHolder;
    }

    /** 获取header个数 */
    public int getHeaderCount(){
        return headerArr == null?0:headerArr.size();
    }

    /**
     * 根据视图类型获取header模板
     * @param type
     */
    public HFItem getHeaderTemplateByType(int type){
        for (int i=0; i<headerArr.size(); i++){
            if(headerArr.get(i).getViewType() == type){
                return headerArr.get(i);
            }
        }
        return null;
    }

    /**
     * 根据总的adapter中的索引，获取header视图类型
     * @param adapterPosition
     */
    public int getHeaderViewTypeByAdapterPosition(int adapterPosition){
        // The position is used directly as the header index, so it must be below getHeaderCount():
        // with 2 headers only positions 0 and 1 are valid.
        return headerArr.get(adapterPosition).getViewType();
    }

    public boolean hasHeader(){
        return getHeaderCount() > 0;
    }

    /** 总索引是否位于header的范围内 */
    public boolean isHeaderPosition(int adapterItemCount, int adapterPosition){
        // With 2 headers, positions 0 and 1 match regardless of the item count.
        return hasHeader() && adapterPosition < getHeaderCount() ;
    }

    public boolean isHeaderViewType(int viewType){
        for (int i=0; i<headerArr.size(); i++){
            if(headerArr.get(i).getViewType() == viewType){
                return true;
            }
        }
        return false;
    }

    /** 删除header */
    public void removeHeader(RecyclerView.Adapter adapter, int headerIndex){
        if(adapter == null){
            return;
        }
        if(headerIndex < 0){
            return;
        }
        if(headerArr == null || headerIndex >= headerArr.size()){
            return;
        }

        // Unlike footers, no offset is needed: header index 1 is adapter position 1, and the items
        // after it shift up by one.
        headerArr.remove(headerIndex);
        // The notify follows the list change, as RecyclerView expects the data to already reflect
        // the removal.
        adapter.notifyItemRemoved(headerIndex);
    }
}
