/*
 * Shared holder for the login screen. The screen fills in these public view fields and the three
 * click listeners read them, so they must be set before any click arrives. The activity is the one
 * the listeners finish or start from.
 */
package common.app.controllers.activity.login;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.*;

import java.util.ArrayList;

public class AccountLoginHelper {
    public final Context context;
    public final Activity activity;
    public final ArrayList<LinearLayout> rows = new ArrayList<>();
    public final ArrayList<View> views = new ArrayList<>();
    public EditText emailInput;
    public EditText passwordInput;
    public TextView resetPasswordText;
    public ToggleButton backButton;
    public ToggleButton loginButton;

    public AccountLoginHelper(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }
}
