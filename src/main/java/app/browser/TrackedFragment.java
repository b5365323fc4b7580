/*
 * Base fragment that records in closedByUser whether its page was closed, either by the panel
 * reaching state 3 or by closePage.
 */
package app.browser;

import android.os.Bundle;
import android.view.View;

import base.BaseFragment;
import panel.PanelLayout;

import java.util.ArrayList;

/**
 * Registers itself as a panel state listener when its view is created and unregisters in onDestroy.
 */
public abstract class TrackedFragment extends BaseFragment implements PanelLayout.StateListener {
  public boolean closedByUser;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    PanelLayout tabPaster = binding.panel;
    // The panel's listener list may still be null, so it is created before this fragment adds
    // itself.
    if (tabPaster.stateListeners == null) {
      tabPaster.stateListeners = new ArrayList<>();
    }
    tabPaster.stateListeners.add(this);
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public final void onPanelEnd() {}

  @Override
  public final void onPanelStart() {}

  @Override
  public final void onStateChanged(int position) {
    // Only state 3 sets the flag; other states leave it as it is, and nothing here resets it to
    // false.
    if (position == 3) {
      closedByUser = true;
    }
  }

  final void closePage() {
    // The flag is set before navigator.refresh(), so the refresh already sees the page as closed.
    closedByUser = true;
    navigator.refresh();
  }

  @Override
  public void onDestroy() {
    ArrayList tabRefreshCallbacks = binding.panel.stateListeners;
    if (tabRefreshCallbacks != null) {
      tabRefreshCallbacks.remove(this);
    }

    System.gc();
    super.onDestroy();
  }
}
