package c.a;

import android.os.Handler;
import android.os.HandlerThread;

public class b_2 {
    public static Handler A;
    public static HandlerThread B;
    public static Handler C;
}
