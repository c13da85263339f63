/*
 * Builds, in code, a screen telling the user that a named app is not installed. It offers a
 * Download Later button, a divider, an app-store heading and image, and a Visit Website button.
 * All of it sits in one padded block, the helper's single row. The three clickable views are
 * collected in order, read back by index into typed helper fields, and each given its own click
 * listener before the row is added to a column in the root layout.
 */
package app.velbevel.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import app.velbevel.R;

import common.app.controllers.activity.platform.AppStoreClickListener;
import common.app.controllers.activity.platform.DownloadLaterClickListener;
import common.app.controllers.activity.platform.PlatformHelper;
import common.app.controllers.activity.platform.VisitWebsiteClickListener;
import common.app.ui.layout.Insets;
import common.app.ui.layout.Layouts;
import common.app.ui.layout.RowView;
import common.app.widgets.ViewFactory;

public class PlatformActivity extends Activity {
    public Context context;
    /**
     * Handed to each click listener, so all three act through the same helper.
     */
    public PlatformHelper platformHelper;

    @Override
    @SuppressLint("ResourceType")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.platform_activity_layout);
        context = this;

        // The activity is passed twice, once as context and once as the activity.
        platformHelper = new PlatformHelper(this, this);
        LinearLayout layout = (LinearLayout) findViewById(R.id.platform_activity_layout);
        LinearLayout column = Layouts.column(this);

        PlatformHelper helper = platformHelper;
        LinearLayout content = Layouts.block(helper.context);
        Insets padding = Layouts.insets(helper.context, 12.0F, 24.0F, 12.0F, 24.0F);
        content.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        RowView title = ViewFactory.createTitle(helper.context, 12.0F, "Amazon Flex", null);
        RowView titleSpacer = ViewFactory.createSpacer(helper.context, 4);
        RowView message = ViewFactory.createTitle(helper.context, 6.0F, "Amazon Flex is not installed on your device.", null);
        RowView messageSpacer = ViewFactory.createSpacer(helper.context, 50);
        // The clickable widget inside each returned RowView is its child 0, and that child is what
        // gets collected below.
        RowView downloadLater = ViewFactory.createButton(helper.context, 5.0F, "Download Later", "#000000", "center");
        RowView downloadLaterSpacer = ViewFactory.createSpacer(helper.context, 50);
        // Spacers of 50 separate each section, while the title is followed by a spacer of 4.
        RowView divider = ViewFactory.createDivider(helper.context, 2, "#828282");
        RowView dividerSpacer = ViewFactory.createSpacer(helper.context, 50);
        RowView storeTitle = ViewFactory.createTitle(helper.context, 6.0F, "Download from the App Store", "#000000");
        RowView storeTitleSpacer = ViewFactory.createSpacer(helper.context, 50);
        // fullWidth(150) sizes this separate vertical holder, giving the store image an area of
        // its own inside the block.
        LinearLayout imageHolder = new LinearLayout(helper.context);
        imageHolder.setOrientation(LinearLayout.VERTICAL);
        imageHolder.setLayoutParams(Layouts.fullWidth(150));
        Context storeContext = helper.context;
        // Context.getDrawable requires API level 21 or later. This drawable becomes the clickable
        // view at index 1.
        RowView storeImage = ViewFactory.createImage(storeContext, storeContext.getDrawable(R.drawable.amazon_app_store));
        RowView storeImageSpacer = ViewFactory.createSpacer(helper.context, 50);
        RowView visitWebsite = ViewFactory.createButton(helper.context, 5.0F, "Visit Website", "#000000", "center");
        content.addView(title.view);
        content.addView(titleSpacer.view);
        content.addView(message.view);
        content.addView(messageSpacer.view);
        content.addView(downloadLater.view);
        content.addView(downloadLaterSpacer.view);
        content.addView(divider.view);
        content.addView(dividerSpacer.view);
        content.addView(storeTitle.view);
        content.addView(storeTitleSpacer.view);
        content.addView(imageHolder);
        imageHolder.addView(storeImage.view);
        content.addView(storeImageSpacer.view);
        content.addView(visitWebsite.view);
        helper.rows.add(content);
        // The indices are fixed here: 0 is the Download Later button, 1 the store image, and 2 the
        // Visit Website button.
        helper.views.add(downloadLater.getChild(0));
        helper.views.add(storeImage.getChild(0));
        helper.views.add(visitWebsite.getChild(0));

        // Views are bound in the order they were collected above
        platformHelper.downloadLaterButton = (ToggleButton) platformHelper.views.get(0);
        // Each cast must match the type added at its index. Changing the add order above would
        // make a cast throw ClassCastException or wire a listener to the wrong view.
        platformHelper.appStoreImage = (ImageView) platformHelper.views.get(1);
        platformHelper.visitWebsiteButton = (ToggleButton) platformHelper.views.get(2);
        // Listeners are attached only after all three fields are bound, and each one receives the
        // same helper.
        platformHelper.downloadLaterButton.setOnClickListener(new DownloadLaterClickListener(platformHelper));
        platformHelper.appStoreImage.setOnClickListener(new AppStoreClickListener(platformHelper));
        platformHelper.visitWebsiteButton.setOnClickListener(new VisitWebsiteClickListener(platformHelper));

        layout.addView(column);
        // The loop appends every row the helper holds; this method added only the content block.
        for (int i = 0; i < platformHelper.rows.size(); i++) {
            column.addView(platformHelper.rows.get(i));
        }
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
