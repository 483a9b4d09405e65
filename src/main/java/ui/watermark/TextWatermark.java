/*
 * Draws a repeating, rotated text watermark over a host view's canvas. drawWatermark clears the
 * canvas, saves it, clips and rotates it, then picks a tiling routine by host type. It uses one
 * routine for list-like views, one for nested scroll views and one for anything else. Each routine
 * ends with the restore that pairs with that save. The scroll offset shifts the tiling so the
 * pattern moves with scrolled content.
 */
package ui.watermark;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.util.AppUtil;

public class TextWatermark {

	public int angle = -30;
	public int textSize = 40;
	public int textColor = Color.parseColor("#000000");
	public int textAlpha = 15;
	public String text;
	public int rowSpacing = 250;
	public int columnSpacing = 250;
	public View view;
	public Paint paint;
	public float textWidth;
	public double cosAngle;
	public double tanAngle;
	public int offset = 0;

	public TextWatermark(View view) {
		this.view = view;
		paint = new Paint();
		// Cosine and tangent are computed once here, so later changes to angle rotate the canvas
		// but leave these values stale.
		cosAngle = Math.cos(Math.toRadians(angle));
		tanAngle = Math.tan(Math.toRadians(angle));
	}

	public void drawWatermark(Canvas canvas) {
		if (canvas == null) {
			return;
		}
		if (TextUtils.isEmpty(text)) {
			return;
		}
		int canvasWidth = canvas.getWidth();
		int canvasHeight = canvas.getHeight();
		//画布清除掉之前绘制的内容
		canvas.drawColor(AppUtil.getColor(android.R.color.transparent));
		canvas.save();

		boolean isRecyclerView = view instanceof RecyclerView || view instanceof ListView;
		// For non-list hosts the clip is shifted down by offset to follow the scrolled region.
		canvas.clipRect(0, isRecyclerView ? 0 : offset, canvasWidth, isRecyclerView ? canvasHeight : offset + canvasHeight);
		canvas.rotate(angle);
		paint.setTextSize(textSize);
		paint.setColor(textColor);
		paint.setAlpha(textAlpha);
		paint.setAntiAlias(true);

		textWidth = paint.measureText(text);

		if (isRecyclerView) {
			drawRotatedRows(canvas, canvasWidth, canvasHeight);
		} else {
			if (view instanceof NestedScrollView) {
				drawScrolledRows(canvas, canvasWidth, canvasHeight);
			} else {
				drawRows(canvas, canvasWidth, canvasHeight);
			}
		}
	}

	public final void drawScrolledRows(Canvas canvas, int canvasWidth, int canvasHeight) {
		int start = rowSpacing;
		int row = 0;
		while (start <= offset +canvasHeight+rowSpacing) {
			// Integer arithmetic: with rowSpacing 250, row 3 shifts left by 375, and every row
			// starts a full canvas width to the left to cover corners exposed by rotation.
			float stringLeft = -row * rowSpacing / 2 - canvasWidth;
			stringLeft += row % 2 * columnSpacing;
			while (stringLeft < canvasWidth) {
				canvas.drawText(text, stringLeft, start, paint);
				stringLeft += textWidth + columnSpacing;
			}
			start += rowSpacing;
			row++;
		}
		canvas.restore();
	}

	public final void drawRotatedRows(Canvas canvas, int canvasWidth, int canvasHeight) {
		// Rows restart from a phase derived from the offset so the pattern appears to scroll with
		// the list.
		float start = computeStartOffset();

		while (start <= canvasHeight+2*rowSpacing) {
			float stringLeft = -columnSpacing / 2 - (float) Math.abs(start * tanAngle);
			// 每行的右边界以该行起点为准
			float rowLeft = stringLeft;
			while (stringLeft <= canvasWidth + rowLeft + columnSpacing) {
				canvas.drawText(text, stringLeft, start, paint);
				stringLeft += textWidth + columnSpacing;
			}
			start += rowSpacing;
		}
		canvas.restore();
	}

	public final void drawRows(Canvas canvas, int canvasWidth, int canvasHeight) {
		int start = rowSpacing;
		int row = 0;
		while (start <= canvasHeight) {
			// Odd rows are shifted right by columnSpacing to stagger the text.
			float stringLeft = -canvasWidth;
			stringLeft += row % 2 * columnSpacing;
			while (stringLeft < canvasWidth) {
				canvas.drawText(text, stringLeft, start, paint);
				stringLeft += textWidth + columnSpacing;
			}
			start += rowSpacing;
			row++;
		}
		canvas.restore();
	}

	/**
	 * Example: offset 100 with angle -30 gives 100 times 0.866, which is 86.6, so the first row is
	 * at 250 minus 86.6, or 163.4. Offset -100 gives the absolute remainder, 86.6.
	 */
	public final float computeStartOffset() {
		if (offset >= 0){
			return (float) (rowSpacing - offset * cosAngle % rowSpacing);
		}else {
			return (float)Math.abs(offset*cosAngle%rowSpacing);
		}
	}

	/**
	 * Does not invalidate; the caller must redraw for the new offset to show.
	 */
	public TextWatermark setOffset(int dy) {
		offset = dy;
		return this;
	}

	public TextWatermark setText(String s) {
		text = s;
			if (view != null) {
				view.postInvalidate();
			}
		return this;
	}
}
