/*
 * Runs DataSyncService against a loopback HttpServer that logs every request path and serves a
 * country answer and an RSS feed. The tests then check three things: the home screen cards, the
 * request log and the database rows. countryStatus and feed are volatile because a test changes
 * them part-way through while the server's threads read them. This lets a test make the lookup
 * fail or break the feed. Each test starts with BrowserDatabase's static instance cleared, so no
 * rows carry over.
 */
package com.norvolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ScrollView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.norvolor.activity.MainActivity;
import com.norvolor.database.BrowserDatabase;
import com.norvolor.services.DataSyncService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import app.browser.data.NewsItem;
import app.browser.data.TrendingSearchItem;

/**
 * The trends and news sync against a loopback server that answers the test string table's feed
 * address (line 23) and country lookup (line 24).
 */
@RunWith(RobolectricTestRunner.class)
public class DataSyncServiceTest {
    /**
     * Only the first item has news entries and a picture. The tests expect just its first news
     * entry to become a news row, with the item's picture as the row's image.
     */
    private static final String FEED = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
            + "<rss version=\"2.0\" xmlns:ht=\"https://trends.google.com/trending/rss\"><channel><title>Daily</title>"
            + "<item><title>solar eclipse</title><ht:approx_traffic>200K+</ht:approx_traffic><description>sky</description>"
            + "<link>http://127.0.0.1:8080/t/1</link><pubDate>Mon, 14 Dec 2026 10:00:00 +0000</pubDate>"
            + "<ht:picture>http://127.0.0.1:8080/p.png</ht:picture>"
            + "<ht:news_item><ht:news_item_title>Eclipse seen across the country</ht:news_item_title>"
            + "<ht:news_item_snippet>Crowds watched</ht:news_item_snippet><ht:news_item_url>http://127.0.0.1:8080/n/1</ht:news_item_url>"
            + "<ht:news_item_source>Daily Star</ht:news_item_source></ht:news_item>"
            + "<ht:news_item><ht:news_item_title>Second story</ht:news_item_title><ht:news_item_snippet>s</ht:news_item_snippet>"
            + "<ht:news_item_url>http://127.0.0.1:8080/n/2</ht:news_item_url><ht:news_item_source>Other</ht:news_item_source></ht:news_item>"
            + "</item>"
            + "<item><title>cup final</title><ht:approx_traffic>50K+</ht:approx_traffic><description>match</description>"
            + "<link>http://127.0.0.1:8080/t/2</link><pubDate>Mon, 14 Dec 2026 09:00:00 +0000</pubDate></item>"
            + "</channel></rss>";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Copy-on-write because the server's threads add to the list while the test thread reads and
     * compares it.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private volatile String feed = FEED;
    private volatile int countryStatus = 200;

    @Before
    public void startServer() throws Exception {
        ReflectionHelpers.setStaticField(BrowserDatabase.class, "instance", null);
        // On the port of the test string table's addresses.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), URI.create(Native.b(24)).getPort()), 0);
        // The body always names de as the country code; only the HTTP status follows
        // countryStatus, so a test can make the lookup fail.
        server.createContext("/country", exchange -> answer(exchange, countryStatus, "{\"status\":\"success\",\"countryCode\":\"de\"}"));
        server.createContext("/trends", exchange -> answer(exchange, 200, feed));
        server.start();
    }

    @After
    public void stopServer() {
        StartApp.closeAll();
        if (server != null) server.stop(0);
    }

    /**
     * Logs path and query before answering. The declared length is the UTF-8 byte count, and
     * closing the exchange ends the response.
     */
    private void answer(HttpExchange exchange, int status, String body) throws IOException {
        requests.add(exchange.getRequestURI().toString());
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    @Test
    public void startingTheBrowserFetchesTrendsAndNewsAndHomeShowsThem() throws Exception {
        storeOld();
        Activity browser = StartApp.launch(new Intent(app, MainActivity.class));
        View news = browser.findViewById(R.id.cvNews);
        // Polls up to 50 times at 100 ms until the news card is shown, which means the background
        // sync has written rows and home has picked them up.
        for (int i = 0; i < 50 && !news.isShown(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // An exact match in feed order, so the old query stored earlier must be gone: the sync
        // replaces rows rather than adding to them.
        assertEquals(Arrays.asList("solar eclipse", "cup final"), textsOf(browser.findViewById(R.id.cvTrending)));
        List<String> texts = textsOf(news);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Eclipse seen across the country", "Daily Star")));
        assertFalse(texts.contains("old story"));
        // No network country here, so the lookup service gave it.
        assertEquals(Arrays.asList("/country", "/trends?geo=DE"), requests);
    }

    @Test
    public void countryComesFromTheNetworkElseTheLookupElseTheLocale() {
        // With a network country of fr, no /country request is made, and the code is upper-cased
        // for the geo parameter.
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkCountryIso("fr");
        assertTrue(sync() instanceof Worker.Result.Success);
        assertEquals(Arrays.asList("/trends?geo=FR"), requests);

        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkCountryIso("");
        // With no network country and a lookup that answers 500, the locale set below, Japan,
        // decides. The log still shows the lookup was tried first.
        countryStatus = 500;
        requests.clear();
        Configuration config = app.getResources().getConfiguration();
        config.setLocale(Locale.JAPAN);
        app.getResources().updateConfiguration(config, null);
        assertTrue(sync() instanceof Worker.Result.Success);
        assertEquals(Arrays.asList("/country", "/trends?geo=JP"), requests);
    }

    @Test
    public void onlyItemsWithNewsGiveNewsAndABrokenFeedKeepsTheRowsBefore() {
        storeOld();
        // The two feed items give two trend rows; storeOld's row is replaced, so the count is 2,
        // not 3.
        assertTrue(sync() instanceof Worker.Result.Success);
        List<TrendingSearchItem> trends = rows(BrowserDatabase.getInstance().trendingSearches());
        assertEquals(2, trends.size());
        List<NewsItem> news = rows(BrowserDatabase.getInstance().newsItems());
        assertEquals(1, news.size());
        assertEquals("Eclipse seen across the country", news.get(0).title);
        assertEquals("http://127.0.0.1:8080/p.png", news.get(0).imageUrl);

        feed = "<html><body>Service unavailable</body></html>";
        // An HTML page instead of the feed makes doWork return Failure, and both tables keep the
        // rows of the sync before.
        assertTrue(sync() instanceof Worker.Result.Failure);
        assertEquals(2, rows(BrowserDatabase.getInstance().trendingSearches()).size());
        assertEquals(1, rows(BrowserDatabase.getInstance().newsItems()).size());
    }

    /** The texts of a home screen card once the user has scrolled it into view, its title left out. */
    private static List<String> textsOf(View card) {
        ((ScrollView) card.getParent().getParent()).scrollTo(0, card.getTop());
        List<String> texts = StartApp.visibleTexts(card);
        // Index 0 is the card title, which is dropped. A card with no texts at all would make
        // subList throw.
        return texts.subList(1, texts.size());
    }

    private static Worker.Result sync() {
        // Calls doWork directly on the test thread, so the sync has finished when it returns.
        return new DataSyncService(RuntimeEnvironment.getApplication(), new WorkerParameters()).doWork();
    }

    /** Rows of an earlier sync. */
    private static void storeOld() {
        BrowserDatabase.getInstance().insertTrendingSearches(Arrays.asList(new TrendingSearchItem("old query", "1K+", "d", "http://127.0.0.1:8080/old", "d")));
        BrowserDatabase.getInstance().insertNews(Arrays.asList(new NewsItem("old story", "s", "http://127.0.0.1:8080/o", "Old", "http://127.0.0.1:8080/o.png")));
    }

    /** The rows a started screen gets from a table's LiveData. */
    private static <T> List<T> rows(LiveData<List<T>> data) {
        // The one-element array lets the owner lambda return a Lifecycle that is built after it,
        // because the Lifecycle takes the owner in its constructor.
        Lifecycle[] lifecycle = new Lifecycle[1];
        LifecycleOwner screen = () -> lifecycle[0];
        lifecycle[0] = new Lifecycle(screen);
        lifecycle[0].handleLifecycleEvent(Lifecycle.Event.ON_START);
        List<List<T>> values = new ArrayList<>();
        // LiveData delivers only to a started owner. Idling the looper lets queued values arrive,
        // and the last value delivered is taken as the current rows; get throws if nothing
        // arrived.
        data.observe(screen, (Observer<List<T>>) values::add);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return values.get(values.size() - 1);
    }
}
