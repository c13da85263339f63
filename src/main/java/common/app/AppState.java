/*
 * Keeps process-wide static state and moves it to and from SharedPreferences. Per-profile settings
 * live in their own preferences file, and load reads them into GeneralSettings and ScreenSettings.
 * The login token and the setup and platform markers live in one shared file. loadData reads
 * everything on a background thread and then hands control back to the main thread, so load must
 * run before anything reads generalSettings or screenSettings. enable and start turn the saved
 * enabled flag into starting or stopping the bot service.
 */
package common.app;

import android.content.*;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.velbevel.R;
import app.velbevel.service.ServiceBot;

import common.app.ui.callback.AsyncAction;

/** What the screens, the pages and the bot share. */
public class AppState {
    /**
     * Colour used by ViewFactory whenever a caller passes a null colour, so it must be a string
     * Color.parseColor accepts.
     */
    public static String textColor = "#202020";
    public static String serverUrl;
    public static String token;
    /**
     * Stays null until something assigns it, and AssistAlarm checks for null before playing.
     */
    public static SoundPool soundPool;
    public static int cashierSound, jackpotSound, tripleYaySound, yaySound1, yaySound2, yaySound3;
    public static GeneralSettings generalSettings;
    public static ScreenSettings screenSettings;
    /** The offers the bot accepted, and when its search began (0 while it isn't running). */
    public static final List<String> schedule = new CopyOnWriteArrayList<>();
    public static long searchStarted;

    /**
     * One file shared by all screens and the bot for the token, set_up and platform_selection
     * keys, kept apart from the per-profile settings files.
     */
    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("app.velbevel.shared.preferences", Context.MODE_PRIVATE);
    }
    /**
     * Replaces both settings objects with new ones, so any object held from before still points at
     * its old file. For example, profile "default" reads app.velbevel.profile.default.
     */
    public static void load(Context context, String profile) {
        SharedPreferences settings = context.getSharedPreferences("app.velbevel.profile." + profile, Context.MODE_PRIVATE);
        generalSettings = new GeneralSettings(settings);
        screenSettings = new ScreenSettings(settings);
    }
    public static void loadData(Context context, AsyncAction action) {
        Context app = context.getApplicationContext();
        // Disk reads run off the main thread, using the application context so the work does not
        // depend on the calling screen.
        new Thread(() -> {
            load(app, "default");
            token = preferences(app).getString("token", null);
            serverUrl = app.getString(R.string.server_url);
            // The action runs on the main thread only after all three values are set, so it can
            // read them at once.
            new Handler(Looper.getMainLooper()).post(action::execute);
        }).start();
    }
    public static boolean isSetUp(Context context) {
        return preferences(context).getBoolean("set_up", false);
    }
    public static void setUp(Context context) {
        load(context, "default");
        generalSettings.enabled = true;
        generalSettings.save();
        screenSettings.serverNotification = false;
        screenSettings.save();
        // The marker is written last and with commit, so isSetUp turns true only after both
        // settings have been saved.
        preferences(context).edit().putBoolean("set_up", true).commit();
    }
    /** Turns the search on or off, saves it and starts or stops the bot. */
    public static void enable(Context context, boolean enabled) {
        generalSettings.enabled = enabled;
        generalSettings.save();
        start(context);
    }
    /**
     * Reads only the in-memory flag, so load must have run first. The login screen calls this
     * after storing a token.
     */
    public static void start(Context context) {
        Intent bot = new Intent(context, ServiceBot.class);
        if (generalSettings.enabled) {
            context.startForegroundService(bot);
        } else {
            context.stopService(bot);
        }
    }

    /**
     * Holds the enabled flag of one profile, which is on when nothing is stored yet. save writes
     * it back to the same file it was read from.
     */
    public static class GeneralSettings {
        final SharedPreferences preferences;
        public boolean enabled;

        GeneralSettings(SharedPreferences preferences) {
            this.preferences = preferences;
            enabled = preferences.getBoolean("enabled", true);
        }
        public void save() {
            preferences.edit().putBoolean("enabled", enabled).commit();
        }
    }
    /**
     * Holds the notification flag of one profile, which is off unless stored. It loads and saves
     * the same way GeneralSettings does.
     */
    public static class ScreenSettings {
        final SharedPreferences preferences;
        public boolean serverNotification;

        ScreenSettings(SharedPreferences preferences) {
            this.preferences = preferences;
            serverNotification = preferences.getBoolean("serverNotification", false);
        }
        public void save() {
            preferences.edit().putBoolean("serverNotification", serverNotification).commit();
        }
    }
}
