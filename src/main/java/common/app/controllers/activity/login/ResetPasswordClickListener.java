/*
 * Starts the forgot-password screen over the login screen without finishing the login screen.
 */
package common.app.controllers.activity.login;

import android.content.Intent;
import android.view.View;

import app.velbevel.activity.ForgotPasswordActivity;

public class ResetPasswordClickListener implements View.OnClickListener {
    private final AccountLoginHelper helper;

    public ResetPasswordClickListener(AccountLoginHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        helper.activity.startActivity(new Intent(helper.context, ForgotPasswordActivity.class));
    }
}
