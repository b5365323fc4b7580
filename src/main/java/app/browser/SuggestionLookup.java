/*
 * Three shared instances pick their behaviour from the mode field. apply either checks that a
 * database cursor has rows or fetches search suggestions for a query and pairs them with it.
 * accept takes a Throwable and discards it.
 */
package app.browser;

import android.database.Cursor;
import android.net.Uri;
import android.util.JsonReader;

import app.browser.util.BrowserUtils;
import app.browser.util.Prefs;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

public final class SuggestionLookup implements pa.Consumer, pa.Function, u5.SQLiteEventStore.Function, i9.ReportJsonTransform.ObjectParser
{
    public static final SuggestionLookup CURSOR_CHECK;
    public static final SuggestionLookup SUGGESTION_FETCH;
    public static final SuggestionLookup IGNORE_ERRORS;
    public final int mode;
    
    static {
        CURSOR_CHECK = new SuggestionLookup(0);
        SUGGESTION_FETCH = new SuggestionLookup(1);
        IGNORE_ERRORS = new SuggestionLookup(2);
    }
    
    public SuggestionLookup(final int mode) {
        this.mode = mode;
    }
    
    @Override
    public final Object apply(final Object o) {
        final int mode = this.mode;
        boolean result = true;
        // Any mode other than 1, including the IGNORE_ERRORS instance, takes this cursor branch: a
        // cursor with 0 rows gives false and one with 3 rows gives true.
        switch (mode) {
            default:
                final Cursor cursor = (Cursor)o;
                final j5.Encoding staticValue = u5.SQLiteEventStore.PROTOBUF_ENCODING;
                if (cursor.getCount() <= 0) {
                    result = false;
                }
                return result;
            case 1:
                final String query = (String)o;
                // With the preference off, or when building the URL, reading it or parsing the
                // reply throws, the result is the query paired with an empty list, so callers
                // always get a pair that carries the text it answers.
                if (Prefs.getBoolean("ENABLE_SEARCH_SUGGESTION", true)) {
                    try {
                        // The query is URI-encoded before it is placed into suggestionUrlFormat,
                        // and the whole response body is read as UTF-8 text before parsing.
                        return new d5.Pair<>(query, BrowserUtils.parseUrlSuggestions(ac.Resources.toString(new URL(String.format(BrowserUtils.suggestionUrlFormat, Uri.encode(query))), r8.Charsets.UTF_8)));
                    }
                    catch (Exception ex) {}
                }
                final ArrayList list = new ArrayList<>();
                return new d5.Pair<>(query, list);
        }
    }
    
    @Override
    public final void accept(final Object o) {
        // The cast is the only work done, so using this as an error consumer silently drops the
        // error.
        final Throwable t = (Throwable)o;
        int defaultIndex = SearchTabsFragment.DEFAULT_INDEX;
    }
    
    @Override
    public final Object d(final JsonReader jsonReader) throws IOException {
        return i9.ReportJsonTransform.d(jsonReader);
    }
}
