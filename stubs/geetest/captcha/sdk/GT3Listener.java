/*
 * Stand-in for the Geetest captcha SDK (GT3), which no registry here serves; the verification
 * service is not rebuilt. It plays the user: start() presses the button, and once the app hands
 * over the challenge that its server issued, it answers the slider with that challenge; the app's
 * server then checks it and the app calls showSuccess or showError.
 */
package geetest.captcha.sdk;

public abstract class GT3Listener {
    public abstract void onStatistics(String result);

    public abstract void onClosed(int num);

    public abstract void onSuccess(String result);

    public abstract void onFailed(GT3ErrorBean error);

    public abstract void onButtonClick();

    public abstract void onDialogResult(String result);

    public abstract void onDialogReady(String message);

    public abstract void onReceiveCaptchaCode(int result);
}
