package app.ui2;

import android.view.View;

import app.browser.WebViewFragment;
import app.model.SearchEngine;

/**
 * Opens a search engine's site when its row is tapped, after hiding the soft keyboard.
 */
public final class SiteClickListener implements View.OnClickListener {
    public final SearchResultsAdapter.SearchEngineViewHolder holder;
    public final SearchEngine site;
    public SiteClickListener(SearchResultsAdapter.SearchEngineViewHolder holder,
                             SearchEngine site) {
        this.holder = holder;
        this.site = site;
    }

    @Override
    public final void onClick(View v) {
        holder.adapter.host.hideSoftInput();
        // The URL is always https followed by the engine's domain, and the engine's name becomes
        // the page title.
        String url = "https://".concat(site.domain());
        WebViewFragment fragment = WebViewFragment.newInstance(url, site.name, true, false);
        holder.adapter.host.serviceBridge.navigateTo(fragment, false, null);
    }
}
