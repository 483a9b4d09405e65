/*
 * Shares a QQWebData page to a QQ chat. share checks, in this order, that QqHelper holds an
 * instance, that QQ is installed and that data is set. At the first failure it shows a long toast
 * and returns. Only data of exact class QQWebData is sent, and any other type does nothing. The
 * listener clears the payload's Activity on completion, error or cancel and toasts the outcome.
 */
package com.zenvotia.sdshare.platform;

import android.os.Bundle;
import android.widget.Toast;

import app.share.config.ShareConfig;
import app.share.qq.QqHelper;

import com.zenvotia.sdshare.data.qq.QQWebData;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * 实体释义 : QQChart
 */
public class QQChartPlatform extends SDSharePlatform {


    /**
     * Starts with null data. The public data field must be assigned before share, or share stops
     * at the data-error toast.
     */
    protected QQChartPlatform() {
        super(null);
    }

    @Override
    public void share() {
        if (QqHelper.getTencent() == null) {
            Toast.makeText(ShareConfig.appContext, "QQ未初始化", Toast.LENGTH_LONG).show();
            return;
        }
        if (!QqHelper.getTencent().isQQInstalled(ShareConfig.appContext)) {
            Toast.makeText(ShareConfig.appContext, "未安装QQ", Toast.LENGTH_LONG).show();
            return;
        }
        if (data == null) {
            Toast.makeText(ShareConfig.appContext, "分享数据错误", Toast.LENGTH_LONG).show();
            return;
        }

        Class clazz = data.getClass();

        if (clazz.equals(QQWebData.class)) {
            final QQWebData webData = (QQWebData) data;
            final Bundle params = new Bundle();

            // These keys and values go straight to shareToQQ. An unset title or imageUrl is put as
            // null.
            params.putInt("req_type", 1);
            params.putString("title", webData.getTitle());
            params.putString("summary", webData.getDescription());
            params.putString("targetUrl", webData.getWebpageUrl());
            params.putString("imageUrl", webData.getImageUrl());

            QqHelper.getTencent().shareToQQ(webData.getActivity(), params, new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    // Releasing the Activity keeps the payload from holding it after the share
                    // ends.
                    webData.setActivity(null);
                    Toast.makeText(ShareConfig.appContext, "分享成功", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onError(UiError uiError) {
                    webData.setActivity(null);
                    Toast.makeText(ShareConfig.appContext, "分享失败", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onCancel() {
                    webData.setActivity(null);
                    Toast.makeText(ShareConfig.appContext, "分享取消", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onWarning(int i) {

                }
            });
        }
    }
}
