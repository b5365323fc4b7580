/*
 * List callback that fills a news row for one NewsItem. It finds the row's four views, sets the
 * three texts through htmlToSpanned, attaches a click handler that opens the item, and starts a
 * thumbnail image request. A row missing any of the four views throws NullPointerException naming
 * that view.
 */
package app.browser;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui2.LayoutAdapter;
import bitmap.CenterCrop;
import bitmap.RoundedCorners;
import app.browser.data.NewsItem;
import app.browser.util.AppRequestBuilder;
import app.browser.util.AppRequestManager;
import app.browser.util.BrowserUtils;

import com.bumptech.glide.Glide;
import com.norvolor.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

/**
 * Binds a news result row with its title, source and description, a click handler, and a rounded
 * thumbnail.
 */
public final class NewsItemBinder implements LayoutAdapter.OnItemClickListener {
  public final HomeFragment host;
  public final Context context;
  /**
   * The corner radius given to RoundedCorners for every thumbnail this binder loads.
   */
  public final int radius;

  public NewsItemBinder(HomeFragment host, Context context, int radius) {
    this.host = host;
    this.context = context;
    this.radius = radius;
  }

    @Override
    public final void onItemClick(View view, Object item, int position) {
        HomeFragment host = this.host;
        Context context = this.context;
        int radius = this.radius;
        NewsItem resultItem = (NewsItem) item;
        int DEFAULT_INDEX = HomeFragment.DEFAULT_INDEX;
        // A null host throws here, before any view is touched.
        Objects.requireNonNull(host);
        // missingId always holds the view being looked up, so the exception names the first absent
        // one. If tvDesc is absent, the message names tvDesc.
        int missingId = R.id.ivIcon;
        // The lookups run in the order ivIcon, tvDesc, tvSource, tvTitle and stop at the first
        // null.
        AppCompatImageView icon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivIcon);
        if (icon != null) {
            missingId = R.id.tvDesc;
            TextView desc = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvDesc);
            if (desc != null) {
                missingId = R.id.tvSource;
                TextView source = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvSource);
                if (source != null) {
                    missingId = R.id.tvTitle;
                    TextView title = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (title != null) {
                        // The row root must be a LinearLayout, or the cast fails.
                        LinearLayout root = (LinearLayout) view;
                        // Each text goes through formatText before display.
                        title.setText(BrowserUtils.htmlToSpanned(resultItem.title));
                        // Title, source and description each pass through htmlToSpanned. All three
                        // are overwritten on every bind, so a recycled row shows only the new
                        // item's text.
                        source.setText(BrowserUtils.htmlToSpanned(resultItem.source));
                        desc.setText(BrowserUtils.htmlToSpanned(resultItem.description));
                        // A click anywhere on the row opens the result. The thumbnail is then
                        // center-cropped and its corners rounded by radius.
                        root.setOnClickListener(new NewsItemClickListener(host, resultItem));
                        ((AppRequestBuilder) ((AppRequestManager) (Glide.with(context))).newRequest().load(resultItem.imageUrl)).applyDefaults().transformWith(new CenterCrop(), new RoundedCorners(radius)).C(icon);
                        return;
                    }
                }
            }
        }

        // Reached only when one of the four lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
