package com.zenvotia.sdpersonal.api;

/**
 * Callback contract for second-level clicks by route, load results and back navigation.
 */
public interface SDPersonalSecondListener {
    void onClick(String routeUrl);

    void onResult(boolean isSuccess, int code);

    void onBack();
}
