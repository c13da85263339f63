/*
 * Each tick rewrites one line with the elapsed search time, or with a not-running text while
 * searchStarted is 0.
 */
package common.app.controllers.fragment.assist.timing;

import android.text.format.DateUtils;
import android.widget.TextView;

import common.app.AppState;

public class AssistTimer extends Ticker {
    private final TextView line;

    public AssistTimer(TextView line) {
        this.line = line;
    }

    @Override
    void tick() {
        long started = AppState.searchStarted;
        line.setText(started == 0 ? "The search is not running."
                : "Searching for " + DateUtils.formatElapsedTime((System.currentTimeMillis() - started) / 1000));
    }
}
