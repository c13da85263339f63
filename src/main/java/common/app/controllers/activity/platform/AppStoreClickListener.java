/*
 * Opens the store page for the required app through the helper when the store image is clicked.
 */
package common.app.controllers.activity.platform;

import android.view.View;

public class AppStoreClickListener implements View.OnClickListener {
    private final PlatformHelper helper;

    public AppStoreClickListener(PlatformHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        helper.open("https://www.amazon.com/gp/mas/dl/android?p=com.amazon.rabbit");
    }
}
