package com.zenvotia.agent.setting;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.zenvotia.agent.R;
import com.zenvotia.base.activity.BaseActivity;

/**
 * 权限设置: each switch shows whether the app holds a permission that the manifest asks for
 * (1 camera, 2 storage, 4 microphone). An app cannot grant or withdraw its own permissions, so a
 * switch opens the app's page in the system settings; the switches are read again on return.
 */
public class PermissionActivity extends BaseActivity {

    public ImageView iv_back;
    public ImageView tv_switch1;
    public ImageView tv_switch2;
    public ImageView tv_switch4;
    public View v_status_bar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_permission;
    }

    @Override
    public void initViews() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Read on every resume, so a change made in the system settings shows when the user comes
     * back.
     */
    @Override
    public void resumeLifecycle() {
        super.resumeLifecycle();
        tv_switch1.setSelected(granted(Manifest.permission.CAMERA));
        tv_switch2.setSelected(granted(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        tv_switch4.setSelected(granted(Manifest.permission.RECORD_AUDIO));
    }

    /**
     * Only checks; it never asks the user.
     */
    public boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Every switch opens the same settings page, so which view was tapped does not matter.
     */
    public void onClick(View view) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }
}
