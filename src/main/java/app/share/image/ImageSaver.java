package app.share.image;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.zenvotia.agent.web.WebActiviy;
import com.zenvotia.common.common.AppManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.resources.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Loads a remote image as a bitmap and writes it into the shared Pictures collection, reporting
 * the outcome by toast; the loading dialog is shown and dismissed only when the caller is a
 * WebActiviy. Also the share screens' image work: a view drawn into a bitmap, two bitmaps joined,
 * images written to the app's pictures folder or the gallery, base64 image data decoded.
 */
public class ImageSaver {

    public static void saveImage(final Activity activity, String url) {
        try {
            if (activity instanceof WebActiviy) {
                ((WebActiviy)activity).showLoadingDialog();
            }
            final String path = "SDPhotos";

            // The request is tied to the application of the current activity, not to the passed
            // activity, so the save runs to completion even if that activity finishes first.
            RequestBuilder<Bitmap>  requestBuilder = Glide.with(AppManager.currentActivity().getApplication()).asBitmap();
            requestBuilder.load(url);

            // Every exit path of the listener must dismiss the dialog itself, because nothing else
            // hides it once the load has started.
            requestBuilder.listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    if (activity instanceof WebActiviy) {
                        ((WebActiviy)activity).dismissLoadingDialog();
                    }
                    ToastUtil.show("图片保存失败，请重试");
                    // Returning false lets the target still receive the failure after the toast.
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    OutputStream fos = null;
                    String mPicPath = null;
                    String[] paths = null;
                    try {
                        // 获取System.currentTimeMillis()作为文件名
                        String dataTake = "" + System.currentTimeMillis();

                        // The file name is the current time in milliseconds, so two saves in the
                        // same millisecond would share one path.
                        String jpegName = dataTake + ".jpg";
                        File rootFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), path);
                        boolean isMk = rootFile.mkdirs();
                        android.util.Log.d("ImageUtils ", "isMk = " + isMk);

                        File file = new File(rootFile, jpegName);
                        mPicPath = file.getAbsolutePath();
                        android.util.Log.d("ImageUtils ", "mPicPath = " + mPicPath);

                        paths = new String[]{file.getAbsolutePath()};

                        ContentValues values = null;
                        ContentResolver cr = null;
                        Uri url = null;
                        values = new ContentValues();
                        cr = AppManager.currentActivity().getApplication().getContentResolver();
                        // From Android 10 the gallery places the file by its relative folder and
                        // refuses the DATA column; before that the DATA column is the file's path.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + path);
                        } else {
                            values.put(MediaStore.Images.ImageColumns.DATA, mPicPath);
                        }
                        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, dataTake);
                        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
                        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, "" + System.currentTimeMillis());
                        url = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        // If insert returns null, nothing is written, yet the success toast is
                        // still shown below.
                        if (url != null) {
                            fos = cr.openOutputStream(url);
                            // Quality 100 is the highest JPEG setting, trading file size for no
                            // added loss.
                            resource.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            android.util.Log.d("ImageUtils ", "compress");
                        }
                        if (activity instanceof WebActiviy) {
                            ((WebActiviy)activity).dismissLoadingDialog();
                        }
                        ToastUtil.show("图片保存成功，请到本地相册查看");
                    } catch (Exception e) {
                        if (activity instanceof WebActiviy) {
                            ((WebActiviy)activity).dismissLoadingDialog();
                        }
                        ToastUtil.show("图片保存失败，请重试");
                        e.printStackTrace();
                    } finally {
                        // The stream is only non-null once the insert succeeded, so the scan runs
                        // only when bytes were actually written.
                        if (fos != null) {
                            try {
                                fos.flush();
                                fos.close();
                                MediaScannerConnection.scanFile(AppManager.currentActivity().getApplication(), paths, new String[] {"image/jpeg"},
                                        new MediaScannerConnection.OnScanCompletedListener() {
                                            @Override
                                            public void onScanCompleted(String s, Uri uri) {
                                                android.util.Log.d("ImageUtils", "onScanCompleted  s->" + s);
                                            }
                                        }
                                );
                            } catch (IOException e) {
                                if (activity instanceof WebActiviy) {
                                    ((WebActiviy)activity).dismissLoadingDialog();
                                }
                                ToastUtil.show("图片保存失败，请重试");
                                e.printStackTrace();
                            }
                        }
                    }
                    // False leaves the bitmap to be delivered to the target as well.
                    return false;
                }
            });
            // Starts the request; until this call nothing is fetched.
            requestBuilder.submit();
        } catch (Exception e) {
            if (activity instanceof WebActiviy) {
                ((WebActiviy)activity).dismissLoadingDialog();
            }
            ToastUtil.show("图片保存失败，请重试");
            e.printStackTrace();
        }
    }

    /** The view as drawn now; a scroll view is drawn whole, past what shows on screen. */
    public static Bitmap captureView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (view instanceof android.widget.ScrollView && ((ViewGroup) view).getChildCount() > 0) {
            height = ((ViewGroup) view).getChildAt(0).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /** The view drawn as PNG bytes, or null when it cannot be drawn. */
    public static byte[] captureBytes(View view) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            captureView(view).compress(Bitmap.CompressFormat.PNG, 100, out);
            return out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The view drawn into a PNG file in the app's pictures folder, or null on failure. */
    public static File captureToFile(View view) {
        String path = save(captureView(view), System.currentTimeMillis() + ".png", view.getContext());
        return path.isEmpty() ? null : new File(path);
    }

    /** The two bitmaps joined, one below the other (vertical) or side by side. */
    public static Bitmap combine(Bitmap first, Bitmap second, boolean vertical) {
        int width = vertical ? Math.max(first.getWidth(), second.getWidth()) : first.getWidth() + second.getWidth();
        int height = vertical ? first.getHeight() + second.getHeight() : Math.max(first.getHeight(), second.getHeight());
        Bitmap joined = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(joined);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(first, 0, 0, null);
        canvas.drawBitmap(second, vertical ? 0 : first.getWidth(), vertical ? first.getHeight() : 0, null);
        return joined;
    }

    /** Writes the bitmap as a PNG under the name in the app's pictures folder; its path, or "" on failure. */
    public static String save(Bitmap bitmap, String name, Context context) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return saveBytes(out.toByteArray(), name, context);
    }

    /** Writes the bytes under the name in the app's pictures folder; the file's path, or "" on failure. */
    public static String saveBytes(byte[] bytes, String name, Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Puts the view, as drawn now, into the gallery. */
    public static void saveToAlbum(View view, Context context) {
        saveToAlbum(captureView(view), context);
    }

    /** Puts the bitmap into the gallery; false when the gallery does not take it. */
    public static boolean saveToAlbum(Bitmap bitmap, Context context) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Base64 image data as bytes. */
    public static byte[] decodeBase64(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
