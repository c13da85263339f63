/*
 * Each run posts itself again after ticking, so the chain continues until stop removes the pending
 * post.
 */
package common.app.controllers.fragment.assist.timing;

import android.os.Handler;
import android.os.Looper;

/** Runs tick() on the main thread once a second from resume() until stop(). */
abstract class Ticker implements Runnable {
    private final Handler handler = new Handler(Looper.getMainLooper());

    abstract void tick();

    @Override
    public void run() {
        tick();
        handler.postDelayed(this, 1000);
    }
    public void resume() {
        // Dropping the pending post first means a second resume does not start a second chain
        // ticking twice a second.
        stop();
        run();
    }
    public void stop() {
        handler.removeCallbacks(this);
    }
}
