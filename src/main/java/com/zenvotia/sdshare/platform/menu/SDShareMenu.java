/*
 * Describes one share-menu entry: a display title, a numeric id and the share platform it refers
 * to, held in public fields with plain getters, and Serializable.
 */
package com.zenvotia.sdshare.platform.menu;

import com.zenvotia.sdshare.data.SDShareData;
import com.zenvotia.sdshare.platform.SDSharePlatform;

import java.io.Serializable;

/**
 * 功能描述:分享菜单
 */
public class SDShareMenu implements Serializable {

    public String menuTitle;
    public int menuId;

    public SDSharePlatform<SDShareData> platform;

    public int getMenuId() {
        return menuId;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public SDSharePlatform<SDShareData> getPlatform() {
        return platform;
    }
}
