/*
 * Walks a media pick through two activities by hand. OpenMediaActivity starts MediaPickerActivity
 * for a result, and the picker asks the gallery for a video. Each result is fed back with
 * Robolectric's receiveResult until DataCallbacks.listener gets the picked file.
 */
package com.zenvotia.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zenvotia.module.medias.OpenMediaActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import cos.callback.DataCallbacks;
import cos.callback.KeyValueItem;
import lib.picker.media.MediaPickerActivity;

@RunWith(RobolectricTestRunner.class)
public class MediaPickTest {

    @Test
    public void aPickedVideoReachesTheDataCallback() throws Exception {
        final List<KeyValueItem> received = new ArrayList<>();
        // Collects every item handed to the callback so the count and contents can be checked.
        DataCallbacks.listener = received::addAll;
        OpenMediaActivity open = Robolectric.buildActivity(OpenMediaActivity.class,
                new Intent().putExtra("type", 4)).setup().get();
        ShadowActivity.IntentForResult toPicker = shadowOf(open).getNextStartedActivityForResult();

        MediaPickerActivity picker = Robolectric.buildActivity(MediaPickerActivity.class, toPicker.intent).setup().get();
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        assertEquals("video/*", gallery.getType());
        File video = new File(picker.getCacheDir(), "chosen.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // The file gets four bytes, so the final length check can tell that the received path
            // points at this file.
            out.write(new byte[] {0, 0, 0, 24});
        }
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));

        // The two activities are built separately and nothing passes one's result to the other, so
        // the picker's result code and intent are forwarded here.
        shadowOf(open).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(1, received.size());
        assertEquals("video", received.get(0).value);
        assertEquals(4, new File(received.get(0).key).length());
        assertTrue(open.isFinishing());
    }
}
