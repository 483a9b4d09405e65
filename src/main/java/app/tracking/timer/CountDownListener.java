package app.tracking.timer;

/**
 * Receives countdown callbacks, which CountDownTimer2 posts through its Handler.
 */
public interface CountDownListener {
    void onTick(long millisUntilFinished);
    void onFinish();
    void onCancel();
}
