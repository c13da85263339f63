package b.q;

import android.content.Context;
import android.widget.LinearLayout;

import common.app.ui.layout.Insets;

public class a_2 {
    public static LinearLayout A(Context context) {
        LinearLayout column = B(context);
        column.setLayoutParams(r());
        return column;
    }
    public static LinearLayout B(Context context) {
        LinearLayout block = o(context);
        block.setOrientation(LinearLayout.VERTICAL);
        return block;
    }
    public static LinearLayout o(Context context) {
        LinearLayout line = new LinearLayout(context);
        line.setLayoutParams(s());
        return line;
    }
    public static Insets t(Context context, float left, float top, float right, float bottom) {
        float density = context.getResources().getDisplayMetrics().density;
        return new Insets((int) (left * density), (int) (top * density), (int) (right * density), (int) (bottom * density));
    }
    public static LinearLayout.LayoutParams s() {
        return q(LinearLayout.LayoutParams.WRAP_CONTENT);
    }
    public static LinearLayout.LayoutParams r() {
        return q(LinearLayout.LayoutParams.MATCH_PARENT);
    }
    public static LinearLayout.LayoutParams D() {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }
    public static LinearLayout.LayoutParams q(int height) {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
    }
}
