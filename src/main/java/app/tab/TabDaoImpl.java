/*
 * Stores and loads browser tabs and their child records in two SQLite tables, tbl_browser_tab and
 * tbl_browser_tab_child. The constructor builds one adapter or reusable statement per write, all
 * bound to the same database, and each write method wraps its call in a transaction it opens and
 * closes itself. Read methods run a SELECT, look up column positions by name, and map each cursor
 * row to an object, setting the id and any fields the constructors don't take after construction.
 * Children refer to their tab through parentId, which getChildrenByParentId queries.
 */
package app.tab;

import android.database.Cursor;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import bundle.BundleConverter;
import clazz.ClazzTypeConverter;
import k1.SharedSQLiteStatement;
import k1.EntityDeletionOrUpdateAdapter;
import k1.EntityInsertionAdapter;
import k1.RoomDatabase;
import k1.RoomSQLiteQuery;
import m1.CursorUtil;

import o1.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class TabDaoImpl extends TabDao {

    /**
     * The one database every adapter and statement below is built on; the methods also use it
     * directly for queries and transactions.
     */
    public final RoomDatabase database;

    /**
     * Supplies the row id that insertTab returns.
     */
    public final EntityInsertionAdapter<BrowserTab> insertTabAdapter;

    /**
     * Supplies the row id that insertChild returns.
     */
    public final EntityInsertionAdapter<BrowserTabChild> insertChildAdapter;

    /**
     * Deletes one tab row chosen by the tab's id.
     */
    public final EntityDeletionOrUpdateAdapter deleteTabAdapter;

    /**
     * Rewrites every column of one tab row chosen by its id.
     */
    public final EntityDeletionOrUpdateAdapter updateTabAdapter;

    /**
     * Rewrites every column of one child row chosen by its id.
     */
    public final EntityDeletionOrUpdateAdapter updateChildAdapter;

    /**
     * Reusable DELETE whose single placeholder takes the fromIncognito flag as 1 or 0.
     */
    public final SharedSQLiteStatement deleteIncognitoStatement;

    /**
     * Reusable DELETE of one child row by id.
     */
    public final SharedSQLiteStatement deleteChildStatement;

    /**
     * Every adapter receives the same database, so all writes run against the database whose
     * transactions the methods below open.
     */
    public TabDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertTabAdapter = new TabInsertAdapter(database);
        this.insertChildAdapter = new ChildInsertAdapter(database);
        this.deleteTabAdapter = new TabDeleteAdapter(database);
        this.updateTabAdapter = new TabUpdateAdapter(database);
        this.updateChildAdapter = new ChildUpdateAdapter(database);
        this.deleteIncognitoStatement = new TabIncognitoDeleteQuery(database);
        this.deleteChildStatement = new ChildDeleteQuery(database);
    }

    @Override
    public final void deleteByIncognito(boolean incognito) {
        database.assertNotMainThread();
        // The acquired statement must be handed back through release in the finally block, even
        // when the delete throws.
        SupportSQLiteStatement _stmt = deleteIncognitoStatement.acquire();
        int _argIndex = 1;
        // true binds 1 and false binds 0, the encoding TabInsertAdapter writes, so
        // deleteByIncognito(true) removes every tab saved with fromIncognito set, and no others.
        _stmt.bindLong(_argIndex, incognito ? 1L : 0L);
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction in
        // finally rolls the delete back.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // The transaction is closed before the statement is released, in that order on both
            // the normal and the failing path.
            database.endTransaction();
            deleteIncognitoStatement.release(_stmt);
        }
    }

    @Override
    public final void deleteChildById(long id) {
        database.assertNotMainThread();
        SupportSQLiteStatement _stmt = deleteChildStatement.acquire();
        int _argIndex = 1;
        // An id with no matching row deletes nothing and raises no error.
        _stmt.bindLong(_argIndex, id);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteChildStatement.release(_stmt);
        }
    }

    @Override
    public final void deleteTab(BrowserTab tab) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // Only tab.id is bound by the adapter, so the other fields of tab play no part in
            // which row is removed; child rows with this tab as parent are not touched here.
            deleteTabAdapter.handle(tab);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final List<BrowserTab> getAllTabs() {
        final String _sql = "SELECT * FROM tbl_browser_tab";
        // The 0 is the number of arguments to bind, since this query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotMainThread();
        final Cursor _cursor = database.query(_statement);
        try {
            // Column positions are looked up once by name before the loop; if a column is missing
            // the lookup throws instead of reading the wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfFromIncognito = CursorUtil.getColumnIndexOrThrow(_cursor, "fromIncognito");
            final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
            // Presized to the row count; an empty table gives an empty list, never null.
            final List<BrowserTab> _result = new ArrayList<BrowserTab>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _tmpUrl;
                // Checking for NULL first keeps a SQL NULL as a Java null in the tab.
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final boolean _tmpFromIncognito;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFromIncognito);
                // Any nonzero value counts as true, so 1 gives true and 0 gives false, matching
                // how the adapters write the flag.
                _tmpFromIncognito = _tmp != 0;
                final String _tmpThumb;
                if (_cursor.isNull(_cursorIndexOfThumb)) {
                    _tmpThumb = null;
                } else {
                    _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
                }
                final BrowserTab _item;
                // The constructor takes no id, so the row id is copied onto the tab afterwards;
                // later updateTab and deleteTab calls rely on that id to find the row.
                _item = new BrowserTab(_tmpUrl,_tmpTitle,_tmpFromIncognito,_tmpThumb);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.id = _tmpId;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor and query are released in finally, so they are freed even when mapping a row
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final List<BrowserTabChild> getChildrenByParentId(long parentId) {
        final String _sql = "SELECT * FROM tbl_browser_tab_child WHERE parentId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binding the parent id limits the result to children of that one tab; a parent with no
        // children yields an empty list.
        _statement.bindLong(_argIndex, parentId);
        database.assertNotMainThread();
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            final int _cursorIndexOfClazzType = CursorUtil.getColumnIndexOrThrow(_cursor, "clazzType");
            final int _cursorIndexOfBundle = CursorUtil.getColumnIndexOrThrow(_cursor, "bundle");
            final int _cursorIndexOfWebViewKey = CursorUtil.getColumnIndexOrThrow(_cursor, "webViewKey");
            final int _cursorIndexOfWebViewData = CursorUtil.getColumnIndexOrThrow(_cursor, "webViewData");
            final List<BrowserTabChild> _result = new ArrayList<BrowserTabChild>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final long _tmpParentId;
                _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                final Class _tmpClazzType;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfClazzType);
                // The stored number is turned back into a Class with ClazzTypeConverter.toClass;
                // the adapters write it with toType.
                _tmpClazzType = ClazzTypeConverter.toClass(_tmp);
                final Bundle _tmpBundle;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfBundle)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfBundle);
                }
                // A NULL bundle column reaches toBundle as null.
                _tmpBundle = BundleConverter.toBundle(_tmp_1);
                final BrowserTabChild _item;
                // webViewKey and webViewData are not constructor arguments, so they are set on the
                // item after it is built, along with the id.
                _item = new BrowserTabChild(_tmpParentId,_tmpClazzType,_tmpBundle);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.id = _tmpId;
                if (_cursor.isNull(_cursorIndexOfWebViewKey)) {
                    _item.webViewKey = null;
                } else {
                    _item.webViewKey = _cursor.getString(_cursorIndexOfWebViewKey);
                }
                if (_cursor.isNull(_cursorIndexOfWebViewData)) {
                    _item.webViewData = null;
                } else {
                    _item.webViewData = _cursor.getBlob(_cursorIndexOfWebViewData);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final BrowserTab getTabById(long id) {
        // LIMIT 1 means at most one row is read even if several matched.
        final String _sql = "SELECT * FROM tbl_browser_tab WHERE id=? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        database.assertNotMainThread();
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfFromIncognito = CursorUtil.getColumnIndexOrThrow(_cursor, "fromIncognito");
            final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
            final BrowserTab _result;
            // When no row has this id, moveToFirst returns false and the method returns null, so
            // callers must check for null.
            if (_cursor.moveToFirst()) {
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final boolean _tmpFromIncognito;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFromIncognito);
                _tmpFromIncognito = _tmp != 0;
                final String _tmpThumb;
                if (_cursor.isNull(_cursorIndexOfThumb)) {
                    _tmpThumb = null;
                } else {
                    _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
                }
                _result = new BrowserTab(_tmpUrl,_tmpTitle,_tmpFromIncognito,_tmpThumb);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.id = _tmpId;
            } else {
                _result = null;
            }
            // The cursor is closed and the query released in finally after the result is chosen,
            // on the found and not-found paths alike.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final BrowserTabChild getChildById(long id) {
        // The query has no LIMIT; moveToFirst reads only the first matching row and ignores any
        // others.
        final String _sql = "SELECT * FROM tbl_browser_tab_child WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        database.assertNotMainThread();
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            final int _cursorIndexOfClazzType = CursorUtil.getColumnIndexOrThrow(_cursor, "clazzType");
            final int _cursorIndexOfBundle = CursorUtil.getColumnIndexOrThrow(_cursor, "bundle");
            final int _cursorIndexOfWebViewKey = CursorUtil.getColumnIndexOrThrow(_cursor, "webViewKey");
            final int _cursorIndexOfWebViewData = CursorUtil.getColumnIndexOrThrow(_cursor, "webViewData");
            final BrowserTabChild _result;
            if (_cursor.moveToFirst()) {
                final long _tmpParentId;
                _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                final Class _tmpClazzType;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfClazzType);
                _tmpClazzType = ClazzTypeConverter.toClass(_tmp);
                final Bundle _tmpBundle;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfBundle)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfBundle);
                }
                _tmpBundle = BundleConverter.toBundle(_tmp_1);
                _result = new BrowserTabChild(_tmpParentId,_tmpClazzType,_tmpBundle);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.id = _tmpId;
                if (_cursor.isNull(_cursorIndexOfWebViewKey)) {
                    _result.webViewKey = null;
                } else {
                    _result.webViewKey = _cursor.getString(_cursorIndexOfWebViewKey);
                }
                if (_cursor.isNull(_cursorIndexOfWebViewData)) {
                    _result.webViewData = null;
                } else {
                    _result.webViewData = _cursor.getBlob(_cursorIndexOfWebViewData);
                }
            } else {
                // No child with this id gives null rather than an exception.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final long insertTab(BrowserTab tab) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            final long _result;
            // Returns the row id produced by the insert; with tab.id at 0 SQLite picks the id,
            // typically one above the largest in the table, so if the largest id is 7 the result
            // is 8.
            _result = insertTabAdapter.insertAndReturnId(tab);
            // Marked successful only after the insert returns, so a failed insert is rolled back
            // by endTransaction.
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final long insertChild(BrowserTabChild childTab) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            final long _result;
            // A child with id 0 gets a fresh id from SQLite; a nonzero id already present makes OR
            // ABORT throw, and the transaction is rolled back.
            _result = insertChildAdapter.insertAndReturnId(childTab);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void updateTab(BrowserTab fragmentTab) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // The row is matched on fragmentTab.id; if no row has that id the update changes
            // nothing and raises no error.
            updateTabAdapter.handle(fragmentTab);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void updateChild(BrowserTabChild fragment) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // The row is matched on fragment.id; all six columns are overwritten, including bundle
            // and web view data set to NULL when those fields are null.
            updateChildAdapter.handle(fragment);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
