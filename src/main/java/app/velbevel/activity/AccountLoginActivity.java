/*
 * Builds the account login screen in code: a header holding the title, subtitle and the e-mail and
 * password fields, a row with a reset-password link, and a Back/Login button pair. Each top-level
 * row goes into the helper's rows list and each interactive view into its views list. The views
 * are then read back by index into typed helper fields and given click listeners. Finally the rows
 * are appended to one column inside the activity's root layout.
 */
package app.velbevel.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.velbevel.R;

import common.app.AppState;
import common.app.controllers.activity.login.AccountLoginHelper;
import common.app.controllers.activity.login.BackClickListener;
import common.app.controllers.activity.login.LoginClickListener;
import common.app.controllers.activity.login.ResetPasswordClickListener;
import common.app.ui.layout.Insets;
import common.app.ui.layout.Layouts;
import common.app.ui.layout.RowView;
import common.app.widgets.ViewFactory;

public class AccountLoginActivity extends Activity {
    public Context context;
    /**
     * Passed to each of the three click listeners, so they all work against the helper whose view
     * fields are filled in below.
     */
    public AccountLoginHelper loginHelper;

    @Override
    @SuppressLint("ResourceType")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout);
        context = this;

        // The activity is passed both as context and as the activity. The helper's views list must
        // receive the five interactive views in a fixed order, because they are read back by index
        // further down.
        loginHelper = new AccountLoginHelper(context, this);
        LinearLayout layout = (LinearLayout) findViewById(R.id.activity_layout);
        LinearLayout column = Layouts.column(context);

        // Local alias for the same object as loginHelper; it only keeps the building code short.
        AccountLoginHelper helper = loginHelper;
        LinearLayout header = Layouts.block(helper.context);
        // The header's bottom padding is zero so the form follows it directly; every row below
        // takes its padding from an Insets built the same way.
        Insets headerPadding = Layouts.insets(helper.context, 12.0F, 24.0F, 12.0F, 0.0F);
        header.setPadding(headerPadding.left, headerPadding.top, headerPadding.right, headerPadding.bottom);
        RowView title = ViewFactory.createTitle(helper.context, 12.0F, "VelbeVel", null);
        RowView titleSpacer = ViewFactory.createSpacer(helper.context, 4);
        RowView subtitle = ViewFactory.createTitle(helper.context, 7.0F, "Account Login", null);
        RowView subtitleSpacer = ViewFactory.createSpacer(helper.context, 24);
        LinearLayout form = Layouts.block(helper.context);
        Insets formPadding = Layouts.insets(helper.context, 16.0F, 12.0F, 16.0F, 12.0F);
        form.setPadding(formPadding.left, formPadding.top, formPadding.right, formPadding.bottom);
        LinearLayout emailGroup = Layouts.block(helper.context);
        emailGroup.setLayoutParams(Layouts.fullWidth());
        RowView emailLabel = ViewFactory.createLabel(helper.context, 4.5F, "E-mail Address", null, 4, 0, 0, 0);
        EditText emailField = new EditText(helper.context);
        // These setPadding values are plain pixel counts as setPadding takes them, not amounts
        // passed through Layouts.insets.
        emailField.setPadding(8, 16, 0, 24);
        emailField.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        emailField.setHint("E-mail Address");
        RowView emailSpacer = ViewFactory.createSpacer(helper.context, 24);
        LinearLayout passwordGroup = Layouts.block(helper.context);
        passwordGroup.setLayoutParams(Layouts.fullWidth());
        RowView passwordLabel = ViewFactory.createLabel(helper.context, 4.5F, "Password", null, 4, 0, 0, 0);
        EditText passwordField = new EditText(helper.context);
        // The transformation method set next is what masks the typed characters.
        passwordField.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
        passwordField.setPadding(8, 16, 0, 24);
        passwordField.setHint("Password");
        // The form is nested inside the header, so the title, fields and spacers become a single
        // row in helper.rows.
        header.addView(title.view);
        header.addView(titleSpacer.view);
        header.addView(subtitle.view);
        header.addView(subtitleSpacer.view);
        header.addView(form);
        form.addView(emailGroup);
        emailGroup.addView(emailLabel.view);
        emailGroup.addView(emailField);
        form.addView(emailSpacer.view);
        form.addView(passwordGroup);
        passwordGroup.addView(passwordLabel.view);
        passwordGroup.addView(passwordField);
        helper.rows.add(header);
        // emailField becomes index 0 and passwordField index 1 in helper.views; the binding step
        // relies on this order.
        helper.views.add(emailField);
        helper.views.add(passwordField);

        LinearLayout linkRow = Layouts.block(helper.context);
        Insets linkPadding = Layouts.insets(helper.context, 16.0F, 0.0F, 16.0F, 12.0F);
        linkRow.setPadding(linkPadding.left, linkPadding.top, linkPadding.right, linkPadding.bottom);
        LinearLayout linkLine = Layouts.line(helper.context);
        linkLine.setGravity(Gravity.CENTER);
        TextView accountText = new TextView(helper.context);
        accountText.setTextSize(16.0F);
        accountText.setText("I have a VelbeVel account.");
        // Color.parseColor throws IllegalArgumentException if AppState.textColor is not a
        // recognised color string, which would abort onCreate.
        accountText.setTextColor(Color.parseColor(AppState.textColor));
        RowView linkSpacer = ViewFactory.createHorizontalSpacer(helper.context, 12);
        TextView resetPasswordText = new TextView(helper.context);
        resetPasswordText.setTextSize(16.0F);
        resetPasswordText.setText("Reset Password");
        resetPasswordText.setTextColor(Color.parseColor("#1E90FF"));
        linkRow.addView(linkLine);
        linkLine.addView(accountText);
        linkLine.addView(linkSpacer.view);
        linkLine.addView(resetPasswordText);
        helper.rows.add(linkRow);
        // The reset link becomes index 2. It is a plain TextView, and setting a click listener on
        // it later also makes it clickable.
        helper.views.add(resetPasswordText);

        LinearLayout buttonRow = Layouts.block(helper.context);
        Insets buttonPadding = Layouts.insets(helper.context, 28.0F, 0.0F, 28.0F, 0.0F);
        buttonRow.setPadding(buttonPadding.left, buttonPadding.top, buttonPadding.right, buttonPadding.bottom);
        RowView buttons = ViewFactory.createButtonPair(helper.context, 6.0F, 6.0F, "Back", "Login", null, null);
        buttonRow.addView(buttons.view);
        helper.rows.add(buttonRow);
        // Child 0 of the pair becomes index 3 and is bound as the back button; child 1 becomes
        // index 4 and is bound as the login button.
        helper.views.add(buttons.getChild(0));
        helper.views.add(buttons.getChild(1));

        // Views are bound in the order they were collected above
        loginHelper.emailInput = (EditText) loginHelper.views.get(0);
        // Each cast must match the type added at that index. Reordering the views.add calls above
        // would make a cast throw ClassCastException or attach a listener to the wrong view.
        loginHelper.passwordInput = (EditText) loginHelper.views.get(1);
        loginHelper.resetPasswordText = (TextView) loginHelper.views.get(2);
        loginHelper.backButton = (ToggleButton) loginHelper.views.get(3);
        loginHelper.loginButton = (ToggleButton) loginHelper.views.get(4);
        // All three listeners are built from the same helper instance, after all five of its view
        // fields have been set.
        loginHelper.resetPasswordText.setOnClickListener(new ResetPasswordClickListener(loginHelper));
        loginHelper.backButton.setOnClickListener(new BackClickListener(loginHelper));
        loginHelper.loginButton.setOnClickListener(new LoginClickListener(loginHelper));

        // The column is attached before it is filled. The loop then appends the header, link row
        // and button row in the order they were added to rows, which is their top-to-bottom order
        // on screen.
        layout.addView(column);
        for (int i = 0; i < loginHelper.rows.size(); i++) {
            column.addView(loginHelper.rows.get(i));
        }
    }
    /**
     * This override and the lifecycle overrides after it only forward to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int rC, Intent data) {
        super.onActivityResult(requestCode, rC, data);
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
