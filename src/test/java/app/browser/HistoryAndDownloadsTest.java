/*
 * Exercises history and downloads through MainActivity under Robolectric, each test starting from
 * a cleared database singleton and a freshly launched main screen. History is reached three ways:
 * the home button, the page menu and the tab list. All three end in pickFromHistory, which builds
 * the started HistoryActivity by hand and passes its result back. The download test fires the
 * WebView's download listener and reads the queued entries.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.norvolor.StartApp.find;
import static com.norvolor.StartApp.row;
import static com.norvolor.StartApp.text;
import static com.norvolor.StartApp.click;
import static com.norvolor.StartApp.settle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.browser.data.BrowserHistoryItem;

import com.norvolor.R;
import com.norvolor.StartApp;
import com.norvolor.activity.DownloadActivity;
import com.norvolor.activity.HistoryActivity;
import com.norvolor.activity.MainActivity;
import com.norvolor.database.BrowserDatabase;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The history screen and its way back into a tab, and the downloads screen with a page's download. */
@RunWith(RobolectricTestRunner.class)
public class HistoryAndDownloadsTest {
    private static final String PAGE = "http://127.0.0.1:8080/page";
    /**
     * Its Content-Disposition name, report.pdf, fills the dialog's name field and becomes the
     * queued title.
     */
    private static final String FILE = "http://127.0.0.1:8080/report.pdf";
    private Activity activity;
    private View root;

    /** Each test leaves the app closed, so the next one starts as a fresh start would. */
    @After
    public void closeApp() {
        StartApp.closeAll();
    }

    @Before
    public void setUp() throws Exception {
        // Dropping the singleton lets the database be built again, empty, for this test.
        ReflectionHelpers.setStaticField(BrowserDatabase.class, "instance", null);
        activity = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        root = activity.getWindow().getDecorView();
    }

    @Test
    public void historyListsVisitedPagesAndATapOpensOneInANewTab() throws Exception {
        // The entry goes in directly, so history has a row without any page being visited.
        BrowserDatabase.history().insertHistory(new BrowserHistoryItem(PAGE, "A page"));
        click(root, R.id.ivHistory);
        pickFromHistory();
    }

    @Test
    public void aVisitedPageIsInHistoryFromThePageMenuAndOpensInANewTab() throws Exception {
        // The page's title is reported by hand, because a Robolectric WebView never loads the
        // page.
        openPage(PAGE);
        // Robolectric's WebView loads nothing: the page's title arrives as the WebView would report it.
        WebView page = (WebView) find(root, v -> v.getId() == R.id.webView);
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "A page");
        // Row 5 of the page menu opens history; it is clicked through the latest dialog's list.
        click(root, R.id.ivMore);
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView)).getChildAt(5).performClick();
        settle();
        pickFromHistory();
    }

    @Test
    public void historyFromTheTabListOpensThePickedPageInANewTab() throws Exception {
        BrowserDatabase.history().insertHistory(new BrowserHistoryItem(PAGE, "A page"));
        click(root, R.id.ivTabs);
        // The tab list has its own history button, reached after the tabs button opens the list.
        click(root, R.id.ivHistory);
        pickFromHistory();
    }

    /** In the history screen the request started, taps PAGE; the browser then shows it in a second tab. */
    private void pickFromHistory() throws Exception {
        // The main screen starts history for a result. Its intent is taken so the screen can be
        // built and its answer returned.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(HistoryActivity.class.getName(), request.intent.getComponent().getClassName());
        Activity history = Robolectric.buildActivity(HistoryActivity.class, request.intent).setup().visible().get();
        settle();
        View historyRoot = history.getWindow().getDecorView();
        // Both the entry's title and its URL are shown.
        assertTrue(StartApp.visibleTexts(historyRoot).toString(), StartApp.visibleTexts(historyRoot).containsAll(List.of("A page", PAGE)));

        row(text(historyRoot, PAGE)).performClick();
        // Tapping the row sets the result and finishes history.
        assertTrue(history.isFinishing());
        // Robolectric does not deliver the result by itself, so the result code and intent are
        // handed to the main activity here.
        shadowOf(activity).receiveResult(request.intent, shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
        settle();
        // Two tabs: the one open at launch, plus the new tab for the picked page.
        assertEquals(2, BrowserDatabase.tabStore().getAll().size());
        assertEquals(PAGE, shadowOf((WebView) find(root, v -> v.getId() == R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void clearingHistoryAsksFirstThenEmptiesTheList() throws Exception {
        BrowserDatabase.history().insertHistory(new BrowserHistoryItem(PAGE, "A page"));
        Activity history = Robolectric.buildActivity(HistoryActivity.class).setup().visible().get();
        settle();
        View historyRoot = history.getWindow().getDecorView();
        // Delete asks for confirmation first, and only the positive button clears the list.
        click(historyRoot, R.id.ivDelete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // The empty-list text appears and the page's row is gone.
        assertTrue(find(historyRoot, v -> v.getId() == R.id.tvNoItems) != null);
        assertTrue(text(historyRoot, PAGE) == null);
    }

    @Test
    public void pageDownloadGoesToTheDownloadManagerUnderItsName() throws Exception {
        openPage(PAGE);
        WebView page = (WebView) find(root, v -> v.getId() == R.id.webView);
        // Arguments are the URL, the user agent, the content disposition, the MIME type and a
        // length of 1000.
        shadowOf(page).getDownloadListener().onDownloadStart(FILE, "", "attachment; filename=\"report.pdf\"", "application/pdf", 1000);
        settle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The name field holds report, the file name without its extension.
        assertEquals("report", ((EditText) find(dialog, v -> v.getId() == R.id.etFileName)).getText().toString());
        click(dialog, R.id.btDownload);

        // An empty Query returns every queued download, so exactly one must exist after a single
        // click.
        Cursor downloads = activity.getSystemService(DownloadManager.class).query(new DownloadManager.Query());
        assertEquals(1, downloads.getCount());
        downloads.moveToFirst();
        assertEquals(FILE, downloads.getString(downloads.getColumnIndex(DownloadManager.COLUMN_URI)));
        // The title is the name plus its extension.
        assertEquals("report.pdf", downloads.getString(downloads.getColumnIndex(DownloadManager.COLUMN_TITLE)));
    }

    @Test
    public void downloadsButtonOpensTheDownloadsScreen() throws Exception {
        click(root, R.id.ivDownloads);
        // Only the started intent's target is checked; the downloads screen is not built.
        Intent downloads = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(DownloadActivity.class.getName(), downloads.getComponent().getClassName());
    }

    private void openPage(String url) throws Exception {
        click(root, R.id.llSearch);
        EditText input = (EditText) find(root, v -> v.getId() == R.id.etSearch);
        input.setText(url);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }
}
