/*
 * Converts dp to px and px to sp using the display metrics of the application's resources.
 */
package app.util2;

import android.content.res.Resources;
import android.util.TypedValue;

import com.zenvotia.common.base.BaseApplication;

public class DimensionUtils {



    /**
     * 把dp转换为px
     */
    public static int dpToPx(float dp) {

        Resources resources = BaseApplication.getInstance().getApplicationContext().getResources();

        // applyDimension multiplies dp by the display density, and the int cast then truncates.
        // For example, 10dp at density 2.75 gives 27.5, then 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());

    }

    /**
     * 像素转换为sp
     */
    public static float pxToSp(float px) {

        Resources resources = BaseApplication.getInstance().getApplicationContext().getResources();

        // Not rounded: 30px at scaledDensity 3.0 gives 10.0sp.
        return (px / resources.getDisplayMetrics().scaledDensity);
    }


}
