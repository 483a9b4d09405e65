/*
 * Declares an empty interface with no methods.
 */
package app.share.callback;

public interface ShareListener {
}
