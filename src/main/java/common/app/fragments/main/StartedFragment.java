/*
 * Lists accepted offers as labels. The list is built only when the view is made, so offers added
 * later appear only once the view is made again.
 */
package common.app.fragments.main;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.*;
import android.widget.LinearLayout;

import common.app.AppState;
import common.app.ui.layout.Layouts;
import common.app.widgets.ViewFactory;

public class StartedFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        LinearLayout column = Layouts.column(context);
        // An empty schedule gets one placeholder label instead.
        if (AppState.schedule.isEmpty()) {
            column.addView(ViewFactory.createLabel(context, 5.0F, "No offers accepted yet.", null, 24, 12, 24, 12).view);
        }
        for (String offer : AppState.schedule) {
            column.addView(ViewFactory.createLabel(context, 5.0F, offer, null, 24, 12, 24, 12).view);
        }
        return column;
    }
}
