/** Stand-in for AndroidX FragmentHostCallback: the activity fragments are attached to. */
package androidx.fragment.app;

public class FragmentHostCallback {
    public final FragmentActivity activity;

    FragmentHostCallback(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean shouldShowRequestPermissionRationale(String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
