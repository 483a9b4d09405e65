package app.resources;

import com.zenvotia.agent.R;

/**
 * Drawables of the base widgets.
 */
public final class Drawables {
    /**
     * Generated id that can change between builds; use it at runtime only.
     */
    public static final int base_bg_sidebar = R.drawable.base_bg_sidebar;

    private Drawables() {
    }
}
