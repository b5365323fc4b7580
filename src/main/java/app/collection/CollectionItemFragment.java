/*
 * Shows the entries of one collection, or the favorites list, in a RecyclerView under a toolbar.
 * onAttach reads the arguments set by newInstance into collectionId and fromFavorite.
 * onViewCreated then uses fromFavorite to choose the title, the row binder and the LiveData
 * source: favorites go through CollectionItemBinder and FavoriteItemsObserver, and collection
 * items through MultiCallbackHandler and CollectionItemsObserver. Row taps open the page through
 * OpenPageClickListener. Delete requests come back to confirmDelete, which removes the item only
 * after the user confirms.
 */
package app.collection;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mediation.ArgumentsHolder;

import app.ui.MultiCallbackHandler;
import ui.NavigationClickListener;
import app.ui2.LayoutAdapter;
import app.callbacks.ServiceBridge;
import app.browser.data.CollectionGroup;
import views.ViewUtils;

import base.BaseFragment;

import com.norvolor.R;
import com.norvolor.database.BrowserDatabase;
import com.norvolor.other.LeakHelper;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import databinding.FragmentCollectionItemBinding;
import databinding.RawItemCollectionItemBinding;

import z7.MaterialAlertDialogBuilder;

public class CollectionItemFragment extends BaseFragment {
    /**
     * Assigned in onCreateView; the observers read its tvNoItems after each list update.
     */
    public FragmentCollectionItemBinding binding;
    /**
     * Read from the arguments in onAttach; it is 0 when no arguments were supplied, since
     * Bundle.getLong defaults to 0.
     */
    public long collectionId;

    public static final int DEFAULT_KIND = 0;
    /**
     * When true, onViewCreated never reads collectionId.
     */
    public boolean fromFavorite;
    /**
     * Read by OpenPageClickListener. When it is null, tapping a row opens nothing and only
     * dismisses a bottom-sheet parent.
     */
    public ServiceBridge navigator;

    public CollectionItemFragment() {
        super();
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection_item, container, false);
        LinearLayout root = (LinearLayout)view;
        // missingId names the view about to be looked up, so the exception below reports the first
        // one that is absent.
        int missingId = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        if(recyclerView != null) {
            missingId = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
            if(toolbar != null) {
                missingId = R.id.tvNoItems;
                MaterialTextView noItems = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvNoItems);
                if(noItems != null) {
                    this.binding = new FragmentCollectionItemBinding(root, recyclerView, toolbar, noItems);
                    // The checked root is passed to the base class's wrapRoot, and its result, not
                    // the inflated view, is returned as the fragment's view.
                    return this.wrapRoot(((LinearLayout)view));
                }
            }
        }

        String error = "Missing required view with ID: ";
        throw new NullPointerException(error.concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtils.setup(this.rootBinding.container);
        this.binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 1));
        if(this.fromFavorite) {
            this.binding.toolbar.setTitle(R.string.favorites);
        }
        else {
            // If no group has this id, the toolbar title is left unchanged.
            CollectionGroup group = BrowserDatabase.getInstance().getCollectionGroup(this.collectionId);
            if(group != null) {
                this.binding.toolbar.setTitle(group.name);
            }
        }

        Context context = this.requireContext();
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        if(this.fromFavorite) {
            CollectionItemBinder itemBinder = new CollectionItemBinder(this);
            LayoutAdapter adapter = new LayoutAdapter(context, R.layout.raw_item_collection_item, itemBinder);
            this.binding.recyclerView.setAdapter(adapter);
            Observer observer = new FavoriteItemsObserver(this, adapter);
            LiveData favorites = BrowserDatabase.getInstance().getFavorites();
            // Observing with the view lifecycle owner stops updates when the view is destroyed, so
            // the observer does not write into a binding from a destroyed view.
            favorites.observe(this.getViewLifecycleOwner(), observer);
        }
        else {
            MultiCallbackHandler itemHandler = new MultiCallbackHandler(this, 1);
            LayoutAdapter adapter = new LayoutAdapter(context, R.layout.raw_item_collection_item, itemHandler);
            this.binding.recyclerView.setAdapter(adapter);
            Observer observer = new CollectionItemsObserver(this, adapter);
            LiveData items = BrowserDatabase.getInstance().getCollectionItems(this.collectionId);
            items.observe(this.getViewLifecycleOwner(), observer);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The arguments are read before super.onAttach. A missing Bundle is replaced by an empty
        // one, which gives collectionId 0 and fromFavorite false.
        Bundle bundle = ArgumentsHolder.ofNullable(this.mArguments).orElse(new Bundle());
        this.collectionId = bundle.getLong("collectionId");
        this.fromFavorite = bundle.getBoolean("isFromFavorite");
        super.onAttach(context);
    }

    /**
     * The first string is the title and the second is the URL. OpenPageClickListener takes them in
     * url, title order, which is why its arguments are swapped.
     */
    public final void bindItem(RawItemCollectionItemBinding binding, String string, String string2) {
        binding.tvTitle.setText(string);
        binding.tvUrl.setText(string2);
        binding.root.setOnClickListener(new OpenPageClickListener(this, string2, string));
    }

    public static CollectionItemFragment newInstance(long collectionId, boolean fromFavorite) {
        CollectionItemFragment fragment = new CollectionItemFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("collectionId", collectionId);
        bundle.putBoolean("isFromFavorite", fromFavorite);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * transit and nextAnim are ignored. Entering always slides in from the right and leaving
     * slides out to the right, for every transaction.
     */
    @Override
    public final Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Context context = this.requireContext();
        int animRes = enter ? R.anim.slide_in_right : R.anim.slide_out_right;
        return AnimationUtils.loadAnimation(context, animRes);
    }

    /**
     * target must be a FavoriteItem or a CollectionItem for the confirm button to delete anything,
     * because DeleteConfirmListener with kind 0 picks the database call by its type. Cancel has no
     * listener, so it only closes the dialog.
     */
    public final void confirmDelete(Object target) {
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this.requireActivity());
        dialogBuilder.setTitle(R.string.delete);
        dialogBuilder.setMessage(R.string.are_you_sure_you_want_to_delete);
        dialogBuilder.setPositiveButton(R.string.delete, new DeleteConfirmListener(target, 0));
        dialogBuilder.setNegativeButton(R.string.cancel, null);
        LeakHelper.bindDialog(this, dialogBuilder.show());
    }
}
