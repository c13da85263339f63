/*
 * Hosts the app's four tabs over a ViewPager, keeps tab and page selection in step, and manages
 * sound and assist-timing state held in AppState. Creation runs one-time setup on first launch and
 * then starts AppState. Each resume resumes any alarm and timer of the end-assist fragment and
 * builds a fresh SoundPool with six loaded sounds. Each pause or destroy releases that pool and
 * clears it back to null.
 */
package app.velbevel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import app.velbevel.R;

import common.app.AppState;
import common.app.controllers.fragment.assist.timing.AssistAlarm;
import common.app.controllers.fragment.assist.timing.AssistTimer;
import common.app.fragments.main.EndAssistFragment;
import common.app.fragments.main.StartAssistFragment;
import common.app.fragments.main.StartedFragment;
import common.app.fragments.main.TakeDownFragment;
import common.app.ui.pager.TabPagerAdapter;

import com.google.android.material.tabs.TabLayout;

public class MainActivity extends Activity {
    public Context context;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_layout);
        context = this;

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        TabLayout.g tab1 = tabLayout.h();
        tab1.a("Start");
        tabLayout.a(tab1, tabLayout.b_4.isEmpty());
        TabLayout.g tab2 = tabLayout.h();
        tab2.a("Assist");
        tabLayout.a(tab2, tabLayout.b_4.isEmpty());
        TabLayout.g tab3 = tabLayout.h();
        tab3.a("Schedule");
        tabLayout.a(tab3, tabLayout.b_4.isEmpty());
        TabLayout.g tab4 = tabLayout.h();
        tab4.a("Settings");
        tabLayout.a(tab4, tabLayout.b_4.isEmpty());
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // The adapter receives the tab count, which is four at this point because all tabs were
        // added above.
        pagerAdapter = new TabPagerAdapter(this, getFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        viewPager.b(new TabLayout.h(tabLayout));
        viewPager.b(new ViewPager.i() {
            @Override
            public void a(int flipped, float offset, int offsetPixels) {

            }
            @Override
            public void b(int flipped) {

            }
            @Override
            public void c(int flipped) {
                // Index 3 is the fourth page, matching the fourth tab added above. When callback c
                // reports it, the take-down fragment reloads with "default".
                if(flipped == 3) {
                    pagerAdapter.takeDownFragment.reload("default");
                }

            }
        });

        TabLayout.d_2 tabListener = new TabLayout.d_2() {
            @Override
            public void a(TabLayout.g tab) {

            }
            @Override
            public void b(TabLayout.g tab) {
                // Both b and c move the pager to the page index held in the tab's d field.
                viewPager.setCurrentItem(tab.d);
            }
            @Override
            public void c(TabLayout.g tab) {
                viewPager.setCurrentItem(tab.d);
            }
        };
        // Register the tab listener only once
        if (!tabLayout.I.contains(tabListener)) {
            tabLayout.I.add(tabListener);
        }

        // Only on first run is AppState set up and general settings saved with enabled set to
        // false; later launches skip this block.
        if (!AppState.isSetUp(context)) {
            AppState.setUp(context);
            AppState.generalSettings.enabled = false;
            AppState.generalSettings.save();
        }

        // AppState.start runs on every creation, after the first-run setup when that applies.
        AppState.start(context);
    }
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        // Only the presence of the serverNotification extra matters, not its value. A result with
        // no data, or without that extra, leaves the setting unchanged.
        if (data != null && data.hasExtra("serverNotification")) {
            AppState.screenSettings.serverNotification = true;
            AppState.screenSettings.save();
        }
    }
    @Override
    public void onResume() {
        super.onResume();

        // The adapter's fragment, and that fragment's alarm and timer, may each be null, so every
        // level is checked before resuming.
        EndAssistFragment endAssistF = pagerAdapter.endAssistFragment;
        if (endAssistF != null) {
            AssistAlarm alarm = endAssistF.alarm;
            if (alarm != null) {

                alarm.resume();
            }
            AssistTimer timer = endAssistF.timer;
            if (timer != null) {

                timer.resume();
            }


        }

        StartAssistFragment startAssistF = pagerAdapter.startAssistFragment;
        StartedFragment startedF = pagerAdapter.startedFragment;
        TakeDownFragment takeDownF = pagerAdapter.takeDownFragment;
        Context context = this.context;

        // These attributes apply to every sound loaded into the pool: game usage with speech
        // content.
        AudioAttributes aa = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build();

        SoundPool.Builder spb = new SoundPool.Builder();
        // With a single stream, only one sound plays at a time.
        spb.setMaxStreams(1);
        spb.setAudioAttributes(aa);
        // A new pool is built on every resume because onPause releases the previous one and sets
        // the field to null.
        AppState.soundPool = spb.build();

        // load returns a sound ID, stored in AppState for later playback. Loading is asynchronous,
        // so a sound may not be playable right after this returns.
        AppState.cashierSound = AppState.soundPool.load(context, R.raw.cashier, 1);
        AppState.jackpotSound = AppState.soundPool.load(context, R.raw.jackpot, 1);
        AppState.tripleYaySound = AppState.soundPool.load(context, R.raw.triple_yay, 1);

        AppState.yaySound1 = AppState.soundPool.load(context, R.raw.yay_1, 1);
        AppState.yaySound2 = AppState.soundPool.load(context, R.raw.yay_2, 1);
        AppState.yaySound3 = AppState.soundPool.load(context, R.raw.yay_3, 1);
    }
    @Override
    public void onPause() {
        super.onPause();

        // Releasing on pause frees the audio resources while the activity is not in front. Setting
        // the field to null tells onDestroy that the pool is already gone.
        if(AppState.soundPool != null){
            AppState.soundPool.release();
            AppState.soundPool = null;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check skips a second release when onPause has already released the pool.
        if(AppState.soundPool != null){
            AppState.soundPool.release();
            AppState.soundPool = null;
        }
    }
}
