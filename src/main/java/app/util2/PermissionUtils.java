/*
 * Checks a single permission for the app through the application context and returns false for a
 * null or empty name.
 */
package app.util2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.zenvotia.common.base.BaseApplication;

public class PermissionUtils {


    public static boolean hasPermission(String permissions){

        if(TextUtils.isEmpty(permissions)){

            return false;

        }


        boolean hasPermission = true;

        // Below Android 6.0 permissions are granted at install time, so the initial true stands.
        // From 6.0 on, the runtime check decides.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){


            Context context = BaseApplication.getInstance().getApplicationContext();

            hasPermission = context.checkSelfPermission(permissions) == PackageManager.PERMISSION_GRANTED;

        }


       return hasPermission;

    }


}
