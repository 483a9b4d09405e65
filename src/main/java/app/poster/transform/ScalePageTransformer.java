/*
 * Scales and fades ViewPager pages by how far they sit from the centre. Pages at -1 or further
 * left, and at 1 or further right, stay at 0.85 scale with alpha baseAlpha. Pages in between grow
 * linearly toward full size, and toward alpha 1, as they near position 0.
 */
package app.poster.transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {
    /**
     * With the default of 1 the alpha formula always yields 1, so pages only scale and never fade.
     */
    public float baseAlpha = 1.0f;

    @Override
    public void transformPage(View view, float position) {
        if (position < -1) {
            view.setScaleX(0.85f);
            view.setScaleY(0.85f);
            view.setAlpha(baseAlpha);
        } else if (position < 1) {
            // 越靠近中间页面缩放越接近1
            float scaleFactor = ((1 - 0.85f) * (1 - Math.abs(position))) + 0.85f;
            if (position > 0) {
                // The shift equals the scale value in pixels, so it is under one pixel. At exactly
                // 0 the translation is left as it was.
                view.setTranslationX(-scaleFactor);
            } else if (position < 0) {
                view.setTranslationX(scaleFactor);
            }
            // 缩放
            view.setScaleY(scaleFactor);
            view.setScaleX(scaleFactor);
            //  透明度从baseAlpha过渡到1
            view.setAlpha(baseAlpha + (1 - baseAlpha) * (1 - Math.abs(position)));
        } else {
            view.setScaleX(0.85f);
            view.setScaleY(0.85f);
            view.setAlpha(baseAlpha);
        }
    }
}
