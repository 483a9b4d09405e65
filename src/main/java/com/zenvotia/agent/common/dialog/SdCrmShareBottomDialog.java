/*
 * A bottom sheet offering up to three share channels. For the two WX channels it builds a web page
 * share from the title, content, image URL and link URL and hands it to the ShareManager
 * dispatcher. Callers configure it with addChannel and the fluent setters before showing it.
 * initViews reads the channels once to decide which buttons are visible, while the share fields
 * are read only when a button is tapped. Each channel button fires the optional shareCallback,
 * dismisses the dialog, and only then dispatches.
 */
package com.zenvotia.agent.common.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvotia.agent.R;
import com.zenvotia.sdshare.data.WebData;
import com.zenvotia.sdshare.platform.WXChartPlatform;
import com.zenvotia.sdshare.platform.WXCirclePlatform;

import java.util.HashSet;

import app.resources.util.AppUtil;
import app.share3.ShareDispatcher;
import app.share3.ShareManager;
import app.ui.activity.PageManager;

public class SdCrmShareBottomDialog extends SdCrmBaseDialog {

    @BindView(R.id.ll_wx_chat_share)
    public LinearLayout mLlWxChatShare;
    @BindView(R.id.ll_wx_circle_share)
    public LinearLayout mLlWxCircleShare;
    @BindView(R.id.ll_content)
    public LinearLayout mLlContent;
    @BindView(R.id.line)
    public View mLine;
    @BindView(R.id.tv_left)
    public TextView mTvLeft;
    @BindView(R.id.ll_work_wx_share)
    public LinearLayout mLlWorkWxShare;
    /**
     * initViews matches three keys: "wx_chat", "wx_circle" and "work_wx_chat". Any other key is
     * stored but ignored, and adding the same key twice has no further effect.
     */
    public HashSet<String> channels = new HashSet<>();
    public ShareCallback shareCallback;

    public SdCrmShareBottomDialog(PageManager activity) {
        super(activity);
    }

    @Override
    public void initViews() {
        // Visibility is decided only here, so addChannel calls made after the views are
        // initialised do not show or hide any button.
        mLlWxChatShare.setVisibility(channels.contains("wx_chat") ? View.VISIBLE : View.GONE);
        mLlWxCircleShare.setVisibility(channels.contains("wx_circle") ? View.VISIBLE : View.GONE);
        mLlWorkWxShare.setVisibility(channels.contains("work_wx_chat") ? View.VISIBLE : View.GONE);
        mTvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mLlWxChatShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is optional. It runs before the dialog is dismissed and before the
                // share reaches the dispatcher.
                if (shareCallback != null) {
                    shareCallback.onShare();
                }
                dismiss();
                ShareDispatcher shareHelper = ShareManager.getInstance();
                // Title, content, image and link are read at tap time, so setters called after the
                // dialog is shown still change what is shared. A null value is passed to WebData
                // as it is.
                WebData webData = new WebData(title, content);
                webData.setImageUrl(imageUrl);
                webData.setWebpageUrl(linkUrl);
                shareHelper.setupPlatform(new WXChartPlatform(webData));
            }
        });
        mLlWxCircleShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareCallback != null) {
                    shareCallback.onShare();
                }
                dismiss();
                ShareDispatcher shareHelper = ShareManager.getInstance();
                WebData webData = new WebData(title, content);
                webData.setImageUrl(imageUrl);
                webData.setWebpageUrl(linkUrl);
                shareHelper.setupPlatform(new WXCirclePlatform(webData));
            }
        });
        // This channel only notifies the callback and closes the dialog; it dispatches no share.
        mLlWorkWxShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareCallback != null) {
                    shareCallback.onShare();
                }
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.sd_crm_share_bottom_dialog;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getWidth() {
        return AppUtil.getScreenWidth();
    }

    /**
     * Returns this, so channel and content setters can be chained before the dialog is shown.
     */
    public SdCrmShareBottomDialog addChannel(String channel) {
        channels.add(channel);
        return this;
    }

    public String content;
    public String title;
    public String imageUrl;
    public String linkUrl;

    public SdCrmShareBottomDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public SdCrmShareBottomDialog setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public SdCrmShareBottomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public SdCrmShareBottomDialog setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
        return this;
    }

    /**
     * Called once for each tapped channel button, before dismissal. Closing the dialog through the
     * left text view does not call it.
     */
    public interface ShareCallback {
        void onShare();
    }
}
