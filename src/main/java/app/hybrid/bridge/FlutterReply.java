/*
 * Callback that carries an integer error code and a result object back to the caller.
 */
package app.hybrid.bridge;

public interface FlutterReply {

    void onResult(int error, Object result);
}
