/*
 * Stand-in for the TakePhoto library (com.jph.takephoto), which no registry here serves: picks images
 * from the gallery or the camera through the system intents and hands them back, compressed as
 * configured.
 */
package com.jph.takephoto.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The runtime permissions a TakePhoto call needs. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface TPermission {
    String[] value();
}
