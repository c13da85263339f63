// Stand-in for Material's TabLayout: a horizontal row of clickable text labels, one selected at a time.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    public static final int MODE_FIXED = 1;
    public final ArrayList<g> b_4 = new ArrayList<>();
    public final ArrayList<d_2> I = new ArrayList<>();
    private g s;

    public static class g {
        public int d;
        TextView v;
        public g a(CharSequence x) { v.setText(x); return this; }
    }

    public interface d_2 { void a(g tab); void b(g tab); void c(g tab); }

    public static class h implements ViewPager.i {
        private final TabLayout t;
        public h(TabLayout x) { t = x; }
        public void a(int position, float offset, int offsetPixels) {}
        public void b(int state) {}
        public void c(int n) { t.select(t.b_4.get(n)); }
    }

    public TabLayout(Context c, AttributeSet a) { super(c, a); setOrientation(HORIZONTAL); }

    /**
     * Ignored here; Material's TabLayout uses the mode to choose fixed or scrollable tab widths.
     */
    public void setTabMode(int mode) {}
    public g h() { g t = new g(); t.v = new TextView(getContext()); return t; }
    public int getTabCount() { return b_4.size(); }

    public void a(g t, boolean select) {
        t.d = b_4.size();
        b_4.add(t);
        TextView v = t.v;
        v.setGravity(Gravity.CENTER);
        v.setPadding(4, 24, 4, 24);
        v.setTextColor(0xFF000000);
        v.setOnClickListener(x -> select(t));
        // Labels are direct children here, so getChildAt(n) is tab n; Material's TabLayout keeps
        // its tabs inside one inner strip.
        addView(v, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        y();
        if (select) select(t);
    }

    public void select(g t) {
        g o = s;
        if (o == t) { for (d_2 x : I) x.c(t); return; }
        s = t;
        y();
        if (o != null) for (d_2 x : I) x.a(o);
        for (d_2 x : I) x.b(t);
    }

    private void y() {
        for (g t : b_4) {
            t.v.setTypeface(null, t == s ? Typeface.BOLD : Typeface.NORMAL);
            t.v.setBackgroundColor(t == s ? 0xFFBBDEFB : 0xFFEEEEEE);
        }
    }
}
