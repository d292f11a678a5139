package app.coins;

/** Called by CountdownTimer once, when the time is up. */
public interface CountdownListener {
    void onFinish();
}
