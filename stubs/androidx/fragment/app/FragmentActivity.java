/** Stand-in for AndroidX FragmentActivity (with ComponentActivity's lifecycle and result registry): a
 * LifecycleOwner whose fragment manager follows the activity's lifecycle, and which starts
 * activities and permission requests for registered callbacks.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

public class FragmentActivity extends Activity implements LifecycleOwner {
    /** First request code handed to registered launchers, above the app's own codes. */
    private static final int FIRST_REQUEST_CODE = 0xF000;
    private static final String FRAGMENTS = "android:support:fragments";

    private final Lifecycle lifecycle = new Lifecycle(this);
    private final FragmentManager fragments = new FragmentManager(null);
    private final SparseArray<ActivityResultLauncher> launchers = new SparseArray<>();
    private int nextRequestCode = FIRST_REQUEST_CODE;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    public ActivityResultLauncher registerForActivityResult(ActivityResultContract contract, ActivityResultCallback callback) {
        return register(this, contract, callback);
    }

    /** A launcher whose results go to the callback until the owner is destroyed. */
    ActivityResultLauncher register(LifecycleOwner owner, ActivityResultContract contract, ActivityResultCallback callback) {
        // Registration is accepted at any lifecycle state here, whereas AndroidX throws
        // IllegalStateException when the owner is already STARTED, and it makes its own request
        // codes rather than counting up from a fixed start.
        int requestCode = nextRequestCode++;
        ActivityResultLauncher launcher = new ActivityResultLauncher(this, requestCode, contract, callback);
        launchers.put(requestCode, launcher);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) launchers.remove(requestCode);
        });
        return launcher;
    }

    /** Delivers a result given without launching, on the main looper like a real one. */
    public void deliverLater(int requestCode, Object result) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ActivityResultLauncher launcher = launchers.get(requestCode);
            if (launcher != null) launcher.callback.onActivityResult(result);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityResultLauncher launcher = launchers.get(requestCode);
        if (launcher == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        launcher.callback.onActivityResult(launcher.contract.parseResult(resultCode, data));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ActivityResultLauncher launcher = launchers.get(requestCode);
        if (launcher == null) return;
        Intent data = new Intent().putExtra(ActivityResultContract.EXTRA_GRANTS, grantResults);
        launcher.callback.onActivityResult(launcher.contract.parseResult(RESULT_OK, data));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(FRAGMENTS, fragments.saveState());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getBundle(FRAGMENTS) != null) {
            fragments.restoreState(savedInstanceState.getBundle(FRAGMENTS));
        }
        fragments.host = new FragmentHostCallback(this);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        fragments.dispatch(FragmentManager.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.dispatch(FragmentManager.VIEW_CREATED);
        fragments.dispatch(FragmentManager.STARTED);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        ProcessLifecycleOwner.INSTANCE.activityStarted(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        fragments.dispatch(FragmentManager.RESUMED);
    }

    @Override
    protected void onPause() {
        fragments.dispatch(FragmentManager.STARTED);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.dispatch(FragmentManager.VIEW_CREATED);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        ProcessLifecycleOwner.INSTANCE.activityStarted(false);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.dispatch(FragmentManager.INITIALIZING);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }
}
