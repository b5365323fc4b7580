/*
 * Dialog click handler for a web page's link or image context menu. It holds the page fragment, an
 * optional TabController, the pressed url and whether that url is an image, and turns the chosen
 * index into a tab, copy, download or share action. The tab choices go through the controller's
 * handle, which is cast to TabsFragment, and copy and share use the fragment's hostActivity.
 */
package app.browser;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.webkit.URLUtil;

import app.browser.util.BrowserUtils;
import app.callbacks.TabController;
import app.model.SearchAction;

import java.util.Objects;

/**
 * Runs the action the user picked from the link or image context menu, selected by item index.
 */
public final class LinkContextMenuListener implements DialogInterface.OnClickListener {
    public final WebViewFragment owner;
    public final TabController host;
    public final String url;
    /**
     * Decides what index 4 does: download when true, share when false.
     */
    public final boolean isImage;

    public LinkContextMenuListener(
            WebViewFragment owner,
            TabController host,
            String url,
            boolean isImage
    ) {
        this.owner = owner;
        this.host = host;
        this.url = url;
        this.isImage = isImage;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        WebViewFragment webViewFragment = owner;
        TabController tabController = host;
        String linkUrl = url;

        boolean isImageLink = isImage;
        int DEFAULT_FLAGS = WebViewFragment.DEFAULT_FLAGS;
        // A null owner throws NullPointerException here, before any action runs, even for the copy
        // choice.
        Objects.requireNonNull(webViewFragment);
        boolean incognito;
        String tabTitle;
        SearchAction openMode;

        // 0 opens a new tab with the current incognito setting, 1 always opens an incognito tab, 2
        // opens a background tab, 3 copies, and 4 downloads an image or shares a link. Any other
        // index does nothing.
        switch (which) {
            case 0:
                // Without a TabController, the three open-tab choices do nothing.
                if (tabController != null) {
                    // The handle is cast to TabsFragment when it is used, so a handle of another
                    // type throws ClassCastException.
                    TabController.Handle session = tabController.getTabsHandle();
                    incognito = webViewFragment.incognito;
                    // The new tab is titled with the link's host, as getUrlHost returns it.
                    tabTitle = BrowserUtils.getUrlHost(linkUrl);
                    openMode = SearchAction.ADD_NEW_TAB;

                    ((TabsFragment) session).openNewTab(incognito, linkUrl, tabTitle, openMode);
                }
                break;
            // This choice always opens an incognito tab, even from a normal tab.
            case 1:
                if (tabController != null) {
                    TabController.Handle session = tabController.getTabsHandle();
                    tabTitle = BrowserUtils.getUrlHost(linkUrl);
                    openMode = SearchAction.ADD_NEW_INCOGNITO;

                    ((TabsFragment) session).openNewTab(true, linkUrl, tabTitle, openMode);
                }
                break;
            case 2:
                if (tabController != null) {
                    TabController.Handle session = tabController.getTabsHandle();
                    incognito = webViewFragment.incognito;
                    tabTitle = BrowserUtils.getUrlHost(linkUrl);
                    // Same as choice 0, except that openNewTab receives BACKGROUND_MODE as the
                    // open mode.
                    openMode = SearchAction.BACKGROUND_MODE;

                    ((TabsFragment) session).openNewTab(incognito, linkUrl, tabTitle, openMode);
                }
                break;
            case 3:
                // Copies the url text as given, for a link and an image alike.
                BrowserUtils.copyToClipboard(webViewFragment.hostActivity, linkUrl);
                break;
            // The last case, so it needs no break; for an image link the file name is guessed from
            // the url.
            case 4:
                if (isImageLink) {
                    // The image/png hint steers the guessed extension. If the guess is empty, a
                    // generated ".png" name is used.
                    String originalGuessedFileName = URLUtil.guessFileName(linkUrl, null, "image/png");
                    String finalGuessedFileName = TextUtils.isEmpty(originalGuessedFileName) ? BrowserUtils.generateFileName(".png") : originalGuessedFileName;
                    webViewFragment.downloadFile(linkUrl, finalGuessedFileName);
                } else {
                    // Non-image links are shared as plain text.
                    BrowserUtils.shareText(webViewFragment.hostActivity, linkUrl, null);
                }
        }
    }
}
