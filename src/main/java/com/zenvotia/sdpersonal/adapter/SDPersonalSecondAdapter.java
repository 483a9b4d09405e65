/*
 * RecyclerView adapter that renders each second-level item as a card of title, purpose, scene,
 * situation and content texts. The constructor keeps the list from the SecondLevelEntity; a null
 * entity or null list gives zero rows. Content with a route is shown in the link colour and is
 * clickable, passing the route to the listener; content without one is plain and cleared of any
 * listener.
 */
package com.zenvotia.sdpersonal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.sdpersonal.R;
import com.zenvotia.sdpersonal.api.SDPersonalSecondListener;
import com.zenvotia.sdpersonal.entity.ItemSecondLevelEntity;
import com.zenvotia.sdpersonal.entity.SecondLevelEntity;

import java.util.List;

public class SDPersonalSecondAdapter extends RecyclerView.Adapter<SDPersonalSecondAdapter.VideoHolder> {

    public Context                         mContext;
    public List<ItemSecondLevelEntity>     mList;

    public SDPersonalSecondListener        mSDPersonalSecondListener;

    /**
     * 上下文和对象
     * @param second
     */
    public SDPersonalSecondAdapter(Context context, SecondLevelEntity second) {
        mContext = context;
        if (second != null) {
            mList = second.getList();
        }
    }

    public class VideoHolder extends RecyclerView.ViewHolder {

        public View     item_root;
        public TextView item_title;
        public TextView item_purpose;
        public TextView item_scene;
        public TextView item_situation;
        public TextView item_content;

        public VideoHolder(View itemView) {
            super(itemView);
            item_root = itemView;
            item_title = itemView.findViewById(R.id.item_sd_personal_second_title);
            item_purpose = itemView.findViewById(R.id.item_sd_personal_second_purpose);
            item_scene = itemView.findViewById(R.id.item_sd_personal_second_scene);
            item_situation = itemView.findViewById(R.id.item_sd_personal_second_situation);
            item_content = itemView.findViewById(R.id.item_sd_personal_second_content);
        }

    }

    public void setSDPersonalSecondClickListener(SDPersonalSecondListener sdPersonalSecondClickListener) {
        this.mSDPersonalSecondListener = sdPersonalSecondClickListener;
    }

    @Override
    public void onBindViewHolder(final VideoHolder holder, int position) {
        // Only reached when mList is non-null, since getItemCount reports 0 otherwise.
        final ItemSecondLevelEntity entity = mList.get(position);

        // Inside, the title gets a 1-based number: position 0 with describe "Foo" shows "1.Foo".
        if (entity != null) {
            // 描述
            holder.item_title.setText((position+1)+"."+entity.getDescribe());

            // 目的
            holder.item_purpose.setText(entity.getPurpose());

            // 场景
            holder.item_scene.setText(entity.getScene());

            // 情形
            holder.item_situation.setText(entity.getSituation());

            // 请提供
            if (TextUtils.isEmpty(entity.getContent())) {
                // Null or empty content shows a dash so the field is never blank.
                holder.item_content.setText("-");
            } else {
                holder.item_content.setText(entity.getContent());
            }

            // 判断是否有路由
            if (TextUtils.isEmpty(entity.getRouteUrl())) {
                // Both branches set the colour as well as the listener, so a recycled holder never
                // keeps the previous item's styling.
                holder.item_content.setTextColor(ContextCompat.getColor(mContext, R.color.sd_personal_color_333333));
                // a recycled holder may still carry the previous item's listener
                holder.item_content.setOnClickListener(null);
            } else {
                // With a route, the link colour resource marks the text as tappable.
                holder.item_content.setTextColor(ContextCompat.getColor(mContext, R.color.sd_personal_color_0056fe));
                holder.item_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at click time; a tap before one is registered does
                        // nothing.
                        if (mSDPersonalSecondListener != null) {
                            mSDPersonalSecondListener.onClick(entity.getRouteUrl());
                        }
                    }
                });
            }
        }
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView adds the view itself while the parent's
        // layout params still apply.
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sd_personal_second_view, parent, false);
        VideoHolder contentViewHolder = new VideoHolder(convertView);
        return contentViewHolder;
    }

    @Override
    public int getItemCount() {
        // Zero rows when the constructor got a null entity or the entity held no list.
        return mList==null?0: mList.size();
    }

}
