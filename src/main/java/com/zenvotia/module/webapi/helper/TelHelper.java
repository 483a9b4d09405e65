/*
 * Handles "tel:" links from H5 pages by opening them with an ACTION_VIEW intent started from the
 * current activity.
 */
package com.zenvotia.module.webapi.helper;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.activity.ActivityStack;

/**
 * H5 tel协议拨打电话助手类
 */

public class TelHelper {

    /**
     * 是否是tel协议
     */
    public static boolean tel(String url) {
        if (!TextUtils.isEmpty(url) && url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            ActivityStack.getInstance().getCurrentActivity().startActivity(intent);
            // true tells the caller the URL was handled; an empty URL or any other scheme returns
            // false and starts nothing.
            return true;
        }
        return false;
    }

}
