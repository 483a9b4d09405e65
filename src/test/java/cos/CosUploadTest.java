package cos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.main.agent.upload.CosTempSecretAction;
import app.net.constant.ServerHost;
import app.tracking.UserInfoCache;
import router.call.ActionCallback;
import router.call.ActionContext;
import router.core.ActionRegistry;
import stubserver.AppServers;

@RunWith(RobolectricTestRunner.class)
public class CosUploadTest {
    private AppServers servers;

    @Before
    public void start() throws Exception {
        servers = AppServers.start();
        System.setProperty(ServerHost.SETTING, servers.url());
        // Another test's upload may have made the credential client against its own, stopped server.
        app.net.ServiceLocator.cosClient = null;
        servers.tokens.put("token-cos", "13600000001");
        Map<String, Object> user = new HashMap<>();
        user.put("sdToken", "token-cos");
        UserInfoCache.saveUserInfo(user);
        // What CosInitAction does when the app starts: the auth action, then the bucket config.
        ActionRegistry.getInstance().registerAction("cosapi/auth", new CosTempSecretAction());
        ActionContext config = ActionRegistry.getInstance().newCall("cosapi/config_init");
        config.putString("bucket", "YOUR_COS_BUCKET");
        config.putString("region", "ap-beijing");
        config.putString("cos_path", "sw-cos");
        config.execute();
    }

    @After
    public void stop() {
        System.clearProperty(ServerHost.SETTING);
        servers.stop();
    }

    @Test
    public void uploadFetchesATemporaryKeyAndReportsWhereTheFileNowIs() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "policy.jpg");
        byte[] content = "policy scan".getBytes();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(content);
        }
        final Map<String, String>[] result = new Map[1];
        ActionContext upload = ActionRegistry.getInstance().newCall("cosapi/file_upload");
        upload.putString("file_path", photo.getPath());
        upload.putString("file_type", "image-sdbao");
        upload.putString("upload_name", "policy.jpg");
        upload.executeAsync(new ActionCallback<Map<String, String>>() {
            @Override
            public void onSubscriber(Map<String, String> map) {
                result[0] = map;
            }
        });
        for (int i = 0; i < 200 && result[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(photo.getPath(), result[0].get("local"));
        String url = result[0].get("url");
        assertTrue(url, url.endsWith("/broker/jjr-image/policy.jpg"));
        try (java.io.InputStream in = new URL(url).openStream()) {
            assertArrayEquals(content, in.readAllBytes());
        }
        assertEquals("sdbao", servers.lastRequests.get("/api/sdb/broker/cos/credential/detail").get("bucketName"));
    }
}
