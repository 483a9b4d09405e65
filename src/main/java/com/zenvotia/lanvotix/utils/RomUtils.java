package com.zenvotia.lanvotix.utils;

import android.os.Build;

/**
 * The vendor's system on top of Android, as its build names it.
 */
public final class RomUtils {
    private RomUtils() {
    }

    public static final class RomInfo {
        private final String name;
        private final String version;

        RomInfo(String name, String version) {
            this.name = name;
            this.version = version;
        }

        public String getName() {
            return name;
        }

        public String getVersion() {
            return version;
        }
    }

    /** The manufacturer's name and the build's display version, e.g. "Xiaomi V12.5.1". */
    public static RomInfo getRomInfo() {
        // Read again on every call; Build.DISPLAY is the build's display id and can be any text,
        // not only a version number.
        return new RomInfo(Build.MANUFACTURER, Build.DISPLAY);
    }
}
