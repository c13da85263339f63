/*
 * Plays the cashier sound on a tick when the schedule has grown since the last size it saw.
 */
package common.app.controllers.fragment.assist.timing;

import common.app.AppState;

public class AssistAlarm extends Ticker {
    /**
     * Starts from the size at construction, so offers already listed make no sound.
     */
    private int seen = AppState.schedule.size();

    @Override
    void tick() {
        if (AppState.soundPool != null && AppState.schedule.size() > seen) {
            seen = AppState.schedule.size();
            AppState.soundPool.play(AppState.cashierSound, 1, 1, 1, 0, 1);
        }
    }
}
