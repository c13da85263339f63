/*
 * Padding in pixels for four sides, as Layouts.insets returns it after scaling.
 */
package common.app.ui.layout;

public class Insets {
    public final int left, top, right, bottom;

    public Insets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
