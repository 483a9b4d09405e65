/*
 * Turns bitmaps into byte arrays under a size budget. loadAndCompress fetches an image URL with
 * Glide, compresses it off the main thread with RxJava, and hands the bytes, or null on failure,
 * to an ImageCallback on the main thread. Budgets of 32 KB or less use the 150px JPEG thumbnail
 * path; larger ones use the quality-stepping loop. Loading, saving and the compressJpeg fallback
 * read ShareConfig.appContext.
 */
package app.share.image2;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import app.share.config.ShareConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class ImageCompressor {
    /**
     * Tries qualities 100, 95, ... down to 5 until the output fits in limit KB (JPEG past the first
     * PNG pass, since PNG ignores quality), or returns the
     * last attempt even if it is larger.
     */
    public static byte[] compressPngToLimit(Bitmap resource, int limit) {
        ByteArrayOutputStream output = null;
        try {
            output = new ByteArrayOutputStream();
            int quality = 100;   // 先以原质量压缩
            resource.compress(Bitmap.CompressFormat.PNG, quality, output);
            // With limit 32 the loop stops once the output is at most 32768 bytes. After the PNG
            // pass, JPEG is tried at 100, 95, down to 10. When quality reaches 5 the loop breaks
            // before encoding, so the quality-10 bytes are returned even if still too large.
            while (output.toByteArray().length > limit * 1024) {
                if (quality == 5) {
                    break;
                }
                // Resetting makes each attempt replace the earlier bytes instead of appending to
                // them.
                output.reset();
                resource.compress(Bitmap.CompressFormat.JPEG, quality, output);
                quality -= 5;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        byte[] data = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    // 压缩图片，支持缩略图
    public static byte[] compressJpeg(Bitmap image, boolean thumb) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            if (thumb) {
                // 缩略图的边长为 150px
                int maxSize = 150;
                int imageWidth = image.getWidth();
                int imageHeight = image.getHeight();

                int w = maxSize;
                int h = maxSize;
                // 按原图长宽比缩放
                if (imageWidth > imageHeight) {
                    // For example, 600x300 gives w 150 and h 300*150/600 = 75, while 300x600 gives
                    // w 75 and h 150. Square images take the else branch and come out 150x150.
                    h = imageHeight * maxSize / imageWidth;
                } else {
                    w = imageWidth * maxSize / imageHeight;
                }
                image = Bitmap.createScaledBitmap(image, w, h, true);
            }
            image.compress(Bitmap.CompressFormat.JPEG, 100, output);
            // This frees whichever bitmap was encoded: the scaled copy when thumb is true,
            // otherwise the caller's bitmap, which is unusable afterwards.
            image.recycle(); // 回收 bitmap 空间
        } catch (Exception e) {
            // 出错时改用资源图片压缩
            e.printStackTrace();
            return compressPngToLimit(BitmapFactory.decodeResource(
                    ShareConfig.appContext.getResources(), 0
            ), 32);
        }

        byte[] data = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    @SuppressLint("CheckResult")
    public static void loadAndCompress(String url, final ImageCallback callback, final int size) {
        RequestBuilder<Bitmap> request = Glide.with(ShareConfig.appContext).asBitmap();
        request.load(url);
        request.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                // subscribeOn runs the flatMap work on Schedulers.io; onImageReady is delivered on
                // the Android main thread, with null if compression throws.
                Observable.just(resource).flatMap(new Function<Bitmap, ObservableSource<byte[]>>() {
                    @Override
                    public ObservableSource<byte[]> apply(Bitmap bitmap) throws Exception {
                        byte[] bytes;
                        // Here size is in KB: 32 or less takes the 150px thumbnail, which ignores
                        // the limit, and anything larger must fit within size KB.
                        if (size <= 32) {
                            bytes = compressJpeg(resource, true);
                        } else {
                            bytes = compressPngToLimit(bitmap, size);
                        }
                        return Observable.just(bytes);
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<byte[]>() {
                    @Override
                    public void accept(byte[] bytes) throws Exception {
                        Log.e("requestImage", "图片压缩大小 = " + bytes.length);
                        if (callback != null) {
                            callback.onImageReady(bytes);
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.onImageReady(null);
                        }
                    }
                });
            }

            @Override
            public void onLoadFailed(Drawable placeholder) {
                // A failed load also reports null, so callers must handle null bytes.
                super.onLoadFailed(placeholder);
                if (callback != null) {
                    callback.onImageReady(null);
                }
            }
        });
    }


    /**
     * Only forwards its arguments to loadAndCompress.
     */
    public static void loadCompressed(String url, final ImageCallback callback, final int size) {
        loadAndCompress(url, callback, size);
    }

    public static File saveToTempFile(byte[] tmpByte) {
        File photo = null;
        try {
            // The file is named after the current time in milliseconds, so two calls in the same
            // millisecond share a file and the later write replaces it. Any exception, including
            // null bytes, gives null.
            photo = new File(ShareConfig.appContext.getFilesDir(), System.currentTimeMillis() + ".png");
            FileOutputStream fos2 = new FileOutputStream(photo);
            fos2.write(tmpByte, 0, tmpByte.length);
            fos2.flush();
            fos2.close();
        } catch (Exception e) {
            e.printStackTrace();
            photo = null;
        }
        return photo;
    }

    public interface ImageCallback {
        void onImageReady(byte[] thumbBytes);
    }
}
