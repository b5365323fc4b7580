/*
 * Click handler for a news row. Through the HomeFragment's navigator, it opens a new
 * WebViewFragment for the item's url, with the item's title.
 */
package app.browser;

import android.view.View;

import app.browser.data.NewsItem;

public final class NewsItemClickListener implements View.OnClickListener {
  public final HomeFragment host;
  public final NewsItem item;

  public NewsItemClickListener(HomeFragment homeFragment, NewsItem item) {
      this.host = homeFragment;
      this.item = item;
  }

    @Override
    public final void onClick(View view) {
        HomeFragment host = this.host;
        NewsItem item = this.item;
        host.navigator.navigateTo(WebViewFragment.newInstance(item.url, item.title, true, false), false, null);
    }
}
