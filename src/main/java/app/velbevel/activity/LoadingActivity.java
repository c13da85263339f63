/*
 * Shows a centered spinner while AppState.loadData runs, then opens MainActivity and closes
 * itself. Before loading starts, it records "loaded" under the platform_selection key in the app's
 * private shared preferences.
 */
package app.velbevel.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.velbevel.R;

import common.app.AppState;
import common.app.controllers.activity.loading.LoadingHelper;
import common.app.ui.callback.AsyncAction;
import common.app.ui.layout.Insets;
import common.app.ui.layout.Layouts;

public class LoadingActivity extends Activity {
    public Context context;
    /**
     * Holds this activity so the anonymous callback below can start MainActivity from it and
     * finish it; inside that callback, this refers to the callback object.
     */
    public LoadingActivity activity;
    public SharedPreferences preferences;
    public LoadingHelper loadingHelper;

    @Override
    @SuppressLint("ResourceType")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_activity_layout);
        context = this;
        activity = this;

        preferences = getSharedPreferences("app.velbevel.shared.preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("platform_selection", "loaded");
        // commit writes the value synchronously, so it is stored before loading begins.
        editor.commit();

        loadingHelper = new LoadingHelper(context, this);
        LinearLayout layout = (LinearLayout) findViewById(R.id.loading_activity_layout);
        LinearLayout column = Layouts.column(context);

        LoadingHelper helper = loadingHelper;
        LinearLayout content = Layouts.block(helper.context);
        content.setGravity(Gravity.CENTER);
        // The block fills its parent and centers its children. Together with the centered layout
        // params given to the progress bar, this keeps the spinner in the middle of the screen.
        content.setLayoutParams(Layouts.fill());
        Insets padding = Layouts.insets(helper.context, 12.0F, 24.0F, 12.0F, 24.0F);
        content.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        ProgressBar progressBar = new ProgressBar(helper.context);
        LinearLayout.LayoutParams params = Layouts.wrap();
        params.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(params);
        content.addView(progressBar);
        helper.rows.add(content);

        layout.addView(column);
        // Only one row was added in this method, so index 0 is the spinner block.
        column.addView(loadingHelper.rows.get(0));

        AppState.loadData(context, new AsyncAction() {
            @Override
            public void execute() {

                // CLEAR_TOP removes any activities above an existing MainActivity in the task, and
                // NEW_TASK lets the start work from a plain context. finish then removes the
                // loading screen, so Back does not return to it.
                Intent i = new Intent(activity, MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
                activity.finish();

            }
        });
    }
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
