/*
 * Stand-in for the TakePhoto library (com.jph.takephoto), which no registry here serves: picks images
 * from the gallery or the camera through the system intents and hands them back, compressed as
 * configured.
 */
package com.jph.takephoto.compress;

public class CompressConfig {
    private int opacity = 100;
    private int maxSize = Integer.MAX_VALUE;
    private boolean qualityCompress = true;
    private boolean pixelCompress;
    private boolean reserveRaw = true;

    public int getOpacity() {
        return opacity;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public boolean isEnableQualityCompress() {
        return qualityCompress;
    }

    public boolean isEnableReserveRaw() {
        return reserveRaw;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        /** JPEG quality, 0 to 100. */
        public Builder setOpacity(int opacity) {
            config.opacity = opacity;
            return this;
        }

        public Builder enableQualityCompress(boolean enable) {
            config.qualityCompress = enable;
            return this;
        }

        public Builder enableReserveRaw(boolean enable) {
            config.reserveRaw = enable;
            return this;
        }

        /** The largest compressed file, in bytes. */
        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        /**
         * Stored but never read here; the library also scales images down when this is on.
         */
        public Builder enablePixelCompress(boolean enable) {
            config.pixelCompress = enable;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
