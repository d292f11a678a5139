package app.withdraw.ui;

import b.p.u;

/**
 * Holds no state. It is bound as the loading model of the history layout.
 */
public class HistoryViewModel extends u {
    public HistoryViewModel() {
        super();
    }
}
