/*
 * Creates, opens, checks and drops the schema of a Room SQLite database with eleven app tables,
 * and hands out two lazily built DAOs. createOpenHelper wraps an anonymous RoomOpenHelper.Delegate
 * in a RoomOpenHelper and turns it into a SupportSQLiteOpenHelper through the configured factory.
 * Room then calls back into the delegate: createAllTables for a fresh file, onValidateSchema to
 * compare the on-disk tables with the expected shape, dropAllTables when tables must be removed,
 * and onOpen on each open. The eleven table names recur in four places: the DROP list, the CREATE
 * list, the validation blocks and the InvalidationTracker. A table added to one place must be
 * added to all four to stay consistent.
 */
package com.norvolor.database;

import android.content.Context;

import app.browser.data.BrowserDao;
import app.browser.data.BrowserDaoImpl;
import app.tab.TabDao;
import app.tab.TabDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import k1.DatabaseConfiguration;
import k1.InvalidationTracker;
import k1.RoomDatabase;
import k1.RoomOpenHelper;

/**
 * Concrete database for BrowserDatabase: it supplies the open helper, invalidation tracker and
 * migration metadata, and caches one instance of each DAO per database object.
 */
public final class BrowserDatabase_Impl extends BrowserDatabase{

  /**
   * Cached DAO, created on the first browserDao() call; volatile so the unsynchronized first read
   * in the getter sees a fully built instance published by another thread.
   */
  public volatile BrowserDaoImpl browserDao;

  /**
   * Cached tab DAO, filled once by getTabDao() under the same double-checked pattern as
   * browserDao.
   */
  public volatile TabDaoImpl tabDaoInstance;

  /**
   * Builds the helper Room opens the file through; the delegate below carries all schema
   * knowledge, so changing a table means editing CREATE, DROP, validation and tracker entries
   * together.
   */
  @Override
  public final o1.SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 2 given to the delegate is the schema version; an existing file at a lower version goes
    // through Room's migration path before onOpen, and a version change without a matching schema
    // and hash update makes validation fail.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {

     // Removes every app table; IF EXISTS lets it run on a file where some tables were never
     // created, so it does not fail on a partial schema.
     @Override
      public void dropAllTables(final o1.SupportSQLiteDatabase _db) {
        // Requires the framework-backed implementation; any other SupportSQLiteDatabase passed in
        // here fails the cast with ClassCastException before a table is dropped.
        p1.FrameworkSQLiteDatabase db= (p1.FrameworkSQLiteDatabase) _db;
        db.execSQL("DROP TABLE IF EXISTS `tbl_browser_history`");
        db.execSQL("DROP TABLE IF EXISTS `tbl_search_history`");
        db.execSQL("DROP TABLE IF EXISTS `tbl_browser_trending_search`");
        db.execSQL("DROP TABLE IF EXISTS `tbl_browser_news`");
        db.execSQL("DROP TABLE IF EXISTS `tbl_browser_collection_group`");
        db.execSQL("DROP TABLE IF EXISTS `tbl_browser_collection_item`");
        db.execSQL("DROP TABLE IF EXISTS `tbl_browser_favorite_item`");
        db.execSQL("DROP TABLE IF EXISTS `tbl_browser_tab`");
        db.execSQL("DROP TABLE IF EXISTS `tbl_browser_tab_child`");
        db.execSQL("DROP TABLE IF EXISTS `tbl_site_config`");
        db.execSQL("DROP TABLE IF EXISTS `tbl_vpn_server`");
        final List<? extends RoomDatabase.Callback> _callbacks = BrowserDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(BrowserDatabase_Impl.this.g.get(_i));
          }
        }
      }

      // Room runs this after createAllTables when the database file is new, not on later opens.
      @Override
      public void onCreate() {
        final List<? extends RoomDatabase.Callback> _callbacks = BrowserDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(BrowserDatabase_Impl.this.g.get(_i));
          }
        }
      }

      // Runs on every open, after creation or migration, and sets per-connection state before any
      // callback or query uses the database.
      @Override
      public void onOpen(final o1.SupportSQLiteDatabase _db) {
        BrowserDatabase_Impl.this.a = _db;
        p1.FrameworkSQLiteDatabase db= (p1.FrameworkSQLiteDatabase) _db;
        db.execSQL("PRAGMA foreign_keys = ON");
        BrowserDatabase_Impl.this.internalInitInvalidationTracker(db);
        // Callbacks run last, so each one receives a database that already has foreign keys on and
        // tracking initialised; an empty or null list skips this step.
        final List<? extends RoomDatabase.Callback> _callbacks = BrowserDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            BrowserDatabase_Impl.this.g.get(_i).a(db);
          }
        }
      }

      // Creates the full current schema in one pass; every statement uses IF NOT EXISTS, so
      // running it against a file that already has some of these tables does not fail.
      @Override
      public void createAllTables(final o1.SupportSQLiteDatabase _db) {
        p1.FrameworkSQLiteDatabase db= (p1.FrameworkSQLiteDatabase) _db;
        // A unique index on url means a second row with the same non-null url is rejected by
        // SQLite; NULL urls do not collide, because SQLite unique indexes allow repeated NULLs.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_browser_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `title` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_browser_history_url` ON `tbl_browser_history` (`url`)");
        // Search keywords are deduplicated the same way through a unique index on keyword.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyword` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_search_history_keyword` ON `tbl_search_history` (`keyword`)");
        // Trending entries are keyed for uniqueness by link, not title, so two items with equal
        // titles but different links can both be stored.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_browser_trending_search` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `approx_traffic` TEXT, `description` TEXT, `link` TEXT, `pubDate` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_browser_trending_search_link` ON `tbl_browser_trending_search` (`link`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_browser_news` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `news_title` TEXT, `news_snippet` TEXT, `news_url` TEXT, `news_source` TEXT, `news_picture` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_browser_news_news_url` ON `tbl_browser_news` (`news_url`)");
        // Group titles are unique; the id of a group row is what collection items point to through
        // parentId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_browser_collection_group` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `collectionColor` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_browser_collection_group_title` ON `tbl_browser_collection_group` (`title`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_browser_collection_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `title` TEXT, `collectionColor` TEXT, `parentId` INTEGER NOT NULL, FOREIGN KEY(`parentId`) REFERENCES `tbl_browser_collection_group`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Non-unique index on parentId, so many items can share one group while lookups and
        // cascades by group avoid a full scan.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tbl_browser_collection_item_parentId` ON `tbl_browser_collection_item` (`parentId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_browser_favorite_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `title` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_browser_favorite_item_url` ON `tbl_browser_favorite_item` (`url`)");
        // The tab table has no unique index, so identical url and title rows are allowed;
        // fromIncognito is NOT NULL and must always be supplied.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_browser_tab` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `title` TEXT, `fromIncognito` INTEGER NOT NULL, `thumb` TEXT)");
        // Tab children belong to exactly one tab row; deleting the tab cascades to its children,
        // and webViewData is stored as raw bytes in a BLOB column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_browser_tab_child` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `clazzType` INTEGER, `bundle` TEXT, `webViewKey` TEXT, `webViewData` BLOB, FOREIGN KEY(`parentId`) REFERENCES `tbl_browser_tab`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tbl_browser_tab_child_parentId` ON `tbl_browser_tab_child` (`parentId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tbl_browser_tab_child_id` ON `tbl_browser_tab_child` (`id`)");
        // One config row per host through the unique index; both block-mode columns are NOT NULL
        // integers, so inserts must give them values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_site_config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `host` TEXT, `popupBlockMode` INTEGER NOT NULL, `adBlockMode` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_site_config_host` ON `tbl_site_config` (`host`)");
        // Server rows are deduplicated by ip; ping and speed are nullable integers, unlike the NOT
        // NULL mode columns of tbl_site_config.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_vpn_server` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ip` TEXT, `score` TEXT, `ping` INTEGER, `speed` INTEGER, `countryLong` TEXT, `countryShort` TEXT, `openVPNConfigData` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_vpn_server_ip` ON `tbl_vpn_server` (`ip`)");
        // Room keeps its schema identity here; this table is not in the DROP list or the
        // InvalidationTracker list.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Fixed row id 42 plus INSERT OR REPLACE keep exactly one hash row; the stored string
        // equals the identity hash passed to RoomOpenHelper below, and Room compares them when
        // opening an existing file.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6845a72a05023d9ccac3872d7c047960')");
      }

      // Before Room applies migrations, FTS sync triggers are removed through
      // DBUtil.dropFtsSyncTriggers.
      @Override
      public void onPreMigrate(final o1.SupportSQLiteDatabase _db) {
        m1.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate() {
      }

      // For each of the eleven tables, builds the expected TableInfo, reads the actual one from
      // the file and compares them; it returns at the first table that differs, so the message
      // names only that table, and it reports success only if all eleven match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final o1.SupportSQLiteDatabase _db) {
        // The initial capacity 3 equals the column count; each Column gives name, declared type,
        // not-null flag, primary-key position, default value and a final flag; for example "id" is
        // (true, 1), not-null and first key column, while "url" is (false, 0), nullable and not in
        // the key.
        final HashMap<String, m1.TableInfo.Column> _columnsTbl_browser_history = new HashMap<String, m1.TableInfo.Column>(3);
        _columnsTbl_browser_history.put("id", new m1.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTbl_browser_history.put("url", new m1.TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsTbl_browser_history.put("title", new m1.TableInfo.Column("title", "TEXT", false, 0, null, 1));
        // An empty foreign-key set: this table is expected to declare no foreign keys.
        final HashSet<m1.TableInfo.ForeignKey> _foreignKeysTbl_browser_history = new HashSet<m1.TableInfo.ForeignKey>(0);
        final HashSet<m1.TableInfo.Index> _indicesTbl_browser_history = new HashSet<m1.TableInfo.Index>(1);
        // The expected index must match name, uniqueness true, the column list ["url"] and order
        // ["ASC"]; renaming the index in createAllTables without changing it here makes validation
        // fail.
        _indicesTbl_browser_history.add(new m1.TableInfo.Index("index_tbl_browser_history_url", true, Arrays.asList("url"), Arrays.asList("ASC")));
        final m1.TableInfo _infoTbl_browser_history = new m1.TableInfo("tbl_browser_history", _columnsTbl_browser_history, _foreignKeysTbl_browser_history, _indicesTbl_browser_history);
        // Reads the table as SQLite reports it now, so the comparison reflects the real file
        // rather than what createAllTables would produce.
        final m1.TableInfo _existingTbl_browser_history = m1.TableInfo.read(_db, "tbl_browser_history");
        // On any difference in columns, keys or indexes, the result carries both descriptions,
        // giving a readable Expected/Found diff for the first mismatching table.
        if (!_infoTbl_browser_history.equals(_existingTbl_browser_history)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_browser_history(com.norvolor.database.BrowserHistory).\n"
                  + " Expected:\n" + _infoTbl_browser_history + "\n"
                  + " Found:\n" + _existingTbl_browser_history);
        }
        final HashMap<String, m1.TableInfo.Column> _columnsTbl_search_history = new HashMap<String, m1.TableInfo.Column>(2);
        _columnsTbl_search_history.put("id", new m1.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTbl_search_history.put("keyword", new m1.TableInfo.Column("keyword", "TEXT", false, 0, null, 1));
        final HashSet<m1.TableInfo.ForeignKey> _foreignKeysTbl_search_history = new HashSet<m1.TableInfo.ForeignKey>(0);
        final HashSet<m1.TableInfo.Index> _indicesTbl_search_history = new HashSet<m1.TableInfo.Index>(1);
        _indicesTbl_search_history.add(new m1.TableInfo.Index("index_tbl_search_history_keyword", true, Arrays.asList("keyword"), Arrays.asList("ASC")));
        final m1.TableInfo _infoTbl_search_history = new m1.TableInfo("tbl_search_history", _columnsTbl_search_history, _foreignKeysTbl_search_history, _indicesTbl_search_history);
        final m1.TableInfo _existingTbl_search_history = m1.TableInfo.read(_db, "tbl_search_history");
        if (!_infoTbl_search_history.equals(_existingTbl_search_history)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_search_history(com.norvolor.database.SearchHistory).\n"
                  + " Expected:\n" + _infoTbl_search_history + "\n"
                  + " Found:\n" + _existingTbl_search_history);
        }
        final HashMap<String, m1.TableInfo.Column> _columnsTbl_browser_trending_search = new HashMap<String, m1.TableInfo.Column>(6);
        _columnsTbl_browser_trending_search.put("id", new m1.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTbl_browser_trending_search.put("title", new m1.TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsTbl_browser_trending_search.put("approx_traffic", new m1.TableInfo.Column("approx_traffic", "TEXT", false, 0, null, 1));
        _columnsTbl_browser_trending_search.put("description", new m1.TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsTbl_browser_trending_search.put("link", new m1.TableInfo.Column("link", "TEXT", false, 0, null, 1));
        _columnsTbl_browser_trending_search.put("pubDate", new m1.TableInfo.Column("pubDate", "TEXT", false, 0, null, 1));
        final HashSet<m1.TableInfo.ForeignKey> _foreignKeysTbl_browser_trending_search = new HashSet<m1.TableInfo.ForeignKey>(0);
        final HashSet<m1.TableInfo.Index> _indicesTbl_browser_trending_search = new HashSet<m1.TableInfo.Index>(1);
        _indicesTbl_browser_trending_search.add(new m1.TableInfo.Index("index_tbl_browser_trending_search_link", true, Arrays.asList("link"), Arrays.asList("ASC")));
        final m1.TableInfo _infoTbl_browser_trending_search = new m1.TableInfo("tbl_browser_trending_search", _columnsTbl_browser_trending_search, _foreignKeysTbl_browser_trending_search, _indicesTbl_browser_trending_search);
        final m1.TableInfo _existingTbl_browser_trending_search = m1.TableInfo.read(_db, "tbl_browser_trending_search");
        if (!_infoTbl_browser_trending_search.equals(_existingTbl_browser_trending_search)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_browser_trending_search(com.norvolor.database.TrendingItem).\n"
                  + " Expected:\n" + _infoTbl_browser_trending_search + "\n"
                  + " Found:\n" + _existingTbl_browser_trending_search);
        }
        final HashMap<String, m1.TableInfo.Column> _columnsTbl_browser_news = new HashMap<String, m1.TableInfo.Column>(6);
        _columnsTbl_browser_news.put("id", new m1.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTbl_browser_news.put("news_title", new m1.TableInfo.Column("news_title", "TEXT", false, 0, null, 1));
        _columnsTbl_browser_news.put("news_snippet", new m1.TableInfo.Column("news_snippet", "TEXT", false, 0, null, 1));
        _columnsTbl_browser_news.put("news_url", new m1.TableInfo.Column("news_url", "TEXT", false, 0, null, 1));
        _columnsTbl_browser_news.put("news_source", new m1.TableInfo.Column("news_source", "TEXT", false, 0, null, 1));
        _columnsTbl_browser_news.put("news_picture", new m1.TableInfo.Column("news_picture", "TEXT", false, 0, null, 1));
        final HashSet<m1.TableInfo.ForeignKey> _foreignKeysTbl_browser_news = new HashSet<m1.TableInfo.ForeignKey>(0);
        final HashSet<m1.TableInfo.Index> _indicesTbl_browser_news = new HashSet<m1.TableInfo.Index>(1);
        _indicesTbl_browser_news.add(new m1.TableInfo.Index("index_tbl_browser_news_news_url", true, Arrays.asList("news_url"), Arrays.asList("ASC")));
        final m1.TableInfo _infoTbl_browser_news = new m1.TableInfo("tbl_browser_news", _columnsTbl_browser_news, _foreignKeysTbl_browser_news, _indicesTbl_browser_news);
        final m1.TableInfo _existingTbl_browser_news = m1.TableInfo.read(_db, "tbl_browser_news");
        if (!_infoTbl_browser_news.equals(_existingTbl_browser_news)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_browser_news(com.norvolor.database.NewsItem).\n"
                  + " Expected:\n" + _infoTbl_browser_news + "\n"
                  + " Found:\n" + _existingTbl_browser_news);
        }
        final HashMap<String, m1.TableInfo.Column> _columnsTbl_browser_collection_group = new HashMap<String, m1.TableInfo.Column>(3);
        _columnsTbl_browser_collection_group.put("id", new m1.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTbl_browser_collection_group.put("title", new m1.TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsTbl_browser_collection_group.put("collectionColor", new m1.TableInfo.Column("collectionColor", "TEXT", false, 0, null, 1));
        final HashSet<m1.TableInfo.ForeignKey> _foreignKeysTbl_browser_collection_group = new HashSet<m1.TableInfo.ForeignKey>(0);
        final HashSet<m1.TableInfo.Index> _indicesTbl_browser_collection_group = new HashSet<m1.TableInfo.Index>(1);
        _indicesTbl_browser_collection_group.add(new m1.TableInfo.Index("index_tbl_browser_collection_group_title", true, Arrays.asList("title"), Arrays.asList("ASC")));
        final m1.TableInfo _infoTbl_browser_collection_group = new m1.TableInfo("tbl_browser_collection_group", _columnsTbl_browser_collection_group, _foreignKeysTbl_browser_collection_group, _indicesTbl_browser_collection_group);
        final m1.TableInfo _existingTbl_browser_collection_group = m1.TableInfo.read(_db, "tbl_browser_collection_group");
        if (!_infoTbl_browser_collection_group.equals(_existingTbl_browser_collection_group)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_browser_collection_group(com.norvolor.database.CollectionGroup).\n"
                  + " Expected:\n" + _infoTbl_browser_collection_group + "\n"
                  + " Found:\n" + _existingTbl_browser_collection_group);
        }
        final HashMap<String, m1.TableInfo.Column> _columnsTbl_browser_collection_item = new HashMap<String, m1.TableInfo.Column>(5);
        _columnsTbl_browser_collection_item.put("id", new m1.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTbl_browser_collection_item.put("url", new m1.TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsTbl_browser_collection_item.put("title", new m1.TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsTbl_browser_collection_item.put("collectionColor", new m1.TableInfo.Column("collectionColor", "TEXT", false, 0, null, 1));
        // parentId is (true, 0): NOT NULL but not part of the primary key, matching "parentId
        // INTEGER NOT NULL" in the CREATE statement.
        _columnsTbl_browser_collection_item.put("parentId", new m1.TableInfo.Column("parentId", "INTEGER", true, 0, null, 1));
        final HashSet<m1.TableInfo.ForeignKey> _foreignKeysTbl_browser_collection_item = new HashSet<m1.TableInfo.ForeignKey>(1);
        // ForeignKey arguments run referenced table, on-delete action, on-update action, local
        // columns, referenced columns; so "CASCADE" here matches ON DELETE CASCADE and "NO ACTION"
        // matches ON UPDATE NO ACTION.
        _foreignKeysTbl_browser_collection_item.add(new m1.TableInfo.ForeignKey("tbl_browser_collection_group", "CASCADE", "NO ACTION", Arrays.asList("parentId"), Arrays.asList("id")));
        final HashSet<m1.TableInfo.Index> _indicesTbl_browser_collection_item = new HashSet<m1.TableInfo.Index>(1);
        // False marks this index non-unique, matching the plain CREATE INDEX for parentId.
        _indicesTbl_browser_collection_item.add(new m1.TableInfo.Index("index_tbl_browser_collection_item_parentId", false, Arrays.asList("parentId"), Arrays.asList("ASC")));
        final m1.TableInfo _infoTbl_browser_collection_item = new m1.TableInfo("tbl_browser_collection_item", _columnsTbl_browser_collection_item, _foreignKeysTbl_browser_collection_item, _indicesTbl_browser_collection_item);
        final m1.TableInfo _existingTbl_browser_collection_item = m1.TableInfo.read(_db, "tbl_browser_collection_item");
        if (!_infoTbl_browser_collection_item.equals(_existingTbl_browser_collection_item)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_browser_collection_item(com.norvolor.database.CollectionItem).\n"
                  + " Expected:\n" + _infoTbl_browser_collection_item + "\n"
                  + " Found:\n" + _existingTbl_browser_collection_item);
        }
        final HashMap<String, m1.TableInfo.Column> _columnsTbl_browser_favorite_item = new HashMap<String, m1.TableInfo.Column>(3);
        _columnsTbl_browser_favorite_item.put("id", new m1.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTbl_browser_favorite_item.put("url", new m1.TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsTbl_browser_favorite_item.put("title", new m1.TableInfo.Column("title", "TEXT", false, 0, null, 1));
        final HashSet<m1.TableInfo.ForeignKey> _foreignKeysTbl_browser_favorite_item = new HashSet<m1.TableInfo.ForeignKey>(0);
        final HashSet<m1.TableInfo.Index> _indicesTbl_browser_favorite_item = new HashSet<m1.TableInfo.Index>(1);
        _indicesTbl_browser_favorite_item.add(new m1.TableInfo.Index("index_tbl_browser_favorite_item_url", true, Arrays.asList("url"), Arrays.asList("ASC")));
        final m1.TableInfo _infoTbl_browser_favorite_item = new m1.TableInfo("tbl_browser_favorite_item", _columnsTbl_browser_favorite_item, _foreignKeysTbl_browser_favorite_item, _indicesTbl_browser_favorite_item);
        final m1.TableInfo _existingTbl_browser_favorite_item = m1.TableInfo.read(_db, "tbl_browser_favorite_item");
        if (!_infoTbl_browser_favorite_item.equals(_existingTbl_browser_favorite_item)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_browser_favorite_item(com.norvolor.database.FavoriteItem).\n"
                  + " Expected:\n" + _infoTbl_browser_favorite_item + "\n"
                  + " Found:\n" + _existingTbl_browser_favorite_item);
        }
        final HashMap<String, m1.TableInfo.Column> _columnsTbl_browser_tab = new HashMap<String, m1.TableInfo.Column>(5);
        _columnsTbl_browser_tab.put("id", new m1.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTbl_browser_tab.put("url", new m1.TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsTbl_browser_tab.put("title", new m1.TableInfo.Column("title", "TEXT", false, 0, null, 1));
        // fromIncognito is not-null here, mirroring the NOT NULL in the CREATE statement; dropping
        // that constraint on either side makes the table fail validation.
        _columnsTbl_browser_tab.put("fromIncognito", new m1.TableInfo.Column("fromIncognito", "INTEGER", true, 0, null, 1));
        _columnsTbl_browser_tab.put("thumb", new m1.TableInfo.Column("thumb", "TEXT", false, 0, null, 1));
        final HashSet<m1.TableInfo.ForeignKey> _foreignKeysTbl_browser_tab = new HashSet<m1.TableInfo.ForeignKey>(0);
        // Capacity 0 and no entries: the tab table is expected to have no indexes.
        final HashSet<m1.TableInfo.Index> _indicesTbl_browser_tab = new HashSet<m1.TableInfo.Index>(0);
        final m1.TableInfo _infoTbl_browser_tab = new m1.TableInfo("tbl_browser_tab", _columnsTbl_browser_tab, _foreignKeysTbl_browser_tab, _indicesTbl_browser_tab);
        final m1.TableInfo _existingTbl_browser_tab = m1.TableInfo.read(_db, "tbl_browser_tab");
        if (!_infoTbl_browser_tab.equals(_existingTbl_browser_tab)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_browser_tab(com.norvolor.database.tabsLogic.TabInfo).\n"
                  + " Expected:\n" + _infoTbl_browser_tab + "\n"
                  + " Found:\n" + _existingTbl_browser_tab);
        }
        final HashMap<String, m1.TableInfo.Column> _columnsTbl_browser_tab_child = new HashMap<String, m1.TableInfo.Column>(6);
        _columnsTbl_browser_tab_child.put("id", new m1.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTbl_browser_tab_child.put("parentId", new m1.TableInfo.Column("parentId", "INTEGER", true, 0, null, 1));
        _columnsTbl_browser_tab_child.put("clazzType", new m1.TableInfo.Column("clazzType", "INTEGER", false, 0, null, 1));
        _columnsTbl_browser_tab_child.put("bundle", new m1.TableInfo.Column("bundle", "TEXT", false, 0, null, 1));
        _columnsTbl_browser_tab_child.put("webViewKey", new m1.TableInfo.Column("webViewKey", "TEXT", false, 0, null, 1));
        _columnsTbl_browser_tab_child.put("webViewData", new m1.TableInfo.Column("webViewData", "BLOB", false, 0, null, 1));
        final HashSet<m1.TableInfo.ForeignKey> _foreignKeysTbl_browser_tab_child = new HashSet<m1.TableInfo.ForeignKey>(1);
        // Same cascade shape as the collection items, here tying each child row to a
        // tbl_browser_tab id.
        _foreignKeysTbl_browser_tab_child.add(new m1.TableInfo.ForeignKey("tbl_browser_tab", "CASCADE", "NO ACTION", Arrays.asList("parentId"), Arrays.asList("id")));
        // Capacity 2 because this table is expected to carry two non-unique indexes, one on
        // parentId and one on id.
        final HashSet<m1.TableInfo.Index> _indicesTbl_browser_tab_child = new HashSet<m1.TableInfo.Index>(2);
        _indicesTbl_browser_tab_child.add(new m1.TableInfo.Index("index_tbl_browser_tab_child_parentId", false, Arrays.asList("parentId"), Arrays.asList("ASC")));
        _indicesTbl_browser_tab_child.add(new m1.TableInfo.Index("index_tbl_browser_tab_child_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final m1.TableInfo _infoTbl_browser_tab_child = new m1.TableInfo("tbl_browser_tab_child", _columnsTbl_browser_tab_child, _foreignKeysTbl_browser_tab_child, _indicesTbl_browser_tab_child);
        final m1.TableInfo _existingTbl_browser_tab_child = m1.TableInfo.read(_db, "tbl_browser_tab_child");
        if (!_infoTbl_browser_tab_child.equals(_existingTbl_browser_tab_child)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_browser_tab_child(com.norvolor.database.tabsLogic.TabChild).\n"
                  + " Expected:\n" + _infoTbl_browser_tab_child + "\n"
                  + " Found:\n" + _existingTbl_browser_tab_child);
        }
        final HashMap<String, m1.TableInfo.Column> _columnsTbl_site_config = new HashMap<String, m1.TableInfo.Column>(4);
        _columnsTbl_site_config.put("id", new m1.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTbl_site_config.put("host", new m1.TableInfo.Column("host", "TEXT", false, 0, null, 1));
        // Both mode columns are checked as not-null INTEGER; a file where either is nullable is
        // reported as a mismatch.
        _columnsTbl_site_config.put("popupBlockMode", new m1.TableInfo.Column("popupBlockMode", "INTEGER", true, 0, null, 1));
        _columnsTbl_site_config.put("adBlockMode", new m1.TableInfo.Column("adBlockMode", "INTEGER", true, 0, null, 1));
        final HashSet<m1.TableInfo.ForeignKey> _foreignKeysTbl_site_config = new HashSet<m1.TableInfo.ForeignKey>(0);
        final HashSet<m1.TableInfo.Index> _indicesTbl_site_config = new HashSet<m1.TableInfo.Index>(1);
        _indicesTbl_site_config.add(new m1.TableInfo.Index("index_tbl_site_config_host", true, Arrays.asList("host"), Arrays.asList("ASC")));
        final m1.TableInfo _infoTbl_site_config = new m1.TableInfo("tbl_site_config", _columnsTbl_site_config, _foreignKeysTbl_site_config, _indicesTbl_site_config);
        final m1.TableInfo _existingTbl_site_config = m1.TableInfo.read(_db, "tbl_site_config");
        if (!_infoTbl_site_config.equals(_existingTbl_site_config)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_site_config(com.norvolor.database.SiteConfig).\n"
                  + " Expected:\n" + _infoTbl_site_config + "\n"
                  + " Found:\n" + _existingTbl_site_config);
        }
        // Capacity 8 covers id plus the seven data columns of a server row.
        final HashMap<String, m1.TableInfo.Column> _columnsTbl_vpn_server = new HashMap<String, m1.TableInfo.Column>(8);
        _columnsTbl_vpn_server.put("id", new m1.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTbl_vpn_server.put("ip", new m1.TableInfo.Column("ip", "TEXT", false, 0, null, 1));
        _columnsTbl_vpn_server.put("score", new m1.TableInfo.Column("score", "TEXT", false, 0, null, 1));
        _columnsTbl_vpn_server.put("ping", new m1.TableInfo.Column("ping", "INTEGER", false, 0, null, 1));
        _columnsTbl_vpn_server.put("speed", new m1.TableInfo.Column("speed", "INTEGER", false, 0, null, 1));
        _columnsTbl_vpn_server.put("countryLong", new m1.TableInfo.Column("countryLong", "TEXT", false, 0, null, 1));
        _columnsTbl_vpn_server.put("countryShort", new m1.TableInfo.Column("countryShort", "TEXT", false, 0, null, 1));
        _columnsTbl_vpn_server.put("openVPNConfigData", new m1.TableInfo.Column("openVPNConfigData", "TEXT", false, 0, null, 1));
        final HashSet<m1.TableInfo.ForeignKey> _foreignKeysTbl_vpn_server = new HashSet<m1.TableInfo.ForeignKey>(0);
        final HashSet<m1.TableInfo.Index> _indicesTbl_vpn_server = new HashSet<m1.TableInfo.Index>(1);
        _indicesTbl_vpn_server.add(new m1.TableInfo.Index("index_tbl_vpn_server_ip", true, Arrays.asList("ip"), Arrays.asList("ASC")));
        final m1.TableInfo _infoTbl_vpn_server = new m1.TableInfo("tbl_vpn_server", _columnsTbl_vpn_server, _foreignKeysTbl_vpn_server, _indicesTbl_vpn_server);
        final m1.TableInfo _existingTbl_vpn_server = m1.TableInfo.read(_db, "tbl_vpn_server");
        if (!_infoTbl_vpn_server.equals(_existingTbl_vpn_server)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_vpn_server(com.norvolor.database.VpnServer).\n"
                  + " Expected:\n" + _infoTbl_vpn_server + "\n"
                  + " Found:\n" + _existingTbl_vpn_server);
        }
        // Reached only when every table matched; a null message marks the valid result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6845a72a05023d9ccac3872d7c047960", "84523597063500636129b7a28df8c408");
    // Name and context come from the caller's configuration; only the context is checked here.
    final Context _context = config.context;
    final String _name = config.name;
    // Fails early with a clear message instead of passing a null context on to the helper factory.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Bundles context, file name and the RoomOpenHelper callback, so the produced helper forwards
    // its create, open and upgrade events into the delegate above.
    final o1.SupportSQLiteOpenHelper.Configuration _sqliteConfig = new o1.SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false);
    // The concrete open helper comes from the factory in the configuration; this method returns it
    // unchanged.
    final o1.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.a(_sqliteConfig);
    return _helper;
  }

  /**
   * Maps each DAO type to the converters it needs; both lists are empty, so neither DAO declares a
   * required type converter.
   */
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
    map.put(BrowserDao.class, Collections.emptyList());
    map.put(TabDao.class, Collections.emptyList());
    return map;
  }

  /**
   * Tracks changes on exactly the eleven app tables; a table left off this list would not notify
   * observers when its rows change.
   */
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no shadow tables and no views are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_browser_history","tbl_search_history","tbl_browser_trending_search","tbl_browser_news","tbl_browser_collection_group","tbl_browser_collection_item","tbl_browser_favorite_item","tbl_browser_tab","tbl_browser_tab_child","tbl_site_config","tbl_vpn_server");
  }

  /**
   * No automatic migrations are registered; the returned list is empty.
   */
  @Override
  public List getAutoMigrations() {
    return Arrays.asList(new l1.Migration[0]);
  }


  /**
   * Returns an empty set, so no auto-migration spec classes are needed.
   */
  @Override
  public Set<Class<? extends l1.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }


  /**
   * Double-checked creation: the unsynchronized read returns the cached DAO on later calls, and
   * the check inside synchronized(this) keeps two racing first callers from building two
   * instances.
   */
  @Override
  public final BrowserDao browserDao() {
    if (browserDao != null) {
      return browserDao;
    } else {
      synchronized(this) {
        if(browserDao == null) {
          browserDao = new BrowserDaoImpl(this);
        }
        return browserDao;
      }
    }
  }

  /**
   * Same lazy pattern as browserDao, locking on the same database object, so the two getters also
   * wait for each other during first creation.
   */
  @Override
  public final TabDao getTabDao() {
    if (tabDaoInstance != null) {
      return tabDaoInstance;
    } else {
      synchronized(this) {
        if(tabDaoInstance == null) {
          tabDaoInstance = new TabDaoImpl(this);
        }
        return tabDaoInstance;
      }
    }
  }
}
