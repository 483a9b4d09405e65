/*
 * Base for one row in a MultiTypeAdapter. It names the BaseView class that draws it, gets its page
 * and adapter filled in when the adapter registers it, and binds its data into that view. Each
 * instance gets a random UUID, which serves as its view type key when isStableId is true; equality
 * compares only the custom key.
 */
package app.ui.adapter;

import android.text.TextUtils;

import java.util.UUID;

import app.ui.activity.PageManager;
import app.activity.ActivityStack;
import ui.view.BaseView;

/**
 * 抽象ItemModel
 *
 * @param <T> 绑定的视图类型
 */
public abstract class ItemModel<T> implements ActivityStack.Trackable {

    public Class<? extends BaseView> viewClass;
    public PageManager pageManager;
    public MultiTypeAdapter adapter;

    public int typeId;
    public String key; // 这是自定义 Item Key
    public String uuid;

    public ItemModel() {
        getClass().getSimpleName();
        this.uuid = UUID.randomUUID().toString();
    }

    public ItemModel(Class<? extends BaseView> viewClass) {
        this();
        this.viewClass = viewClass;
    }

    public Class<? extends BaseView> getViewClass() {
        return viewClass;
    }

    public abstract void bind(T target, int position, int count);

    public int getTypeId() {
        return typeId;
    }

    public String getUuid() {
        return uuid;
    }

    public String getKey() {
        return key;
    }

    public boolean isStableId() {
        return false;
    }

    public boolean isFullSpan() {
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == null || !(obj instanceof ItemModel)) {
            return false;
        }

        // Two models with null keys compare equal, because TextUtils.equals treats two nulls as
        // equal.
        return TextUtils.equals(this.key, ((ItemModel) obj).getKey());
    }

    @Override
    public void unTrack() {

    }
}
