/*
 * Shows a bottom sheet listing collection groups, with rows to open the favorites list and to
 * create a new collection. onCreateView inflates the layout and checks it, then onViewCreated
 * wires the click handlers, builds a LayoutAdapter for group rows and feeds it from the database's
 * collection-group LiveData through DeleteConfirmCallback. showCollectionMenu is the method
 * GroupLongClickListener calls on a long press. onClick either launches CreateCollectionActivity
 * or pushes a favorites CollectionItemFragment into this sheet's own child container, and that
 * fragment dismisses the sheet once a page is opened.
 */
package app.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.ViewStateListener;
import app.callbacks.ServiceBridge;
import app.ui.WebInfoCallback;
import app.ui2.DeleteConfirmCallback;
import app.ui2.LayoutAdapter;

import groups.GroupItemClickListener;

import com.norvolor.R;
import com.norvolor.activity.CreateCollectionActivity;
import com.norvolor.database.BrowserDatabase;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textview.MaterialTextView;

import menu.AppMenuInflater;
import app.browser.util.BrowserUtils;

import databinding.FragmentCollectionGroupBinding;

import app.browser.data.CollectionGroup;

public class CollectionGroupFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Assigned only in onCreateView; onViewCreated dereferences it, so it must not be read before
     * the view exists.
     */
    public FragmentCollectionGroupBinding binding;
    /**
     * When non-null, onViewCreated hides the favorites row.
     */
    public ViewStateListener collectionCallback;
    public static final int DEFAULT_KIND = 0;
    public ServiceBridge navigator;

    public CollectionGroupFragment() {
        super();
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection_group, container, false);
        // missingId is advanced before each lookup, so when a lookup returns null it already names
        // that view. For example, if llFavorite is absent the checks stop with missingId =
        // R.id.llFavorite, and the exception below reports that resource name.
        int missingId = R.id.collectionItemContainer;
        FrameLayout itemContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.collectionItemContainer);
        if(itemContainer != null) {
            missingId = R.id.llAddNew;
            LinearLayout addNew = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llAddNew);
            if(addNew != null) {
                missingId = R.id.llFavorite;
                LinearLayout favorite = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llFavorite);
                if(favorite != null) {
                    missingId = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                    if(recyclerView != null) {
                        missingId = R.id.tvNoItem;
                        MaterialTextView noItem = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvNoItem);
                        if(noItem != null) {
                            // Reached only when all five child views exist; the root itself is
                            // cast to FrameLayout for the binding.
                            this.binding = new FragmentCollectionGroupBinding(((FrameLayout)view), itemContainer, addNew, favorite, recyclerView, noItem);
                            return view;
                        }
                    }
                }
            }
        }

        String error = "Missing required view with ID: ";
        throw new NullPointerException(error.concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        BrowserUtils.addChildAttachListener(this, new WebInfoCallback(this));
        this.binding.llFavorite.setOnClickListener(this);
        LinearLayout favorite = this.binding.llFavorite;
        // 0 is View.VISIBLE and 8 is View.GONE, so the favorites row shows only when no
        // collectionCallback was set.
        int visibility = this.collectionCallback == null ? 0 : 8;
        favorite.setVisibility(visibility);
        this.binding.llAddNew.setOnClickListener(this);
        Context context = this.requireContext();
        GroupItemClickListener itemListener = new GroupItemClickListener(this);
        LayoutAdapter adapter = new LayoutAdapter(context, R.layout.raw_item_group_collection, itemListener);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(1));
        this.binding.recyclerView.setAdapter(adapter);
        Observer observer = new DeleteConfirmCallback(this, adapter);
        // Each emission of the groups list reaches DeleteConfirmCallback, which holds the adapter.
        // The observation is tied to the fragment's lifecycle rather than the view's.
        BrowserDatabase.getInstance().getCollectionGroups().observe(this, observer);
    }

    /**
     * Builds a popup anchored on the pressed view. RemoveItemsCallable handles its items: edit
     * opens the group in CreateCollectionActivity, and any other item deletes the group.
     */
    public final void showCollectionMenu(final CollectionGroup group, final View view) {
        Context context = this.requireContext();
        PopupMenu popup = new PopupMenu(context, view);
        RemoveItemsCallable listener = new RemoveItemsCallable(this, group);
        popup.d = listener;
        new AppMenuInflater(context).inflate(R.menu.menu_collection, popup.menu);
        popup.popup.e();
    }

    @Override
    public final void onClick(final View view) {
        int id = view.getId();
        // Clicks from views other than the two rows are ignored.
        if(id != R.id.llFavorite) {
            if(id != R.id.llAddNew) {
                return;
            }

            Intent intent = new Intent(this.requireContext(), CreateCollectionActivity.class);
            this.startActivity(intent);
        }
        else {
            FragmentManager manager = this.getChildFragmentManager();
            BackStackRecord transaction = new BackStackRecord(manager);
            // The favorites list replaces whatever sits in collectionItemContainer through the
            // child fragment manager, so it lives inside this sheet. The collection id -1 goes
            // unused because fromFavorite is true.
            int containerId = R.id.collectionItemContainer;
            CollectionItemFragment fragment = CollectionItemFragment.newInstance(-1, true);
            transaction.g(containerId, fragment, null, 1);
            // Adding to the back stack lets a back press pop the favorites list and show the group
            // list again.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }
}
