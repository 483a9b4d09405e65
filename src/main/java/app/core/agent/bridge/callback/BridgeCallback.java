package app.core.agent.bridge.callback;

/**
 * What a web page's bridge asks of the screen that hosts it: close the page, and run a script in
 * it.
 */
public interface BridgeCallback {

    void onBack();

    /**
     * The host runs js in the page that asked, on behalf of that page's bridge.
     */
    void onEvaluate(String js);
}
