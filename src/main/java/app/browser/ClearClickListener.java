package app.browser;

import android.view.View;

public final class ClearClickListener implements View.OnClickListener {

    public final SearchFragment fragment;

    public ClearClickListener(final SearchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Calls a1 on the search fragment, then removes that fragment through its navigator.
     */
    @Override
    public final void onClick(final View view) {
        final SearchFragment fragment = this.fragment;
        fragment.a1();
        fragment.navigator.notifyFinished(fragment);
    }
}
