package app.core.common;

/**
 * Colour values the views fall back on.
 */
public final class Colors {
    /**
     * ARGB ints with alpha 0xFF, so every colour here is fully opaque.
     */
    public static final int color_000000 = 0xFF000000;
    /** The edit line while the field has focus, and while it has not. */
    public static final int lineColor_click = 0xFF0056FE;
    public static final int lineColor_unclick = 0xFFDDDDDD;

    private Colors() {
    }
}
