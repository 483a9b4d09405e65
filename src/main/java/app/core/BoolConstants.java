/*
 * Holds a single boxed Boolean constant, DISABLED, set to false.
 */
package app.core;

public final class BoolConstants {
    public static final Boolean DISABLED = false;
}
