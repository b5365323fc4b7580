/*
 * Opens the downloads screen when the bound view is clicked. The MainActivity given at
 * construction is the context for an explicit intent that names DownloadActivity.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import com.norvolor.activity.DownloadActivity;
import com.norvolor.activity.MainActivity;

import java.util.Objects;

public final class DownloadClickListener implements android.view.View.OnClickListener {
    public final MainActivity activity;

    public DownloadClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        Context context = this.activity;
        int customDrawerPos = MainActivity.CUSTOM_DRAWER_POS;
        Objects.requireNonNull(context);
        // The intent names its target class directly, so the new screen starts within this app.
        context.startActivity(new Intent(context, DownloadActivity.class));
    }
}
