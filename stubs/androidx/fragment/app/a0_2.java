/** Stand-in for AndroidX FragmentHostCallback: the activity fragments are attached to. */
package androidx.fragment.app;

public class a0_2 {
    public final v_2 activity;

    a0_2(v_2 activity) {
        this.activity = activity;
    }

    /** shouldShowRequestPermissionRationale. */
    public boolean r(String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
