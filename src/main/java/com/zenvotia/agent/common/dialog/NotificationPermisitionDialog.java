/*
 * Dialog asking the user to turn on notifications. initViews fills in the fixed title and message.
 * The left button dismisses the dialog and then calls the onLeftClick hook. The right button opens
 * a settings screen chosen by Android version and leaves the dialog open. The settings launchers
 * act on AppManager's current activity and do nothing when there is none.
 */
package com.zenvotia.agent.common.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvotia.agent.R;
import com.zenvotia.common.common.AppManager;

import app.ui.activity.PageManager;

/**
 * Description: 通知弹窗
 */
public class NotificationPermisitionDialog extends SdCrmBaseDialog {
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_title1)
    public TextView mTvTitle1;
    @BindView(R.id.line)
    public View mLine;
    @BindView(R.id.tv_left)
    public TextView mTvLeft;
    @BindView(R.id.tv_right)
    public TextView mTvRight;
    @BindView(R.id.lr_divider)
    public View mLRDivider;


    public NotificationPermisitionDialog(PageManager pageManager) {
        super(pageManager);
    }

    @Override
    public int getLayoutId() {
        return 2131492946;
    }

    @Override
    public void initViews() {
        mTvTitle.setText("通知权限");
        mTvTitle1.setText("开启通知权限，可即时收到推送通知");
        mTvTitle1.setGravity(Gravity.CENTER_HORIZONTAL);
        // The dialog is dismissed before the hook runs, so an override of onLeftClick sees it
        // already closed.
        mTvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                onLeftClick();
            }
        });
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openNotificationSettings();
            }
        });
    }

    /**
     * Empty hook for subclasses, called after the dialog has been dismissed.
     */
    public void onLeftClick(){}

    /**
     * 打开通知设置
     */
    public void openNotificationSettings(){
        if (AppManager.currentActivity() != null) {
            // Version split: API 26 and up open this app's notification settings, API 22 and below
            // open the general settings page, and API 23 to 25 open the app details page, falling
            // back to general settings if starting it throws.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //直接跳到应用通知设置的代码：
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, AppManager.currentActivity().getApplication().getPackageName());
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, AppManager.currentActivity().getApplicationInfo().uid);
                AppManager.currentActivity().startActivity(intent);
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                //统一跳转到系统设置：
                openSystemSettings(AppManager.currentActivity());
            } else {
                //跳转到应用详细信息
                try {
                    openAppDetailSettings(AppManager.currentActivity());
                }catch (Exception e){
                    e.printStackTrace();
                    openSystemSettings(AppManager.currentActivity());
                }
            }
        }
    }

    //系统统一入口：跳转到系统设置页面
    public static void openSystemSettings(Activity activity) {
        try {
            // Failures are printed and swallowed, so if this screen can't be started the user
            // stays where they were.
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //跳转到当前应用的详情设置页面
    public static void openAppDetailSettings(Activity activity) {
        Intent intent = new Intent();
        // NEW_TASK lets the settings screen start in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Builds a URI of the form package:<package name>, which tells the details screen which
        // app to show.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        // Unlike openSystemSettings, this does not catch failures; callers handle a failed start,
        // as openNotificationSettings does.
        activity.startActivity(intent);
    }
}
