/*
 * One object serves several callback interfaces, choosing its behaviour by kind and casting target
 * to the type that kind expects. As a ValueConsumer, kind 1 reports an onboarding step done, kind
 * 2 deletes a search history item on a true result, kind 3 runs a Runnable, and any other kind
 * wires a newly attached fragment to a WebViewFragment. subscribe and onItemClick ignore kind.
 * subscribe emits whatever an IoSupplier loads, and onItemClick binds one colour swatch in the
 * collection-creation colour list.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.http.SslCertificate;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvolor.R;
import com.norvolor.activity.CreateCollectionActivity;
import com.norvolor.database.BrowserDatabase;

import java.util.ArrayList;
import java.util.Objects;

import app.browser.HomeFragment;
import app.browser.TabsFragment;
import app.browser.WebViewFragment;
import app.browser.data.SearchHistoryItem;
import app.browser.dialogs.WebOptionsSheet;
import app.browser.util.BrowserUtils;
import app.browser.util.IoSupplier;
import app.callbacks.ValueConsumer;
import app.collection.CollectionGroupFragment;
import app.onboarding.OnboardingScreenFourFragment;
import app.ui2.LayoutAdapter;

public final class ColorItemBinder implements LayoutAdapter.OnItemClickListener, ValueConsumer, ma.SingleOnSubscribe {
    public final int kind;

    public final Object target;

    @Override
    public final void onValue(Object value) {
        switch (kind) {
            case 1:
                {
                    OnboardingScreenFourFragment onboardingFragment = (OnboardingScreenFourFragment) target;
                    Boolean isDone = (Boolean) value;
                    // The Boolean is never read, so every call marks this onboarding screen done
                    // through the fragment's navigator.
                    onboardingFragment.navigator.onFragmentDone(onboardingFragment);
                    return;
                }
            case 2:
                {
                    SearchHistoryItem item = (SearchHistoryItem) target;
                    Boolean isSuccess = (Boolean) value;
                    int i3 = HomeFragment.DEFAULT_INDEX;
                    // A false result leaves the item in the database. A null Boolean would throw
                    // NullPointerException when it is unboxed here.
                    if (isSuccess) {
                        Objects.requireNonNull(item);
                        BrowserDatabase.getInstance().deleteHistoryItem(item);
                    }
                    return;
                }
            case 3:
                {
                    Runnable done = (Runnable) target;
                    Boolean isSuccess = (Boolean) value;
                    int indexo = TabsFragment.NO_INDEX;
                    // The Boolean is ignored, so the runnable runs whatever the result was.
                    done.run();
                    return;
                }
            default:
                {
                    WebViewFragment webViewFragment = (WebViewFragment) target;
                    androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) value;
                    int searchQuery = WebViewFragment.DEFAULT_FLAGS;
                    Objects.requireNonNull(webViewFragment);
                    // Only two fragment types are wired, and any other attached fragment is left
                    // untouched. The options sheet receives the page fragment and its current
                    // certificate, which is null while no WebView exists.
                    if (fragment instanceof WebOptionsSheet) {
                        WebOptionsSheet optionsSheet = (WebOptionsSheet) fragment;
                        WebView webView = webViewFragment.webView;
                        SslCertificate certificate = webView == null ? null : webView.getCertificate();
                        optionsSheet.pageFragment = webViewFragment;
                        optionsSheet.certificate = certificate;
                    } else if (fragment instanceof CollectionGroupFragment) {
                        ((CollectionGroupFragment) fragment).collectionCallback = webViewFragment;
                    }
                    return;
                }
        }
    }

    @Override
    public final void subscribe(ma.SingleEmitter emitter) {
        IoSupplier supplier = (IoSupplier) target;
        try {
            // Any exception from load() is caught below and routed to onError, so it never escapes
            // subscribe.
            Object asset = supplier.load();
            wa.SingleCreate.Emitter singleEmitter = (wa.SingleCreate.Emitter) emitter;
            // The isDisposed check before each signal keeps a result or error from reaching a
            // subscriber that has already disposed.
            if (!singleEmitter.isDisposed()) {
                singleEmitter.onSuccess(asset);
            }
        } catch (Exception e) {
            wa.SingleCreate.Emitter singleEmitter = (wa.SingleCreate.Emitter) emitter;
            if (!singleEmitter.isDisposed()) {
                singleEmitter.onError(e);
            }
        }
    }

    public ColorItemBinder(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onItemClick(android.view.View view, Object obj, int i) {
        CreateCollectionActivity activity = (CreateCollectionActivity) target;
        String url = (String) obj;
        int i2 = CreateCollectionActivity.REQUEST_CODE;
        Objects.requireNonNull(activity);
        // ivImage is looked up inside the row view, and the method fails fast with the resource
        // name if the layout lacks that child.
        AppCompatImageView imageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivImage);
        if (imageView == null) {
            String resourceName = view.getResources().getResourceName(R.id.ivImage);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout constraintLayoutRoot = (ConstraintLayout) view;
        // A new listener is made on each bind and captures this row's position i, so tapping the
        // swatch selects exactly that index.
        imageView.setOnClickListener(new SelectItemClickListener(activity, i));
        ArrayList invalidFileChars = BrowserUtils.invalidFileChars;
        // obj is a colour string parsed by Color.parseColor. For example, "#FF0000" tints the
        // image red, and an unparseable string throws IllegalArgumentException.
        u0.ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(Color.parseColor(url)));
        // Only the row whose position equals selectedColorIndex gets the ring background. Resource
        // 0 clears it on every other row, so rebinding the old and new rows moves the ring.
        imageView.setBackgroundResource(i == activity.selectedColorIndex ? R.drawable.ova_ring_bg : 0);
    }
}
