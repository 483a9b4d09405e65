/*
 * Shows share menu entries in a RecyclerView, one inflated share_menu_item row each with an icon
 * and a title. setItems replaces the list and refreshes all rows. A tap goes to the listener set
 * at click time, because onClick looks it up through getListener instead of capturing it.
 */
package app.share.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.sdshare.platform.menu.SDShareMenu;

import java.util.List;

import app.share.R;

public class ShareMenuAdapter extends RecyclerView.Adapter<ShareMenuAdapter.ViewHolder> {
    public Context context;
    public List<SDShareMenu> items;
    public ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(SDShareMenu item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_title);
        }
    }

    public ShareMenuAdapter(Context context) {
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.share_menu_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binding only happens once setItems has supplied a list, since getItemCount reports 0
        // while items is null.
        final SDShareMenu menu = items.get(position);
        // getMenuId is used directly as a drawable resource id.
        holder.icon.setImageResource(menu.getMenuId());
        holder.title.setText(menu.getMenuTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getListener(ShareMenuAdapter.this) != null) {
                    getListener(ShareMenuAdapter.this).onItemClick(menu);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static ItemClickListener getListener(ShareMenuAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Both setters return this, so they can be chained after the constructor.
     */
    public ShareMenuAdapter setListener(ItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareMenuAdapter setItems(List<SDShareMenu> items) {
        this.items = items;
        notifyDataSetChanged();
        return this;
    }
}
