/*
 * Maps every BrowserDao call onto SQL against a single RoomDatabase. The constructor builds all
 * statement adapters once. Writes then go through write(), which asserts it is off the main thread
 * and wraps the work in a transaction, and table clears go through execute(), which borrows a
 * shared statement inside that transaction. Reads go through query(), where a static read function
 * turns each cursor row into an entity. liveQuery() wraps such a read so the invalidation tracker
 * re-runs it for one named table.
 */
package app.browser.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Function;
import java.util.function.ToLongFunction;

import k1.SharedSQLiteStatement;
import k1.EntityDeletionOrUpdateAdapter;
import k1.EntityInsertionAdapter;
import k1.RoomDatabase;
import k1.RoomSQLiteQuery;
import m1.CursorUtil;

import o1.SupportSQLiteStatement;

/**
 * Runs BrowserDao on the database the way TabDaoImpl runs the tab DAO: each write in a transaction
 * through an insert, update or delete adapter, each read through a query whose rows are read by
 * column name. The LiveData reads run again after a write to their table.
 */
public final class BrowserDaoImpl implements BrowserDao {

    /**
     * The database shared by every adapter, statement and query; the constructor hands it to each
     * of them.
     */
    public final RoomDatabase database;

    // A page, search or feed entry already stored (same url, keyword or link) is replaced, so it
    // moves to the end; a favourite or site likewise. A group name already taken is left alone.
    public final EntityInsertionAdapter<BrowserHistoryItem> insertHistoryAdapter;
    public final EntityInsertionAdapter<SearchHistoryItem> insertSearchAdapter;
    public final EntityInsertionAdapter<TrendingSearchItem> insertTrendingAdapter;
    public final EntityInsertionAdapter<NewsItem> insertNewsAdapter;
    public final EntityInsertionAdapter<CollectionGroup> insertGroupAdapter;
    /**
     * Collection items use OR ABORT, so a constraint conflict throws out of write() and rolls the
     * transaction back instead of replacing a row.
     */
    public final EntityInsertionAdapter<CollectionItem> insertItemAdapter;
    public final EntityInsertionAdapter<FavoriteItem> insertFavoriteAdapter;
    public final EntityInsertionAdapter<SiteConfig> insertSiteAdapter;

    /**
     * Built by deleteById, so each needs an entity that carries its stored id; an id that matches
     * no row deletes nothing.
     */
    public final EntityDeletionOrUpdateAdapter<BrowserHistoryItem> deleteHistoryAdapter;
    public final EntityDeletionOrUpdateAdapter<SearchHistoryItem> deleteSearchAdapter;
    public final EntityDeletionOrUpdateAdapter<CollectionGroup> deleteGroupAdapter;
    public final EntityDeletionOrUpdateAdapter<CollectionItem> deleteItemAdapter;
    public final EntityDeletionOrUpdateAdapter<FavoriteItem> deleteFavoriteAdapter;
    /**
     * The update adapters rewrite every column of the row whose id equals the entity's; the id is
     * set to itself, so it never changes.
     */
    public final EntityDeletionOrUpdateAdapter<CollectionGroup> updateGroupAdapter;
    public final EntityDeletionOrUpdateAdapter<SiteConfig> updateSiteAdapter;

    /**
     * One reusable DELETE per table, each emptying every row; they run only through execute().
     */
    public final SharedSQLiteStatement clearHistoryStatement;
    public final SharedSQLiteStatement clearSearchStatement;
    public final SharedSQLiteStatement clearTrendingStatement;
    public final SharedSQLiteStatement clearNewsStatement;

    public BrowserDaoImpl(RoomDatabase database) {
        this.database = database;
        // Every insert binds its id through nullif(?, 0). An entity whose id is still 0 is sent as
        // NULL, which leaves the id to the database, while a non-zero id is written as given.
        this.insertHistoryAdapter = new EntityInsertionAdapter<BrowserHistoryItem>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `tbl_browser_history` (`id`,`url`,`title`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BrowserHistoryItem data) {
                // Example: a fresh BrowserHistoryItem has id 0, which nullif turns into NULL. An
                // item read back from getHistory keeps its id, so REPLACE overwrites that same
                // row.
                statement.bindLong(1, data.id);
                bindStringOrNull(statement, 2, data.url);
                bindStringOrNull(statement, 3, data.title);
            }
        };
        this.insertSearchAdapter = new EntityInsertionAdapter<SearchHistoryItem>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `tbl_search_history` (`id`,`keyword`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SearchHistoryItem data) {
                statement.bindLong(1, data.id);
                // The entity field query is written to column keyword, and readSearch maps it
                // back.
                bindStringOrNull(statement, 2, data.query);
            }
        };
        this.insertTrendingAdapter = new EntityInsertionAdapter<TrendingSearchItem>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `tbl_browser_trending_search` (`id`,`title`,`approx_traffic`,`description`,`link`,`pubDate`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TrendingSearchItem data) {
                statement.bindLong(1, data.id);
                // Column title receives the search query and approx_traffic receives the traffic
                // text.
                bindStringOrNull(statement, 2, data.query);
                bindStringOrNull(statement, 3, data.traffic);
                bindStringOrNull(statement, 4, data.description);
                bindStringOrNull(statement, 5, data.link);
                bindStringOrNull(statement, 6, data.pubDate);
            }
        };
        this.insertNewsAdapter = new EntityInsertionAdapter<NewsItem>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `tbl_browser_news` (`id`,`news_title`,`news_snippet`,`news_url`,`news_source`,`news_picture`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NewsItem data) {
                statement.bindLong(1, data.id);
                bindStringOrNull(statement, 2, data.title);
                // description goes to news_snippet and imageUrl to news_picture; readNews maps
                // them back the same way.
                bindStringOrNull(statement, 3, data.description);
                bindStringOrNull(statement, 4, data.url);
                bindStringOrNull(statement, 5, data.source);
                bindStringOrNull(statement, 6, data.imageUrl);
            }
        };
        this.insertGroupAdapter = new EntityInsertionAdapter<CollectionGroup>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `tbl_browser_collection_group` (`id`,`title`,`collectionColor`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CollectionGroup data) {
                statement.bindLong(1, data.id);
                bindStringOrNull(statement, 2, data.name);
                bindStringOrNull(statement, 3, data.color);
            }
        };
        this.insertItemAdapter = new EntityInsertionAdapter<CollectionItem>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `tbl_browser_collection_item` (`id`,`url`,`title`,`collectionColor`,`parentId`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CollectionItem data) {
                statement.bindLong(1, data.id);
                bindStringOrNull(statement, 2, data.url);
                bindStringOrNull(statement, 3, data.title);
                bindStringOrNull(statement, 4, data.color);
                // parentId is bound as a plain number; this code does not check that a group with
                // that id exists.
                statement.bindLong(5, data.parentId);
            }
        };
        this.insertFavoriteAdapter = new EntityInsertionAdapter<FavoriteItem>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `tbl_browser_favorite_item` (`id`,`url`,`title`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FavoriteItem data) {
                statement.bindLong(1, data.id);
                bindStringOrNull(statement, 2, data.url);
                bindStringOrNull(statement, 3, data.title);
            }
        };
        this.insertSiteAdapter = new EntityInsertionAdapter<SiteConfig>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `tbl_site_config` (`id`,`host`,`popupBlockMode`,`adBlockMode`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SiteConfig data) {
                statement.bindLong(1, data.id);
                bindStringOrNull(statement, 2, data.host);
                // Booleans are stored as 1 or 0; readSite treats any non-zero value as true.
                statement.bindLong(3, data.popupBlock ? 1 : 0);
                statement.bindLong(4, data.adBlock ? 1 : 0);
            }
        };
        // Example: deleting a SearchHistoryItem with id 7 runs DELETE FROM tbl_search_history
        // WHERE id = 7, whatever its keyword is.
        this.deleteHistoryAdapter = deleteById("tbl_browser_history", item -> item.id);
        this.deleteSearchAdapter = deleteById("tbl_search_history", item -> item.id);
        this.deleteGroupAdapter = deleteById("tbl_browser_collection_group", group -> group.id);
        this.deleteItemAdapter = deleteById("tbl_browser_collection_item", item -> item.id);
        this.deleteFavoriteAdapter = deleteById("tbl_browser_favorite_item", item -> item.id);
        this.updateGroupAdapter = new EntityDeletionOrUpdateAdapter<CollectionGroup>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `tbl_browser_collection_group` SET `id` = ?,`title` = ?,`collectionColor` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CollectionGroup data) {
                // The id is bound twice, as the new value and in WHERE, so the row keeps its id; a
                // group with no matching row updates nothing.
                statement.bindLong(1, data.id);
                bindStringOrNull(statement, 2, data.name);
                bindStringOrNull(statement, 3, data.color);
                statement.bindLong(4, data.id);
            }
        };
        this.updateSiteAdapter = new EntityDeletionOrUpdateAdapter<SiteConfig>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `tbl_site_config` SET `id` = ?,`host` = ?,`popupBlockMode` = ?,`adBlockMode` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SiteConfig data) {
                // Same pattern as the group update: host and both flags are replaced on the row
                // with this id.
                statement.bindLong(1, data.id);
                bindStringOrNull(statement, 2, data.host);
                statement.bindLong(3, data.popupBlock ? 1 : 0);
                statement.bindLong(4, data.adBlock ? 1 : 0);
                statement.bindLong(5, data.id);
            }
        };
        // None of these DELETEs has a WHERE clause, so each removes every row of its table.
        this.clearHistoryStatement = statement("DELETE FROM tbl_browser_history");
        this.clearSearchStatement = statement("DELETE FROM tbl_search_history");
        this.clearTrendingStatement = statement("DELETE FROM tbl_browser_trending_search");
        this.clearNewsStatement = statement("DELETE FROM tbl_browser_news");
    }

    /** Null strings are bound as SQL NULL. */
    private static void bindStringOrNull(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) statement.bindNull(index);
        else statement.bindString(index, value);
    }

    /** Deletes the one row whose id is the entity's; its other fields are not looked at. */
    private <T> EntityDeletionOrUpdateAdapter<T> deleteById(final String table, final ToLongFunction<T> id) {
        // Only the id is bound and the table name is part of the SQL text, so one helper serves
        // all five entity types.
        return new EntityDeletionOrUpdateAdapter<T>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `" + table + "` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, T data) {
                statement.bindLong(1, id.applyAsLong(data));
            }
        };
    }

    private SharedSQLiteStatement statement(final String sql) {
        // The SQL is fixed for each instance, so execute() can acquire and release the same
        // statement object again and again.
        return new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return sql;
            }
        };
    }

    /** Runs the work in a transaction, committed only when it did not throw. */
    private void write(Runnable work) {
        // Checked before the transaction begins, so a failed assertion leaves no transaction open.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            work.run();
            database.setTransactionSuccessful();
        } finally {
            // Runs on every path, so a throwing work item never leaves the transaction open.
            database.endTransaction();
        }
    }

    private void execute(SharedSQLiteStatement query) {
        write(() -> {
            // The statement is taken inside the transaction and handed back in finally, even when
            // the update throws, so the shared statement can be reused.
            SupportSQLiteStatement _stmt = query.acquire();
            try {
                _stmt.executeUpdateDelete();
            } finally {
                query.release(_stmt);
            }
        });
    }

    /** Reads every row of the query into an entity; the cursor is closed and the query released after. */
    private <T> List<T> query(RoomSQLiteQuery _statement, Function<Cursor, T> reader) {
        // Because of this check, every blocking read such as getSearchHistory or getSiteConfig
        // fails on the main thread; it also runs inside each liveQuery callable.
        database.assertNotMainThread();
        final Cursor _cursor = database.query(_statement);
        try {
            // getCount sizes the list up front; an empty result gives an empty list, never null.
            final List<T> _result = new ArrayList<T>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // reader gets the cursor already on the current row and must not move it.
                _result.add(reader.apply(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    private <T> LiveData<List<T>> liveQuery(String table, Callable<List<T>> query) {
        // Only the named table is watched, so a write to any other table does not re-run the
        // query.
        return database.getInvalidationTracker().createLiveData(new String[] {table}, query);
    }

    private static String string(Cursor cursor, String column) {
        // getColumnIndexOrThrow throws when the result has no such column, so every reader fails
        // at once if a column name differs.
        return cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, column));
    }

    private static long id(Cursor cursor) {
        return cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id"));
    }

    private static BrowserHistoryItem readHistory(Cursor cursor) {
        // The entity constructors take no id, so each reader sets id after building the entity.
        BrowserHistoryItem item = new BrowserHistoryItem(string(cursor, "url"), string(cursor, "title"));
        item.id = id(cursor);
        return item;
    }

    private static SearchHistoryItem readSearch(Cursor cursor) {
        SearchHistoryItem item = new SearchHistoryItem(string(cursor, "keyword"));
        item.id = id(cursor);
        return item;
    }

    private static TrendingSearchItem readTrending(Cursor cursor) {
        // Column title becomes query and approx_traffic becomes traffic, in constructor order.
        TrendingSearchItem item = new TrendingSearchItem(string(cursor, "title"), string(cursor, "approx_traffic"),
                string(cursor, "description"), string(cursor, "link"), string(cursor, "pubDate"));
        item.id = id(cursor);
        return item;
    }

    private static NewsItem readNews(Cursor cursor) {
        NewsItem item = new NewsItem(string(cursor, "news_title"), string(cursor, "news_snippet"),
                string(cursor, "news_url"), string(cursor, "news_source"), string(cursor, "news_picture"));
        item.id = id(cursor);
        return item;
    }

    private static CollectionGroup readGroup(Cursor cursor) {
        CollectionGroup group = new CollectionGroup(string(cursor, "title"), string(cursor, "collectionColor"));
        group.id = id(cursor);
        return group;
    }

    private static CollectionItem readItem(Cursor cursor) {
        // parentId is read with getLong and passed as the fourth constructor argument.
        CollectionItem item = new CollectionItem(string(cursor, "url"), string(cursor, "title"),
                string(cursor, "collectionColor"), cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "parentId")));
        item.id = id(cursor);
        return item;
    }

    private static FavoriteItem readFavorite(Cursor cursor) {
        FavoriteItem item = new FavoriteItem(string(cursor, "url"), string(cursor, "title"));
        item.id = id(cursor);
        return item;
    }

    private static SiteConfig readSite(Cursor cursor) {
        // Example: popupBlockMode 1 and adBlockMode 0 read back as popupBlock true and adBlock
        // false.
        SiteConfig config = new SiteConfig(string(cursor, "host"),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "popupBlockMode")) != 0, cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "adBlockMode")) != 0);
        config.id = id(cursor);
        return config;
    }

    @Override
    public final void insertHistory(BrowserHistoryItem item) {
        // The id from insertAndReturnId is discarded here; only insertSiteConfig returns an id to
        // its caller.
        write(() -> insertHistoryAdapter.insertAndReturnId(item));
    }

    @Override
    public final LiveData<List<BrowserHistoryItem>> getHistory() {
        // ORDER BY id DESC lists the highest id first, and the LiveData re-runs this query on each
        // change to tbl_browser_history.
        return liveQuery("tbl_browser_history", () -> query(RoomSQLiteQuery.acquire("SELECT * FROM tbl_browser_history ORDER BY id DESC", 0), BrowserDaoImpl::readHistory));
    }

    @Override
    public final void deleteHistory(BrowserHistoryItem item) {
        write(() -> deleteHistoryAdapter.handle(item));
    }

    @Override
    public final void clearHistory() {
        // The shared DELETE runs inside write(), so it is transactional and also asserts it is off
        // the main thread.
        execute(clearHistoryStatement);
    }

    @Override
    public final void insertSearch(SearchHistoryItem item) {
        write(() -> insertSearchAdapter.insertAndReturnId(item));
    }

    @Override
    public final void deleteHistoryItem(SearchHistoryItem item) {
        write(() -> deleteSearchAdapter.handle(item));
    }

    @Override
    public final List<SearchHistoryItem> getSearchHistory() {
        // Blocking read with the highest id first; searchHistory() wraps this same method for
        // LiveData.
        return query(RoomSQLiteQuery.acquire("SELECT * FROM tbl_search_history ORDER BY id DESC", 0), BrowserDaoImpl::readSearch);
    }

    @Override
    public final LiveData<List<SearchHistoryItem>> searchHistory() {
        return liveQuery("tbl_search_history", this::getSearchHistory);
    }

    @Override
    public final void clearSearchHistory() {
        execute(clearSearchStatement);
    }

    @Override
    public final LiveData<List<TrendingSearchItem>> trendingSearches() {
        // There is no ORDER BY, so rows come back in whatever order the database returns them.
        return liveQuery("tbl_browser_trending_search", () -> query(RoomSQLiteQuery.acquire("SELECT * FROM tbl_browser_trending_search", 0), BrowserDaoImpl::readTrending));
    }

    @Override
    public final void insertTrendingSearches(List<TrendingSearchItem> items) {
        write(() -> {
            // All items share one transaction: if any insert throws, none of the list is kept, and
            // an empty list writes nothing.
            for (TrendingSearchItem item : items) insertTrendingAdapter.insertAndReturnId(item);
        });
    }

    @Override
    public final void clearTrendingSearches() {
        execute(clearTrendingStatement);
    }

    @Override
    public final LiveData<List<NewsItem>> newsItems() {
        return liveQuery("tbl_browser_news", () -> query(RoomSQLiteQuery.acquire("SELECT * FROM tbl_browser_news", 0), BrowserDaoImpl::readNews));
    }

    @Override
    public final void insertNews(List<NewsItem> items) {
        write(() -> {
            for (NewsItem item : items) insertNewsAdapter.insertAndReturnId(item);
        });
    }

    @Override
    public final void clearNews() {
        execute(clearNewsStatement);
    }

    @Override
    public final LiveData<List<CollectionGroup>> getCollectionGroups() {
        return liveQuery("tbl_browser_collection_group", () -> query(RoomSQLiteQuery.acquire("SELECT * FROM tbl_browser_collection_group", 0), BrowserDaoImpl::readGroup));
    }

    /** Returns null when no group has this id. */
    @Override
    public final CollectionGroup getCollectionGroup(long id) {
        // LIMIT 1 with the id bound means the list from query() holds at most one group.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tbl_browser_collection_group WHERE id=? LIMIT 1", 1);
        _statement.bindLong(1, id);
        List<CollectionGroup> groups = query(_statement, BrowserDaoImpl::readGroup);
        return groups.isEmpty() ? null : groups.get(0);
    }

    @Override
    public final void insertCollectionGroup(CollectionGroup group) {
        // Under OR IGNORE, a conflicting group adds no row and throws nothing, so the transaction
        // still commits.
        write(() -> insertGroupAdapter.insertAndReturnId(group));
    }

    @Override
    public final void updateCollectionGroup(CollectionGroup group) {
        write(() -> updateGroupAdapter.handle(group));
    }

    @Override
    public final void deleteCollectionGroup(CollectionGroup group) {
        write(() -> deleteGroupAdapter.handle(group));
    }

    @Override
    public final LiveData<List<CollectionItem>> getCollectionItems(long groupId) {
        // The statement is acquired inside the callable because query() releases it after use, so
        // each re-run builds and binds a fresh one. Only the item table is watched.
        return liveQuery("tbl_browser_collection_item", () -> {
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tbl_browser_collection_item WHERE parentId=?", 1);
            _statement.bindLong(1, groupId);
            return query(_statement, BrowserDaoImpl::readItem);
        });
    }

    @Override
    public final void insertCollectionItem(CollectionItem item) {
        // With OR ABORT, a conflicting item throws out of write() and the transaction is rolled
        // back.
        write(() -> insertItemAdapter.insertAndReturnId(item));
    }

    @Override
    public final void deleteCollectionItem(CollectionItem item) {
        write(() -> deleteItemAdapter.handle(item));
    }

    @Override
    public final LiveData<List<FavoriteItem>> getFavorites() {
        return liveQuery("tbl_browser_favorite_item", () -> query(RoomSQLiteQuery.acquire("SELECT * FROM tbl_browser_favorite_item", 0), BrowserDaoImpl::readFavorite));
    }

    @Override
    public final void insertFavorite(FavoriteItem item) {
        write(() -> insertFavoriteAdapter.insertAndReturnId(item));
    }

    @Override
    public final void deleteFavorite(FavoriteItem item) {
        write(() -> deleteFavoriteAdapter.handle(item));
    }

    /** Returns null when nothing is stored under this host. */
    @Override
    public final SiteConfig getSiteConfig(String host) {
        // The host is matched by equality, and with LIMIT 1 only the first matching row can be
        // returned.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tbl_site_config WHERE host=? LIMIT 1", 1);
        _statement.bindString(1, host);
        List<SiteConfig> configs = query(_statement, BrowserDaoImpl::readSite);
        return configs.isEmpty() ? null : configs.get(0);
    }

    @Override
    public final long insertSiteConfig(SiteConfig config) {
        // write() takes a Runnable, which cannot return the new id, so the same transaction steps
        // are written out here.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            final long _result = insertSiteAdapter.insertAndReturnId(config);
            database.setTransactionSuccessful();
            // The id is returned only after the transaction is marked successful; a throw skips
            // both.
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void updateSiteConfig(SiteConfig config) {
        // The row is matched by config.id, so pass a config from getSiteConfig or one whose id was
        // set from the result of insertSiteConfig.
        write(() -> updateSiteAdapter.handle(config));
    }
}
