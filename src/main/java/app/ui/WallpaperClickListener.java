package app.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.browser.util.WallpaperChangedEvent;
import app.browser.util.Prefs;

import app.mediation.RawItemWallpaperBinding;

import com.norvolor.R;
import com.norvolor.activity.WallpaperActivity;

public final class WallpaperClickListener implements View.OnClickListener {

    public final WallpaperActivity activity;
    public final int position;
    public final RawItemWallpaperBinding binding;
    public final Integer imageResId;

    public WallpaperClickListener(WallpaperActivity activity, int position, RawItemWallpaperBinding binding, Integer imageResId) {
        this.activity = activity;
        this.position = position;
        this.binding = binding;
        this.imageResId = imageResId;
    }

    /**
     * Tapping the already selected wallpaper does nothing: no pref write, no event, no result.
     */
    @Override
    public void onClick(View v) {
        WallpaperActivity a = activity;
        int pos = position;
        RawItemWallpaperBinding b = binding;
        Integer resId = imageResId;

        // Get previous selected index
        int prevIndex = a.selectedIndex;

        // Only update if index has changed
        if (prevIndex != pos) {
            // Update current selection
            a.selectedIndex = pos;

            // Persist new wallpaper index
            Prefs.putInt("WALLPAPER_INDEX", pos);

            // Update UI for selected item
            RawItemWallpaperBinding selectedBinding = b;
            // Only the tapped row is redrawn directly. selectedIndex already holds the new
            // position when the previous row is refreshed, so bindItemView gives that row the
            // unselect icon.
            AppCompatImageView checkBox = selectedBinding.ivCheck;
            checkBox.setImageResource(R.drawable.selection);

            // Update UI for previously selected item
            a.adapter.notifyItemChanged(prevIndex);

            // Post the new wallpaper as an event
            q4.EventBus bus = q4.EventBus.getDefault();
            // The event carries the drawable resource id, while the pref stores only the index.
            WallpaperChangedEvent wallpaperHolder = new WallpaperChangedEvent(resId);
            bus.post(wallpaperHolder);

            // Set result OK for activity
            a.setResult(-1);
        }
    }
}
