/*
 * Builds LinearLayouts that always match the parent's width. line keeps LinearLayout's default
 * horizontal orientation and wraps its height. block is a vertical line. column is a block that
 * also fills the parent's height.
 */
package common.app.ui.layout;

import android.content.Context;
import android.widget.LinearLayout;

public class Layouts {
    public static LinearLayout column(Context context) {
        LinearLayout column = block(context);
        column.setLayoutParams(fill());
        return column;
    }
    public static LinearLayout block(Context context) {
        LinearLayout block = line(context);
        block.setOrientation(LinearLayout.VERTICAL);
        return block;
    }
    public static LinearLayout line(Context context) {
        LinearLayout line = new LinearLayout(context);
        line.setLayoutParams(fullWidth());
        return line;
    }
    public static Insets insets(Context context, float left, float top, float right, float bottom) {
        // Multiplies by display density and truncates, so 13 at density 1.5 gives 19.5, stored as
        // 19.
        float density = context.getResources().getDisplayMetrics().density;
        return new Insets((int) (left * density), (int) (top * density), (int) (right * density), (int) (bottom * density));
    }
    public static LinearLayout.LayoutParams fullWidth() {
        return fullWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
    }
    public static LinearLayout.LayoutParams fill() {
        return fullWidth(LinearLayout.LayoutParams.MATCH_PARENT);
    }
    public static LinearLayout.LayoutParams wrap() {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }
    /**
     * The width always matches the parent; only the height varies.
     */
    public static LinearLayout.LayoutParams fullWidth(int height) {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
    }
}
