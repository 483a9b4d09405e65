/*
 * Callback contract for first-level clicks, load results and back navigation.
 */
package com.zenvotia.sdpersonal.api;

public interface SDPersonalFirstListener {
    void onClick(String firstType, String firstTypeDes);

    void onResult(boolean isSuccess, int code);

    void onBack();
}
