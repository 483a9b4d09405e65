/*
 * Clips the view to a rounded rectangle before the image view draws, so the picture's corners are
 * cut off.
 */
package com.zenvotia.agent.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose picture is drawn with rounded corners (8dp).
 */
public class CustomRoundImageView extends AppCompatImageView {

    public final Path clip = new Path();
    public final RectF bounds = new RectF();

    public CustomRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 8dp in pixels; for example, at density 3 this gives 24 px.
        float radius = 8 * getResources().getDisplayMetrics().density;
        bounds.set(0, 0, getWidth(), getHeight());
        // The path is reused across draws, so it is cleared before the new shape is added.
        clip.reset();
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // The clip has to be set before super.onDraw, or the image would be drawn unclipped.
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
