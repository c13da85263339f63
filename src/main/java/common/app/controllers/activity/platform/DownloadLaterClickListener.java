/*
 * Saves "later" under platform_selection, which keeps the bot from opening this screen again, then
 * closes the screen.
 */
package common.app.controllers.activity.platform;

import android.view.View;

import common.app.AppState;

public class DownloadLaterClickListener implements View.OnClickListener {
    private final PlatformHelper helper;

    public DownloadLaterClickListener(PlatformHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        AppState.preferences(helper.context).edit().putString("platform_selection", "later").commit();
        helper.activity.finish();
    }
}
