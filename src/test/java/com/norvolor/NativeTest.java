/*
 * Calls the native library through Native with no activity running, covering the block lists by
 * type, the search URL and tab templates, and the string table. The table is the file that the
 * norvolor.strings property names. Lists load from assets copied into the files directory, because
 * initializeTrackerType takes a path. Every type is freed after each test, so the next test starts
 * with none loaded. The tests show the first three isTracker flags gating types 0, 1 and 2, and a
 * URL counts only while a loaded list of an enabled type holds its host.
 */
package com.norvolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/** libNorvoLor through com.norvolor.Native: the block lists, the search engines and the string table. */
@RunWith(RobolectricTestRunner.class)
public class NativeTest {
    static {
        // MyApplication loads the library when it is the running application; until then the test does.
        System.loadLibrary("NorvoLor");
    }

    private static final String PAGE = "https://news.example.org/";

    @After
    public void releaseLists() {
        for (int type = 0; type < 4; type++) {
            Native.releaseTrackerType(type);
        }
    }

    /** Copies an asset to the app's files, as BlockerConfig does, and returns its path. */
    private static String assetFile(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            // REPLACE_EXISTING lets a later test copy the same asset again over the file an
            // earlier test left.
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file.getPath();
    }

    private static boolean adOnly(String url) {
        return Native.isTracker(true, false, false, false, PAGE, url);
    }

    @Test
    public void listedHostAndSubdomainBlockedOnlyWhileLoadedAndEnabled() throws Exception {
        String url = "https://doubleclick.net/pagead/id";
        // Before the ad list loads, the same URL passes, so the block comes from the list.
        assertFalse(adOnly(url));
        Native.initializeTrackerType(0, assetFile("ad_block"));
        assertTrue(adOnly(url));
        // A subdomain with a port and a path is caught. The listed name inside a path, or as the
        // tail of a longer label, is not, so matching goes by whole host labels.
        assertTrue(adOnly("https://stats.g.doubleclick.net:443/collect?v=1"));
        assertFalse(adOnly("https://example.org/doubleclick.net"));
        assertFalse(adOnly("https://notdoubleclick.net/"));
        // The ad list is loaded, but its type is off.
        assertFalse(Native.isTracker(false, true, true, true, PAGE, url));

        String social = "https://connect.facebook.net/sdk.js";
        assertFalse(Native.isTracker(false, false, true, false, PAGE, social));
        Native.initializeTrackerType(2, assetFile("social_trackers"));
        assertTrue(Native.isTracker(false, false, true, false, PAGE, social));
        // With every flag on but the social one, the social URL passes, so each flag guards only
        // its own type.
        assertFalse(Native.isTracker(true, true, false, true, PAGE, social));

        // Releasing type 0 unloads only the ad list; the social list still blocks with every flag
        // on.
        Native.releaseTrackerType(0);
        assertFalse(Native.isTracker(true, true, true, true, PAGE, url));
        assertTrue(Native.isTracker(true, true, true, true, PAGE, social));
    }

    @Test
    public void loadingATypeAgainReplacesItsList() throws Exception {
        Native.initializeTrackerType(1, assetFile("trackers"));
        assertTrue(Native.isTracker(false, true, false, false, PAGE, "https://www.google-analytics.com/g"));
        File other = File.createTempFile("hosts", null);
        Files.write(other.toPath(), "tracker.example\n".getBytes());
        // Loading type 1 a second time drops the earlier entries, and the new list's one host also
        // matches its subdomains.
        Native.initializeTrackerType(1, other.getPath());
        assertFalse(Native.isTracker(false, true, false, false, PAGE, "https://www.google-analytics.com/g"));
        assertTrue(Native.isTracker(false, true, false, false, PAGE, "http://cdn.tracker.example/t.js"));
    }

    @Test
    public void resultsUrlAndTabsCarryTheQuery() {
        String url = Native.c(0, "cats & dogs", 0);
        // The query is form-encoded: the spaces become + and the & becomes %26.
        assertEquals("http://127.0.0.1:8080/google-web?q=cats+%26+dogs", url);

        JsonArray tabs = JsonParser.parseString(Native.a(0, "cats & dogs", 0)).getAsJsonArray();
        assertTrue(tabs.size() > 1);
        JsonObject all = tabs.get(0).getAsJsonObject();
        assertEquals("All", all.get("key").getAsString());
        assertEquals(url, all.get("value").getAsString());
        for (int i = 0; i < tabs.size(); i++) {
            assertTrue(tabs.get(i).getAsJsonObject().get("value").getAsString().endsWith("?q=cats+%26+dogs"));
        }
        assertEquals("", Native.a(0, "", 0));
    }

    /** The engine list as SearchEngineActivity reads it: engines 0, 1, 2 ... until c gives "". */
    @Test
    public void enginesEnumerateUntilEmpty() {
        List<String> hosts = new ArrayList<>();
        // Asks for each engine number twice, once to test for the empty end and once to read its
        // host, and stops at the first number that gives "".
        for (int engine = 0; !Native.c(engine, "q", 0).isEmpty(); engine++) {
            hosts.add(Uri.parse(Native.c(engine, "q", 0)).getHost());
            assertTrue(Native.a(engine, "q", 0).startsWith("[{\"key\":\"All\""));
        }
        assertEquals(3, hosts.size());
        assertEquals("127.0.0.1", hosts.get(2));
        assertEquals("", Native.a(hosts.size(), "q", 0));
    }

    @Test
    public void tableComesFromTheSettingAndIsEmptyWithoutIt() throws Exception {
        String setting = System.getProperty("norvolor.strings");
        // The assertion pairs entry 22 with list index 21, so entries are expected to be counted
        // from 1.
        assertEquals(Files.readAllLines(new File(setting).toPath()).get(21), Native.b(22));
        File table = File.createTempFile("strings", ".txt");
        // Only the first template: the tabs miss theirs.
        Files.write(table.toPath(), "http://127.0.0.1:9/first?q=%s\nhttp://127.0.0.1:9/second\n".getBytes());
        try {
            System.setProperty("norvolor.strings", table.getPath());
            // With a two-line table, the second line comes back unchanged and the third is
            // expected to be "".
            assertEquals("http://127.0.0.1:9/second", Native.b(2));
            assertEquals("", Native.b(3));
            assertEquals("http://127.0.0.1:9/first?q=x", Native.c(0, "x", 0));
            assertEquals("", Native.a(0, "x", 0));
            // With the property cleared there is no table at all, and every lookup is expected to
            // give "" rather than fail.
            System.clearProperty("norvolor.strings");
            assertEquals("", Native.b(2));
            assertEquals("", Native.c(0, "x", 0));
            assertEquals("", Native.a(0, "x", 0));
        } finally {
            // Puts the original property back so later tests keep the table they expect, even when
            // an assertion above fails.
            System.setProperty("norvolor.strings", setting);
        }
    }
}
