/*
 * Stand-in for the Geetest captcha SDK (GT3), which no registry here serves; the verification
 * service is not rebuilt. It plays the user: start() presses the button, and once the app hands
 * over the challenge that its server issued, it answers the slider with that challenge; the app's
 * server then checks it and the app calls showSuccess or showError.
 */
package geetest.captcha.sdk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class GT3GeetestUtils {
    private GT3ConfigBean config;

    public GT3GeetestUtils(Context context) {
    }

    public void init(GT3ConfigBean config) {
        this.config = config;
    }

    /** Opens the captcha: the user presses its button, and the app fetches a challenge. */
    public void start() {
        config.getListener().onButtonClick();
    }

    /** The challenge has arrived: the user slides, and the answer goes to the app. */
    public void dismissLoading() {
        JSONObject challenge = config.getResponseData();
        if (challenge == null) {
            config.getListener().onFailed(new GT3ErrorBean("no captcha challenge"));
            return;
        }
        config.getListener().onDialogReady(null);
        try {
            String id = challenge.getString("challenge");
            JSONObject answer = new JSONObject()
                    .put("geetest_challenge", id)
                    .put("geetest_validate", id + "_validate")
                    .put("geetest_seccode", id + "_validate|jordan");
            config.getListener().onDialogResult(answer.toString());
        } catch (JSONException e) {
            config.getListener().onFailed(new GT3ErrorBean(e.getMessage()));
        }
    }

    public void showSuccess() {
        config.getListener().onSuccess("success");
    }

    public void showError() {
        config.getListener().onFailed(new GT3ErrorBean("captcha not passed"));
    }

    public void release() {
        config = null;
    }
}
