/*
 * Adds the Activity the QQ platforms pass to the share call, cleared when the share finishes, and
 * the image URLs used only for Qzone.
 */
package com.zenvotia.sdshare.data.qq;

import android.app.Activity;

import com.zenvotia.sdshare.data.WebData;

import java.util.ArrayList;

public class QQWebData extends WebData {
    public Activity activity;

    public Activity getActivity() {
        return activity;
    }

    public ArrayList<String> getImageUrls() {
        return imageUrls;
    }

    /**
     * 分享到QQ空间的图片地址列表
     */
    public ArrayList<String> imageUrls;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
