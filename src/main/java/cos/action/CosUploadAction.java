/*
 * Router action that starts an upload on the shared CosUploader. It hands over the local path,
 * upload name, a file type and the caller's subscriber callback, then returns null right away.
 */
package cos.action;

import java.util.Map;

import app.cloud.CosUploader;
import app.router2.UriUtils;

import router.action.ActionHandler;
import router.call.ActionCallback;
import router.call.ActionContext;

public class CosUploadAction  implements ActionHandler {

    @Override
    public Void action(ActionContext context) {
        String path = context.getString("file_path");
        String fileType= context.getString("file_type");
        // A null or empty file_type falls back to "audio"; for example, "image" passes through
        // unchanged.
        String type = UriUtils.isNullOrEmpty(fileType) ? "audio" : fileType;
        String name = context.getString("upload_name");
        ActionCallback<Map<String, String>> callback = context.getSubscriber();
        CosUploader.getInstance().uploadFile(path,name,type,callback);
        return null;
    }

}
