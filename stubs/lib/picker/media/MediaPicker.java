/*
 * Stand-in for the media picker library (lib.picker.media), which no registry here serves; only
 * the members the app calls. Modes: 0 pick photos, 1 take a photo, 2 record a video, 3 pick a
 * video. It opens MediaPickerActivity, which asks the system's camera or gallery and answers the
 * caller's request code with the files' paths: "PHOTOS" (a list) or "VIDEOS" (one path).
 */
package lib.picker.media;

import android.app.Activity;
import android.content.Intent;

public class MediaPicker {
    private final Activity activity;
    private int mode;
    private int maxCount = 9;
    private int requestCode;

    private MediaPicker(Activity activity) {
        this.activity = activity;
    }

    public static MediaPicker with(Activity activity) {
        return new MediaPicker(activity);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void start() {
        activity.startActivityForResult(new Intent(activity, MediaPickerActivity.class)
                .putExtra(MediaPickerActivity.EXTRA_MODE, mode)
                .putExtra(MediaPickerActivity.EXTRA_MAX, maxCount), requestCode);
    }
}
