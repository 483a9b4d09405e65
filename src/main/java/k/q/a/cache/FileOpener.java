/*
 * Builds a view intent for a local file. The type comes from the extension, the content uri comes
 * from the app's FileProvider, and the receiving app gets read permission on that uri and opens in
 * a new task.
 */
package k.q.a.cache;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Opens a downloaded file in the app that handles its type; an APK opens the installer.
 */
public class FileOpener {

    public static void openFile(Context context, String path) {
        File file = new File(path);
        String extension = RouteUtils.getFileExtension(path).toLowerCase();
        String type = "apk".equals(extension) ? "application/vnd.android.package-archive"
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, type == null ? "*/*" : type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
