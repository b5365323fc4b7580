/*
 * Creates the single database on first use and hands out its DAOs. Every static accessor goes
 * through get(), so getInstance, dao, history and searchHistory all return the BrowserDao of one
 * instance. tabStore returns the database itself for three thin wrappers over TabDao.
 */
package com.norvolor.database;

import app.browser.data.BrowserDao;
import app.tab.BrowserTab;
import app.tab.BrowserTabChild;
import app.tab.TabDao;

import com.norvolor.other.MyApplication;

import java.util.List;

import k1.DatabaseConfiguration;
import k1.RoomDatabase;

/**
 * The app's Room database (schema in BrowserDatabase_Impl). It is opened once, on first use, in the
 * application's context; the static accessors hand out its two DAOs under the names the callers
 * use. Calls run synchronously on the caller's thread, the main thread included.
 */
public abstract class BrowserDatabase extends RoomDatabase {

    private static final String NAME = "browser_database";

    private static BrowserDatabase instance;

    public abstract BrowserDao browserDao();

    public abstract TabDao getTabDao();

    /**
     * Synchronized so that two threads arriving on first use cannot each build and open a
     * database. Every read of instance goes through here.
     */
    private static synchronized BrowserDatabase get() {
        if (instance == null) {
            BrowserDatabase database = new BrowserDatabase_Impl();
            database.init(new DatabaseConfiguration(o1.SupportSQLiteOpenHelper::new, MyApplication.instance, NAME));
            // Assigned only after init, so a caller never gets an instance that has not been
            // configured.
            instance = database;
        }
        return instance;
    }

    public static BrowserDao getInstance() {
        return get().browserDao();
    }

    public static BrowserDao dao() {
        return get().browserDao();
    }

    public static BrowserDao history() {
        return get().browserDao();
    }

    public static BrowserDao searchHistory() {
        return get().browserDao();
    }

    public static TabDao tabs() {
        return get().getTabDao();
    }

    /**
     * The tab list and the tab pages: getTab here reads a page by its id, while the tab DAO's getTab
     * reads a tab, so these three calls go through the database.
     */
    public static BrowserDatabase tabStore() {
        return get();
    }

    public final List<BrowserTab> getAll() {
        return getTabDao().getAllTabs();
    }

    public final BrowserTabChild getTab(long childId) {
        return getTabDao().getChildById(childId);
    }

    public final int insert(BrowserTab tab) {
        // insertTab's long row id is cast to int, which keeps only its low 32 bits.
        return (int) getTabDao().insertTab(tab);
    }
}
