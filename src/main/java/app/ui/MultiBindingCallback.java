/*
 * Serves several callback interfaces from one object, and each callback casts target to the type
 * its own path needs. accept hands a list to a suggestion adapter for kind 2; for any other kind
 * it fills a tabs screen from a DataWrapper and may schedule a swipe hint. onItemClick binds a
 * search-engine toggle row, and apply pairs a query with a Throwable. onActivityResult re-clicks a
 * download button on true, and onValue focuses a PIN field and asks for the soft keyboard.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import app.browser.SuggestionLookup;
import app.browser.SwipeHintPendingCheck;
import app.browser.SearchSuggestionFragment;
import app.browser.SearchTabsFragment;
import app.browser.dialogs.DownloadFileFragment;
import app.callbacks.ValueConsumer;
import app.databinding.SearchTabsBinding;
import app.databinding.ToggleSearchItemBinding;
import app.model.SearchEngine;
import app.model.DataWrapper;
import app.search.ResultFallback;
import app.ui2.LayoutAdapter;

import auth2.PinDialogFragment;

import com.norvolor.R;
import com.norvolor.activity.ToggleGroupSearchActivity;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * b() branches on `kind`. bindItemView, apply, d and onValue ignore it, and each assumes one fixed
 * target type.
 */
public final class MultiBindingCallback implements LayoutAdapter.OnItemClickListener, androidx.activity.result.ActivityResultCallback,
        pa.Consumer, ValueConsumer, pa.Function {

    /**
     * Selects accept's branch: 2 for the suggestion list, any other value for the tabs screen.
     */
    public final int kind;
    /**
     * Each callback casts this to a different type, so an instance works only for the callbacks
     * that match the object it was built with.
     */
    public final Object target;

    public MultiBindingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 2:
                SearchSuggestionFragment fragment = (SearchSuggestionFragment) target;
                // value is cast to List before use, so any other payload throws
                // ClassCastException.
                final List data = (List) value;



                fragment.adapter.submitList(data);
                break;
            default:
                SearchTabsFragment tabsFragment = (SearchTabsFragment) target;

                DataWrapper tabsData = (DataWrapper) value;
                // Loaded data swaps the loading view for the content view. The placeholder is made
                // INVISIBLE rather than GONE, so it keeps its layout space.
                tabsFragment.binding.contentView.setVisibility(View.VISIBLE);
                tabsFragment.binding.loadingView.setVisibility(View.GONE);
                tabsFragment.binding.placeholderView.setVisibility(View.INVISIBLE);
                tabsFragment.pagerAdapter.updateItems(tabsData.tabs);
                SearchTabsBinding bnd = tabsFragment.binding;
                bnd.indicator.setViewPager(bnd.viewPager);
                // The count is read after pagerAdapter.updateItems has taken the new tabs. With zero or one
                // tab, both the indicator and the swipe hint are skipped.
                int tabCount = tabsFragment.pagerAdapter.getCount();
                tabsFragment.binding.indicator.setVisibility(tabCount > 1 ? View.VISIBLE : View.GONE);
                if (tabCount > 1) {
                    na.CompositeDisposable disposables = tabsFragment.disposables;
                    final SwipeHintPendingCheck callable = SwipeHintPendingCheck.INSTANCE;
                    // The pending check is wrapped in ObservableFromCallable, which calls it on
                    // subscribe, and the IO scheduler is passed in. ObservableFilter then passes
                    // on only the values the IsTrueFilter predicate accepts, 1500 ms is passed to
                    // c, and the main-thread scheduler is passed to e.
                    ma.Observable source = new va.ObservableFromCallable<>(callable).i(cb.Schedulers.IO);
                    androidx.fragment.app.IsTrueFilter transformer = androidx.fragment.app.IsTrueFilter.INSTANCE;
                    ma.Observable transformed = (new va.ObservableFilter<>(source, transformer)).c(1500L, TimeUnit.MILLISECONDS);
                    ma.Observable observed = transformed.e(la.AndroidSchedulers.mainThread());
                    // Kind 3 routes the result to MultiTargetCallback's swipe-hint branch. Errors
                    // go to SuggestionLookup.b, which ignores them, and the subscription is held
                    // in the fragment's disposables.
                    final MultiTargetCallback targetCallback = new MultiTargetCallback(tabsFragment, 3);
                    disposables.add(observed.g(targetCallback, SuggestionLookup.IGNORE_ERRORS));
                }

        }
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        // target must be the toggle-group activity and item a SearchEngine, or the casts throw
        // ClassCastException.
        ToggleGroupSearchActivity activity = (ToggleGroupSearchActivity) target;
        SearchEngine engineItem = (SearchEngine) item;
        final int index = position;

        // Find the row views
        int viewId = R.id.cbEnable;
        // Each required child is looked up in turn, and viewId moves ahead of each lookup. If one
        // lookup returns null, the message below names that first missing view; for example, a row
        // without tvHost throws with tvHost's resource name.
        SwitchMaterial switchMaterial = (SwitchMaterial) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cbEnable);
        if (switchMaterial != null) {
            viewId = R.id.ivThumb;
            AppCompatImageView thumbView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivThumb);
            if (thumbView != null) {
                viewId = R.id.tvHost;
                MaterialTextView hostView = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvHost);
                if (hostView != null) {
                    viewId = R.id.tvTitle;
                    MaterialTextView titleView = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (titleView != null) {
                        // The row root must be a LinearLayout. The binding built from it goes to
                        // the row listener, so a tap anywhere on the row can flip the switch.
                        LinearLayout root = (LinearLayout) view;
                        ToggleSearchItemBinding binding = new ToggleSearchItemBinding(root, switchMaterial, thumbView,
                                hostView, titleView);

                        // Set data on UI
                        titleView.setText(engineItem.name);
                        hostView.setText(engineItem.domain());
                        thumbView.setImageResource(engineItem.iconRes);

                        // Row-level click toggles switch
                        root.setOnClickListener(new ToggleRowClickListener(binding));

                        // Switch toggle
                        switchMaterial.setOnCheckedChangeListener(null);
                        switchMaterial.setChecked(engineItem.isEnabled());
                        switchMaterial.setOnCheckedChangeListener(new SearchEngineCheckListener(activity, engineItem));
                        return;
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(viewId));
        throw new NullPointerException(message);
    }

    @Override
    public Object apply(Object value) {
        // apply ignores kind; it reads the query string from target and pairs it with the received
        // Throwable in a new ResultFallback.
        String query = (String) target;
        ResultFallback fallback = new ResultFallback(query, (Throwable) value);
        return fallback;
    }

    @Override
    public void onActivityResult(Object value) {
        // Click the download button again when the result is true
        DownloadFileFragment fragment = (DownloadFileFragment) target;
        // Unboxing throws NullPointerException on a null result. Only true triggers the second
        // click; false leaves the fragment as it is.
        Boolean pass = (Boolean) value;
        if (pass) {
            fragment.binding.downloadButton.performClick();
        }
    }

    @Override
    public void onValue(Object value) {
        PinDialogFragment pd = (PinDialogFragment) target;
        Boolean ready = (Boolean) value;
        // The field takes focus before showSoftInput is called for it. A null InputMethodManager
        // skips the request, and SHOW_IMPLICIT leaves the system free to decline it.
        pd.pinField.requestFocus();
        Context ctx = pd.context;
        AppCompatEditText field = pd.pinField;
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService("input_method");
        if (imm != null) imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
    }
}
