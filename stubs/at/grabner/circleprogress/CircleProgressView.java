/*
 * Stand-in for Circle-Progress-View (at.grabner.circleprogress), which no registry here serves: a
 * ring that fills clockwise to the value set, out of 100.
 */
package at.grabner.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {
    private final Paint rim = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float value;

    /**
     * The custom attributes in attrs are never read, and widths and colours are fixed, unlike
     * Circle-Progress-View, which styles the ring from its cpv_ XML attributes.
     */
    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float width = 6 * getResources().getDisplayMetrics().density;
        rim.setStyle(Paint.Style.STROKE);
        rim.setStrokeWidth(width);
        rim.setColor(Color.parseColor("#E6E6E6"));
        bar.setStyle(Paint.Style.STROKE);
        bar.setStrokeWidth(width);
        bar.setColor(Color.parseColor("#0056FE"));
    }

    public void setValue(float value) {
        this.value = Math.max(0, Math.min(100, value));
        invalidate();
    }

    public float getValue() {
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = rim.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, 0, 360, false, rim);
        canvas.drawArc(bounds, -90, 360 * value / 100, false, bar);
    }
}
