/*
 * A vertical placeholder layout that fills with randomly chosen shimmer images in a light or dark
 * set. The theme is worked out once in the constructor from the WEB_THEME_MODE preference or the
 * system night mode, and addShimmerImage then picks images from the matching set. stop clears the
 * children and disposes the disposable field only on its first call, and detaching from the window
 * disposes that field too.
 */
package com.norvolor.views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.norvolor.R;

import app.browser.util.BrowserUtils;
import app.browser.util.Prefs;
import app.browser.util.RxUtils;

import java.util.Random;

import io.reactivex.rxjava3.disposables.Disposable;

public class MyShimmerView extends LinearLayout {

    /**
     * addShimmerImage picks one entry of the matching array uniformly at random for each image it
     * adds.
     */
    public final int[] lightShimmers = {R.drawable.shimmer1, R.drawable.shimmer2, R.drawable.shimmer3, R.drawable.shimmer4, R.drawable.shimmer5, R.drawable.shimmer6};
    public final int[] darkShimmers = {R.drawable.shimmer_dark1, R.drawable.shimmer_dark2, R.drawable.shimmer_dark3, R.drawable.shimmer_dark4, R.drawable.shimmer_dark5, R.drawable.shimmer_dark6};
    public final Random random = new Random();
    public Disposable disposable;
    public boolean stopped;
    public boolean darkTheme;

    public MyShimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        setPadding(0, BrowserUtils.dpToPx(5), 0, 0);
        // Below Android Q the dark flag is never set, so the view stays white and only light
        // images are used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 2: follow the system setting, 1: dark, 0: light
            int webThemeMode = Prefs.getInt("WEB_THEME_MODE", 2);
            if (webThemeMode == 2) {
                // Mode 2 is resolved from the system night flag: night yes becomes 1, anything
                // else 0.
                final int i = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                if (i == Configuration.UI_MODE_NIGHT_YES) {
                    webThemeMode = 1;
                } else {
                    webThemeMode = 0;
                }
            }
            darkTheme = webThemeMode == 1;
            setBackgroundColor(darkTheme ? Color.BLACK : Color.WHITE);
        } else {
            setBackgroundColor(Color.WHITE);
        }
    }

    public final void addShimmerImage() {
        AppCompatImageView imageView = new AppCompatImageView(getContext(), null);
        imageView.setAdjustViewBounds(true);
        // Example: a dark theme and nextInt returning 3 choose shimmer_dark4.
        final int index = darkTheme ? darkShimmers[random.nextInt(darkShimmers.length)] : lightShimmers[random.nextInt(lightShimmers.length)];
        imageView.setImageResource(index);
        imageView.setAlpha(0.5f);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Full width with FIT_XY and adjusted bounds makes each image stretch across, and the
        // vertical layout stacks each new one below the last.
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }


    public final void stop() {
        // The stopped flag makes repeated stop calls do nothing.
        if (!stopped) {
            stopped = true;
            RxUtils.disposeAll(disposable);
            // Dropping the layout transition first lets removeAllViews clear the children at once
            // rather than animating each removal.
            setLayoutTransition(null);
            removeAllViews();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Disposes on detach without setting stopped, so a later stop still clears the views.
        RxUtils.disposeAll(disposable);
        super.onDetachedFromWindow();
    }
}
