/*
 * Fills one grid cell for a WebHomeFragment tab: onItemClick sets the title, wires the card to
 * show the tab and the close button to close it, and loads a cropped, rounded thumbnail. Listeners
 * and image are set anew on every call for the view that was passed in.
 */
package app.tabs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.norvolor.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.browser.WebHomeFragment;
import app.browser.util.AppRequestBuilder;
import app.browser.util.AppRequestManager;
import app.databinding.TabItemBinding;
import bitmap.CenterCrop;
import bitmap.RoundedCorners;
import app.tab.BrowserTab;
import app.ui2.LayoutAdapter;

import java.util.Objects;

public final class LocalTabItemBinder implements LayoutAdapter.OnItemClickListener {
    public final LocalTabFragment fragment;
    public final Context context;
    public final int imageSize;

    public LocalTabItemBinder(LocalTabFragment localTabFragment, Context context, int imageSize) {
        this.fragment = localTabFragment;
        this.context = context;
        this.imageSize = imageSize;
    }

    @Override
    public final void onItemClick(View view, Object obj, int position) {
        LocalTabFragment localTabFragment = this.fragment;
        Context context = this.context;
        int size = this.imageSize;
        WebHomeFragment webTab = (WebHomeFragment) obj;
        int defaultMode = LocalTabFragment.defaultMode;
        Objects.requireNonNull(localTabFragment);
        TabItemBinding binding = TabItemBinding.bind(view);
        // An empty or null tabUrl shows the home string instead of a blank title.
        binding.title.setText(TextUtils.isEmpty(webTab.tabUrl) ? webTab.getString(R.string.home) : webTab.tabUrl);
        binding.card.setOnClickListener(new LocalTabSelectListener(localTabFragment, webTab));
        // Kind 0 makes ClickActionListener close this tab through the tab controller.
        binding.closeButton.setOnClickListener(new ClickActionListener(localTabFragment, webTab, 0));
        BrowserTab browserTab = webTab.tab;
        AppRequestManager requests = (AppRequestManager) Glide.with(context);
        // When the tab has no BrowserTab, Integer 0 is loaded in place of a thumb.
        Object tab = browserTab != null ? browserTab.thumb : Integer.valueOf(0);
        // The image is center-cropped first and then rounded by imageSize, so the corners are cut
        // from the cropped image.
        requests.newRequest().load(tab).transform(new CenterCrop(), new RoundedCorners(size)).into(binding.preview);
    }
}
