/*
 * Robolectric tests drive the screens, tabs and bot service against a local HTTP server that each
 * test starts from a stub offers file and one known account. Before each test the default profile
 * is loaded, serverUrl is pointed at the server's port, the token is cleared and the schedule
 * emptied, because AppState is static and would otherwise carry over between tests. Background
 * work is waited for with await, which also runs the main looper so posted callbacks reach the UI.
 */
package app.velbevel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;
import static org.robolectric.shadows.ShadowToast.shownToastCount;

import android.app.*;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.*;
import android.view.*;
import android.widget.*;

import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import app.velbevel.activity.*;
import app.velbevel.service.ServiceBot;
import common.app.*;
import common.app.controllers.activity.login.AccountLoginHelper;
import common.app.controllers.activity.password.ForgotPasswordHelper;
import common.app.controllers.activity.platform.PlatformHelper;
import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private Application app;
    private HttpServer server;
    private final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The port is read back from the server's address below, so serverUrl can only be set
        // after the server starts.
        server = AppServer.start("0", "stubs/server/offers.txt", "ann@example.com:secret");
        AppState.load(app, "default");
        AppState.serverUrl = "http://localhost:" + server.getAddress().getPort();
        AppState.token = null;
        AppState.schedule.clear();
    }
    @After
    public void stopServer() {
        server.stop(0);
    }
    private static void await(BooleanSupplier done) {
        // Polls every 20 ms for up to 10 seconds. Each round idles the main looper so
        // runOnUiThread and Handler posts run, and the test fails with "timed out" after the
        // deadline.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); LockSupport.parkNanos(20_000_000)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
    private String nextScreen() {
        // Each call pops the next recorded activity start, so calls must follow the order in which
        // screens were opened.
        return shadowOf(app).getNextStartedActivity().getComponent().getShortClassName();
    }
    private String nextService() {
        return shadowOf(app).getNextStartedService().getComponent().getShortClassName();
    }
    /**
     * Clicks the tab, then reads the child at that index on the current page. A grouped row gives
     * its first child, so a title yields its TextView, while a switch or bare label is returned as
     * is.
     */
    private TextView line(int tab, int index) {
        main.get().tabLayout.getChildAt(tab).performClick();
        View view = ((ViewGroup) main.get().viewPager.getChildAt(0)).getChildAt(index);
        return (TextView) (view instanceof ViewGroup ? ((ViewGroup) view).getChildAt(0) : view);
    }
    private AccountLoginHelper login(String email, String password) {
        // setup takes the activity through creation to resumed, so the helper's fields are bound
        // before any text is typed.
        AccountLoginHelper helper = Robolectric.buildActivity(AccountLoginActivity.class).setup().get().loginHelper;
        helper.emailInput.setText(email);
        helper.passwordInput.setText(password);
        helper.loginButton.performClick();
        return helper;
    }
    private ForgotPasswordHelper reset(String email) {
        ForgotPasswordHelper helper = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get().forgotPasswordHelper;
        helper.emailInput.setText(email);
        helper.sendButton.performClick();
        return helper;
    }
    private ServiceBot startBot() {
        AppState.start(app);
        // AppState.start only records the service intent here. That recorded intent is used to
        // create the real service and send it a start command.
        return Robolectric.buildService(ServiceBot.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
    }

    /**
     * The splash screen must store "loaded" under platform_selection right away, then finish and
     * open the main screen once loading is done.
     */
    @Test
    public void splashStoresMarkerThenOpensMainScreen() {
        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        assertEquals("loaded", AppState.preferences(app).getString("platform_selection", null));
        await(splash::isFinishing);
        assertEquals(".activity.MainActivity", nextScreen());
    }

    /**
     * Setting up the main screen must stop the bot service. Selecting page 2 must bold tab 2, and
     * the settings switch must show enabled once its page opens.
     */
    @Test
    public void firstRunStopsBotTabsFollowPagesAndSettingsReload() {
        main.setup();
        assertEquals(".service.ServiceBot", shadowOf(app).getNextStoppedService().getComponent().getShortClassName());
        main.get().viewPager.setCurrentItem(2);
        assertEquals(Typeface.BOLD, ((TextView) main.get().tabLayout.getChildAt(2)).getTypeface().getStyle());
        app.getSharedPreferences("app.velbevel.profile.default", 0).edit().putBoolean("enabled", true).commit();
        Switch enabled = (Switch) line(3, 0);
        assertTrue(enabled.isChecked());
        enabled.performClick();
        // After the switch click and this activity result, the reloaded profile must be disabled
        // with notifications on.
        main.get().onActivityResult(1, 0, new Intent().putExtra("serverNotification", false));
        AppState.load(app, "default");
        assertFalse(AppState.generalSettings.enabled);
        assertTrue(AppState.screenSettings.serverNotification);
    }

    /**
     * Clicking Start must flip the toggle to its Stop text, start the bot service and save
     * enabled=true.
     */
    @Test
    public void startButtonTurnsSearchOn() {
        main.setup();
        TextView button = line(0, 0);
        button.performClick();
        assertEquals("Stop", button.getText());
        assertEquals(".service.ServiceBot", nextService());
        AppState.load(app, "default");
        assertTrue(AppState.generalSettings.enabled);
    }

    @Test
    public void assistAndSchedulePagesShowTheSearch() {
        main.setup();
        assertEquals("No offers accepted yet.", line(2, 0).getText());
        TextView timer = line(1, 0);
        assertEquals("The search is not running.", timer.getText());
        // A start 65 seconds back should read 01:05 on the next tick. Matching only "01:0" still
        // passes if the tick lands a second later.
        AppState.searchStarted = System.currentTimeMillis() - 65_000;
        AppState.schedule.add("Airport 4h $72");
        // Idling one second of main-looper time lets both tickers run once more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(timer.getText().toString().startsWith("Searching for 01:0"));
        assertTrue(shadowOf(AppState.soundPool).wasResourcePlayed(R.raw.cashier));
        assertEquals("Airport 4h $72", line(2, 0).getText());
        // Pausing the main screen must release the sound pool.
        main.pause();
        assertNull(AppState.soundPool);
    }

    /**
     * Empty fields toast at once. A wrong password toasts the server's text only after the POST
     * returns, which is why that case needs await.
     */
    @Test
    public void loginRefusesEmptyOrWrongThenStoresTokenStartsBotAndCloses() {
        AccountLoginHelper empty = login("ann@example.com", "");
        assertEquals("Enter your e-mail address and password.", getTextOfLatestToast());
        AccountLoginHelper refused = login("ann@example.com", "wrong");
        await(() -> shownToastCount() == 2);
        assertEquals("Wrong e-mail address or password", getTextOfLatestToast());
        assertFalse(empty.activity.isFinishing() || refused.activity.isFinishing());
        refused.resetPasswordText.performClick();
        assertEquals(".activity.ForgotPasswordActivity", nextScreen());
        // The back button finishes the refused screen, which the last assertion checks.
        refused.backButton.performClick();
        AccountLoginHelper known = login("ann@example.com", "secret");
        await(known.activity::isFinishing);
        // A good login must store the token and start the bot service before the screen closes.
        assertNotNull(AppState.preferences(app).getString("token", null));
        assertEquals(".service.ServiceBot", nextService());
        assertTrue(refused.activity.isFinishing());
    }

    /**
     * A known address gets a confirmation toast and a closed screen, an unknown one gets the
     * server's refusal with the screen left open, and an empty field gets a local toast.
     */
    @Test
    public void resetAnswersAndClosesOnlyForKnownAccount() {
        ForgotPasswordHelper known = reset("ann@example.com");
        await(known.activity::isFinishing);
        assertEquals("A reset link was sent to ann@example.com", getTextOfLatestToast());
        ForgotPasswordHelper unknown = reset("bob@example.com");
        await(() -> shownToastCount() == 2);
        assertEquals("No account for bob@example.com", getTextOfLatestToast());
        ForgotPasswordHelper empty = reset("");
        assertEquals("Enter your e-mail address.", getTextOfLatestToast());
        empty.backButton.performClick();
        assertTrue(empty.activity.isFinishing() && !unknown.activity.isFinishing());
    }

    /**
     * The store image and website button must each start a view intent for their URL, and Later
     * must store "later" and close the screen.
     */
    @Test
    public void requiredAppScreenRemembersLaterAndOpensStoreAndWebsite() {
        PlatformHelper helper = Robolectric.buildActivity(PlatformActivity.class).setup().get().platformHelper;
        helper.appStoreImage.performClick();
        assertEquals("https://www.amazon.com/gp/mas/dl/android?p=com.amazon.rabbit", shadowOf(app).getNextStartedActivity().getDataString());
        helper.visitWebsiteButton.performClick();
        assertEquals("https://flex.amazon.com", shadowOf(app).getNextStartedActivity().getDataString());
        helper.downloadLaterButton.performClick();
        assertEquals("later", AppState.preferences(app).getString("platform_selection", null));
        assertTrue(helper.activity.isFinishing());
    }

    /**
     * Even without a token the service first shows its foreground notification; then the bot opens
     * login and stops the service.
     */
    @Test
    public void withoutTokenBotOpensLoginAndStops() {
        ServiceBot service = startBot();
        assertEquals("VelbeVel is running...", shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TEXT));
        await(shadowOf(service)::isStoppedBySelf);
        assertEquals(".activity.AccountLoginActivity", nextScreen());
    }

    @Test
    public void botAcceptsOffersIntoScheduleAndNotifiesUntilDisabled() throws Exception {
        // Logging in directly through Http gives a real token, so the bot gets past its login
        // check.
        AppState.token = Http.send("POST", "/login", "email=ann%40example.com&password=secret").body();
        AppState.screenSettings.serverNotification = true;
        ServiceBot service = startBot();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Id 3 belongs to the second accepted offer (schedule size 2 plus one), while the first
        // accepted offer heads the schedule.
        await(() -> shadowOf(notifications).getNotification(3) != null);
        assertEquals("Airport 4h $72", shadowOf(notifications).getNotification(3).extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Downtown 3h $54", AppState.schedule.get(0));
        // The test's package manager does not know the required package and no "later" is stored,
        // so the platform screen opens.
        assertEquals(".activity.PlatformActivity", nextScreen());
        HandlerThread first = Threads.worker;
        // A second start command must end the first worker thread.
        service.onStartCommand(null, 0, 2);
        await(() -> !first.isAlive());
        // Clearing the flag ends the loop after its current sleep, which resets searchStarted to
        // 0.
        AppState.generalSettings.enabled = false;
        await(() -> AppState.searchStarted == 0);
        // Destroying the service must end the current worker thread.
        service.onDestroy();
        await(() -> !Threads.worker.isAlive());
    }
}
