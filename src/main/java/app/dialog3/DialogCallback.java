/*
 * Abstract callback type with a single onDismiss hook for subclasses.
 */
package app.dialog3;

public abstract class DialogCallback {
    public abstract void onDismiss();
}
