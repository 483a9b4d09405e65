/*
 * Receives the COS SDK's callbacks for one upload and reports the outcome to a router
 * ActionCallback as a string map. On failure the map holds errorCode, httpMessage and message. On
 * success it holds local and url, where the URL first goes through resolveUrl. Subclasses override
 * resolveUrl to rewrite it. The callback and local path are set by chained setters before the
 * transfer starts, and the credential provider supplies the image host.
 */
package cos.upload;

import android.util.Log;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;

import java.util.HashMap;
import java.util.Map;

import app.cloud.CosCredentialProvider;
import router.call.ActionCallback;

public class CosUploadListener implements CosXmlResultListener, CosXmlProgressListener, TransferStateListener {

    /**
     * Read only in onSuccess, to get the image host passed to resolveUrl.
     */
    public CosCredentialProvider uploader;
    public String localPath;
    /**
     * Must be set before any result arrives: both onFail and onSuccess call it without a null
     * check.
     */
    public ActionCallback<Map<String, String>> callback;
    /**
     * Holds the last resolved URL after onSuccess; it stays null until then.
     */
    public String resultUrl;

    public CosUploadListener(CosCredentialProvider uploader){
        this.uploader = uploader;
    }

    public CosUploadListener setCallback(ActionCallback<Map<String, String>> callback) {
        this.callback = callback;
        return this;
    }

    public CosUploadListener setLocalPath(String localPath){
        this.localPath = localPath;
        return this;
    }

    @Override
    public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
        Log.e("module123", "fail");
        Map<String, String> map = new HashMap<>();

        // Each key is always present. A missing exception gives an empty string, so a client-only
        // failure has empty httpMessage and message.
        map.put("errorCode", clientException != null ? String.valueOf(clientException.errorCode) : "");
        map.put("httpMessage", serviceException != null ? serviceException.getHttpMessage() : "");
        map.put("message", serviceException != null ? serviceException.getMessage() : "");
        callback.onSubscriber(map);
    }

    @Override
    public void onProgress(long complete, long target) {
        // Progress is only logged; nothing is forwarded to the callback.
        Log.e("module123", "onProgresscomplete:" + complete + "target" + target);
    }

    @Override
    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
        String url = result.accessUrl;
        String imageHost = uploader.getImageHost();
        Log.e("module123", "成功当前地址：" + url + "host:" + imageHost);
        // Dispatches to a subclass override if there is one, so the reported URL can differ from
        // the SDK's accessUrl.
        resultUrl = resolveUrl(url, imageHost);

        Map<String, String> map = new HashMap<>();
        // localPath stays null if setLocalPath was never called, and the map then carries a null
        // value under "local".
        map.put("local", localPath);
        map.put("url", resultUrl);
        callback.onSubscriber(map);
    }

    @Override
    public void onStateChanged(TransferState state) {

    }

    /**
     * Default hook that leaves the URL untouched and ignores the host.
     */
    public String resolveUrl(String originUrl, String imageHost) {
        return originUrl;
    }
}
