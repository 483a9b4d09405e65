/*
 * Shows an image cropped to a circle, with an optional ring border. Each image setter turns its
 * input into a Bitmap. setupShader then wraps that bitmap in a BitmapShader, derives both radii
 * from the view size and calls updateShaderMatrix to centre-crop the bitmap into the circle.
 * onDraw only paints circles with the prepared paints. onSizeChanged and setBorderWidth rerun
 * setupShader, and the initialized/pendingSetup pair defers setup requested before the constructor
 * has finished.
 */
package com.zenvotia.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.resources.Styleable;

public class CircleImageView extends AppCompatImageView {
    /**
     * getScaleType always reports CENTER_CROP and setScaleType rejects any other value, because
     * the shader matrix performs its own centre-crop.
     */
    public static final ImageView.ScaleType DEFAULT_SCALE_TYPE = ImageView.ScaleType.CENTER_CROP;
    public static final Bitmap.Config DEFAULT_BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    /**
     * 图片的宽高
     */
    public int imageWidth, imageHeight;
    public final RectF imageBounds = new RectF();
    public final RectF viewBounds = new RectF();
    public final Matrix shaderMatrix = new Matrix();
    public final Paint imagePaint = new Paint();
    public final Paint borderPaint = new Paint();
    /**
     * 边框颜色
     */
    public int borderColor = Color.BLACK;
    /**
     * 边框宽度
     */
    public int borderWidth = 0;

    public BitmapShader shader;
    public Bitmap image;
    public float borderRadius;
    public float imageRadius;
    public boolean initialized;
    public boolean pendingSetup;

    /**
     * Drawable转Bitmap
     *
     * @param drawable
     * @return
     */
    public final Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap;
        try {
            if (drawable instanceof ColorDrawable || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                // A ColorDrawable or any drawable without intrinsic size gets a 1x1 bitmap, which
                // is enough for the shader.
                bitmap = Bitmap.createBitmap(1, 1, DEFAULT_BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), DEFAULT_BITMAP_CONFIG);
            }
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } catch (OutOfMemoryError e) {
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * 设置渲染器
     */
    public final void setupShader() {
        // A drawable set during the superclass constructor arrives here before initialized is true
        // and before the border attributes are read, so the request is only recorded and replayed
        // at the end of the constructor.
        if (!initialized) {
            pendingSetup = true;
            return;
        }

        if (image == null) {
            return;
        }

        // Create a new shader
        shader = new BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        // Set paint options
        imagePaint.setAntiAlias(true);
        imagePaint.setShader(shader);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        imageHeight = image.getHeight();
        imageWidth = image.getWidth();

        // Calculate the bounds for our rectangle
        viewBounds.set(0, 0, getWidth(), getHeight());
        // The stroke is centred on borderRadius, so subtracting the full border width keeps it
        // inside the view: a 100x100 view with border 4 gives borderRadius 48, and the stroke
        // covers radii 46 to 50.
        borderRadius = Math.min((viewBounds.height() - borderWidth) / 2, (viewBounds.width() - borderWidth) / 2);

        // Calculate the position to draw the source image within our rectangle
        imageBounds.set(borderWidth, borderWidth, viewBounds.width() - borderWidth, viewBounds.height() - borderWidth);
        // In the same example imageBounds spans 4..96, giving imageRadius 46, which meets the
        // inner edge of the stroke.
        imageRadius = Math.min(imageBounds.height() / 2, imageBounds.width() / 2);

        // Apply shader settings
        updateShaderMatrix();

        // Force redraw
        invalidate();
    }

    /**
     * Scales the bitmap to cover imageBounds and centres the overflow, comparing aspect ratios by
     * cross-multiplying. For example, a 200x100 bitmap in 100x100 bounds gives 20000 > 10000, so
     * scale is 100/100 = 1 and dx is (100 - 200)/2 = -50.
     */
    public final void updateShaderMatrix() {
        float maxWidth;
        float maxHeight;

        float scale;
        float dx = 0, dy = 0;

        shaderMatrix.set(null);

        maxWidth = imageBounds.width();
        maxHeight = imageWidth * imageBounds.height();
        if (maxHeight > imageHeight * maxWidth) {
            scale = imageBounds.height() / (float) imageHeight;
            dx = (imageBounds.width() - imageWidth * scale) * 0.5f;
        } else {
            scale = imageBounds.width() / (float) imageWidth;
            dy = (imageBounds.height() - imageHeight * scale) * 0.5f;
        }

        shaderMatrix.setScale(scale, scale);
        // Offsets are rounded by adding 0.5 and truncating, so dx -50 becomes (int)(-49.5) = -49;
        // the border is then added so the image lines up with imageBounds.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + borderWidth, (int) (dy + 0.5f) + borderWidth);

        shader.setLocalMatrix(shaderMatrix);
    }

    public CircleImageView(final Context context) {
        this(context, null);
    }

    public CircleImageView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        super.setScaleType(DEFAULT_SCALE_TYPE);
        // 初始化控件属性
        final TypedArray attributes = context.obtainStyledAttributes(attrs, Styleable.CircleImageView, defStyle, 0);
        borderWidth = attributes.getDimensionPixelSize(Styleable.CircleImageView_border_width, 0);
        borderColor = attributes.getColor(Styleable.CircleImageView_border_color, Color.BLACK);
        attributes.recycle();

        // Field initializers run only after the superclass constructor returns, so initialized is
        // false during that call and becomes true here, after the attributes are read.
        initialized = true;

        if (pendingSetup) {
            setupShader();
            pendingSetup = false;
        }
    }

    @Override
    public ImageView.ScaleType getScaleType() {
        return DEFAULT_SCALE_TYPE;
    }

    @Override
    public void setScaleType(final ImageView.ScaleType scaleType) {
        if (scaleType != DEFAULT_SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    @Override
    public void onDraw(final Canvas canvas) {
        if (getDrawable() == null) {
            return;
        }
        // Both circles share the view's centre; the ring is drawn second, so it lies on top of the
        // image.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, imageRadius, imagePaint);
        if (borderWidth > 0) {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, borderRadius, borderPaint);
        }
    }

    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Geometry comes from getWidth and getHeight, which are 0 before the first layout, so it
        // is recomputed on every size change.
        setupShader();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(final int borderColor) {
        if (borderColor == this.borderColor) {
            return;
        }
        this.borderColor = borderColor;
        // A colour change leaves the geometry as it is, so only the paint is updated; a width
        // change reruns setupShader, since both radii and the shader offset depend on it.
        borderPaint.setColor(this.borderColor);
        invalidate();
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(final int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }
        this.borderWidth = borderWidth;
        setupShader();
    }

    @Override
    public void setImageBitmap(final Bitmap bm) {
        super.setImageBitmap(bm);
        image = bm;
        setupShader();
    }

    @Override
    public void setImageDrawable(final Drawable drawable) {
        super.setImageDrawable(drawable);
        image = toBitmap(drawable);
        setupShader();
    }

    @Override
    public void setImageResource(final int resId) {
        super.setImageResource(resId);
        image = toBitmap(getDrawable());
        setupShader();
    }
}
