/*
 * Fades a HomeFragment's header in as its app bar collapses.
 */
package app.browser;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Objects;

public final class ScrollAlphaListener implements AppBarLayout.OnOffsetChangedListener {
  public final HomeFragment host;

  public ScrollAlphaListener(HomeFragment homeFragment) {
      this.host = homeFragment;
  }

    @Override
    public final void a(AppBarLayout appBarLayout, int offset) {
        HomeFragment host = this.host;
        int DEFAULT_INDEX = HomeFragment.DEFAULT_INDEX;
        Objects.requireNonNull(host);
        // The offset runs from 0 to minus the total scroll range, so alpha goes from 0 when
        // expanded to 1 when collapsed. For example, offset -150 of range 300 gives 0.5.
        float alpha =
                (-(float) offset) / (float) appBarLayout.getTotalScrollRange();
        host.binding.headerContent.setAlpha(alpha);
        host.binding.headerBackground.setAlpha(alpha);
    }
}
