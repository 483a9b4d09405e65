/*
 * Stand-in for the Geetest captcha SDK (GT3), which no registry here serves; the verification
 * service is not rebuilt. It plays the user: start() presses the button, and once the app hands
 * over the challenge that its server issued, it answers the slider with that challenge; the app's
 * server then checks it and the app calls showSuccess or showError.
 */
package geetest.captcha.sdk;

public class GT3ErrorBean {
    public final String message;

    public GT3ErrorBean(String message) {
        this.message = message;
    }
}
