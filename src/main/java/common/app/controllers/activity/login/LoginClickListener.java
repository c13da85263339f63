/*
 * Checks both login fields, posts them to /login off the main thread, and on a 200 answer stores
 * the body as the token.
 */
package common.app.controllers.activity.login;

import android.view.View;
import android.widget.Toast;

import common.app.AppState;
import common.app.Http;

public class LoginClickListener implements View.OnClickListener {
    private final AccountLoginHelper helper;

    public LoginClickListener(AccountLoginHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        CharSequence email = helper.emailInput.getText(), password = helper.passwordInput.getText();
        // Empty fields are refused with a toast, and no request is sent.
        if (email.length() == 0 || password.length() == 0) {
            Toast.makeText(helper.context, "Enter your e-mail address and password.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The form is email=...&password=..., with each value URL-encoded by Http.field.
        Http.post(helper.activity, "/login", Http.field("email", email) + "&" + Http.field("password", password), answer -> {
            // Any other code shows the server's text, or the unreachable message for code 0, and
            // leaves the screen open.
            if (answer.code() != 200) {
                Toast.makeText(helper.context, answer.body(), Toast.LENGTH_SHORT).show();
                return;
            }
            // The token is kept in memory for the requests made now and in preferences for later
            // launches. start then runs the bot if the saved flag is on.
            AppState.token = answer.body();
            AppState.preferences(helper.context).edit().putString("token", answer.body()).commit();
            AppState.start(helper.context);
            helper.activity.finish();
        });
    }
}
