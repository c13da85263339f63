/*
 * Shows a settings page with two switches bound to the current profile's settings. Each click
 * writes straight through to preferences.
 */
package common.app.fragments.main;

import android.app.Fragment;
import android.os.Bundle;
import android.view.*;
import android.widget.LinearLayout;
import android.widget.Switch;

import common.app.AppState;
import common.app.ui.layout.Layouts;

public class TakeDownFragment extends Fragment {
    private Switch enabledSwitch;
    private Switch notificationSwitch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout column = Layouts.column(getActivity());
        enabledSwitch = toggle(column, "Search for offers");
        notificationSwitch = toggle(column, "Notify me of accepted offers");
        // enable also starts or stops the bot. The notification switch only saves its flag, which
        // the bot reads on each accepted offer.
        enabledSwitch.setOnClickListener(view -> AppState.enable(getActivity(), enabledSwitch.isChecked()));
        notificationSwitch.setOnClickListener(view -> {
            AppState.screenSettings.serverNotification = notificationSwitch.isChecked();
            AppState.screenSettings.save();
        });
        show();
        return column;
    }

    /**
     * Replaces both settings objects with the given profile and copies them into the switches. It
     * needs the view to exist, since the switches are null before onCreateView.
     */
    public void reload(String profile) {
        AppState.load(getActivity(), profile);
        show();
    }

    private void show() {
        enabledSwitch.setChecked(AppState.generalSettings.enabled);
        notificationSwitch.setChecked(AppState.screenSettings.serverNotification);
    }
    /**
     * This padding is in raw pixels and is not scaled by density.
     */
    private Switch toggle(LinearLayout column, String text) {
        Switch toggle = new Switch(getActivity());
        toggle.setText(text);
        toggle.setPadding(48, 24, 48, 24);
        column.addView(toggle);
        return toggle;
    }
}
