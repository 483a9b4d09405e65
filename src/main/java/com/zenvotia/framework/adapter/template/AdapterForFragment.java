/*
 * Adapts a MageListCache to a RecyclerView inside a fragment, with optional headers before the
 * data rows and footers after them. Chained configuration calls forward to the item, header and
 * footer presenters, and build() then runs their checkValid checks. Each position-based callback
 * checks headers first, then footers, and otherwise uses position minus the header count as the
 * data index. onCreateViewHolder routes by view type in the same order, so a data view type equal
 * to a header or footer type would be created by the wrong presenter.
 */
package com.zenvotia.framework.adapter.template;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.framework.adapter.MageAdapterForFragment;
import com.zenvotia.framework.adapter.beans.FooterItem;
import com.zenvotia.framework.adapter.beans.HeaderItem;
import com.zenvotia.framework.adapter.presenters.footer.CJ_FooterPresenter;
import com.zenvotia.framework.adapter.presenters.header.CJ_HeaderPresenter;
import com.zenvotia.framework.adapter.presenters.item.CJ_ItemPresenter;
import com.zenvotia.framework.cache.MageListCache;
import com.zenvotia.framework.viewholder.MageViewHolderForFragment;

/**
 * 用于管理 recyclerView 的基本信息呈现
 * 包含且必须包含 数据绘制 功能
 * 可选包含 头部添加 功能
 * 可选包含 底部添加 功能
 */
public class AdapterForFragment extends MageAdapterForFragment {
    public CJ_ItemPresenter itemPresenter;
    public CJ_FooterPresenter footerPresenter;
    public CJ_HeaderPresenter headerPresenter;
    /**
     * Decides the view type of data rows and supplies header or footer bind data. It must be set
     * before the list lays out rows, because getItemViewType and onBindViewHolder dereference it
     * and build() leaves it unchecked.
     */
    public ViewTypeHolder viewTypeHolder;

    public AdapterForFragment(Fragment fragment) {
        super(fragment);
        itemPresenter = new CJ_ItemPresenter();
        footerPresenter = new CJ_FooterPresenter();
        headerPresenter = new CJ_HeaderPresenter();
    }

    public AdapterForFragment addViewHolderMapping(int viewType, int layoutId, Class holderClass) {
        itemPresenter.addViewHolderMapping(viewType, layoutId, holderClass);
        return this;
    }

    public AdapterForFragment addViewHolderMapping(int viewType, Class holderClass) {
        itemPresenter.addViewHolderMapping(viewType, holderClass);
        return this;
    }

    public AdapterForFragment addHeader(HeaderItem headerItem) {
        headerPresenter.addHeader(headerItem);
        return this;
    }

    public AdapterForFragment addFooter(FooterItem footerItem) {
        footerPresenter.addFooter(footerItem);
        return this;
    }

    public AdapterForFragment bindDataCache(MageListCache dataCache) {
        itemPresenter.bindDataCache(dataCache);
        return this;
    }

    public AdapterForFragment build() {
        // Throws MageRuntimeException when bindDataCache was never called.
        itemPresenter.checkValid();
        footerPresenter.checkValid();
        headerPresenter.checkValid();
        return this;
    }

    public void setViewTypeHolder(ViewTypeHolder viewTypeHolder) {
        this.viewTypeHolder = viewTypeHolder;
    }

    @Override
    public int getItemCount() {
        // Example: 1 header, 3 data items and 2 footers give 6. Reading the count before a cache
        // is bound fails, since getDataCount goes straight to the cache.
        return itemPresenter.getDataCount() + headerPresenter.getHeaderCount() + footerPresenter.getFooterCount();
    }

    public void removeFooter(int id) {
        footerPresenter.removeFooter(this, id);
    }

    public void removeHeader(int id) {
        headerPresenter.removeHeader(this, id);
    }

    @Override
    public int getItemViewType(int position) {
        if (headerPresenter.isHeaderPosition(getItemCount(), position)) {
            return headerPresenter.getHeaderViewTypeByAdapterPosition(position);
        } else if (footerPresenter.isFooterPosition(getItemCount(), position)) {
            return footerPresenter.getFooterViewTypeByAdapterPosition(getItemCount(), position);
        } else {
            // With 1 header, position 2 becomes data index 1; the returned type must have a
            // mapping, or createItemHolder cannot find a layout and holder class.
            return viewTypeHolder.getViewType(position - headerPresenter.getHeaderCount());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (headerPresenter.isHeaderViewType(viewType)) {
            return headerPresenter.createHeaderHolder(this, viewGroup, viewType);
        } else if (footerPresenter.isFooterViewType(viewType)) {
            return footerPresenter.createFooterHolder(this, viewGroup, viewType);
        } else {
            return itemPresenter.createItemHolder(this, viewGroup, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mageViewHolder, int position) {
        // Header and footer holders receive ViewTypeHolder data keyed by the raw adapter position,
        // and data rows receive the cache entry. Every holder must be a MageViewHolderForFragment
        // for the casts to succeed.
        if (headerPresenter.isHeaderPosition(getItemCount(), position)) {
            ((MageViewHolderForFragment) mageViewHolder).setData(viewTypeHolder.onBindHeaderData(position));
        } else if (footerPresenter.isFooterPosition(getItemCount(), position)) {
            ((MageViewHolderForFragment) mageViewHolder).setData(viewTypeHolder.onBindFooterData(position));
        } else {
            ((MageViewHolderForFragment) mageViewHolder).setData(itemPresenter.getData(position - headerPresenter.getHeaderCount()));
        }
    }
}
