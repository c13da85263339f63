/*
 * Opens the platform's website in a viewing app when the visit button is clicked.
 */
package common.app.controllers.activity.platform;

import android.view.View;

public class VisitWebsiteClickListener implements View.OnClickListener {
    private final PlatformHelper helper;

    public VisitWebsiteClickListener(PlatformHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        helper.open("https://flex.amazon.com");
    }
}
