/*
 * Finishes the login screen's activity when its back button is clicked.
 */
package common.app.controllers.activity.login;

import android.view.View;

public class BackClickListener implements View.OnClickListener {
    private final AccountLoginHelper helper;

    public BackClickListener(AccountLoginHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        helper.activity.finish();
    }
}
