/*
 * Robolectric tests that write, read and delete rows through BrowserDatabase's static accessors,
 * checking both plain return values and LiveData deliveries. observe() registers a started Screen
 * as owner, collects every delivered value and idles the main looper. After each later write the
 * test idles again and reads the newest value with last(). Before each test the singleton is
 * dropped by reflection; the last test plants a database file of its own before first access.
 */
package com.norvolor.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.browser.data.BrowserHistoryItem;
import app.browser.data.CollectionGroup;
import app.browser.data.CollectionItem;
import app.browser.data.FavoriteItem;
import app.browser.data.NewsItem;
import app.browser.data.SearchHistoryItem;
import app.browser.data.SiteConfig;
import app.browser.data.TrendingSearchItem;
import app.tab.BrowserTab;
import app.tab.BrowserTabChild;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's database on Android's SQLite, driven through the accessors its screens call. */
@RunWith(RobolectricTestRunner.class)
public class BrowserDatabaseTest {

    /** A started screen, so LiveData delivers to it. */
    private static final class Screen implements LifecycleOwner {
        final Lifecycle lifecycle = new Lifecycle(this);

        Screen() {
            // LiveData delivers only to owners that are at least started, so the owner is moved to
            // started as soon as it is made.
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    }

    /** Every value the LiveData delivers, once the main looper has run. */
    private static <T> List<T> observe(LiveData<T> data) {
        List<T> values = new ArrayList<>();
        // Each call makes a new owner that is never stopped, so its observer keeps receiving every
        // later write for the rest of the test.
        data.observe(new Screen(), (Observer<T>) values::add);
        idle();
        return values;
    }

    private static <T> T last(List<T> values) {
        // The newest delivered value; on an empty list get(-1) throws.
        return values.get(values.size() - 1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The database is one per process; each test gets a fresh one in its own application. */
    @Before
    public void freshDatabase() throws Exception {
        // Nulling the static instance field stops a test from reusing the object an earlier one
        // opened.
        Field instance = BrowserDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void tabPagesAreSavedRestoredAndDeletedWithTheirTab() {
        BrowserTab tab = new BrowserTab("https://example.com/", "Example", true, null);
        // insert returns the new row id, which is set back on the tab so that its page and the
        // later update refer to that row.
        tab.id = BrowserDatabase.tabStore().insert(tab);
        Bundle args = new Bundle();
        args.putString("requestUrl", "https://example.com/news");
        // The page carries Object.class and a bundle; only the bundle's requestUrl is checked
        // later.
        BrowserTabChild page = new BrowserTabChild(tab.id, Object.class, args);
        page.id = BrowserDatabase.tabs().insertChild(page);
        // saveState is overridden to put a known key and three bytes in the bundle, so save has a
        // fixed WebView state to store and read back.
        WebView webView = new WebView(RuntimeEnvironment.getApplication()) {
            @Override
            public WebBackForwardList saveState(Bundle outState) {
                outState.putByteArray("WEBVIEW_CHROMIUM_STATE", new byte[] {1, 2, 3});
                return null;
            }
        };
        BrowserTabChild.save(page.id, webView);
        tab.thumb = "/files/localThumb/1.png";
        BrowserDatabase.tabs().updateTab(tab);

        List<BrowserTab> tabs = BrowserDatabase.tabStore().getAll();
        assertEquals(1, tabs.size());
        assertEquals("https://example.com/", tabs.get(0).url);
        assertTrue(tabs.get(0).fromIncognito);
        assertEquals("/files/localThumb/1.png", BrowserDatabase.tabs().getTab(tab.id).thumb);
        List<BrowserTabChild> pages = BrowserDatabase.tabs().getChildren(tab.id);
        assertEquals(1, pages.size());
        assertEquals("https://example.com/news", pages.get(0).bundle.getString("requestUrl"));
        // tabStore().getTab takes the page's id and returns the stored page with its WebView key
        // and bytes.
        BrowserTabChild restored = BrowserDatabase.tabStore().getTab(page.id);
        assertEquals("WEBVIEW_CHROMIUM_STATE", restored.webViewKey);
        assertArrayEquals(new byte[] {1, 2, 3}, restored.webViewData);

        // Deleting all tabs with true also removes their pages, so looking up the page by its id
        // then gives null.
        BrowserTab.deleteAll(true);
        assertTrue(BrowserDatabase.tabStore().getAll().isEmpty());
        assertNull(BrowserDatabase.tabStore().getTab(page.id));
    }

    @Test
    public void browserAndSearchHistoryAreWrittenListedAndCleared() {
        BrowserDatabase.getInstance().insertHistory(new BrowserHistoryItem("https://a.example/", "A"));
        BrowserDatabase.getInstance().insertHistory(new BrowserHistoryItem("https://b.example/", "B"));
        List<List<BrowserHistoryItem>> history = observe(BrowserDatabase.getInstance().getHistory());
        // The URL inserted later is listed first, so b.example is at index 0.
        assertEquals("https://b.example/", last(history).get(0).url);
        // The item deletes itself; the idle lets the LiveData deliver the shorter list.
        last(history).get(0).delete();
        idle();
        assertEquals(1, last(history).size());
        BrowserDatabase.history().clear();
        idle();
        assertTrue(last(history).isEmpty());

        BrowserDatabase.getInstance().insertSearch(new SearchHistoryItem("cats"));
        BrowserDatabase.getInstance().insertSearchHistory(new SearchHistoryItem("dogs"));
        // cats is written twice, before and after dogs, yet only two entries come back with cats
        // first, so a repeated query adds no second row.
        BrowserDatabase.getInstance().insertSearch(new SearchHistoryItem("cats"));
        List<SearchHistoryItem> searches = BrowserDatabase.getInstance().getSearchHistory();
        assertEquals(2, searches.size());
        assertEquals("cats", searches.get(0).query);
        // Deleting dogs, the entry at index 1, leaves one recent search.
        BrowserDatabase.searchHistory().delete(searches.get(1));
        assertEquals(1, BrowserDatabase.getInstance().getRecentSearches().size());
        BrowserDatabase.getInstance().clearSearchHistory();
        assertTrue(BrowserDatabase.getInstance().getSearchHistory().isEmpty());
    }

    @Test
    public void trendingSearchesAndNewsAreReplaced() {
        List<List<TrendingSearchItem>> trending = observe(BrowserDatabase.getInstance().trendingSearches());
        List<List<NewsItem>> news = observe(BrowserDatabase.getInstance().newsItems());
        // Two rounds clear and refill both tables with only one idle after both, so the last
        // delivered lists must hold just the new round's single row.
        for (String round : new String[] {"old", "new"}) {
            // As DataSyncService does after each fetch.
            BrowserDatabase.getInstance().clearTrendingSearches();
            BrowserDatabase.getInstance().clearNews();
            BrowserDatabase.getInstance().insertTrendingSearches(Arrays.asList(
                    new TrendingSearchItem(round + " query", "10K+", "about it", "https://t.example/" + round, "today")));
            BrowserDatabase.getInstance().insertNews(Arrays.asList(
                    new NewsItem(round + " story", "snippet", "https://n.example/" + round, "Source", "https://n.example/p.png")));
        }
        idle();
        assertEquals(1, last(trending).size());
        assertEquals("new query", last(trending).get(0).query);
        assertEquals(1, last(news).size());
        assertEquals("new story", last(news).get(0).title);
        assertEquals("https://n.example/p.png", last(news).get(0).imageUrl);
    }

    @Test
    public void collectionItemsAreDeletedWithTheirGroup() {
        // The group's id is assigned on insert, so it is read from the first delivered list.
        BrowserDatabase.getInstance().insertCollectionGroup(new CollectionGroup("Work", "#FF0000"));
        List<List<CollectionGroup>> groups = observe(BrowserDatabase.getInstance().getCollectionGroups());
        CollectionGroup group = last(groups).get(0);
        assertEquals("Work", BrowserDatabase.getInstance().getCollectionGroup(group.id).name);
        BrowserDatabase.getInstance().insertCollectionItem(new CollectionItem("https://w.example/", "W", group.color, group.id));
        List<List<CollectionItem>> items = observe(BrowserDatabase.getInstance().getCollectionItems(group.id));
        assertEquals("https://w.example/", last(items).get(0).url);

        // Deleting the group empties both the group list and its items' list, so the items go with
        // their group.
        BrowserDatabase.getInstance().deleteCollectionGroup(group);
        idle();
        assertTrue(last(groups).isEmpty());
        assertTrue(last(items).isEmpty());
    }

    @Test
    public void favoriteIsAddedAndRemoved() {
        // Observing before inserting shows that the write itself triggers a new delivery.
        List<List<FavoriteItem>> favorites = observe(BrowserDatabase.getInstance().getFavorites());
        BrowserDatabase.dao().insertFavorite(new FavoriteItem("https://f.example/", "F"));
        idle();
        assertEquals("F", last(favorites).get(0).title);
        BrowserDatabase.getInstance().deleteFavorite(last(favorites).get(0));
        idle();
        assertTrue(last(favorites).isEmpty());
    }

    @Test
    public void siteSettingsAreFoundAgainByTheirKey() {
        SiteConfig config = new SiteConfig("example.com", true, true);
        // The returned id is set on the config so that the update below changes that row: adBlock
        // becomes false while popupBlock stays true.
        config.id = BrowserDatabase.getInstance().insertSiteConfig(config);
        config.adBlock = false;
        BrowserDatabase.getInstance().updateSiteConfig(config);

        SiteConfig found = SiteConfig.find("example.com");
        assertEquals(config.id, found.id);
        assertTrue(found.popupBlock);
        assertFalse(found.adBlock);
        // An unknown key gives null; once the key is inserted through dao().insertSite, the same
        // lookup finds the new row's id.
        assertNull(SiteConfig.find("other.example"));
        long other = BrowserDatabase.dao().insertSite(new SiteConfig("other.example", false, false));
        assertEquals(other, SiteConfig.find("other.example").id);
    }

    @Test
    public void liveDataDeliversAgainAfterAWrite() {
        List<List<SearchHistoryItem>> recent = observe(BrowserDatabase.getInstance().recentSearches());
        // Observing delivers an empty list first; one write adds exactly one more delivery, which
        // makes two values in all.
        assertTrue(last(recent).isEmpty());
        BrowserDatabase.getInstance().insertSearch(new SearchHistoryItem("weather"));
        idle();
        assertEquals(2, recent.size());
        assertEquals("weather", last(recent).get(0).query);
    }

    @Test
    public void aStoredSchemaThatDiffersIsRefused() {
        // A database file whose history table lacks the title column and carries no schema hash.
        File file = RuntimeEnvironment.getApplication().getDatabasePath("browser_database");
        file.getParentFile().mkdirs();
        // The file sits at the app's database path under browser_database, at version 2, with a
        // history table holding only id and url.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE tbl_browser_history (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, url TEXT)");
        old.setVersion(2);
        old.close();

        // getInstance and the query are both inside the lambda, so the refusal may come from
        // either; it must be an IllegalStateException whose message names the table.
        IllegalStateException refused = assertThrows(IllegalStateException.class,
                () -> BrowserDatabase.getInstance().getSearchHistory());
        assertTrue(refused.getMessage(), refused.getMessage().contains("tbl_browser_history"));
    }
}
