// Stand-in for AndroidX's ViewPager: shows one adapter page at a time, no swiping.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import java.util.ArrayList;

public class ViewPager extends FrameLayout {
    public interface i { void a(int position, float offset, int offsetPixels); void b(int state); void c(int position); }
    private final ArrayList<i> l = new ArrayList<>();
    private PagerAdapter p;
    private int n = -1;

    public ViewPager(Context c, AttributeSet a) { super(c, a); }

    public void setAdapter(PagerAdapter a) { p = a; n = 0; a.instantiateItem(this, 0); }
    public void b(i x) { l.add(x); }
    public void setCurrentItem(int k) {
        if (k == n) return;
        n = k;
        // Only page k is instantiated and no page is destroyed; AndroidX also instantiates
        // neighbouring pages.
        p.instantiateItem(this, k);
        for (i x : l) x.c(k);
    }
}
