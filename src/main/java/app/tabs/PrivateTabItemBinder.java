/*
 * Fills one grid cell for a tab from PrivateTabFragment's list, as the local tab binder does, but
 * both the card and the close button get listeners bound to the private fragment. Listeners and
 * image are set anew on every call for the view that was passed in.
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

public final class PrivateTabItemBinder implements LayoutAdapter.OnItemClickListener {
    public final PrivateTabFragment fragment;
    public final Context context;
    public final int imageSize;

    public PrivateTabItemBinder(PrivateTabFragment privateTabFragment, Context context, int imageSize) {
        this.fragment = privateTabFragment;
        this.context = context;
        this.imageSize = imageSize;
    }

    @Override
    public final void onItemClick(View view, Object obj, int position) {
        PrivateTabFragment privateTabFragment = this.fragment;
        Context context = this.context;
        int size = this.imageSize;
        WebHomeFragment webTab = (WebHomeFragment) obj;
        int defaultMode = PrivateTabFragment.defaultMode;
        Objects.requireNonNull(privateTabFragment);
        TabItemBinding binding = TabItemBinding.bind(view);
        // An empty or null tabUrl falls back to the home string.
        binding.title.setText(TextUtils.isEmpty(webTab.tabUrl) ? webTab.getString(R.string.home) : webTab.tabUrl);
        binding.card.setOnClickListener(new PrivateTabShowClickListener(privateTabFragment, webTab));
        // Closing goes through PrivateTabCloseClickListener, not ClickActionListener, so it is
        // routed by the private fragment.
        binding.closeButton.setOnClickListener(new PrivateTabCloseClickListener(privateTabFragment, webTab));
        BrowserTab browserTab = webTab.tab;
        AppRequestManager requests = (AppRequestManager) Glide.with(context);
        // A tab with no BrowserTab loads Integer 0 instead of its thumb.
        Object tab = browserTab != null ? browserTab.thumb : Integer.valueOf(0);
        // Center crop runs before rounding, with the imageSize passed from the fragment as the
        // corner radius.
        requests.newRequest().load(tab).transform(new CenterCrop(), new RoundedCorners(size)).into(binding.preview);
    }
}
