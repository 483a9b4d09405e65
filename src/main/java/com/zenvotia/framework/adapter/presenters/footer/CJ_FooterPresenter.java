/*
 * Keeps the ordered list of footer templates for an adapter and maps adapter positions and view
 * types onto them. Footers occupy the last getFooterCount() positions of the adapter's item count,
 * in the order they were added. createFooterHolder inflates the matching template's layout through
 * the adapter and builds its holder by reflection, calling a public (Activity, View) or (Fragment,
 * View) constructor. removeFooter drops one template and tells the adapter which position
 * disappeared.
 */
package com.zenvotia.framework.adapter.presenters.footer;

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
 * 1.添加单个footer holder；
 * 2.删除单个footer holder。
 *
 */

public class CJ_FooterPresenter {
    public ArrayList<HFItem> footerArr = new ArrayList<>();

    /** 添加footer */
    public void addFooter(HFItem footerItem){
        // No duplicate check is made; if two templates share a view type, lookups by type return
        // the one added first.
        footerArr.add(footerItem);
    }

    public void checkValid(){

    }

    @SuppressWarnings("rawtypes")
    public MageViewHolderForActivity createFooterHolder(MageAdapterForActivity adapter, ViewGroup viewGroup, int viewType){
        // viewType must belong to a template added through addFooter, since the lookup returns
        // null otherwise.
        HFItem item = getFooterTemplateByType(viewType);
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

        // Null is returned when the constructor is missing or inaccessible, the class cannot be
        // instantiated or the constructor throws; the exception is only printed.
        return viewHolder;
    }

    @SuppressWarnings("rawtypes")
    public MageViewHolderForFragment createFooterHolder(MageAdapterForFragment adapter, ViewGroup viewGroup, int viewType){
        HFItem item = getFooterTemplateByType(viewType);
        View itemView = adapter.getItemView(viewGroup, item.getLayoutId());

        MageViewHolderForFragment viewHolder = null;
        try {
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

    /** 获取footer个数 */
    public int getFooterCount(){
        return footerArr == null?0:footerArr.size();
    }

    /**
     * 根据视图类型获取footer模板
     * @param type
     */
    public HFItem getFooterTemplateByType(int type){
        for (int i=0; i<footerArr.size(); i++){
            if(footerArr.get(i).getViewType() == type){
                return footerArr.get(i);
            }
        }
        return null;
    }

    /**
     * 根据总的adapter中的索引，获取footer视图类型
     * @param adapterItemCount
     * @param adapterPosition
     */
    public int getFooterViewTypeByAdapterPosition(int adapterItemCount, int adapterPosition){
        // Footers fill the last positions in added order: with 10 items and 2 footers, position 9
        // gives index 9 - (10 - 2) = 1, the second footer.
        int footerIndex = adapterPosition - (adapterItemCount - getFooterCount());
        return footerArr.get(footerIndex).getViewType();
    }

    public boolean hasFooter(){
        return getFooterCount() > 0;
    }

    /** 总索引是否位于footer的范围内 */
    public boolean isFooterPosition(int adapterItemCount, int adapterPosition){
        // With 10 items and 2 footers, positions 8 and 9 match; with no footers nothing matches.
        return hasFooter() && adapterPosition >= (adapterItemCount - getFooterCount());
    }

    public boolean isFooterViewType(int viewType){
        for (int i=0; i<footerArr.size(); i++){
            if(footerArr.get(i).getViewType() == viewType){
                return true;
            }
        }
        return false;
    }

    public void removeFooter(RecyclerView.Adapter adapter, int footerIndex){
        if(footerArr == null || footerArr.size() == 0){
            return;
        }
        if(adapter == null){
            return;
        }

        if(footerIndex < 0 || footerIndex >= footerArr.size()){
            return;
        }

        // Computed before the removal, while getFooterCount still includes this footer: with 10
        // items and 2 footers, removing index 0 gives position 8.
        int removeIndex = adapter.getItemCount() - getFooterCount() + footerIndex;
        //先删除footer位置和它对应的数据
        footerArr.remove(footerIndex);
        // The notify follows the list change because RecyclerView expects the data to already
        // reflect the removal.
        adapter.notifyItemRemoved(removeIndex);
    }

}
