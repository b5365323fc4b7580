/*
 * Listener contract for showing a given custom View and hiding it again.
 */
package app.callbacks;

import android.view.View;

public interface ChromeClientListener {
    void onShowCustomView(View view);

    void hideCustomView();
}
