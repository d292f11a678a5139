package app.coins;

/** Called by CountdownTimer on each interval with the time left. */
public interface TickListener {
    void onTick(long millisUntilFinished);
}
