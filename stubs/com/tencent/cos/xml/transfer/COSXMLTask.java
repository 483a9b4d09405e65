/*
 * Stand-in for the Tencent COS SDK (com.tencent.cos.xml, com.tencent.qcloud.core), which no registry
 * here serves: an upload asks the credential provider for credentials and PUTs the file to
 * https://<bucket>.cos.<region>.myqcloud.com/<key> (through the "agent.server" setting, the local
 * stand-in storage of stubserver.AppServers), where a later GET finds it; accessUrl points there.
 */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class COSXMLTask {
    private final CosXmlService service;
    private final CosXmlRequest request;
    private final String localPath;
    /** Listeners are set right after the task is made; the upload waits for them. */
    private final CountDownLatch listenersSet = new CountDownLatch(3);
    private CosXmlProgressListener progressListener;
    private CosXmlResultListener resultListener;
    private TransferStateListener stateListener;

    COSXMLTask(CosXmlService service, String bucket, String cosPath, String localPath) {
        this.service = service;
        this.request = new CosXmlRequest(bucket, cosPath);
        this.localPath = localPath;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
        listenersSet.countDown();
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
        listenersSet.countDown();
    }

    public void setTransferStateListener(TransferStateListener listener) {
        stateListener = listener;
        listenersSet.countDown();
    }

    void start() {
        new Thread(this::run, "cos-upload").start();
    }

    private void run() {
        try {
            // Each of the three setters counts the latch down, so the upload starts only after all
            // three listeners are set and never starts if a caller sets fewer; the COS SDK starts
            // uploading without them.
            listenersSet.await();
        } catch (InterruptedException e) {
            return;
        }
        stateListener.onStateChanged(TransferState.IN_PROGRESS);
        File file = new File(localPath);
        try {
            QCloudLifecycleCredentials credentials = service.credentialProvider.getCredentials();
            String url = service.objectUrl(request.bucket, request.cosPath);
            // Authorization carries only the secret id, with no request signature of the kind the
            // COS SDK computes.
            Request put = new Request.Builder().url(url)
                    .header("x-cos-security-token", credentials.getToken())
                    .header("Authorization", "q-ak=" + credentials.getSecretId())
                    .put(RequestBody.create(MediaType.parse("application/octet-stream"), file))
                    .build();
            try (Response response = new OkHttpClient().newCall(put).execute()) {
                if (!response.isSuccessful()) {
                    stateListener.onStateChanged(TransferState.FAILED);
                    resultListener.onFail(request, null, new CosXmlServiceException(response.message(), "upload refused: " + response.code()));
                    return;
                }
                // Progress is reported once, after the PUT succeeds, rather than as the bytes go
                // out.
                progressListener.onProgress(file.length(), file.length());
                CosXmlResult result = new CosXmlResult();
                result.httpCode = response.code();
                result.accessUrl = url;
                stateListener.onStateChanged(TransferState.COMPLETED);
                resultListener.onSuccess(request, result);
            }
        } catch (IOException | RuntimeException | com.tencent.qcloud.core.common.QCloudClientException e) {
            stateListener.onStateChanged(TransferState.FAILED);
            resultListener.onFail(request, new CosXmlClientException(-1, e.getMessage()), null);
        }
    }
}
