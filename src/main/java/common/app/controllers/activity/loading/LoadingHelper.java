/*
 * Holds the loading screen's context and the list of rows it builds.
 */
package common.app.controllers.activity.loading;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class LoadingHelper {
    public final Context context;
    public final ArrayList<LinearLayout> rows = new ArrayList<>();

    public LoadingHelper(Context context, Activity activity) {
        this.context = context;
    }
}
