/*
 * Serves several interfaces, with target and value cast per kind. accept shows a swipe hint in a
 * still-attached tabs fragment for kind 3, reports false to a value consumer for kind 4, and
 * otherwise rebuilds a shimmer view. onValue signals a name change to the collection-creation
 * screen for kind 0, and otherwise gives the home navigator to a CollectionGroupFragment.
 * onItemClick binds one wallpaper cell, and e passes each context from
 * source.b.loadActiveContexts, with 1, to source.c.a.
 */
package app.ui;

import android.animation.LayoutTransition;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.browser.HomeFragment;
import app.browser.SearchTabsFragment;
import app.browser.dialogs.SwipeHintFragment;
import app.browser.util.BrowserUtils;
import app.callbacks.ValueConsumer;
import app.collection.CollectionGroupFragment;
import app.ui2.LayoutAdapter;

import app.mediation.RawItemWallpaperBinding;

import com.norvolor.R;
import com.norvolor.activity.CreateCollectionActivity;
import com.norvolor.activity.WallpaperActivity;
import com.norvolor.views.MyShimmerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class MultiTargetCallback implements ValueConsumer, LayoutAdapter.OnItemClickListener,
        pa.Consumer, v5.SynchronizationGuard.CriticalSection {

    /**
     * Chooses the branch in accept and onValue; onItemClick and e do not read it.
     */
    public final int kind;
    public final Object target;

    public MultiTargetCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 3:
                SearchTabsFragment fragment1 = (SearchTabsFragment) target;
                final Boolean canSwipe = (Boolean) value;
                // The hint is skipped when BrowserUtils reports the fragment detached, since
                // showing the dialog needs its child fragment manager.
                if (BrowserUtils.isFragmentDetached(fragment1)) return;
                new SwipeHintFragment().show(fragment1.getChildFragmentManager(), null);
                break;
            case 4:
                ValueConsumer callback = (ValueConsumer) target;
                Throwable throwable1 = (Throwable) value;
                // Any error becomes false for the consumer; the Throwable is not passed on.
                callback.onValue(false);
                break;
            default:
                // MyShimmerView
                MyShimmerView targetView = (MyShimmerView) target;
                final io.reactivex.rxjava3.disposables.Disposable b = (io.reactivex.rxjava3.disposables.Disposable) value;
                // stopped is reset first. The transition is removed before removeAllViews so
                // clearing the old children is not animated, and a fresh LayoutTransition is
                // installed before addShimmerImage adds the new image.
                targetView.stopped = false;
                targetView.setLayoutTransition(null);
                targetView.removeAllViews();
                LayoutTransition layoutTransition = new LayoutTransition();
                targetView.setLayoutTransition(layoutTransition);
                targetView.addShimmerImage();
                break;
        }
    }

    @Override
    public void onValue(Object value) {
        switch (kind) {
            case 0:
                CreateCollectionActivity activity = (CreateCollectionActivity) target;
                final String title = (String) value;
                // onNameChanged is called without the received title.
                activity.onNameChanged();
                break;
            default:
                HomeFragment fragment = (HomeFragment) target;
                final androidx.fragment.app.Fragment fragment1 = (androidx.fragment.app.Fragment) value;
                // Only a CollectionGroupFragment receives the home fragment's navigator; other
                // fragment types are left unchanged.
                if (fragment1 instanceof CollectionGroupFragment) {
                    final CollectionGroupFragment frag = (CollectionGroupFragment) fragment1;
                    frag.navigator = fragment.navigator;
                }
                break;

        }
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        WallpaperActivity activity = (WallpaperActivity) target;
        final Integer wallpaper = (Integer) item;
        final int index = position;

        // As with the search toggle rows, viewId moves ahead of each lookup, so the thrown message
        // names the first missing child: cvCard, ivCheck or ivImage.
        int viewId = R.id.cvCard;
        View cardView = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cvCard);
        if (cardView != null) {
            viewId = R.id.ivCheck;
            AppCompatImageView checkView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivCheck);
            if (checkView != null) {
                viewId = R.id.ivImage;
                AppCompatImageView imageView = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivImage);
                if (imageView != null) {
                    RawItemWallpaperBinding binding = new RawItemWallpaperBinding((ConstraintLayout) view, cardView, checkView, imageView);

                    // Set wallpaper image resource
                    imageView.setImageResource(wallpaper);

                    // Set check icon based on selection
                    final int selectedIndex = activity.selectedIndex;
                    // The check icon compares the activity's selectedIndex with this position.
                    // With selectedIndex 2, the cell at position 2 shows selection and every other
                    // cell shows unselect.
                    checkView.setImageResource(selectedIndex == index ? R.drawable.selection : R.drawable.unselect);

                    // Set click listener to update selection
                    cardView.setOnClickListener(new WallpaperClickListener(activity, index, binding, wallpaper));
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public Object e() {
        t5.WorkInitializer source = (t5.WorkInitializer) target;
        for (m5.TransportContext context : source.b.loadActiveContexts()) {
            source.c.a(context, 1);
        }
        return null;
    }

}
