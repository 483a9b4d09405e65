/*
 * Draws a loading bar: onDraw fills the background, then paints a rounded rectangle from x = 0 to
 * width * progress with a gradient. Every setter stores its value and calls invalidate, so the
 * next frame redraws with it.
 */
package com.zenvotia.agent.web.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

/**
 * The web page's loading bar: a background with a bar from the left edge for the progress (0 to
 * 1), coloured from the start colour to the end colour, with round ends when asked.
 */
public class SDWebHorizontalLoadingView extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The rectangle is reused on every draw instead of being allocated per frame.
     */
    public final RectF bar = new RectF();
    public int bgColor;
    public int startColor;
    public int endColor;
    public boolean round;
    public float progress;

    public SDWebHorizontalLoadingView(Context context) {
        super(context);
    }

    public void setBgColor(int color) {
        bgColor = color;
        invalidate();
    }

    public void setProgressColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        invalidate();
    }

    public void setRound(boolean round) {
        this.round = round;
        invalidate();
    }

    public void setProgress(float progress) {
        // Clamped to 0..1, e.g. 1.4 becomes 1 and -0.2 becomes 0, so the bar never runs past
        // either edge.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(bgColor);
        float width = getWidth() * progress;
        // At zero progress only the background is drawn, and no gradient with a zero width is
        // made.
        if (width <= 0) {
            return;
        }
        bar.set(0, 0, width, getHeight());
        // The gradient spans only the bar's current width, so the whole start-to-end colour range
        // shows at any progress.
        paint.setShader(new LinearGradient(0, 0, width, 0, startColor, endColor, Shader.TileMode.CLAMP));
        // A radius of half the height gives semicircular ends.
        float radius = round ? getHeight() / 2f : 0f;
        canvas.drawRoundRect(bar, radius, radius, paint);
    }
}
