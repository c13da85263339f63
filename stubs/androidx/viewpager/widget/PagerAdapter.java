// Stand-in for AndroidX's PagerAdapter: supplies the page count and puts a page into the pager.
package androidx.viewpager.widget;

import android.view.ViewGroup;

public abstract class PagerAdapter {
    public abstract int getCount();
    public abstract Object instantiateItem(ViewGroup container, int position);
}
