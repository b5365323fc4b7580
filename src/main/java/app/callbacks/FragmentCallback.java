package app.callbacks;

import androidx.fragment.app.p_2;

/**
 * One method only, so a lambda or method reference can implement it.
 */
public interface FragmentCallback {
    void attachFragment(p_2 fragment);
}
