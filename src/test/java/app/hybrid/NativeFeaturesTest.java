package app.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.fendetor.flutterbase.flutter.permission.PermissionChannel;
import com.fendetor.flutterbase.flutter.util.media.MediaResultActivity;
import com.jph.takephoto.model.TImage;
import com.zenvotia.base.HostActivity;
import com.zenvotia.module.common.permission.TransparentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import app.ui.activity.LaunchController;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

@RunWith(RobolectricTestRunner.class)

public class NativeFeaturesTest {
    private HostActivity page;

    @Before
    public void openPage() {
        LaunchController.getInstance().setLaunchState(1);
        page = Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    /** Runs a started activity to its result, as the system would. */
    private <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** What the media page broadcasts back, in order. */
    private List<ArrayList<TImage>> imageResults() {
        final List<ArrayList<TImage>> results = new ArrayList<>();
        LocalBroadcastManager.getInstance(page).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                results.add((ArrayList<TImage>) intent.getSerializableExtra("key_result"));
            }
        }, new IntentFilter("com.zenvotia.image"));
        return results;
    }

    @Test
    public void permissionCheckAsksThroughTheTransparentPageAndAnswersDart() {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        new PermissionChannel(engine.getDartExecutor());
        final Object[] answer = new Object[1];
        Map<String, Object> call = new HashMap<>();
        call.put("method", "checkSinglePermission");
        call.put("params", "camera");
        new MethodChannel(engine.getDartExecutor().getDartMessenger(), "sd-permission").invokeMethod("invoke", call, new MethodChannel.Result() {
            @Override public void success(Object result) { answer[0] = result; }
            @Override public void error(String c, String m, Object d) { }
            @Override public void notImplemented() { }
        });

        Intent asked = shadowOf(page).getNextStartedActivity();
        assertEquals(TransparentActivity.class.getName(), asked.getComponent().getClassName());
        TransparentActivity rationale = start(TransparentActivity.class, asked).get();
        assertEquals("相机权限使用说明", ((android.widget.TextView) rationale.findViewById(app.res.Ids.tv_tips_title)).getText().toString());
        shadowOf(rationale).grantPermissions(Manifest.permission.CAMERA);
        rationale.onRequestPermissionsResult(1000, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(true, ((Map<?, ?>) ((Map<?, ?>) answer[0]).get("result")).get("permission_result"));
        assertTrue(rationale.isFinishing());
    }

    @Test
    public void captureReturnsTheTakenImageCompressed() throws Exception {
        List<ArrayList<TImage>> results = imageResults();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        File photo = new File(page.getCacheDir(), "photo.jpg");

        MediaResultActivity.startTake(page, "req-1", photo.getPath());
        MediaResultActivity screen = start(MediaResultActivity.class, shadowOf(page).getNextStartedActivity()).get();
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap taken = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            taken.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        TImage image = results.get(0).get(0);
        assertTrue(image.getCompressPath().endsWith(".jpg"));
        assertTrue(new File(image.getCompressPath()).length() > 0);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cancelledPickAnswersWithNoImages() {
        List<ArrayList<TImage>> results = imageResults();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        MediaResultActivity.startSelect(page, "req-2", 3);
        MediaResultActivity screen = start(MediaResultActivity.class, shadowOf(page).getNextStartedActivity()).get();
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        assertTrue(gallery.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(new ArrayList<TImage>()), results);
    }
}
