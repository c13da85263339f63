/*
 * Runs the app's opening under Robolectric against a local AppServer on port 8080: it captures the
 * loading screen, waits for it to finish, then builds the main screen it launched and captures
 * each tab.
 */
package app.velbevel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.*;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

import app.velbevel.activity.*;
import server.AppServer;

/** The README's start: does the host's part and leaves target/SCREEN.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    private static void shot(Activity screen, String name) throws Exception {
        // Runs the tasks posted to the main looper first, so their effects show in the picture.
        shadowOf(Looper.getMainLooper()).idle();
        View view = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/" + name + ".png"));
    }

    @Test
    public void start() throws Exception {
        AppServer.start("8080", "stubs/server/offers.txt", "ann@example.com:secret");
        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        shot(splash, "splash");
        // The main looper here runs posted tasks only when idled, so the loop sleeps and idles
        // until the splash finishes, and never ends if it doesn't.
        while (!splash.isFinishing()) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Built from the intent the splash started, so whatever that intent carries reaches
        // MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        for (int tab = 0; tab < main.tabLayout.getTabCount(); tab++) {
            main.tabLayout.getChildAt(tab).performClick();
            shot(main, "main-" + tab);
        }
    }
}
