/*
 * Runs the bot as a foreground Android service. Each start command shows a low-importance
 * notification, replaces any earlier worker thread with a new HandlerThread, and posts a task
 * there that builds and runs a Bot with the application context and this service. The main-thread
 * handler, the worker thread and its handler are kept in static fields of Threads. onDestroy quits
 * and interrupts the worker.
 */
package app.velbevel.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import app.velbevel.R;

import common.app.Bot;
import common.app.Threads;

/**
 * <p>
 * Im Hintergrund läuft der Bot!
 *
 * </p>
 */
public class ServiceBot extends Service {
    /**
     * Assigned in onCreate so that the anonymous Runnable can pass the service instance to Bot.
     */
    public Service service;

    @Override
    public IBinder onBind(Intent intent) {
        // A null binder means clients can only start this service, not bind to it.
        return null;
    }

    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void onCreate() {
        super.onCreate();
        service = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The worker is null if no start command ever ran.
        if (Threads.worker != null) {
            Threads.worker.quit();
            Threads.worker.interrupt();
        }
        Log.v("FlexBot", "Service destroyed");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.v("VelbeVel", "On start command...");
        // The id of the channel.
        String id = "channel_flexbot";
        // The user-visible name of the channel.
        CharSequence name = "VelbeVel";
        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationChannel mChannel = new NotificationChannel(id, name, importance);
        NotificationManager mNotificationManager = getSystemService(NotificationManager.class);
        if (mNotificationManager != null) {
            mNotificationManager.createNotificationChannel(mChannel);
        }
        Notification.Builder mBuilder = new Notification.Builder(this, id);
        String notificationTitle = "VelbeVel";
        String notificationMessage = "VelbeVel is running...";

        mBuilder.setContentTitle(notificationTitle);
        mBuilder.setContentText(notificationMessage);
        mBuilder.setSmallIcon(R.drawable.ic_launcher_foreground);


        // Notification id 1 keeps the process in the foreground while the bot works.
        startForeground(1, mBuilder.build());


        Threads.mainHandler = new Handler(Looper.getMainLooper());
        // Stopping the worker from an earlier start leaves one worker per running service.
        if (Threads.worker != null) {
            Threads.worker.quit();
            Threads.worker.interrupt();
        }
        Threads.worker = new HandlerThread("BotWorker");
        Threads.worker.start();
        // getLooper waits for the started thread's looper to be ready, so start must come first.
        Threads.workerHandler = new Handler(Threads.worker.getLooper());
        Threads.workerHandler.post(new Runnable() {
            @Override
            public void run() {

                Log.v("VelbeVel", "start bot");
                Bot barmaley = new Bot(getApplicationContext(),
                        service);
                // run executes on the worker looper, so later posts to workerHandler wait until it
                // returns.
                barmaley.run();

            }
        });

        // If the system kills the process, the service is not recreated automatically.
        return START_NOT_STICKY;
    }





}
