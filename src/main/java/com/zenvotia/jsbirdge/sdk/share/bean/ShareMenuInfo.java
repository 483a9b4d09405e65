/*
 * Holds the share targets for a share menu, built by parser from the request's shareArray.
 */
package com.zenvotia.jsbirdge.sdk.share.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享菜单展示与不分享
 */
public class ShareMenuInfo {

    public List<ShareInfo> shareArray;

    public List<ShareInfo> getShareArray() {
        return shareArray;
    }


    public void setShareArray(List<ShareInfo> shareArray) {
        this.shareArray = shareArray;
    }

    /**
     * A null object gives null, and a missing shareArray gives an empty list. Each element is
     * turned back into text and parsed by ShareInfo.parser, so the list order follows the array.
     */
    public static ShareMenuInfo parser(JSONObject jsonObject) throws JSONException {
        if(jsonObject!= null){
            ShareMenuInfo shareMenuInfo = new ShareMenuInfo();
            JSONArray shareArray = jsonObject.optJSONArray("shareArray");
            List<ShareInfo> shareInfoList = new ArrayList<>();
            shareMenuInfo.setShareArray(shareInfoList);
            for(int i =0;shareArray != null && i<shareArray.length();i++){
                JSONObject object = shareArray.optJSONObject(i);
                ShareInfo shareInfo = ShareInfo.parser( object .toString());
                shareInfoList.add(shareInfo);
            }
            return shareMenuInfo;
        }
        return null;
    }
}
