/*
 * RecyclerView adapter that lists the entries of a FirstLevelEntity, one text row each with a
 * divider line. The constructor keeps the list object returned by getList(); a null entity or null
 * list shows zero rows. Tapping a row passes its type and description to the listener registered
 * through the setter, and that listener is read at click time, so it may be set after binding.
 */
package com.zenvotia.sdpersonal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.sdpersonal.R;
import com.zenvotia.sdpersonal.api.SDPersonalFirstListener;
import com.zenvotia.sdpersonal.entity.FirstLevelEntity;
import com.zenvotia.sdpersonal.entity.ItemFirstLevelEntity;

import java.util.List;

public class SDPersonalFirstAdapter extends RecyclerView.Adapter<SDPersonalFirstAdapter.VideoHolder> {

    public Context                         mContext;
    public List<ItemFirstLevelEntity>      mList;

    public SDPersonalFirstListener         mSDPersonalFirstClickListener;

    /**
     * 上下文和对象
     * @param first
     */
    public SDPersonalFirstAdapter(Context context, FirstLevelEntity first) {
        mContext = context;
        if (first != null) {
            mList = first.getList();
        }
    }

    public class VideoHolder extends RecyclerView.ViewHolder {

        public View     item_root;
        public TextView item_text;
        public View    item_line;

        public VideoHolder(View itemView) {
            super(itemView);
            item_root = itemView;
            item_text = itemView.findViewById(R.id.item_sd_personal_first_text);
            item_line = itemView.findViewById(R.id.item_sd_personal_first_line);
        }

    }

    public void setSDPersonalFirstClickListener(
            SDPersonalFirstListener SDPersonalFirstClickListener) {
        mSDPersonalFirstClickListener = SDPersonalFirstClickListener;
    }

    @Override
    public void onBindViewHolder(final VideoHolder holder, int position) {
        // mList is non-null here because getItemCount returns 0 when it is null, so no bind
        // happens in that case.
        final ItemFirstLevelEntity entity = mList.get(position);

        // Hides the divider under the last row only; the else restores it because recycled holders
        // keep their earlier visibility. E.g. with 3 items, position 2 hides it.
        if (position == mList.size()-1) {
            holder.item_line.setVisibility(View.GONE);
        } else {
            holder.item_line.setVisibility(View.VISIBLE);
        }

        if (entity != null) {
            holder.item_text.setText(entity.getFirstTypeDes());
            holder.item_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looked up when tapped rather than when bound, so a listener set later still
                    // takes effect.
                    if (mSDPersonalFirstClickListener != null) {
                        mSDPersonalFirstClickListener.onClick(entity.getFirstType(), entity.getFirstTypeDes());
                    }
                }
            });
        }
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sd_personal_first_view, parent, false);
        VideoHolder contentViewHolder = new VideoHolder(convertView);
        return contentViewHolder;
    }

    @Override
    public int getItemCount() {
        return mList==null?0: mList.size();
    }

}
