// Stand-in for AndroidX's FragmentActivity: base activity exposing the platform FragmentManager.
package b.b.c;

public class g extends android.app.Activity {
    public android.app.FragmentManager n() { return getFragmentManager(); }
}
