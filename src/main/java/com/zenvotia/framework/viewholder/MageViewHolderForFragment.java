/*
 * Holder tied to a Fragment, which serves as the Glide request owner and supplies the context for
 * MageResource string and color lookups. The constructor stores the fragment before calling
 * findViews.
 */
package com.zenvotia.framework.viewholder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zenvotia.framework.resource.MageResource;

/**
 * View持有者:Fragment载体
 */
public abstract class MageViewHolderForFragment<T1, T2> extends MageBaseViewHolder<T2> {

    public Fragment fragment;

    public MageViewHolderForFragment(Fragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;

        // Runs inside the constructor, so findViews sees fragment but not fields set by
        // initializers in the concrete subclass, which run only after this returns.
        findViews();
    }

    public T1 getFragment() {
        // Unchecked cast; a T1 that does not match the stored fragment fails where the caller uses
        // the result.
        return (T1) fragment;
    }

    @Override
    public void loadImage(ImageView target, String url) {

        if (TextUtils.isEmpty(url)) {
            return;
        }

        Glide.with(fragment)
                .load(url)
                .into(target);
    }

    /**
     * Unlike the two-argument overload, this one does not skip empty URLs, and the placeholder
     * resource is shown until the image loads.
     */
    public void loadImage(ImageView target, String url, int placeholder) {

        RequestOptions options = new RequestOptions();
        options.placeholder(placeholder); //图片加载出来前，显示的图片
        options.lock();

        final RequestBuilder<Drawable> glideRequest = Glide.with(fragment).load(url);
        glideRequest.apply(options);
        glideRequest.into(target);
    }

    @Override
    public String getString(int resId) {
        // fragment.getContext() is null while the fragment is not attached, and that null is what
        // MageResource receives here and in getColor.
        return MageResource.getString(fragment.getContext(), resId);
    }

    @Override
    public int getColor(int colorId) {
        return MageResource.getColor(fragment.getContext(), colorId);
    }
}
