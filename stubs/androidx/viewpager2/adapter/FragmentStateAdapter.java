/** Stand-in for AndroidX FragmentStateAdapter: a ViewPager2 adapter whose pages are fragments. */
package androidx.viewpager2.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Each page is a FrameLayout with a generated id; binding it creates the position's fragment
 * once (createFragment) and adds it, tagged "f" + position, to the host fragment's child
 * manager in that container. A rebound page gets the existing fragment's view moved into it.
 */
public abstract class FragmentStateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final FragmentManager fragmentManager;
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public FragmentStateAdapter(Fragment fragment) {
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    public abstract Fragment createFragment(int position);

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setId(View.generateViewId());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(container) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewGroup container = (ViewGroup) holder.itemView;
        // Fragments are kept by position for the adapter's whole life and are never removed and
        // never have their state saved, unlike AndroidX, which keys them by getItemId, removes
        // those whose items are gone and saves their state.
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = createFragment(position);
            fragments.put(position, fragment);
            new BackStackRecord(fragmentManager).g(container.getId(), fragment, "f" + position, 1).commitNow();
        } else if (fragment.mView != null && fragment.mView.getParent() != container) {
            if (fragment.mView.getParent() != null) {
                ((ViewGroup) fragment.mView.getParent()).removeView(fragment.mView);
            }
            container.addView(fragment.mView);
        }
    }
}
