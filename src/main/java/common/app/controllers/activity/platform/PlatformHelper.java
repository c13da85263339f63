/*
 * Holds the platform screen's context, activity and views, which its click listeners use.
 */
package common.app.controllers.activity.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.*;

import java.util.ArrayList;

public class PlatformHelper {
    public final Context context;
    public final Activity activity;
    public final ArrayList<LinearLayout> rows = new ArrayList<>();
    public final ArrayList<View> views = new ArrayList<>();
    public ToggleButton downloadLaterButton;
    public ImageView appStoreImage;
    public ToggleButton visitWebsiteButton;

    public PlatformHelper(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW. The store and website listeners both open
     * their pages through this method.
     */
    void open(String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
