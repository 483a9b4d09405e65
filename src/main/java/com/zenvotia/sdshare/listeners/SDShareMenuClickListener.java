/*
 * Callback SDShareDialog invokes after a menu tap, passing the menu type and the platform's share
 * payload.
 */
package com.zenvotia.sdshare.listeners;

import com.zenvotia.sdshare.data.SDShareData;

/**
 * 实体释义 : 点击监听器
 */
public interface SDShareMenuClickListener {
    void onMenuClick(MenuType type, SDShareData menu);

    enum MenuType {
        wxChart,//微信聊天室
        wxCircle,//微信朋友圈
        qqChart,//qq聊天框
        qqZone,//qq空间
    }
}
