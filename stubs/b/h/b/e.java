// Stand-in for AndroidX's NotificationCompat.Builder: builds on the platform Notification.Builder.
package b.h.b;

import android.app.Notification;
import android.content.Context;

public class e {
    private final Context k;
    private final String l;
    private CharSequence t, x;
    public Notification m = new Notification();

    public e(Context ctx, String channelId) { k = ctx; l = channelId; }
    public e d(CharSequence title) { t = title; return this; }
    public e c(CharSequence text) { x = text; return this; }
    public Notification a() {
        return new Notification.Builder(k, l).setContentTitle(t).setContentText(x).setSmallIcon(m.icon).build();
    }
}
