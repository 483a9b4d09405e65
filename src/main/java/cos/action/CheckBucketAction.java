/*
 * Validates that the router context carries a non-empty bucket, failing with a RuntimeException
 * otherwise, and then has the shared CosUploader set up its providers.
 */
package cos.action;

import android.text.TextUtils;

import app.cloud.CosUploader;

import router.action.ActionHandler;
import router.call.ActionContext;

public class CheckBucketAction implements ActionHandler{

    @Override
    public Void action(ActionContext context) {
        String path=context.getString("bucket");
        String region=context.getString("region");
        String cosPath= context.getString("cos_path");
        if (TextUtils.isEmpty(path)){
            throw new RuntimeException("cos api bucket can not be null");
        }
        // Provider setup runs only after the bucket check passes, so an empty or null bucket never
        // reaches it.
        CosUploader.getInstance().initProviders();
        return null;
    }
}
