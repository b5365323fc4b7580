/*
 * Declares the data calls of the browser in two kinds: blocking methods that return plain values
 * or nothing, and methods that return LiveData lists for callers to observe. Implementations
 * override only the abstract methods. Each default method forwards unchanged, so overriding the
 * target method changes both names.
 */
package app.browser.data;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * The DAO of everything but tabs: browser and search history, the trends feed, collections,
 * favourites and per-site settings. BrowserDaoImpl runs it; the default methods are the other names
 * callers use for the same calls.
 */
public interface BrowserDao {

    /** Records a visited page; the same url again moves it to the top. */
    void insertHistory(BrowserHistoryItem item);

    /** Browser history, newest first (for the history screen). */
    LiveData<List<BrowserHistoryItem>> getHistory();

    void deleteHistory(BrowserHistoryItem item);

    /**
     * Removes browser history only; clear() forwards here, and search history is left in place.
     */
    void clearHistory();

    /** Saves a search; the same text again moves it to the top. */
    void insertSearch(SearchHistoryItem item);

    void deleteHistoryItem(SearchHistoryItem item);

    /** Search history, newest first. */
    List<SearchHistoryItem> getSearchHistory();

    /**
     * The LiveData form of getSearchHistory; recentSearches() forwards to this same call.
     */
    LiveData<List<SearchHistoryItem>> searchHistory();

    void clearSearchHistory();

    LiveData<List<TrendingSearchItem>> trendingSearches();

    /**
     * BrowserDaoImpl writes the whole list in one transaction, so one failed insert leaves none of
     * it stored.
     */
    void insertTrendingSearches(List<TrendingSearchItem> items);

    void clearTrendingSearches();

    LiveData<List<NewsItem>> newsItems();

    void insertNews(List<NewsItem> items);

    void clearNews();

    LiveData<List<CollectionGroup>> getCollectionGroups();

    CollectionGroup getCollectionGroup(long id);

    /** A name already taken leaves the existing group as it is. */
    void insertCollectionGroup(CollectionGroup group);

    void updateCollectionGroup(CollectionGroup group);

    /** Deletes the group; its items go with it. */
    void deleteCollectionGroup(CollectionGroup group);

    /**
     * Lists only the items whose parentId equals groupId.
     */
    LiveData<List<CollectionItem>> getCollectionItems(long groupId);

    void insertCollectionItem(CollectionItem item);

    void deleteCollectionItem(CollectionItem item);

    LiveData<List<FavoriteItem>> getFavorites();

    void insertFavorite(FavoriteItem item);

    void deleteFavorite(FavoriteItem item);

    SiteConfig getSiteConfig(String host);

    /** Returns the new row id. */
    long insertSiteConfig(SiteConfig config);

    /**
     * BrowserDaoImpl matches the row by config.id, so the id must be the stored one, taken from a
     * read or from insertSiteConfig.
     */
    void updateSiteConfig(SiteConfig config);

    // Other names for the calls above.

    default void clear() {
        clearHistory();
    }

    default void insertSearchHistory(SearchHistoryItem item) {
        insertSearch(item);
    }

    default void delete(SearchHistoryItem item) {
        deleteHistoryItem(item);
    }

    default List<SearchHistoryItem> getRecentSearches() {
        return getSearchHistory();
    }

    default LiveData<List<SearchHistoryItem>> recentSearches() {
        return searchHistory();
    }

    default long insertSite(SiteConfig config) {
        return insertSiteConfig(config);
    }
}
