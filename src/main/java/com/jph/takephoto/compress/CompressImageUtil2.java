/*
 * Re-encodes a photo as JPEG at the configured quality on one background thread, writes it to a
 * cache file derived from the source, and reports the outcome through CompressListener on the
 * Handler's thread. compress decodes the source, writes the JPEG, reads the EXIF orientation with
 * getPicRotate and, when it is nonzero, writes a copy rotated by reviewPicRotate over the same
 * target. Any throwable in that path hands the job to the e_2 route, whose result file or failure
 * is reported instead. config, the Handler and the executor are shared by every queued task.
 */
package com.jph.takephoto.compress;

import a0.a.a.e_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.util.Log;

import com.jph.takephoto.uitl.TFileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @description 图片压缩工具类.这里主要用到Bitmap的压缩方法,使用Bitmap的压缩一个好处是可以保持图片的长宽比
 */
public class CompressImageUtil2 {
    public CompressConfig config;
    public Context context;
    /**
     * new Handler() binds to the Looper of the thread that builds this object, so listener
     * callbacks run there; build it on a Looper thread such as the main thread, or the constructor
     * throws.
     */
    public Handler mhHandler= new Handler();
    public ExecutorService pool;

    public CompressImageUtil2(Context context, CompressConfig config) {
        this.context = context;
        // A null config becomes CompressConfig.ofDefaultConfig(), so tasks can read config without
        // a null check.
        this.config = config == null ? CompressConfig.ofDefaultConfig() : config;
        if (pool== null){
            // A single-thread executor runs tasks one at a time in submission order, so two jobs
            // for the same source never write the target concurrently.
            pool= Executors.newSingleThreadExecutor();
        }

    }

    /**
     * 在线程池中按配置的质量把Bitmap压缩成JPG输出到目标文件中,结果通过listener回调
     */
    private void compressImageByQuality(final Bitmap bitmap, final String imgPath, final CompressListener listener) {
        // A null bitmap is rejected before queuing, yet the failure still arrives through the
        // Handler rather than on the caller's stack.
        if (bitmap == null) {
            sendMsg(false, imgPath, "像素压缩失败,bitmap is null", listener);
            return;
        }
        pool.execute(new Runnable() {
            @Override
            public void run() {
                // The orientation is only logged here; the bitmap is encoded as given.
                Log.e("sd", "当前图片旋转度" + getPicRotate(imgPath));
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                int quality= config.getOpacity();
                Log.e("sd", "压缩透明度" + quality);
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                try {
                    // If imgPath does not exist, getThumbnailFile returns that same File, so the
                    // output is written to imgPath itself.
                    File bitmapFile = getThumbnailFile(new File(imgPath));
                    FileOutputStream out = new FileOutputStream(bitmapFile);
                    out.write(baos.toByteArray());
                    out.flush();
                    out.close();
                    sendMsg(true, bitmapFile.getPath(), null, listener);

                } catch (Exception e) {
                    sendMsg(false, imgPath, "质量压缩失败", listener);
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 获取压缩后图片的目标文件,原文件不存在时直接返回原文件
     */
    private File getThumbnailFile(File file) {
        // Only an existing file is mapped into the photo cache directory; a null or missing file
        // is returned unchanged.
        if (file == null || !file.exists()) {
            return file;
        }
        return TFileUtils.getPhotoCacheDir(context,file);
    }
    /**
     * Both outcomes are posted so listener code always runs on the Handler's thread; listener must
     * not be null.
     */
    private void sendMsg(final boolean isSuccess, final String imagePath, final String message, final CompressListener listener){
        mhHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isSuccess){
                    Log.e("sd","压缩成功，路径为"+imagePath);
                    listener.onCompressSuccess(imagePath);
                }else {
                    listener.onCompressFailed(imagePath,message);
                }
            }
        });
    }

    public void compress(final String imagePath, final CompressListener listener) {

        pool.execute(new Runnable() {
            @Override
            public void run() {
                // target is computed outside the try so the fallback can still use its parent
                // directory.
                File target = getThumbnailFile(new File(imagePath));
                // isSuccess becomes true only after every write has finished, so any throwable
                // before that triggers the fallback.
                boolean isSuccess = false;
                try {
                    // decodeFile returns null for a missing or undecodable file; the compress call
                    // below then throws and the fallback runs.
                    Bitmap bitmap= BitmapFactory.decodeFile(imagePath);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // The value is passed to Bitmap.compress as JPEG quality, which takes 0 to
                    // 100.
                    int quality = config.getOpacity();
                    Log.e("sd", "压缩透明度" + quality);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                    FileOutputStream out = new FileOutputStream(target);
                    out.write(baos.toByteArray());
                    out.flush();
                    out.close();

                    // Orientation is read from the source path, not from the re-encoded target.
                    int rotate = getPicRotate(imagePath);
                    Log.e("sd", "当前图片旋转度" + rotate);

                    // The quality-compressed file written above is overwritten here; the rotated
                    // image is re-encoded from the original at the configured quality when the
                    // photo has EXIF rotation.
                    if (rotate != 0) {
                        Bitmap referBitmap = BitmapFactory.decodeFile(imagePath);
                        // A 90 degree turn swaps the dimensions, e.g. a 4000x3000 bitmap becomes
                        // 3000x4000.
                        Bitmap resultBitmap = reviewPicRotate(referBitmap, rotate);

                        ByteArrayOutputStream baos2 = new ByteArrayOutputStream();
                        resultBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos2);
                        FileOutputStream out2 = new FileOutputStream(target);
                        out2.write(baos2.toByteArray());
                        out2.flush();
                        out2.close();
                    }
                    isSuccess = true;
                    sendMsg(true, target.getPath(), null, listener);

                } catch (Throwable e) {
                    // Catching Throwable also covers OutOfMemoryError from decoding a large photo,
                    // so the fallback still gets a chance.
                    e.printStackTrace();
                }


                // 本地压缩失败时改用压缩库处理
                if (!isSuccess) {
                    try {
                        e_2.a option= e_2.f(context);
                        // The fallback gets the target's parent directory; a target with no parent
                        // throws here and ends in the failure callback.
                        option.i(target.getParentFile().getPath());
                        File resultFile = option.h(imagePath);
                        sendMsg(true, resultFile.getPath(), null, listener);
                    } catch (Throwable e) {
                        e.printStackTrace();
                        // Failure reports the source path, not the target.
                        sendMsg(false, imagePath, "质量压缩失败", listener);
                    }
                }
            }
        });
    }

    /**
     * Maps the EXIF orientation to degrees, e.g. ORIENTATION_ROTATE_270 gives 270; flips, normal,
     * a missing tag or an unreadable file all give 0.
     */
    public int getPicRotate(String path) {
        int digree = 0;
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(path);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        if (exif != null) {
            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    digree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    digree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    digree = 270;
                    break;
            }
        }
        return digree;
    }

    /**
     * 指定参数，对图片进行旋转
     *
     * @param rotate  要旋转的角度
     */
    public Bitmap reviewPicRotate(Bitmap referBitmap, float rotate)
    {
        Matrix matrix = new Matrix();
        int referWidth = referBitmap.getWidth();
        int referHeight = referBitmap.getHeight();
        matrix.postRotate(rotate);
        // filter=true smooths pixels resampled by the rotation.
        return Bitmap.createBitmap(referBitmap, 0, 0, referWidth, referHeight, matrix, true);
    }

    /**
     * Success receives the written file's path; failure receives the source path and a message.
     */
    public interface CompressListener{
        void onCompressSuccess(String imagePath);
        void onCompressFailed(String imagePath ,String msg);
    }
}
