/*
 * Shows the forgot-password screen by handing all layout work to ForgotPasswordHelper. The helper
 * builds the rows, binds their views, and then appends the rows to a column placed in the
 * activity's root layout.
 */
package app.velbevel.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import app.velbevel.R;

import common.app.controllers.activity.password.ForgotPasswordHelper;
import common.app.ui.layout.Layouts;

public class ForgotPasswordActivity extends Activity {
    public Context context;
    public ForgotPasswordHelper forgotPasswordHelper;

    @Override
    @SuppressLint("ResourceType")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout);
        context = this;

        forgotPasswordHelper = new ForgotPasswordHelper(this);
        LinearLayout layout = (LinearLayout) findViewById(R.id.activity_layout);
        LinearLayout column = Layouts.column(context);

        // The helper is called in a fixed sequence: build, then bind, then attach. Only the attach
        // step receives the column, after the column is in the layout.
        forgotPasswordHelper.buildRows();
        forgotPasswordHelper.bindViews();

        layout.addView(column);
        forgotPasswordHelper.addRows(column);
    }
    /**
     * This override and the ones after it only forward to the superclass.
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
