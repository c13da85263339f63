/*
 * Shows the assist page. A single title line is refreshed every second by an AssistTimer, and an
 * AssistAlarm sounds when new offers appear. Both tickers start when the view is made and stop
 * when it is destroyed.
 */
package common.app.fragments.main;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.app.controllers.fragment.assist.timing.AssistAlarm;
import common.app.controllers.fragment.assist.timing.AssistTimer;
import common.app.ui.layout.Layouts;
import common.app.ui.layout.RowView;
import common.app.widgets.ViewFactory;

public class EndAssistFragment extends Fragment {
    public AssistTimer timer;
    public AssistAlarm alarm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        LinearLayout column = Layouts.column(context);
        RowView line = ViewFactory.createTitle(context, 6.0F, "", null);
        column.addView(line.view);
        // Child 0 of a title row is its TextView.
        timer = new AssistTimer((TextView) line.getChild(0));
        alarm = new AssistAlarm();
        timer.resume();
        alarm.resume();
        return column;
    }
    @Override
    public void onDestroyView() {
        // Without these calls the main-thread handler would keep reposting both tickers after the
        // view is gone.
        timer.stop();
        alarm.stop();
        super.onDestroyView();
    }
}
