/*
 * Stand-in for the TakePhoto library (com.jph.takephoto), which no registry here serves: picks images
 * from the gallery or the camera through the system intents and hands them back, compressed as
 * configured.
 */
package com.jph.takephoto.model;

import java.util.ArrayList;

public class TResult {
    private final ArrayList<TImage> images;

    public TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
