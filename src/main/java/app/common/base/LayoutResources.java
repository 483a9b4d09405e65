package app.common.base;

import com.zenvotia.agent.R;

/**
 * Layouts of the base list page and its placeholder views.
 */
public final class LayoutResources {
    /**
     * Generated ids that can change between builds; use them at runtime only and never store them.
     */
    public static final int base_fragment_refresh_recycler = R.layout.base_fragment_refresh_recycler;
    public static final int base_default_list_display_view = R.layout.base_default_list_display_view;
    public static final int base_default_load_more = R.layout.base_default_load_more;

    private LayoutResources() {
    }
}
