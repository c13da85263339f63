/*
 * Wraps a built view. getChild casts that view to ViewGroup, so it only works on wrapped rows.
 */
package common.app.ui.layout;

import android.view.View;
import android.view.ViewGroup;

public class RowView {
    public final View view;

    public RowView(View view) {
        this.view = view;
    }

    public View getChild(int index) {
        return ((ViewGroup) view).getChildAt(index);
    }
}
