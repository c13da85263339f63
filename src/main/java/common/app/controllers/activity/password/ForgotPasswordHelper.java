/*
 * Builds the reset-password screen in code and wires up its two buttons. buildRows must run first.
 * It fills views in a fixed order (email field, Back, Send), which bindViews reads back by index.
 * addRows then places the built rows into a column. Send posts the address to /reset and shows
 * whatever text the server returns.
 */
package common.app.controllers.activity.password;

import android.app.Activity;
import android.view.View;
import android.widget.*;

import java.util.ArrayList;

import common.app.Http;
import common.app.ui.layout.Insets;
import common.app.ui.layout.Layouts;
import common.app.ui.layout.RowView;
import common.app.widgets.ViewFactory;

/** The reset-password screen on the login screen's skeleton. */
public class ForgotPasswordHelper {
    public final Activity activity;
    public final ArrayList<LinearLayout> rows = new ArrayList<>();
    public final ArrayList<View> views = new ArrayList<>();
    public EditText emailInput;
    public ToggleButton backButton;
    public ToggleButton sendButton;

    public ForgotPasswordHelper(Activity activity) {
        this.activity = activity;
    }

    public void buildRows() {
        LinearLayout header = Layouts.block(activity);
        // The values are scaled by display density: at density 2.0 the 16/24/16/12 padding becomes
        // 32/48/32/24 pixels.
        Insets padding = Layouts.insets(activity, 16.0F, 24.0F, 16.0F, 12.0F);
        header.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        header.addView(ViewFactory.createTitle(activity, 12.0F, "VelbeVel", null).view);
        header.addView(ViewFactory.createTitle(activity, 7.0F, "Reset Password", null).view);
        header.addView(ViewFactory.createSpacer(activity, 24).view);
        header.addView(ViewFactory.createLabel(activity, 4.5F, "E-mail Address", null, 4, 0, 0, 0).view);
        EditText emailField = new EditText(activity);
        emailField.setInputType(32);
        emailField.setHint("E-mail Address");
        header.addView(emailField);
        RowView buttons = ViewFactory.createButtonPair(activity, 6.0F, 6.0F, "Back", "Send", null, null);
        header.addView(buttons.view);
        rows.add(header);
        // The order of these adds is the index contract with bindViews: 0 is the email field, 1 is
        // Back, 2 is Send.
        views.add(emailField);
        // Children 0 and 1 of the pair row are the two ToggleButtons made by createButtonPair.
        views.add(buttons.getChild(0));
        views.add(buttons.getChild(1));
    }

    public void bindViews() {
        emailInput = (EditText) views.get(0);
        backButton = (ToggleButton) views.get(1);
        sendButton = (ToggleButton) views.get(2);
        backButton.setOnClickListener(view -> activity.finish());
        sendButton.setOnClickListener(view -> {
            // An empty field is refused with a toast, and no request goes out.
            if (emailInput.length() == 0) {
                Toast.makeText(activity, "Enter your e-mail address.", Toast.LENGTH_SHORT).show();
                return;
            }
            Http.post(activity, "/reset", Http.field("email", emailInput.getText()), answer -> {
                // The toast always shows the body, including a refusal or the unreachable text.
                // Only a 200 closes the screen.
                Toast.makeText(activity, answer.body(), Toast.LENGTH_SHORT).show();
                if (answer.code() == 200) {
                    activity.finish();
                }
            });
        });
    }

    /**
     * Must follow buildRows, because rows stays empty until then.
     */
    public void addRows(LinearLayout column) {
        for (LinearLayout row : rows) {
            column.addView(row);
        }
    }
}
