/*
 * Activity that shows share menus in a horizontal single-row grid and dispatches taps. onCreate
 * sets the layout and calls initViews, which reads the serialized menu list and a share id from
 * the launching Intent, binds them to ShareMenuAdapter and wires cancel. A tap runs the platform's
 * share, closes the activity, then looks up the ShareManager listener registered under the share
 * id and reports WeChat chat or timeline taps with the platform's data. onDestroy removes that
 * listener.
 */
package com.zenvotia.sdshare.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.share.config.ShareConfig;
import app.share.menu.ShareMenuAdapter;

import com.zenvotia.sdshare.data.SDShareData;
import com.zenvotia.sdshare.listeners.SDShareMenuClickListener;
import com.zenvotia.sdshare.platform.SDSharePlatform;
import com.zenvotia.sdshare.platform.WXChartPlatform;
import com.zenvotia.sdshare.platform.WXCirclePlatform;
import com.zenvotia.sdshare.platform.menu.SDShareMenu;

import java.util.ArrayList;

import app.share.sdk.Layouts;
import app.share.sdk.ShareManager;
import app.share.sdk.ViewIds;

/**
 * 分享弹窗列表
 */
public class SDShareDialog extends Activity {

    public RecyclerView recyclerView;
    public TextView cancelView;
    public TextView titleView;
    public ShareMenuAdapter menuAdapter;
    public ArrayList<SDShareMenu> menus;
    /**
     * Key into ShareManager's listeners, read in initViews and used again in onDestroy to remove
     * the entry.
     */
    public String shareId;


    public SDShareDialog() {
        new Intent(ShareConfig.appContext, SDShareDialog.class);
    }

    /**
     * 关闭窗口
     */
    public void closeDialog() {
        // 关闭窗口
        finish();
        overridePendingTransition(0,0);
    }

    /**
     * 初始化视图
     */
    public final void initViews() {


        if (!getIntent().hasExtra("share_data")) {
            finish();
        }


        // 获取传递过来的数据源
        menus = (ArrayList<SDShareMenu>) getIntent().getSerializableExtra("share_data");

        // Null when the caller passed no share_id. getListener and removeListener then receive
        // null.
        shareId = getIntent().getStringExtra("share_id");

        // 基本视图结构
        recyclerView = findViewById(ViewIds.rv_grid);
        cancelView = findViewById(ViewIds.tv_cancel);
        titleView = findViewById(ViewIds.tv_title);
        titleView.setText("分享到");
        cancelView.setText("取消");



        // 取消逻辑
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭窗口
                closeDialog();
            }
        });

        // 初始化 Recycler View
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        // 设置间距
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        // left is 10dp in pixels, e.g. 30px at density 3.0. The grid gets 30px on each side and
        // twice that, 60px, at top and bottom.
        recyclerView.setPadding(left, left * 2, left, left * 2);
        recyclerView.setClipToPadding(false);
        recyclerView.setLayoutManager(layoutManager);
        // Gives each item the same 10dp on its left and right, so neighbours sit 20dp apart.
        recyclerView.addItemDecoration(new SpacingItemDecoration(left));
        menuAdapter = new ShareMenuAdapter(this);
        recyclerView.setAdapter(menuAdapter);
        menuAdapter.setItems(menus);
        menuAdapter.setListener(new ShareMenuAdapter.ItemClickListener() {
            @Override
            public void onItemClick(SDShareMenu menu) {
                // 执行点击命令
                SDSharePlatform<SDShareData> platform = menu.getPlatform();
                // A menu without a platform only closes the dialog and reports nothing.
                if (platform != null) {
                    platform.share();
                }
                // Runs whatever share did, since the shown platforms report failures only through
                // toasts.
                closeDialog();

                //回调给业务方所点击的分享菜单
                if(null!=platform) {
                    // Looked up on each tap by shareId, and it may be null.
                    SDShareMenuClickListener sdShareMenuClickListener = ((ShareManager) ShareManager.getInstance()).getListener(shareId);
                    // Matched by simple class name. Only WeChat timeline and chat taps are
                    // reported, so QQ taps produce no callback.
                    if (platform.getClass().getSimpleName().equals(WXCirclePlatform.class.getSimpleName())) {
                        if (null != sdShareMenuClickListener) {
                            sdShareMenuClickListener.onMenuClick(SDShareMenuClickListener.MenuType.wxCircle, platform.getData());
                        }
                    } else if (platform.getClass().getSimpleName().equals(WXChartPlatform.class.getSimpleName())) {
                        if (null != sdShareMenuClickListener) {
                            sdShareMenuClickListener.onMenuClick(SDShareMenuClickListener.MenuType.wxChart, platform.getData());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // From Lollipop on, the layout extends under the status bar while keeping stable insets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        super.onCreate(savedInstanceState);
        // 初始化活动窗口
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(Layouts.share_bottom_dialog);
        initViews();
    }

    @Override
    public void onDestroy() {
        ShareManager shareManager = (ShareManager) ShareManager.getInstance();
        shareManager.getListener(shareId);
        // Drops the listener for this share id so the registry does not keep it after the dialog
        // ends.
        shareManager.removeListener(shareId);
        super.onDestroy();
    }

    /**
     * 菜单项左右间距
     */
    public static class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            final int left = spacing;
            // Both sides of every item get the spacing and the vertical sides get none. The first
            // and last items also get it on top of the RecyclerView padding.
            outRect.right = outRect.left = left;
            outRect.bottom = 0;
            outRect.top = 0;
        }

    }

}
