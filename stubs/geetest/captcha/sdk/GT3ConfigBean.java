/*
 * Stand-in for the Geetest captcha SDK (GT3), which no registry here serves; the verification
 * service is not rebuilt. It plays the user: start() presses the button, and once the app hands
 * over the challenge that its server issued, it answers the slider with that challenge; the app's
 * server then checks it and the app calls showSuccess or showError.
 */
package geetest.captcha.sdk;

import org.json.JSONObject;

public class GT3ConfigBean {
    private int geetestType;
    private boolean dialogCancelable;
    private String language;
    private int timeout;
    private GT3Listener listener;
    private JSONObject responseData;

    public void setGeetestType(int geetestType) {
        this.geetestType = geetestType;
    }

    public void setDialogCancelable(boolean dialogCancelable) {
        this.dialogCancelable = dialogCancelable;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setListener(GT3Listener listener) {
        this.listener = listener;
    }

    public GT3Listener getListener() {
        return listener;
    }

    /** The challenge that the app's server issued, or null when it issued none. */
    public void setResponseData(JSONObject responseData) {
        this.responseData = responseData;
    }

    public JSONObject getResponseData() {
        return responseData;
    }
}
