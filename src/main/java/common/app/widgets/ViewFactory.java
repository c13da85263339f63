/*
 * Builds every widget as a RowView. Titles, images and buttons sit inside a LinearLayout row,
 * either centred or start-aligned, while labels and spacers are bare views. All text goes through
 * text, which sets size, text and colour the same way. Buttons are ToggleButtons whose on and off
 * texts start out equal.
 */
package common.app.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.*;

import common.app.AppState;
import common.app.ui.layout.Layouts;
import common.app.ui.layout.RowView;

/** Rows for screens built in code; sizes are a scale, a null colour means AppState.textColor. */
public class ViewFactory {
    public static RowView createTitle(Context context, float size, String text, String colour) {
        // Titles are wrapped in a vertical block, so getChild(0) returns the TextView.
        return row(Layouts.block(context), Gravity.CENTER, text(new TextView(context), size, text, colour));
    }
    public static RowView createLabel(Context context, float size, String text, String colour, int left, int top, int right, int bottom) {
        TextView label = text(new TextView(context), size, text, colour);
        label.setPadding(left, top, right, bottom);
        // A label has no wrapper, so callers add .view directly and cannot use getChild on it.
        return new RowView(label);
    }
    public static RowView createSpacer(Context context, int height) {
        View spacer = new View(context);
        spacer.setLayoutParams(Layouts.fullWidth(height));
        return new RowView(spacer);
    }
    public static RowView createHorizontalSpacer(Context context, int width) {
        View spacer = new View(context);
        // A width-only spacer given a height of 1.
        spacer.setLayoutParams(new LinearLayout.LayoutParams(width, 1));
        return new RowView(spacer);
    }
    public static RowView createDivider(Context context, int height, String colour) {
        RowView divider = createSpacer(context, height);
        // The colour is required here; the AppState.textColor default applies only to text views.
        divider.view.setBackgroundColor(Color.parseColor(colour));
        return divider;
    }
    public static RowView createImage(Context context, Drawable drawable) {
        ImageView image = new ImageView(context);
        image.setImageDrawable(drawable);
        return row(Layouts.block(context), Gravity.CENTER, image);
    }
    public static RowView createButton(Context context, float size, String text, String colour, String gravity) {
        // Any gravity other than "center" means start alignment.
        return row(Layouts.line(context), "center".equals(gravity) ? Gravity.CENTER : Gravity.START, button(context, size, text, colour));
    }
    public static RowView createButtonPair(Context context, float size1, float size2, String text1, String text2, String colour1, String colour2) {
        return row(Layouts.line(context), Gravity.CENTER, button(context, size1, text1, colour1), button(context, size2, text2, colour2));
    }

    private static RowView row(LinearLayout row, int gravity, View... children) {
        row.setGravity(gravity);
        for (View child : children) {
            // Weight 1 on each child splits the row's spare width evenly among the children.
            row.addView(child, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        return new RowView(row);
    }
    private static ToggleButton button(Context context, float size, String text, String colour) {
        ToggleButton button = text(new ToggleButton(context), size, text, colour);
        // Both texts are set so the label stays the same whether checked or not. Callers change
        // textOn to get a two-state label.
        button.setTextOn(text);
        button.setTextOff(text);
        return button;
    }
    private static <T extends TextView> T text(T view, float size, String text, String colour) {
        // Sizes are in sp at three times the scale, so 6.0 gives 18 sp.
        view.setTextSize(size * 3);
        view.setText(text);
        view.setTextColor(Color.parseColor(colour == null ? AppState.textColor : colour));
        return view;
    }
}
