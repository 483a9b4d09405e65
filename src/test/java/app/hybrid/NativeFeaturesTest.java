/*
 * Robolectric tests in which Dart, through the main page's engine, asks for a permission, a camera
 * photo and an album pick. Each request leads to one or more started activities, which
 * program.follow() returns in the order they started. The test plays the user's part with shadow
 * permission grants and delivered activity results. It then idles the main looper so the reply,
 * held in the array DartSide.send returns, reaches Dart.
 */
package app.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.MediaStore;

import com.fendetor.flutterbase.flutter.util.media.MediaResultActivity;
import com.zenvotia.module.common.permission.TransparentActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Dart asks the program for permissions, the camera and the album from its main page. */
@RunWith(RobolectricTestRunner.class)
public class NativeFeaturesTest {
    @Rule
    public final Program program = new Program();

    @Before
    public void openTheMainPage() throws Exception {
        program.main();
    }

    /**
     * Wraps openPhotoPicker with a type and a maxCount of 3 in an "invoke" call and returns the
     * array that later holds the reply.
     */
    private Object[] openPhotoPicker(String type) {
        Map<String, Object> picker = new HashMap<>();
        picker.put("type", type);
        picker.put("maxCount", 3);
        return DartSide.send(program.engine(), "sd-opennative", "invoke", DartSide.method("openPhotoPicker", picker));
    }

    @Test
    public void permissionCheckAsksThroughTheTransparentPageAndAnswersDart() throws Exception {
        // The argument is the bare string "camera"; the reply stays pending until the transparent
        // page reports a result.
        Object[] answer = DartSide.send(program.engine(), "sd-permission", "invoke", DartSide.method("checkSinglePermission", "camera"));

        TransparentActivity rationale = (TransparentActivity) program.follow();
        // The page shows the camera's title text in tv_tips_title before the user answers.
        assertEquals("相机权限使用说明", ((android.widget.TextView) rationale.findViewById(app.res.Ids.tv_tips_title)).getText().toString());
        shadowOf(rationale).grantPermissions(Manifest.permission.CAMERA);
        // The grant is recorded on the shadow and the result is delivered by hand with request
        // code 1000; idling the main looper then runs the posted work that answers Dart.
        rationale.onRequestPermissionsResult(1000, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        // The reply nests permission_result under "result", and the page finishes once it has
        // answered.
        assertEquals(true, ((Map<?, ?>) ((Map<?, ?>) answer[0]).get("result")).get("permission_result"));
        assertTrue(rationale.isFinishing());

        // Dart's call that opens the notification settings is answered too.
        assertNotNull(DartSide.call(program.engine(), "sd-permission", DartSide.method("push", null)));
    }

    @Test
    public void dartTakesAPhotoAndGetsItCompressed() throws Exception {
        // Even with the permissions already granted, a permission page for the camera and then one
        // for storage start before the media screen, so each follow takes the next one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Object[] answer = openPhotoPicker("takePic");
        // The camera's permission page, then the storage's.
        program.follow();
        program.follow();
        MediaResultActivity screen = (MediaResultActivity) program.follow();
        // The media screen starts ACTION_IMAGE_CAPTURE for a result.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The test writes the picture to the path in the key_path extra, as a camera would, then
        // returns RESULT_OK.
        Files.write(Paths.get(screen.getIntent().getStringExtra("key_path")), Program.picture());
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();

        // The reply's "result" is a list of maps; the first path ends in ".jpg" and the file is
        // not empty.
        List<?> photos = (List<?>) ((Map<?, ?>) answer[0]).get("result");
        String compressed = (String) ((Map<?, ?>) photos.get(0)).get("path");
        assertTrue(compressed.endsWith(".jpg"));
        assertTrue(new File(compressed).length() > 0);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aCancelledAlbumPickAnswersDartWithNoPictures() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // With only the storage permissions granted, one permission page precedes the media
        // screen.
        Object[] answer = openPhotoPicker("selectPic");
        program.follow();
        MediaResultActivity screen = (MediaResultActivity) program.follow();
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The album opens with ACTION_GET_CONTENT and allows multiple picks.
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        assertTrue(gallery.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // Another call while the album is open does not take the pick's answer.
        DartSide.call(program.engine(), "sd-opennative", DartSide.method("logout", new HashMap<>()));
        // A cancel with no data ends the pick; the reply still names openPhotoPicker and has a
        // null result.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("openPhotoPicker", ((Map<?, ?>) answer[0]).get("method"));
        assertNull(((Map<?, ?>) answer[0]).get("result"));
    }
}
