/*
 * Image payload with three alternative sources. The WeChat platforms check imageData first, then a
 * non-empty imagePath, then a non-empty imageUrl, and send nothing if all are empty. Setters
 * return this for chaining, and title and description start null.
 */
package com.zenvotia.sdshare.data;

/**
 * 实体释义 : 图片实体
 */
public class ImageData extends BaseData {
    /**
     * 图片数据
     */
    public byte[] imageData;
    /**
     * 图片绝对路径
     */
    public String imagePath;
    /**
     * 图片地址
     */
    public String imageUrl;



    public byte[] getImageData() {
        return imageData;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * 图片数据
     */
    public ImageData setImageData(byte[] imageData) {
        this.imageData = imageData;
        return this;
    }

    /**
     * 图片绝对路径
     */
    public ImageData setImagePath(String imagePath) {
        this.imagePath = imagePath;
        return this;
    }

    /**
     * 图片地址
     */
    public ImageData setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }
}
