package app.permission;

import android.Manifest;

/**
 * Permission groups that the app asks for together.
 */
public final class Permission {
    /**
     * Even a single permission sits in an array so that it can go where a list of permissions is
     * expected.
     */
    public static final String[] CAMERA = new String[]{Manifest.permission.CAMERA};

    private Permission() {
    }
}
