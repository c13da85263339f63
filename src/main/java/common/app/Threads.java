/*
 * Static slots for a main-thread handler and a worker thread with its handler.
 */
package common.app;

import android.os.Handler;
import android.os.HandlerThread;

public class Threads {
    public static Handler mainHandler;
    public static HandlerThread worker;
    public static Handler workerHandler;
}
