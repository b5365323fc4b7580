/*
 * Fills a TabsFragment with its tab fragments once its view is posted. With saved state, the child
 * fragments the manager re-created are sorted into private or normal sets by isIncognito, and a
 * TabsChangedEvent is posted. Without saved state, stored tabs are rebuilt in one transaction and
 * only the last stays visible; a pending search action then opens one more tab. If no tabs are
 * stored, a single new tab opens instead.
 */
package app.browser;

import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import common.Lists;
import compat.ObjectUtils;
import events.EventDispatcher;
import app.model.SearchAction;
import state.VisibilityState;
import app.tab.BrowserTab;
import app.browser.util.TabsChangedEvent;

import com.norvolor.R;
import com.norvolor.database.BrowserDatabase;

import java.util.List;
import java.util.Objects;

public final class RestoreTabsRunnable implements Runnable {
  public final TabsFragment fragment;
  public final Bundle savedState;

  public RestoreTabsRunnable(TabsFragment fragment, Bundle savedState) {
    this.fragment = fragment;
    this.savedState = savedState;
  }

  @Override
  public final void run() {
    TabsFragment param = this.fragment;
    Bundle savedState = this.savedState;
    int NO_INDEX = TabsFragment.NO_INDEX;
    Objects.requireNonNull(param);
    SearchAction searchAction = SearchAction.NONE;
    VisibilityState visibleState = VisibilityState.VISIBLE;
    boolean incognito = false;
    if (savedState != null) {
      // Only WebHomeFragment children are collected; any other child fragment is skipped.
      for (Fragment child : (List<Fragment>) param.getChildFragmentManager().getFragments()) {
        if (child instanceof WebHomeFragment) {
          WebHomeFragment tabFragment = (WebHomeFragment) child;
          param.getTabs(tabFragment.isIncognito).add(tabFragment);
        }
      }

      EventDispatcher.getInstance().post(new TabsChangedEvent(false));
    } else {
      List pageFragments = BrowserDatabase.tabStore().getAll();
      if (!pageFragments.isEmpty()) {
        FragmentManager imanager = param.getChildFragmentManager();
        BackStackRecord transaction = new BackStackRecord(imanager);
        // The tab from Lists.last is the one left shown after the loop.
        BrowserTab lastOpenTab = (BrowserTab) Lists.last(pageFragments);
        for (BrowserTab tab : (List<BrowserTab>) pageFragments) {
          // A restored tab brings back its own pages: its home screen opens no address again.
          WebHomeFragment fragment = WebHomeFragment.newInstance(tab, tab.fromIncognito, null, tab.title, searchAction);
          transaction.g(R.id.webContainer, fragment, null, 1);
          // Only the last open tab stays visible
          if (!ObjectUtils.areEqual(tab, lastOpenTab)) {
            transaction.hide(fragment);
          }
        }

        // Committed now, so that a pending new tab below finds the restored tabs and hides them.
        transaction.commitNow();
        // The restored tabs are reported as visible normal tabs.
        param.tabsController.updateTabList(visibleState, false, false);
        SearchAction pendingAction = param.searchAction;
        // Both null and NONE mean there is nothing pending. Otherwise ADD_NEW_INCOGNITO opens a
        // private tab with requestUrl, and any other action opens a normal one.
        if (pendingAction != null && pendingAction != searchAction) {
          param.openNewTab(pendingAction == SearchAction.ADD_NEW_INCOGNITO ? true : incognito, param.requestUrl, null, pendingAction);
        }
      } else {
        // With an empty database, one tab opens with the requested url and action (private for
        // ADD_NEW_INCOGNITO).
        param.openNewTab(param.searchAction == SearchAction.ADD_NEW_INCOGNITO, param.requestUrl, null, param.searchAction);
      }
    }
  }
}
