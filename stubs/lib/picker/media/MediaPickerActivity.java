/*
 * Stand-in for the media picker library's screen (see MediaPicker): asks the system camera or
 * gallery for the mode's media, copies what comes back into the app's cache, and answers with the
 * paths ("PHOTOS" list or "VIDEOS" path); a cancel answers RESULT_CANCELED.
 */
package lib.picker.media;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class MediaPickerActivity extends Activity {
    static final String EXTRA_MODE = "mode";
    static final String EXTRA_MAX = "max";
    private static final int REQUEST = 1;

    private int mode;
    private File captured;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mode = getIntent().getIntExtra(EXTRA_MODE, 0);
        boolean video = mode == 2 || mode == 3;
        Intent ask;
        if (mode == 1 || mode == 2) {
            captured = new File(getCacheDir(), "capture_" + System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
            ask = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captured));
        } else {
            ask = new Intent(Intent.ACTION_GET_CONTENT).setType(video ? "video/*" : "image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !video && getIntent().getIntExtra(EXTRA_MAX, 1) > 1);
        }
        startActivityForResult(ask, REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        if (captured != null) {
            paths.add(captured.getAbsolutePath());
        } else if (data != null && data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                paths.add(copy(data.getClipData().getItemAt(i).getUri()));
            }
        } else if (data != null && data.getData() != null) {
            paths.add(copy(data.getData()));
        }
        Intent answer = new Intent();
        if (mode == 2 || mode == 3) {
            answer.putExtra("VIDEOS", paths.isEmpty() ? null : paths.get(0));
        } else {
            answer.putExtra("PHOTOS", paths);
        }
        setResult(RESULT_OK, answer);
        finish();
    }

    private String copy(Uri uri) {
        File file = new File(getCacheDir(), "picked_" + System.nanoTime());
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }
}
