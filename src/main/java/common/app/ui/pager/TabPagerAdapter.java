/*
 * Supplies the main screen's pages by position and caches each fragment in a field, so returning
 * to a page reuses the same instance. Each call replaces whatever fragment is in the container
 * with the chosen page and commits at once.
 */
package common.app.ui.pager;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import common.app.fragments.main.*;

/** Pages 0 Start, 1 Assist, 2 Schedule, 3 Settings, each made on first use and kept. */
public class TabPagerAdapter extends PagerAdapter {
    public final FragmentManager fragmentManager;
    public final int count;
    public StartAssistFragment startAssistFragment;
    public EndAssistFragment endAssistFragment;
    public StartedFragment startedFragment;
    public TakeDownFragment takeDownFragment;

    public TabPagerAdapter(Context context, FragmentManager fragmentManager, int count) {
        this.fragmentManager = fragmentManager;
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment page;
        // Any position other than 0, 1 or 2 gets the settings page.
        if (position == 0) {
            page = startAssistFragment = startAssistFragment == null ? new StartAssistFragment() : startAssistFragment;
        } else if (position == 1) {
            page = endAssistFragment = endAssistFragment == null ? new EndAssistFragment() : endAssistFragment;
        } else if (position == 2) {
            page = startedFragment = startedFragment == null ? new StartedFragment() : startedFragment;
        } else {
            page = takeDownFragment = takeDownFragment == null ? new TakeDownFragment() : takeDownFragment;
        }
        // commitNow finishes the transaction before returning, so the page's view exists once this
        // returns. Because of replace, the container holds only one page at a time.
        fragmentManager.beginTransaction().replace(container.getId(), page).commitNow();
        return page;
    }
}
