/*
 * Holds a list of ItemModels for a RecyclerView and gives each one a view type number. Inserting
 * an item registers it: the page tracks it, and it gets either an id of its own (stable items,
 * keyed by UUID) or an id shared by every item of the same view class. getItemViewType reads those
 * maps back, onCreateViewHolder turns the id into a ViewFactory, and onBindViewHolder hands the
 * item to the holder to bind. The adapter tracks itself with the page, which unTracks it when the
 * page is destroyed.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.ui.activity.PageManager;
import app.activity.ActivityStack;

/**
 * 多类型适配器，按条目的视图类型分配 viewType
 *
 * @param <T> 条目类型，需继承 ItemModel
 */
public class MultiTypeAdapter<T extends ItemModel> extends RecyclerView.Adapter<ViewFactory.ViewHolder>
        implements ActivityStack.Trackable {

    public HashMap<Integer, ViewFactory> viewFactories;

    public HashMap<String, Integer> typeIdsByName;

    /**
     * Source of type ids. It is bumped on every registration, even when no new id is stored, so
     * ids start at 1 and can skip values.
     */
    public AtomicInteger typeIdCounter;

    public Map<String, Integer> typeIdsByKey;

    public List<T> items;

    public PageManager pageManager;

    public MultiTypeAdapter(PageManager pageManager) {
        this.viewFactories = new HashMap<>();
        this.typeIdsByName = new HashMap<>();
        this.typeIdCounter = new AtomicInteger(0);
        this.typeIdsByKey = new HashMap<>();
        this.items = new ArrayList<>();

        // pageManager must be non-null, since the adapter tracks itself with it right away.
        this.pageManager = pageManager;
        this.pageManager.track(this);
    }

    // region 添加数据操作

    public synchronized void add(T item) {
        addAt(item, items.size());
    }

    public synchronized void addAt(T item, int index) {
        insert(item, index, true);
    }

    public synchronized void insert(T item, int index, boolean notify) {
        if (item == null) return;
        registerItemType(item);
        // The index must lie in 0..size, as for List.add; the type is registered before the item
        // is inserted.
        items.add(index, item);
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public final void registerItemType(ItemModel item) {
        // Example: registering view classes A, A, B moves the counter to 1, 2, 3 and gives A=1 and
        // B=3, because the second A reuses its existing id.
        typeIdCounter.incrementAndGet();
        pageManager.track(item);
        item.pageManager = pageManager;
        item.adapter = this;

        String typeName = item.getViewClass().getName();
        if (item.isStableId()) {
            this.typeIdsByKey.put(item.getUuid(), typeIdCounter.intValue());
            this.viewFactories.put(typeIdCounter.intValue(),
                    new ViewFactory(typeIdCounter.intValue(), item.getViewClass()));
        } else if (!typeIdsByName.containsKey(typeName)) {
            this.typeIdsByName.put(typeName, typeIdCounter.intValue());
            this.viewFactories.put(typeIdCounter.intValue(),
                    new ViewFactory(typeIdCounter.intValue(), item.getViewClass()));
        }
    }

    public synchronized void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    // endregion

    // region 获取数据信息

    @Override
    public synchronized int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        ItemModel item = items.get(position);
        if (item.isStableId()) {
            return this.typeIdsByKey.get(item.getUuid());
        } else {
            return this.typeIdsByName.get(item.getViewClass().getName());
        }
    }

    public synchronized List<T> getItems(){
        return this.items;
    }

    public synchronized T getItem(int position) {
        return items.get(position);
    }

    // endregion

    // region 构建ViewHolder和绑定数据

    @Override
    public final void onBindViewHolder(ViewFactory.ViewHolder viewHolder, int position) {
        viewHolder.bindView(position, getItem(position), getItemCount());
    }

    @Override
    public final ViewFactory.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewFactory viewFactory = viewFactories.get(viewType);
        if (viewFactory == null) return null;
        return viewFactory.createViewHolder(viewGroup, pageManager);
    }

    @Override
    public void unTrack() {
        // Drops the items, the stable ids and the page reference; calls that need pageManager,
        // such as insert, must not come after this.
        this.typeIdsByKey.clear();
        this.items.clear();
        this.pageManager = null;
    }

    // endregion

}
