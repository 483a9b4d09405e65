/*
 * Supplies temporary session credentials to the COS SDK for one upload category, picked by the
 * type string given at construction. When the SDK asks for new credentials, it starts the
 * "cosapi/auth" router action asynchronously. It then blocks the calling thread on a latch until
 * the callback has parsed the JSON reply into a secret model field, and builds
 * SessionQCloudCredentials from that model. Each parsed secret stays in a public field after the
 * fetch, so getImageHost reads from the latest reply of the default branch.
 */
package app.cloud;

import android.util.Log;

import java.util.concurrent.CountDownLatch;

import com.google.gson.Gson;
import com.zenvotia.module.cosapi.model.CosTempSecret;
import com.zenvotia.module.cosapi.model.CosTempSecretAudioDoctor;
import com.zenvotia.module.cosapi.model.CosTempSecretSdbao;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import router.call.ActionCallback;
import router.call.ActionContext;
import router.core.ActionRegistry;

/**
 * cos凭证提供者
 */

public class CosCredentialProvider extends BasicLifecycleCredentialProvider {
    /**
     * Picks the branch of fetchNewCredentials and is sent as the "type" parameter of the auth
     * action. Any value other than "doctor-audio", "image-sdbao" or "agent_private" goes to the
     * default CosTempSecret branch.
     */
    public String type = "audio";

    /**
     * Set only by the default branch's callback, so it stays null until the first fetch for such a
     * type completes.
     */
    public CosTempSecret secret;
    /**
     * Shared by the "image-sdbao" and "agent_private" types, which parse the same model.
     */
    public CosTempSecretSdbao sdbaoSecret;
    /**
     * Only the "doctor-audio" branch writes this.
     */
    public CosTempSecretAudioDoctor audioDoctorSecret;

    public CosCredentialProvider(String type) {
        this.type = type;
    }

    /**
     * Only the default branch fills secret, so for the other three types this returns "".
     */
    public String getImageHost() {
        return secret != null ? secret.getCfImagHost() : "";
    }

    @Override
    public QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {

        // Each type runs the "cosapi/auth" action with its own type and parses the JSON reply into
        // that type's secret model. The credentials are built from the secret field once the
        // callback has set it, so each branch waits for the callback before reading it.
        if ("doctor-audio".equals(type)) {
            // A count of one, because the single callback is the only event the fetching thread
            // waits for.
            final CountDownLatch latch = new CountDownLatch(1);
            ActionContext context = ActionRegistry.getInstance().newCall("cosapi/auth");
            context.putString("type", type);
            context.executeAsync(new ActionCallback<String>() {
                @Override
                public void onSubscriber(String secretInfo) {
                    Gson gson = new Gson();
                    // Written on the callback's thread and read after awaitCallback returns;
                    // countDown before await's return gives happens-before, so the reading thread
                    // sees the parsed object.
                    audioDoctorSecret = gson.fromJson(secretInfo, CosTempSecretAudioDoctor.class);
                    latch.countDown();
                }
            });
            awaitCallback(latch);
            // This model's start time is the local clock in whole seconds, so both the start and
            // the reply's expiry are in seconds.
            long currentTime = System.currentTimeMillis() / 1000;
            Log.e("CustomCredential", "startTime = " + currentTime);

            // The expiry comes from the reply and is narrowed to int with intValue before it is
            // passed as the expiry time.
            return new SessionQCloudCredentials(
                    audioDoctorSecret.getCredentials().getTmpSecretId(),
                    audioDoctorSecret.getCredentials().getTmpSecretKey(),
                    audioDoctorSecret.getCredentials().getSessionToken(),
                    currentTime,
                    audioDoctorSecret.getExpiredTime().intValue()
            );

        } else if ("image-sdbao".equalsIgnoreCase(type)) {
            final CountDownLatch latch = new CountDownLatch(1);
            ActionContext context = ActionRegistry.getInstance().newCall("cosapi/auth");
            context.putString("type", type);
            context.executeAsync(new ActionCallback<String>() {
                @Override
                public void onSubscriber(String secretInfo) {
                    Gson gson = new Gson();
                    sdbaoSecret = gson.fromJson(secretInfo, CosTempSecretSdbao.class);
                    latch.countDown();
                }
            });
            awaitCallback(latch);
            long currentTime = System.currentTimeMillis() / 1000;
            Log.e("CustomCredential", "startTime = " + currentTime);
            // The start is the local time, as in the doctor-audio branch, and the reply's
            // expiredTime is passed on unconverted.
            return new SessionQCloudCredentials(
                    sdbaoSecret.getCredentials().getTmpSecretId(),
                    sdbaoSecret.getCredentials().getTmpSecretKey(),
                    sdbaoSecret.getCredentials().getSessionToken(),
                    currentTime,
                    sdbaoSecret.getExpiredTime()
            );
        } else if ("agent_private".equalsIgnoreCase(type)) {
            // Same flow and model as the image-sdbao branch; only the type string sent to the auth
            // action differs.
            final CountDownLatch latch = new CountDownLatch(1);
            ActionContext context = ActionRegistry.getInstance().newCall("cosapi/auth");
            context.putString("type", type);
            context.executeAsync(new ActionCallback<String>() {
                @Override
                public void onSubscriber(String secretInfo) {
                    Gson gson = new Gson();
                    sdbaoSecret = gson.fromJson(secretInfo, CosTempSecretSdbao.class);
                    latch.countDown();
                }
            });
            awaitCallback(latch);
            long currentTime = System.currentTimeMillis() / 1000;
            Log.e("CustomCredential", "startTime = " + currentTime);
            return new SessionQCloudCredentials(
                    sdbaoSecret.getCredentials().getTmpSecretId(),
                    sdbaoSecret.getCredentials().getTmpSecretKey(),
                    sdbaoSecret.getCredentials().getSessionToken(),
                    currentTime,
                    sdbaoSecret.getExpiredTime()
            );
        } else {
            final CountDownLatch latch = new CountDownLatch(1);
            ActionContext context = ActionRegistry.getInstance().newCall("cosapi/auth");
            context.putString("type", type);
            context.executeAsync(new ActionCallback<String>() {
                @Override
                public void onSubscriber(String secretInfo) {
                    Gson gson = new Gson();
                    // Unlike the other models, this one carries its own start time, so no local
                    // clock is read in this branch.
                    secret = gson.fromJson(secretInfo, CosTempSecret.class);
                    latch.countDown();
                }
            });
            awaitCallback(latch);
            // Logs whether the reply was parsed into a secret, together with the type, before the
            // fields are read.
            Log.i("cred", "===QCloudLifecycleCredentials==" + (secret != null) + ",  type = " + type);
            // The start and expiry both come from the reply and are converted with Long.valueOf.
            return new SessionQCloudCredentials(
                    secret.getTmpSecretId(),
                    secret.getTmpSecretKey(),
                    secret.getSessionToken(),
                    Long.valueOf(secret.getStartTime()),
                    Long.valueOf(secret.getExpiredTime())
            );
        }


    }

    /**
     * There is no timeout, so the wait lasts until the callback counts down or the thread is
     * interrupted.
     */
    private static void awaitCallback(CountDownLatch latch) throws QCloudClientException {
        try {
            latch.await();
        } catch (InterruptedException e) {
            // await clears the interrupt flag, so it is set again for callers up the stack before
            // the interruption is reported as the SDK's client exception.
            Thread.currentThread().interrupt();
            throw new QCloudClientException(e);
        }
    }
}
