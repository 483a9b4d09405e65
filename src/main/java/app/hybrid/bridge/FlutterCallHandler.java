/*
 * Callback a native handler implements to take params from a Flutter call and answer through the
 * given reply.
 */
package app.hybrid.bridge;

public interface FlutterCallHandler {

    void fromFlutterData(Object params, FlutterReply reply);
}
