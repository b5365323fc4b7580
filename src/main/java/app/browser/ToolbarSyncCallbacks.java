/*
 * Fragment lifecycle callbacks that pass WebHomeFragment.updateToolbarState a fragment and the
 * size of the list fragmentStore.h() gives. On resume the fragment passed is the resumed one, and
 * on detach it is the first entry of that list.
 */
package app.browser;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import collect.ReadOnlyList;
import common.OptionalValue;

import java.util.List;

/**
 * Keeps the owner's toolbar in step with the child fragments.
 */
public final class ToolbarSyncCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
  public final WebHomeFragment owner;

  public ToolbarSyncCallbacks(WebHomeFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onFragmentResumed(FragmentManager fragmentManager, Fragment fragment) {
    // The list is read at call time, so the count matches the manager's state when this fragment
    // resumes.
    List<Fragment> fragments = fragmentManager.fragmentStore.h();
    WebHomeFragment owner = this.owner;
    int fragmentCount = fragments.size();
    int DEFAULT_INDEX = WebHomeFragment.DEFAULT_INDEX;
    owner.updateToolbarState(fragment, fragmentCount);
  }

  @Override
  public final void onFragmentDetached(FragmentManager fragmentManager) {
    // Uses the first child of a copy of the list. When there are no children, nothing is updated.
    ReadOnlyList fragments = ReadOnlyList.copyOf(fragmentManager.fragmentStore.h());
    // first() yields an empty OptionalValue for an empty list, and that case skips the update.
    OptionalValue fragment = fragments.first();
    if (fragment.isPresent()) {
      WebHomeFragment owner = this.owner;
      Fragment firstFragment = (Fragment) fragment.get();
      int fragmentCount = fragments.size();
      int DEFAULT_INDEX = WebHomeFragment.DEFAULT_INDEX;
      owner.updateToolbarState(firstFragment, fragmentCount);
    }
  }
}
