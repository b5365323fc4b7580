/*
 * Drives the running browser under Robolectric. setUp resets the database singleton, launches
 * MainActivity, submits a local URL in the search bar and marks its load as done, so that the page
 * menu has a page to act on. Tests open the page menu sheet by row position (0 favorite, 1
 * collection, 2 copy URL) and follow screens by clicking views found by id or text. They call
 * settle after each step, so posted work finishes before anything is asserted.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.norvolor.StartApp.find;
import static com.norvolor.StartApp.row;
import static com.norvolor.StartApp.text;
import static com.norvolor.StartApp.click;
import static com.norvolor.StartApp.settle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.norvolor.R;
import com.norvolor.StartApp;
import com.norvolor.activity.CreateCollectionActivity;
import com.norvolor.activity.MainActivity;
import com.norvolor.database.BrowserDatabase;

import app.browser.data.CollectionGroup;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


/** The page menu's favorites, collections and copy-URL rows, and the lists they fill. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesAndCollectionsTest {
    /**
     * Nothing serves this address in this class; the page's load is reported through the WebView
     * shadow instead.
     */
    private static final String PAGE = "http://127.0.0.1:8080/page";
    private Activity activity;
    private View root;

    /** A fresh install with a page open in the first tab. */
    /** Each test leaves the app closed, so the next one starts as a fresh start would. */
    @After
    public void closeApp() {
        StartApp.closeAll();
    }

    @Before
    public void setUp() throws Exception {
        // Clearing the static singleton makes the database get built again, so rows from an
        // earlier test do not carry over.
        ReflectionHelpers.setStaticField(BrowserDatabase.class, "instance", null);
        activity = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        root = activity.getWindow().getDecorView();
        // Tapping the search bar opens the search screen, where the input field lives.
        find(root, v -> v.getId() == R.id.llSearch).performClick();
        settle();
        EditText input = (EditText) find(root, v -> v.getId() == R.id.etSearch);
        input.setText(PAGE);
        // IME_ACTION_SEARCH submits the text as the keyboard's search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // Robolectric's WebView loads nothing, so the load callbacks are fired by hand to make the
        // page count as loaded.
        shadowOf((WebView) find(root, v -> v.getId() == R.id.webView)).performSuccessfulPageLoadClientCallbacks();
        settle();
    }

    @Test
    public void addedFavoriteIsListedInFavorites() throws Exception {
        pageMenu(0);
        // Row 0 adds the page to favorites and confirms it with a toast.
        assertEquals(activity.getString(R.string.added_to_favorites), ShadowToast.getTextOfLatestToast());

        find(root, v -> v.getId() == R.id.ivHome).performClick();
        settle();
        find(root, v -> v.getId() == R.id.ivFavorites).performClick();
        settle();
        // The favorites screen shows each favorite as a page: its (shortened) title over the page.
        assertTrue(StartApp.visibleTexts(root).toString(), StartApp.visibleTexts(root).contains(PAGE.substring(0, 20) + "..."));
        assertEquals(PAGE, shadowOf((WebView) find(root, v -> v.getId() == R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void pageGoesIntoANewCollectionAndIsListedThere() throws Exception {
        // The collection sheet's "Add new" opens the create screen; a name and Save make the group.
        pageMenu(1);
        click(sheet(), R.id.llAddNew);
        // getNextStartedActivity takes the recorded intent. Robolectric does not start the screen,
        // so the create screen is built from the intent by hand.
        Intent create = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateCollectionActivity.class.getName(), create.getComponent().getClassName());
        Activity creator = Robolectric.buildActivity(CreateCollectionActivity.class, create).setup().get();
        ((EditText) creator.findViewById(R.id.etName)).setText("Reading");
        creator.findViewById(R.id.btSave).performClick();
        settle();
        // Save must finish the create screen before the sheet is opened again.
        assertTrue(creator.isFinishing());

        // Reopening row 1 shows the sheet again, now listing the new group.
        pageMenu(1);
        row(text(sheet(), "Reading")).performClick();
        settle();
        assertEquals(activity.getString(R.string.added_to_collection), ShadowToast.getTextOfLatestToast());

        find(root, v -> v.getId() == R.id.ivHome).performClick();
        settle();
        find(root, v -> v.getId() == R.id.ivCollection).performClick();
        settle();
        // The group's row on the collections sheet lists its pages in the same sheet.
        row(text(sheet(), "Reading")).performClick();
        settle();
        assertTrue(StartApp.visibleTexts(sheet()).toString(), StartApp.visibleTexts(sheet()).contains(PAGE));
    }

    @Test
    public void collectionMenuEditsAndDeletesTheGroup() throws Exception {
        // The group goes straight into the database, skipping the create screen.
        BrowserDatabase.getInstance().insertCollectionGroup(new CollectionGroup("Reading", "#FF0000"));
        find(root, v -> v.getId() == R.id.ivHome).performClick();
        settle();
        find(root, v -> v.getId() == R.id.ivCollection).performClick();
        settle();
        // Edit opens the create screen on the group; a new name and Save rename it in place.
        collectionMenu("Reading", 0);
        // Item 0 of the group's menu starts the create screen in edit mode, and its intent carries
        // the group's id as editingGroup.
        Intent edit = shadowOf(activity).getNextStartedActivity();
        Activity editor = Robolectric.buildActivity(CreateCollectionActivity.class, edit).setup().get();
        EditText name = editor.findViewById(R.id.etName);
        assertEquals("Reading", name.getText().toString());
        name.setText("Later");
        editor.findViewById(R.id.btSave).performClick();
        settle();
        assertTrue(StartApp.visibleTexts(sheet()).contains("Later"));

        // Item 1 deletes the group, and it leaves the sheet at once.
        collectionMenu("Later", 1);
        assertFalse(StartApp.visibleTexts(sheet()).contains("Later"));
        // The id is read from the edit intent, defaulting to 0, and must no longer find a group.
        assertNull(BrowserDatabase.getInstance().getCollectionGroup(edit.getLongExtra("editingGroup", 0)));
    }

    /** Opens the menu of the collection sheet's group (its more icon) and taps the item. */
    private static void collectionMenu(String group, int item) throws Exception {
        // The more icon is searched only inside the group's row, so each group's own menu opens.
        click(row(text(sheet(), group)), R.id.ivMore);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The shadow's listener is called directly with the menu item, as a tap on it would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(item));
        settle();
    }

    @Test
    public void copyUrlPutsThePageAddressOnTheClipboard() throws Exception {
        // Row 2 copies the address; the clip's first item holds the URL text.
        pageMenu(2);
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(PAGE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Opens the page's menu (the bar's "more" button) and taps its row. */
    private void pageMenu(int position) throws Exception {
        // The sheet's rows are then clicked by index. getChildAt counts laid-out children, so
        // position is the row's place as shown.
        find(root, v -> v.getId() == R.id.ivMore).performClick();
        settle();
        ((RecyclerView) sheet().findViewById(R.id.recyclerView)).getChildAt(position).performClick();
        settle();
    }

    private static View sheet() {
        // The latest dialog must be showing; its decor view is the root that sheet lookups search.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }
}
