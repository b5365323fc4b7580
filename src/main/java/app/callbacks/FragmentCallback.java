/*
 * Callback contract that passes a Fragment to onFragmentDone when called.
 */
package app.callbacks;

import androidx.fragment.app.Fragment;

public interface FragmentCallback {
    void onFragmentDone(Fragment fragment);
}
