package app.base.module.common;

import com.zenvotia.agent.R;

/**
 * Layouts of the common module's screens.
 */
public final class Layouts {
    /**
     * Resolved from the generated R class; the id can change between builds, so never store it.
     */
    public static final int activity_transparent = R.layout.activity_transparent;

    private Layouts() {
    }
}
