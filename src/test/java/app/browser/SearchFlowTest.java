package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.norvolor.StartApp.find;
import static com.norvolor.StartApp.row;
import static com.norvolor.StartApp.settle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import app.browser.data.SearchHistoryItem;
import app.browser.util.Prefs;

import com.norvolor.R;
import com.norvolor.StartApp;
import com.norvolor.activity.MainActivity;
import com.norvolor.database.BrowserDatabase;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The search screen: suggestions, query and URL submits, the search history and the quick sites. */
@RunWith(RobolectricTestRunner.class)
public class SearchFlowTest {
    private HttpServer server;
    private ActivityController<MainActivity> controller;
    private Activity activity;
    private View root;

    /**
     * Serves OpenSearch suggestions for the query at the table's suggestion address (line 20): the query
     * and "world" or "kitty". Anything else is 404.
     */
    @Before
    public void setUp() throws Exception {
        // A backlog of 0 leaves the queue length to the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        server.createContext("/", exchange -> {
            // getQuery gives the decoded query, and substring(2) drops its two characters q=. For
            // example, q=hello gives hello, and q=c%23 gives c#.
            String query = exchange.getRequestURI().getQuery().substring(2);
            // For hello the body is ["hello",["hello world","hello kitty"]]. Any path other than
            // /suggest gets an empty body.
            byte[] body = exchange.getRequestURI().getPath().equals("/suggest")
                    ? ("[\"" + query + "\",[\"" + query + " world\",\"" + query + " kitty\"]]").getBytes(StandardCharsets.UTF_8) : new byte[0];
            // A length of -1 sends no body, which is used for the 404.
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Each test starts on an empty database, as a fresh install would.
        ReflectionHelpers.setStaticField(BrowserDatabase.class, "instance", null);
        Prefs.putBoolean2("ONBOARDING_DONE", true);
        // With the Choreographer paused, frame callbacks do not run on their own; they run only as
        // the test drives the looper.
        ShadowChoreographer.setPaused(true);
        controller = StartApp.track(Robolectric.buildActivity(MainActivity.class).setup().visible());
        activity = controller.get();
        // Three rounds of settle, so that work posted during one round gets to run in the next.
        for (int i = 0; i < 3; i++) settle();
        root = activity.getWindow().getDecorView();
    }

    @After
    public void tearDown() {
        StartApp.closeAll();
        server.stop(0);
    }

    @Test
    public void typedQueryShowsSuggestionsThenEngineTabsAndIsKeptAsRecentSearch() throws Exception {
        EditText input = type("hello");
        assertTrue(texts().toString(), texts().containsAll(List.of("hello world", "hello kitty")));

        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // The default engine's result tabs (Native.a), under the query.
        assertTrue(texts().toString(), texts().containsAll(List.of("hello", "All", "Videos", "Shopping", "News")));
        // The query was saved exactly once.
        assertEquals(List.of("hello"), queries());
        // Each tab's page loads that engine's results (the table's lines 1, 5, 12 and 15).
        List<String> pages = new ArrayList<>();
        // The predicate adds each WebView's last URL and returns false, so find walks every view
        // and collects the URLs in tree order.
        find(root, v -> v instanceof WebView && pages.add(shadowOf((WebView) v).getLastLoadedUrl()) && false);
        assertEquals(List.of("google-web", "google-videos", "google-shopping", "google-news").stream()
                .map(engine -> "http://127.0.0.1:8080/" + engine + "?q=hello").toList(), pages);

        // Back returns from the results to home, where the recent list shows the saved query.
        activity.onBackPressed();
        settle();
        assertEquals(List.of("hello"), listTexts(R.id.recentRecycleView));
    }

    @Test
    public void tappingASuggestionSearchesIt() throws Exception {
        type("hello");
        // row climbs from the suggestion's text to its row, which takes the click.
        row(shownText("hello kitty")).performClick();
        settle();
        assertTrue(texts().toString(), texts().containsAll(List.of("hello kitty", "All")));
        assertEquals(List.of("hello kitty"), queries());
    }

    @Test
    public void suggestionsAreForTheWholeQuery() throws Exception {
        type("c#");
        // c# world comes back only if the request carried the whole c#, with # escaped rather than
        // cut off as a URL fragment.
        assertTrue(texts().toString(), texts().contains("c# world"));
    }

    @Test
    public void imageSearchShowsTheImageEnginesTabs() throws Exception {
        type("cat & dog");
        // The type bar rides above the soft keyboard, which Robolectric has none of, so it is tapped unshown.
        activity.findViewById(R.id.ivImage).performClick();
        settle();
        assertTrue(texts().toString(), texts().containsAll(List.of("cat & dog", "Google", "Giphy", "Bing", "Tenor")));
        List<String> pages = new ArrayList<>();
        find(root, v -> v instanceof WebView && pages.add(shadowOf((WebView) v).getLastLoadedUrl()) && false);
        // Each query is percent-encoded: a space becomes %20 and & becomes %26, so cat & dog is
        // sent as cat%20%26%20dog.
        assertEquals(List.of("google-web", "giphy", "bing-images", "tenor").stream()
                .map(engine -> "http://127.0.0.1:8080/" + engine + "?q=cat%20%26%20dog").toList(), pages);
        assertEquals(List.of("cat & dog"), queries());
    }

    @Test
    public void submittedUrlOpensThePageAndIsNotKeptAsSearch() throws Exception {
        submit("http://127.0.0.1:8080/page");
        assertEquals("http://127.0.0.1:8080/page", shadowOf((WebView) shown(R.id.webView)).getLastLoadedUrl());
        // A URL is opened as a page, so no search is saved.
        assertTrue(queries().isEmpty());
    }

    @Test
    public void bareAddressIsTurnedIntoUrl() throws Exception {
        submit("127.0.0.1");
        assertEquals("http://127.0.0.1/", shadowOf((WebView) shown(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void privateTabKeepsNoSearchHistory() throws Exception {
        // A private tab, as the widget's button opens it in the running browser.
        controller.newIntent(new Intent(activity, MainActivity.class).putExtra("fromNewIncognito", true));
        settle();
        assertTrue(shown(R.id.ivIsIncognito) != null);
        submit("secret query");
        assertTrue(texts().toString(), texts().contains("All"));
        // The search ran, since the All tab shows, yet nothing was saved.
        assertTrue(queries().isEmpty());
    }

    @Test
    public void recentSearchOnHomeRunsTheSearchAgain() throws Exception {
        BrowserDatabase.getInstance().insertSearch(new SearchHistoryItem("cats"));
        // settle lets the home list pick up the inserted row before it is looked for.
        settle();
        row(shownText("cats")).performClick();
        settle();
        assertTrue(texts().toString(), texts().containsAll(List.of("cats", "All", "Videos")));
    }

    @Test
    public void longPressedRecentSearchIsDeletedAfterConfirming() throws Exception {
        BrowserDatabase.getInstance().insertSearch(new SearchHistoryItem("cats"));
        settle();
        // Long-pressing the row asks for confirmation, and the positive button then confirms the
        // delete.
        row(shownText("cats")).performLongClick();
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(queries().isEmpty());
        // The row is gone from the screen as well as from the database.
        assertNull(shownText("cats"));
    }

    @Test
    public void quickSiteOpensItsSite() throws Exception {
        row(shownText("Instagram")).performClick();
        settle();
        // The quick site's https address is loaded as is.
        assertEquals("https://www.instagram.com", shadowOf((WebView) shown(R.id.webView)).getLastLoadedUrl());
    }

    /** Opens the search screen and types the text, letting its suggestions come. */
    private EditText type(String text) throws Exception {
        shown(R.id.llSearch).performClick();
        settle();
        EditText input = (EditText) shown(R.id.etSearch);
        input.setText(text);
        settle();
        return input;
    }

    private void submit(String text) throws Exception {
        shown(R.id.llSearch).performClick();
        settle();
        EditText input = (EditText) shown(R.id.etSearch);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    private static List<String> queries() {
        List<String> queries = new ArrayList<>();
        for (SearchHistoryItem item : BrowserDatabase.getInstance().getSearchHistory()) queries.add(item.query);
        return queries;
    }

    private List<String> texts() {
        return StartApp.visibleTexts(root);
    }

    /** The texts of a shown list's rows. */
    private List<String> listTexts(int id) {
        List<String> texts = new ArrayList<>();
        ViewGroup list = (ViewGroup) shown(id);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every TextView in each row is collected, because the predicate always returns false
            // and so find visits them all.
            find(list.getChildAt(i), v -> v instanceof TextView && texts.add(((TextView) v).getText().toString()) && false);
        }
        return texts;
    }

    private View shown(int id) {
        // Only the id is matched.
        return find(root, v -> v.getId() == id);
    }

    private View shownText(String text) {
        // The text must match exactly. When no view matches, find's null comes back, which the
        // delete test relies on.
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }
}
