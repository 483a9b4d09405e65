/*
 * Wraps a request builder in a fluent chain: load creates the request from the context and a path,
 * the option methods add a listener, size, placeholder, error image, circular, rounded-corner or
 * crop settings, and into hands the request an ImageView. Each option method returns this and does
 * nothing while no request exists, so options called before load are silently dropped.
 */
package com.zenvotia.sdcommon.utils;

import android.content.Context;
import android.widget.ImageView;

import jp.wasabeef.glide.transformations.CropTransformation;

import k.c.a.c;
import k.c.a.f_2;
import k.c.a.k.l.c.i_2;
import k.c.a.o.d_2;
import k.c.a.o.e_2;

/**
 * @description 加载图片的封装
 */
public class ImageBuilder {
    public Context mContext;
    public f_2 mRequestBuilder;

    public ImageBuilder(Context context) {
        mContext = context;
    }

    public ImageBuilder listener(d_2<?> requestListener) {
        if (mRequestBuilder != null)
            mRequestBuilder.m(requestListener);
        return this;
    }

    /**
     * Each call replaces mRequestBuilder, discarding options set on the previous request.
     */
    public ImageBuilder load(String path) {
        mRequestBuilder = c.u(mContext)
                .r(path);
        return this;
    }

    public ImageBuilder circular() {
        if (null != mRequestBuilder) {
            e_2 requestOptions = e_2.c(new i_2());
            mRequestBuilder.apply(requestOptions);
        }
        return this;
    }

    public ImageBuilder override(int width, int height) {
        if (mRequestBuilder != null)
            mRequestBuilder.override(width, height);
        return this;
    }

    public ImageBuilder error(int id) {
        if (mRequestBuilder != null)
            mRequestBuilder.error(id);
        return this;
    }

    public ImageBuilder placeholder(int id) {
        if (mRequestBuilder != null)
            mRequestBuilder.placeholder(id);
        return this;
    }

    /**
     * Requires that load has run, since mRequestBuilder is used directly here.
     */
    public void into(ImageView imageView) {
        mRequestBuilder.k(imageView);
    }

    /**
     * Only the corners whose flags are true are marked as needing rounding with roundingRadius.
     */
    public ImageBuilder apply(float roundingRadius, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        if (null != mRequestBuilder) {
            RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(mContext, roundingRadius);
            roundedCornersTransform.setNeedCorner(topLeft, topRight, bottomLeft, bottomRight);
            e_2 options = (e_2) new e_2().transform(roundedCornersTransform);
            mRequestBuilder.apply(options);
        }
        return this;
    }

    /**
     * Crops to targetWidth by targetHeight in the given CropType, using the wasabeef
     * CropTransformation.
     */
    public ImageBuilder apply(int targetWidth, int targetHeight, CropTransformation.CropType cropType) {
        if (null != mRequestBuilder) {
            e_2 requestOptions = e_2.c(new jp.wasabeef.glide.transformations.CropTransformation(targetWidth, targetHeight, cropType));
            mRequestBuilder.apply(requestOptions);
        }
        return this;

    }
}
