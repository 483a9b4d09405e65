/*
 * Builds view holders for one view type. createViewHolder asks BaseView for an instance of the
 * stored class under the parent and page, then wraps it in a ViewHolder. The holder's bindView
 * lets the item model fill the page, then tags the view with its adapter position.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.activity.PageManager;
import app.activity.ActivityStack;
import ui.view.BaseView;

/**
 * 工厂模式，存放ViewHolder冶炼工厂
 *
 * @param <V> 是 BaseView的子类
 */
public class ViewFactory<V extends BaseView> implements ActivityStack.Trackable {

    public final Class<V> pageClass;
    public final int viewType;

    public ViewFactory(int viewType, Class<V> pageClass) {
        this.viewType = viewType;
        this.pageClass = pageClass;
    }

    public ViewHolder createViewHolder(ViewGroup parent, PageManager pageManager) {
        BaseView page = BaseView.createView(pageClass, parent, pageManager);
        ViewHolder viewHolder = new ViewHolder(page, viewType);
        // The view's isCancelable result decides whether RecyclerView may recycle this holder.
        viewHolder.setIsRecyclable(page.isCancelable());
        return viewHolder;
    }

    @Override
    public void unTrack() {

    }

    public static class ViewHolder<V extends BaseView> extends RecyclerView.ViewHolder {

        public V page;

        public ViewHolder(V page, int viewType) {
            super(page.getView());
            this.page = page;
        }

        public void bindView(int pos, ItemModel<V> model, int count) {
            model.bind(page, pos, count);
            page.getView().setTag(pos);
        }
    }
}
