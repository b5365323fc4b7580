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

    public final RoomDatabase database;

    public final EntityInsertionAdapter<BrowserTab> insertTabAdapter;

    public final EntityInsertionAdapter<BrowserTabChild> insertChildAdapter;

    public final EntityDeletionOrUpdateAdapter deleteTabAdapter;

    public final EntityDeletionOrUpdateAdapter updateTabAdapter;

    public final EntityDeletionOrUpdateAdapter updateChildAdapter;

    public final SharedSQLiteStatement deleteIncognitoStatement;

    public final SharedSQLiteStatement deleteChildStatement;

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
        // The write runs between c() and k(). o() is reached only when the statement did not
        // throw, and k() always runs in finally.
        database.b();
        // The statement taken from deleteIncognitoStatement is handed back with d() in finally,
        // even when execution throws.
        SupportSQLiteStatement _stmt = deleteIncognitoStatement.a();
        int _argIndex = 1;
        // Bind indexes start at 1. The flag is written as 1 or 0, matching how insert and update
        // store fromIncognito, so true deletes the rows holding 1.
        _stmt.C(_argIndex, incognito ? 1L : 0L);
        database.c();
        try {
            _stmt.m();
            database.o();
        } finally {
            database.k();
            deleteIncognitoStatement.d(_stmt);
        }
    }

    @Override
    public final void deleteChildById(long id) {
        database.b();
        // This follows the same shape as deleteByIncognito. Only the child row whose id equals the
        // argument is removed, and an unknown id removes nothing.
        SupportSQLiteStatement _stmt = deleteChildStatement.a();
        int _argIndex = 1;
        _stmt.C(_argIndex, id);
        database.c();
        try {
            _stmt.m();
            database.o();
        } finally {
            database.k();
            deleteChildStatement.d(_stmt);
        }
    }

    @Override
    public final void deleteTab(BrowserTab tab) {
        // The adapter binds only tab.id, so this removes the one tab row with that id whatever its
        // other fields hold.
        database.b();
        database.c();
        try {
            deleteTabAdapter.f(tab);
            database.o();
        } finally {
            database.k();
        }
    }

    @Override
    public final List<BrowserTab> getAllTabs() {
        // Every column is selected, so each index below is looked up by name instead of assumed
        // from position.
        final String _sql = "SELECT * FROM tbl_browser_tab";
        // This query has no arguments. x() runs in finally after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(_sql, 0);
        database.b();
        final Cursor _cursor = database.n(_statement);
        try {
            final int _cursorIndexOfId = CursorUtil.a(_cursor, "id");
            final int _cursorIndexOfUrl = CursorUtil.a(_cursor, "url");
            final int _cursorIndexOfTitle = CursorUtil.a(_cursor, "title");
            final int _cursorIndexOfFromIncognito = CursorUtil.a(_cursor, "fromIncognito");
            final int _cursorIndexOfThumb = CursorUtil.a(_cursor, "thumb");
            // The list is sized from the row count. An empty table gives an empty list, never
            // null.
            final List<BrowserTab> _result = new ArrayList<BrowserTab>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _tmpUrl;
                // url, title and thumb may be NULL, and they stay null in the BrowserTab.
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
                // The flag is read as an int, and any nonzero value counts as true.
                _tmp = _cursor.getInt(_cursorIndexOfFromIncognito);
                _tmpFromIncognito = _tmp != 0;
                final String _tmpThumb;
                if (_cursor.isNull(_cursorIndexOfThumb)) {
                    _tmpThumb = null;
                } else {
                    _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
                }
                final BrowserTab _item;
                // The constructor takes no id, so the id is copied in afterwards from the id
                // column.
                _item = new BrowserTab(_tmpUrl,_tmpTitle,_tmpFromIncognito,_tmpThumb);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.id = _tmpId;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.x();
        }
    }

    @Override
    public final List<BrowserTabChild> getChildrenByParentId(long parentId) {
        // Rows are matched on parentId. A parent with no children gives an empty list.
        final String _sql = "SELECT * FROM tbl_browser_tab_child WHERE parentId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(_sql, 1);
        int _argIndex = 1;
        _statement.C(_argIndex, parentId);
        database.b();
        final Cursor _cursor = database.n(_statement);
        try {
            final int _cursorIndexOfId = CursorUtil.a(_cursor, "id");
            final int _cursorIndexOfParentId = CursorUtil.a(_cursor, "parentId");
            final int _cursorIndexOfClazzType = CursorUtil.a(_cursor, "clazzType");
            final int _cursorIndexOfBundle = CursorUtil.a(_cursor, "bundle");
            final int _cursorIndexOfWebViewKey = CursorUtil.a(_cursor, "webViewKey");
            final int _cursorIndexOfWebViewData = CursorUtil.a(_cursor, "webViewData");
            final List<BrowserTabChild> _result = new ArrayList<BrowserTabChild>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final long _tmpParentId;
                _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                final Class _tmpClazzType;
                final int _tmp;
                // clazzType is stored as an int and turned back into a Class by
                // ClazzTypeConverter.toClass.
                _tmp = _cursor.getInt(_cursorIndexOfClazzType);
                _tmpClazzType = ClazzTypeConverter.toClass(_tmp);
                final Bundle _tmpBundle;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfBundle)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfBundle);
                }
                // A NULL bundle column is passed on to BundleConverter as null.
                _tmpBundle = BundleConverter.toBundle(_tmp_1);
                final BrowserTabChild _item;
                _item = new BrowserTabChild(_tmpParentId,_tmpClazzType,_tmpBundle);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.id = _tmpId;
                // webViewKey and webViewData are not constructor arguments, so they are set
                // afterwards. NULL stays null, and webViewData is read as a raw blob.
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
            _statement.x();
        }
    }

    @Override
    public final BrowserTab getTabById(long id) {
        // LIMIT 1 and moveToFirst mean at most one row is read. The method returns null when no
        // tab has this id.
        final String _sql = "SELECT * FROM tbl_browser_tab WHERE id=? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(_sql, 1);
        int _argIndex = 1;
        _statement.C(_argIndex, id);
        database.b();
        final Cursor _cursor = database.n(_statement);
        try {
            final int _cursorIndexOfId = CursorUtil.a(_cursor, "id");
            final int _cursorIndexOfUrl = CursorUtil.a(_cursor, "url");
            final int _cursorIndexOfTitle = CursorUtil.a(_cursor, "title");
            final int _cursorIndexOfFromIncognito = CursorUtil.a(_cursor, "fromIncognito");
            final int _cursorIndexOfThumb = CursorUtil.a(_cursor, "thumb");
            final BrowserTab _result;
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
            return _result;
        } finally {
            _cursor.close();
            _statement.x();
        }
    }

    @Override
    public final BrowserTabChild getChildById(long id) {
        // This query has no LIMIT. Only the first matching row is read, and the method returns
        // null when none matches.
        final String _sql = "SELECT * FROM tbl_browser_tab_child WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(_sql, 1);
        int _argIndex = 1;
        _statement.C(_argIndex, id);
        database.b();
        final Cursor _cursor = database.n(_statement);
        try {
            final int _cursorIndexOfId = CursorUtil.a(_cursor, "id");
            final int _cursorIndexOfParentId = CursorUtil.a(_cursor, "parentId");
            final int _cursorIndexOfClazzType = CursorUtil.a(_cursor, "clazzType");
            final int _cursorIndexOfBundle = CursorUtil.a(_cursor, "bundle");
            final int _cursorIndexOfWebViewKey = CursorUtil.a(_cursor, "webViewKey");
            final int _cursorIndexOfWebViewData = CursorUtil.a(_cursor, "webViewData");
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
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.x();
        }
    }

    @Override
    public final long insertTab(BrowserTab tab) {
        // This returns what insertTabAdapter.h() gives back. tab.id itself is not updated here.
        database.b();
        database.c();
        try {
            final long _result;
            _result = insertTabAdapter.h(tab);
            database.o();
            return _result;
        } finally {
            database.k();
        }
    }

    @Override
    public final long insertChild(BrowserTabChild childTab) {
        database.b();
        database.c();
        try {
            final long _result;
            _result = insertChildAdapter.h(childTab);
            database.o();
            return _result;
        } finally {
            database.k();
        }
    }

    @Override
    public final void updateTab(BrowserTab fragmentTab) {
        database.b();
        database.c();
        try {
            updateTabAdapter.f(fragmentTab);
            database.o();
        } finally {
            database.k();
        }
    }

    @Override
    public final void updateChild(BrowserTabChild fragment) {
        database.b();
        database.c();
        try {
            updateChildAdapter.f(fragment);
            database.o();
        } finally {
            database.k();
        }
    }
}
