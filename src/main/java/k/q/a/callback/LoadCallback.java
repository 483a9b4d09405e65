/*
 * Reports a load's outcome through two callbacks that take no arguments.
 */
package k.q.a.callback;

public interface LoadCallback {
    void onSuccess();

    void onFailure();
}
