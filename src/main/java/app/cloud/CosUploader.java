/*
 * Sends local files to Tencent COS through seven upload categories held in a lazily created
 * singleton. Each category has a bucket, a region, a directory, a credential provider and a
 * TransferManager. initProviders must run before uploadFile, because it creates the providers and
 * managers that uploadFile selects by type string. uploadFile builds the object key as directory
 * plus "/" plus filename and starts the transfer. A single listener receives the progress, result
 * and state events and passes them to the caller's callback.
 */
package app.cloud;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.transfer.COSXMLTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;

import java.util.Map;

import app.ui.flags.FeatureFlags;
import app.resources.util.AppUtil;
import cos.upload.CosDomainReplacingListener;
import cos.upload.CosUploadListener;
import router.call.ActionCallback;

/**
 * 腾讯云上传器
 */
public class CosUploader {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    public static volatile CosUploader instance = null;

    /**
     * Each category has a bucket, region and directory; createTransferManager uses the region, and
     * uploadFile uses the bucket and directory.
     */
    public String audioBucket = "cf-growthtool-api-YOUR_APPID";
    public String audioRegion = "ap-beijing";
    public String audioDir = "xjy-record";
    public String videoBucket = "cf-growthtool-vedio-YOUR_APPID";
    public String videoRegion = "ap-beijing";
    public String videoDir = "xjy-video";
    public String imageBucket = "cf-growthtool-imgs-YOUR_APPID";
    public String imageRegion = "ap-beijing";
    public String imageDir = "xjy-image";
    public String sdbaoBucket = "insurance-YOUR_APPID";
    public String sdbaoRegion = "ap-beijing";
    /**
     * This directory starts with "/", so uploadFile builds keys such as "/broker/jjr-image/a.jpg".
     */
    public String sdbaoDir = "/broker/jjr-image";
    public String doctorAudioBucket = "clinic-private-YOUR_APPID";
    public String doctorAudioRegion = "ap-beijing";
    public String doctorAudioDir = "tmp";

    public String agentPrivateBucket = "insurance-private-YOUR_APPID";
    public String agentPrivateRegion = "ap-beijing";
    public String agentPrivateDir = "/broker/policy/images-test";

    public String raiserImgBucket = "cf-images-YOUR_APPID";
    public String raiserImgRegion = "ap-beijing";
    public String raiserImgDir = "xjy-image";

    /**
     * Each provider is built with the type string that picks its branch in
     * CosCredentialProvider.fetchNewCredentials.
     */
    public CosCredentialProvider imageProvider;
    public CosCredentialProvider videoProvider;
    public CosCredentialProvider audioProvider;
    public CosCredentialProvider imageSdbaoProvider;
    public CosCredentialProvider doctorAudioProvider;

    public CosCredentialProvider agentPrivateProvider;

    public CosCredentialProvider raiserImgProvider;

    /**
     * Null until initProviders runs.
     */
    public TransferManager imageManager;
    public TransferManager videoManager;
    public TransferManager audioManager;
    public TransferManager imageSdbaoManager;
    public TransferManager doctorAudioManager;
    public TransferManager agentPrivateManager;
    public TransferManager raiserImgManager;

    /**
     * The outer check avoids locking once the instance exists; the inner check stops two threads
     * that both saw null from each creating one.
     */
    public static CosUploader getInstance() {
        if (instance == null) {
            synchronized (CosUploader.class) {
                if (instance == null) {
                    instance = new CosUploader();
                }
            }
        }
        return instance;
    }

    /**
     * Calling this again replaces every provider and manager with new instances. "audio",
     * "raiserImg", "image" and "video" all reach the default branch of fetchNewCredentials.
     */
    public void initProviders() {
        audioProvider = new CosCredentialProvider("audio");
        audioManager = createTransferManager(audioRegion, audioProvider);

        raiserImgProvider = new CosCredentialProvider("raiserImg");
        raiserImgManager = createTransferManager(raiserImgRegion, raiserImgProvider);

        imageProvider = new CosCredentialProvider("image");
        imageManager = createTransferManager(imageRegion, imageProvider);

        videoProvider = new CosCredentialProvider("video");
        videoManager = createTransferManager(videoRegion, videoProvider);

        imageSdbaoProvider = new CosCredentialProvider("image-sdbao");
        imageSdbaoManager = createTransferManager(sdbaoRegion, imageSdbaoProvider);

        doctorAudioProvider = new CosCredentialProvider("doctor-audio");
        doctorAudioManager = createTransferManager(doctorAudioRegion, doctorAudioProvider);

        agentPrivateProvider = new CosCredentialProvider("agent_private");
        agentPrivateManager = createTransferManager(agentPrivateRegion, agentPrivateProvider);

    }

    /**
     * 创建传输管理器
     *
     * @param region   所在区域
     * @param provider 腾讯云证书提供者
     * @return 传输管理器
     */
    public final TransferManager createTransferManager(String region, CosCredentialProvider provider) {
        // Uploads always use HTTPS, and the SDK's debug output follows FeatureFlags.enabled.
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .setDebuggable(FeatureFlags.enabled)
                .isHttps(true)
                .builder();
        // The SDK calls the provider passed here whenever this service needs new credentials.
        CosXmlService cosXmlService = new CosXmlService(AppUtil.getContext(), serviceConfig, provider);
        // Default transfer settings, such as the part size and the multipart threshold.
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        return new TransferManager(cosXmlService, transferConfig);
    }

    /**
     * 上传文件
     *
     * @param localFilePath 文件全路径
     * @param filename      文件名
     * @param callback      上传后的回调
     */
    public void uploadFile(String localFilePath, String filename, String type, ActionCallback<Map<String, String>> callback) {
        // Picks the manager, bucket, directory and listener by type; "raiserImg" is compared
        // case-sensitively, while every other type ignores case.
        TransferManager mTransferManager = null;
        String mBucket = null;
        String mCosPath = null;
        CosUploadListener cosUploadListener = null;
        if ("image".equalsIgnoreCase(type)) {
            mTransferManager = imageManager;
            mBucket = imageBucket;
            mCosPath = imageDir;
            cosUploadListener = new CosUploadListener(imageProvider);
        } else if ("raiserImg".equals(type)) {
            mTransferManager = raiserImgManager;
            mBucket = raiserImgBucket;
            mCosPath = raiserImgDir;
            // Only the raiserImg category uses CosDomainReplacingListener instead of the plain
            // CosUploadListener.
            cosUploadListener = new CosDomainReplacingListener(raiserImgProvider);
        } else if ("video".equalsIgnoreCase(type)) {
            mTransferManager = videoManager;
            mBucket = videoBucket;
            mCosPath = videoDir;
            cosUploadListener = new CosUploadListener(videoProvider);
        } else if ("audio".equalsIgnoreCase(type)) {
            mTransferManager = audioManager;
            mBucket = audioBucket;
            mCosPath = audioDir;
            cosUploadListener = new CosUploadListener(audioProvider);
        } else if ("image-sdbao".equalsIgnoreCase(type)) {
            mTransferManager = imageSdbaoManager;
            mBucket = sdbaoBucket;
            mCosPath = sdbaoDir;
            cosUploadListener = new CosUploadListener(imageSdbaoProvider);
        } else if ("doctor-audio".equalsIgnoreCase(type)) {
            mTransferManager = doctorAudioManager;
            mBucket = doctorAudioBucket;
            mCosPath = doctorAudioDir;
            cosUploadListener = new CosUploadListener(doctorAudioProvider);
        }else if ("agent_private".equalsIgnoreCase(type)) {
            mTransferManager = agentPrivateManager;
            mBucket = agentPrivateBucket;
            mCosPath = agentPrivateDir;
            cosUploadListener = new CosUploadListener(agentPrivateProvider);
        }

        // The callback and local path are set before the upload starts, so events from the task
        // can reach the caller.
        cosUploadListener.setCallback(callback);
        cosUploadListener.setLocalPath(localFilePath);

        // For "image" and "a.jpg", the key is "xjy-image" + "/" + "a.jpg" = "xjy-image/a.jpg"; no
        // upload id is passed.
        COSXMLTask cloudTask = mTransferManager.upload(
                mBucket, mCosPath + "/" + filename, localFilePath, null);
        // The same listener object is registered for progress, result and transfer-state events.
        cloudTask.setCosXmlProgressListener(cosUploadListener);
        cloudTask.setCosXmlResultListener(cosUploadListener);
        cloudTask.setTransferStateListener(cosUploadListener);

    }
}
