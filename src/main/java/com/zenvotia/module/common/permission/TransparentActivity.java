/*
 * Runs a single runtime permission request for PermissionHelper and reports the outcome by local
 * broadcast. launch packs the permissions, title, description, request id and dialog flag into
 * intent extras, and onCreate reads them back and shows the title and description. On API 23 and
 * above it asks only for permissions that are still denied; if none are, it finishes at once and
 * broadcasts a grant. onRequestPermissionsResult broadcasts a grant when every result is granted.
 * Otherwise it may show a dialog that points to the app settings, and then finishes with a denied
 * broadcast carrying requestUuid.
 */
package com.zenvotia.module.common.permission;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.res.Ids;
import app.base.module.common.Layouts;

public class TransparentActivity extends Activity {

    /**
     * Maps a permission name to a short label for the denial dialog; several permissions share a
     * label, such as READ_SMS and SEND_SMS, so buildPermissionMessage removes duplicates.
     */
    public static final Map<String, String> permissionDescriptions = new HashMap<>();
    // 待申请的权限列表
    public String[] permissions;
    // 权限申请提示框标题
    public String permissionTitle;
    /**
     * Text shown under the title; a null extra becomes "".
     */
    public String permissionDesc;
    // 请求ID
    public String requestUuid;
    // 是否展示权限弹框
    public boolean customDialog;

    /**
     * 默认权限被拒后提示文案
     */
    public static String dialogIntro = "亲爱的用户 \n\n软件部分功能需要请求您的手机权限，请允许以下权限：\n\n";
    /**
     * Closes the dialog message, which is dialogIntro + permission list + dialogOutro; these
     * strings are public, static and non-final, so other code may replace them.
     */
    public static String dialogOutro = "\n请到 “应用信息 -> 权限” 中授予！";
    public static String positiveButtonText = "去手动授权";

    public static String negativeButtonText = "取消";

    /**
     * Static wrapper called from the dialog button listeners.
     */
    public static void denyAndFinish(final TransparentActivity activity, final String[] permission, final boolean openSetting) {
        activity.finishAndNotifyDenied(permission, openSetting);
    }

    static {
        // Permissions missing from this table add no line to the denial message.
        permissionDescriptions.put("android.permission.READ_CALL_LOG", "--电话");
        permissionDescriptions.put("android.permission.READ_PHONE_STATE", "--获取手机信息");
        permissionDescriptions.put("android.permission.CALL_PHONE", "--拨打电话");
        permissionDescriptions.put("android.permission.WRITE_CALL_LOG", "--电话");
        permissionDescriptions.put("android.permission.USE_SIP", "--电话");
        permissionDescriptions.put("android.permission.PROCESS_OUTGOING_CALLS", "--电话");
        permissionDescriptions.put("com.android.voicemail.permission.ADD_VOICEMAIL", "--电话");
        permissionDescriptions.put(Manifest.permission.CAMERA, "--相机/拍照");
        permissionDescriptions.put(Manifest.permission.ACCESS_FINE_LOCATION, "--定位");
        permissionDescriptions.put(Manifest.permission.ACCESS_COARSE_LOCATION, "--定位");
        permissionDescriptions.put("android.permission.READ_EXTERNAL_STORAGE", "--文件存储");
        permissionDescriptions.put("android.permission.WRITE_EXTERNAL_STORAGE", "--文件存储");
        permissionDescriptions.put("android.permission.RECORD_AUDIO", "--音视频/录音");
        permissionDescriptions.put("android.permission.READ_SMS", "--短信");
        permissionDescriptions.put("android.permission.RECEIVE_WAP_PUSH", "--短信");
        permissionDescriptions.put("android.permission.RECEIVE_MMS", "--短信");
        permissionDescriptions.put("android.permission.RECEIVE_SMS", "--短信");
        permissionDescriptions.put("android.permission.SEND_SMS", "--短信");
        permissionDescriptions.put("android.permission.READ_CELL_BROADCASTS", "--短信");
    }

    /**
     * 启动
     */
    public static void launch(Activity context, String[] permissions, String permissionTitle, String permissionDesc, String uuid, boolean customDialog) {
        // The extra keys written here must match the keys read in onCreate, including the
        // "key_custem_dialog" spelling.
        Intent intent = new Intent(context, TransparentActivity.class);
        intent.putExtra("key_permission", permissions);
        intent.putExtra("key_permissionTitle", permissionTitle);
        intent.putExtra("key_permissionDesc", permissionDesc);
        intent.putExtra("key_uuid", uuid);
        intent.putExtra("key_custem_dialog", customDialog);
        context.startActivity(intent);
        // Zero animations, so the activity opens without a visible transition.
        context.overridePendingTransition(0, 0);
    }

    /**
     * 通知权限通过
     */
    public final void notifyGranted(Application context) {
        // Sends through the same application-level LocalBroadcastManager that PermissionHelper
        // registered its receiver on.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        Intent intent = new Intent("com.zenvotia.permission");
        intent.putExtra("key_result", true);
        intent.putExtra("key_uuid", requestUuid);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 构建提示信息
     */
    public final String buildPermissionMessage(String[] permissions) {
        // Builds one line per distinct label. For example, [READ_SMS, SEND_SMS, CAMERA] gives two
        // lines, because both SMS permissions map to the same label.
        StringBuilder result = new StringBuilder();
        if (permissions != null && permissions.length != 0) {
            List<String> check = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                String temp = permissionDescriptions.get(permissions[i]);
                // 去重，同一组的权限只展示一条
                if (temp != null && !check.contains(temp)) {
                    check.add(temp);
                    result.append(temp).append("\n");
                }
            }
        } else {
            // A null or empty array yields a single newline; an array with only unmapped
            // permissions yields "".
            result.append("\n");
        }
        return result.toString();
    }

    /**
     * 通知权限拒绝
     */
    public final void notifyDenied(Application context, String[] permissions, boolean openSetting) {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        Intent intent = new Intent("com.zenvotia.permission");
        intent.putExtra("key_result", false);
        intent.putExtra("key_uuid", requestUuid);
        intent.putExtra("key_permission", permissions);
        intent.putExtra("key_open_setting", openSetting);
        localBroadcastManager.sendBroadcast(intent);
    }

    public final void finishAndNotifyDenied(String[] permissions, boolean openSetting) {
        // The application context is captured before finish, so the broadcast uses a context that
        // does not belong to the finishing activity.
        Application context = getApplication();
        finish();
        overridePendingTransition(0, 0);
        notifyDenied(context, permissions, openSetting);
    }

    /**
     * The decor flags let the content lay out behind the system bars; they are set before
     * super.onCreate.
     */
    @SuppressLint("Range")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_transparent);
        Intent intent = getIntent();
        permissions = intent.getStringArrayExtra("key_permission");
        permissionTitle = intent.getStringExtra("key_permissionTitle");
        // Null title and description become "", so setText and TextUtils.isEmpty always receive a
        // string.
        if (permissionTitle == null) {
            permissionTitle = "";
        }
        permissionDesc = intent.getStringExtra("key_permissionDesc");
        if (permissionDesc == null) {
            permissionDesc = "";
        }
        // If the id is null or empty, PermissionHelper finds no callback and the result is
        // ignored.
        requestUuid = intent.getStringExtra("key_uuid");
        if (permissions != null && permissions.length > 0) {
            // Defaults to true when the extra is absent; it is read only when there are
            // permissions, and otherwise keeps its default of false.
            customDialog = intent.getBooleanExtra("key_custem_dialog", true);
            // 初始化UI
            TextView title = (TextView) findViewById(Ids.tv_tips_title);
            title.setTextColor(getResources().getColor(android.R.color.white));
            title.setTextSize(16);
            title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            title.setText(permissionTitle);

            TextView tips = (TextView) findViewById(Ids.tv_tips);
            tips.setTextColor(getResources().getColor(android.R.color.white));
            tips.setTextSize(14);
            tips.setText(permissionDesc);

            // Below API 23, runtime checks are not used, so every permission is treated as
            // granted.
            if (Build.VERSION.SDK_INT >= 23) {
                List<String> list = new ArrayList<>();
                for (String p : permissions) {
                    // 校验每个权限状态
                    if (ContextCompat.checkSelfPermission(TransparentActivity.this, p) == PackageManager.PERMISSION_DENIED) {
                        list.add(p);
                    }
                }
                // The request below uses code 1000, which onRequestPermissionsResult checks before
                // it handles the result.
                if (list.size() > 0) {
                    String[] p = new String[list.size()];
                    list.toArray(p);
                    if (!TextUtils.isEmpty(permissionDesc)) {
                        tips.setText(permissionDesc);
                    }
                    // 未授权，请求权限
                    ActivityCompat.requestPermissions(TransparentActivity.this, p, 1000);
                } else {
                    // Everything is already granted, so it finishes and reports success without
                    // showing a system prompt.
                    Application context = getApplication();
                    finish();
                    overridePendingTransition(0, 0);
                    notifyGranted(context);
                }
            } else {
                Application context = getApplication();
                finish();
                overridePendingTransition(0, 0);
                notifyGranted(context);
            }
        } else {
            // With no permissions it finishes without any broadcast, so the caller's callback is
            // never invoked and stays in the helper's map.
            finish();
            overridePendingTransition(0, 0);
        }
    }

    /**
     * An empty array returns true, which is why the caller also requires grantResults.length > 0.
     */
    private static boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Here permissions is the parameter, meaning the subset actually requested, not the field.
        // An empty grantResults, as when the prompt is interrupted, takes the denial path.
        if (requestCode == 1000) {
            // 判断授权结果
            if (grantResults.length > 0 && allGranted(grantResults)) {
                Application context = getApplication();
                finish();
                overridePendingTransition(0, 0);
                notifyGranted(context);
            } else {
                // Only permissions[0] is checked. The rationale call returns false once the user
                // has chosen not to be asked again, which is the case where the user is sent to
                // settings.
                if (customDialog && permissions != null && permissions.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(TransparentActivity.this, permissions[0])) {
                    // The message lists every requested permission, including any that were
                    // granted in this same prompt.
                    String msg = dialogIntro + buildPermissionMessage(permissions) + dialogOutro;
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(TransparentActivity.this);
                    // Not cancelable, so the user must press one of the two buttons; each button
                    // sends a denial broadcast.
                    alertDialog.setCancelable(false);
                    alertDialog.setMessage(msg);
                    alertDialog.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // If no activity can handle the settings intent, the exception is
                            // caught and the denial is still reported below.
                            try {
                                Intent intent = new Intent();
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                // Targets this app's own details page by its package name.
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Reports a denial with openSetting true right away; the activity
                            // finishes, so anything granted later in settings is not reported
                            // through this request.
                            TransparentActivity.denyAndFinish(TransparentActivity.this, permissions, true);
                        }
                    });
                    alertDialog.setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel reports a denial with openSetting false.
                            denyAndFinish(TransparentActivity.this, permissions, false);
                        }
                    });
                    alertDialog.show();
                } else {
                    // When no dialog applies, it reports the denial immediately and finishes.
                    finishAndNotifyDenied(permissions, false);
                }
            }
        }
    }
}
