package app.storage;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Binary values by key, one file each in the app's private storage.
 */
public class BytesStorage {
    private final File dir;

    public BytesStorage(Context context) {
        dir = new File(context.getFilesDir(), "bytes_storage");
        // The result is ignored; if the directory cannot be made, every later write returns false.
        dir.mkdirs();
    }

    private File fileOf(String key) {
        // URL-safe Base64 gives any key a file name without "/", for example "a/b" becomes "YS9i".
        // The name is about 4/3 as long as the key's bytes.
        return new File(dir, Base64.encodeToString(key.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));
    }

    /** The stored bytes, or null when nothing is stored under the key. */
    public byte[] getBytes(String key) {
        File file = fileOf(key);
        try {
            // Null stands for both a missing key and a read error; callers cannot tell the two
            // apart.
            return file.exists() ? Files.readAllBytes(file.toPath()) : null;
        } catch (IOException e) {
            return null;
        }
    }

    public boolean putBytes(String key, byte[] data) {
        // Opening truncates any earlier value before the new bytes are written.
        try (FileOutputStream out = new FileOutputStream(fileOf(key))) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public boolean removeBytes(String key) {
        // Returns false when nothing is stored under the key.
        return fileOf(key).delete();
    }
}
