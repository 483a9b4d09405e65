/*
 * Callers ask through checkPermissions and forward the activity's onRequestPermissionsResult here.
 * The pending map ties each request code to its callback until the matching result arrives.
 */
package app.ui.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions of one page: asks for those not yet granted and tells the caller the outcome
 * once the page receives the result for the same request code.
 */
public class PermissionManager2 {

    public interface PermissionCallback {
        void onGranted();

        void onDenied(String[] permissions);
    }

    public final Activity activity;
    /**
     * Keyed by request code. A second request with the same code replaces the earlier callback,
     * which is then never called.
     */
    public final SparseArray<PermissionCallback> pending = new SparseArray<>();

    public PermissionManager2(Activity activity) {
        this.activity = activity;
    }

    public void checkPermissions(int requestCode, PermissionCallback callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Activity's checkSelfPermission and requestPermissions need API 23.
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // Runs synchronously when every permission is already granted or none was passed, and
            // nothing is requested.
            callback.onGranted();
            return;
        }
        pending.put(requestCode, callback);
        activity.requestPermissions(missing.toArray(new String[0]), requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = pending.get(requestCode);
        if (callback == null) {
            return;
        }
        // Removed before the callback runs, so a repeated result for the same code finds nothing
        // and returns.
        pending.remove(requestCode);
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A missing grant entry counts as denied; with three permissions and two results, the
            // third is reported as denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // An empty result, as when the request is interrupted, goes to onDenied with an empty
        // array.
        if (permissions.length > 0 && denied.isEmpty()) {
            callback.onGranted();
        } else {
            callback.onDenied(denied.toArray(new String[0]));
        }
    }
}
