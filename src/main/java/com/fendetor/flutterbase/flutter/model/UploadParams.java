package com.fendetor.flutterbase.flutter.model;

/**
 * One file of an "uploadFile" call: where it is, its type and storage bucket, and the url it got.
 */
public class UploadParams {

    /**
     * The fields are public and also have accessors; both paths read and write the same field.
     */
    public String filePath;
    public String type;
    public String bucketType;
    /**
     * Empty until an upload has filled it in.
     */
    public String url;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBucketType() {
        return bucketType;
    }

    public void setBucketType(String bucketType) {
        this.bucketType = bucketType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
