/*
 * Shows a single toggle button that turns the search on or off and mirrors the saved enabled flag.
 */
package common.app.fragments.main;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import common.app.AppState;
import common.app.ui.layout.Layouts;
import common.app.ui.layout.RowView;
import common.app.widgets.ViewFactory;

public class StartAssistFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        LinearLayout column = Layouts.column(context);
        RowView row = ViewFactory.createButton(context, 8.0F, "Start", null, "center");
        ToggleButton button = (ToggleButton) row.getChild(0);
        // Only the on text changes, so the button reads Start when unchecked and Stop when
        // checked.
        button.setTextOn("Stop");
        button.setChecked(AppState.generalSettings.enabled);
        button.setOnClickListener(view -> {
            // The checked state is reset from the saved flag after enable, instead of relying on
            // the toggle's own flip on click.
            AppState.enable(context, !AppState.generalSettings.enabled);
            button.setChecked(AppState.generalSettings.enabled);
        });
        column.addView(row.view);
        return column;
    }
}
