/*
 * run blocks the calling thread. Without a token it opens the login screen and stops the service
 * instead of polling. Otherwise it polls the server every five seconds for as long as
 * AppState.generalSettings.enabled stays true, accepting each listed offer and adding it to
 * AppState.schedule. The loop ends when the flag is cleared or the thread is interrupted. Either
 * way searchStarted goes back to 0, which the assist timer reads.
 */
package common.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.IOException;

import app.velbevel.R;
import app.velbevel.activity.AccountLoginActivity;
import app.velbevel.activity.PlatformActivity;

/** The bot: asks for what is missing, then accepts open offers while the search is enabled. */
public class Bot {
    public final Context context;
    public final Service service;

    public Bot(Context context, Service service) {
        this.context = context;
        this.service = service;
    }

    public void run() {
        if (AppState.token == null) {
            open(AccountLoginActivity.class);
            service.stopSelf();
            return;
        }
        try {
            // A missing package only brings up the platform screen, and not at all once "later"
            // was chosen. The search starts either way.
            context.getPackageManager().getPackageInfo("com.amazon.rabbit", 0);
        } catch (PackageManager.NameNotFoundException e) {
            if (!"later".equals(AppState.preferences(context).getString("platform_selection", null))) {
                open(PlatformActivity.class);
            }
        }
        AppState.searchStarted = System.currentTimeMillis();
        try {
            while (AppState.generalSettings.enabled) {
                try {
                    Http offers = Http.send("GET", "/offers", null);
                    // Each body line is an id, a space and a description. Any code other than 200
                    // yields no offers for that round.
                    for (String offer : offers.code() == 200 ? offers.body().split("\n") : new String[0]) {
                        String[] idAndDescription = offer.split(" ", 2);
                        // Lines without a space are skipped, and the split limit of 2 keeps the
                        // spaces inside the description: "7 Airport 4h $72" gives id 7 and
                        // "Airport 4h $72".
                        if (idAndDescription.length == 2 && Http.send("POST", "/offers/" + idAndDescription[0] + "/accept", null).code() == 200) {
                            accepted(idAndDescription[1]);
                        }
                    }
                } catch (IOException e) {
                    Log.v("VelbeVel", "server not reached: " + e);
                }
                // An interrupt during this sleep ends the search at once. Otherwise a cleared flag
                // is noticed only after the sleep.
                Thread.sleep(5000);
            }
        } catch (InterruptedException e) {
            Log.v("VelbeVel", "search interrupted");
        }
        AppState.searchStarted = 0;
    }

    private void accepted(String offer) {
        AppState.schedule.add(offer);
        if (AppState.screenSettings.serverNotification) {
            Notification.Builder builder = new Notification.Builder(context, "channel_flexbot");
            builder.setContentTitle("Offer accepted");
            builder.setContentText(offer);
            builder.setSmallIcon(R.drawable.ic_launcher_foreground);
            // The notification id is the schedule size plus one, so each accepted offer gets its
            // own id: the first gives 2, the second 3.
            context.getSystemService(NotificationManager.class).notify(AppState.schedule.size() + 1, builder.build());
        }
    }

    private void open(Class<?> screen) {
        // NEW_TASK is required to start an activity from a service context.
        context.startActivity(new Intent(context, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
