/*
 * Holder tied to an Activity, which serves as the Glide context and as the context for
 * MageResource string and color lookups.
 */
package com.zenvotia.framework.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenvotia.framework.resource.MageResource;

/**
 * View持有者:Activity载体
 */
public abstract class MageViewHolderForActivity<T1, T2> extends MageBaseViewHolder<T2> {

    public Activity activity;

    public MageViewHolderForActivity(Activity activity, View itemView) {
        super(itemView);
        this.activity = activity;

        // Runs inside the constructor, so findViews sees activity but not fields set by
        // initializers in the concrete subclass, which run only after this constructor returns.
        findViews();
    }

    public T1 getActivity() {
        // Unchecked cast; a T1 that does not match the stored activity fails where the caller uses
        // the result.
        return (T1) activity;
    }

    @Override
    public void loadImage(ImageView target, String url) {

        // A null or empty URL returns without starting a load, so the target keeps the image it
        // already shows.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Glide.with(activity)
                .load(url)
                .into(target);
    }

    public void loadImage(ImageView target, int resId) {
        Glide
                .with(activity)
                .load(resId)
                .into(target);
    }

    @Override
    public String getString(int resId) {
        return MageResource.getString(activity, resId);
    }

    @Override
    public int getColor(int colorId) {
        return MageResource.getColor(activity, colorId);
    }
}
