/*
 * Runs MainActivity under Robolectric the way a device launch would, and provides the helpers the
 * other tests share: opening the app (optionally as a returning user), letting the main looper and
 * background threads settle between steps, finding shown views and their texts, clicking by id,
 * and closing every started activity. Both open and launch register each controller in a static
 * list through track. closeAll closes that list and empties it, so each test class must call
 * closeAll (usually in @After), or pending work from its activities runs in the next test. The
 * start test itself is an entry point run by hand: it turns system properties into launch extras,
 * draws the window to a PNG and prints what is shown.
 */
package com.norvolor;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvolor.activity.MainActivity;

import app.browser.util.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The start: launches the browser as its launcher icon, a shared link (-Durl=...) or a widget button
 * (-Dwidget=fromSearch|fromNewTab|fromNewIncognito) would, lets it settle, writes the screen to
 * target/screen.png and prints the texts on it. Run: mvn -B test -Dtest=StartApp [-Durl=...].
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Static, so it lasts across every test in the run; only closeAll empties it.
     */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    @Test
    public void start() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // The url property becomes a "url" extra. The widget property's value is used as an extra
        // key set to true, so -Dwidget=fromSearch adds fromSearch=true.
        if (System.getProperty("url") != null) intent.putExtra("url", System.getProperty("url"));
        if (System.getProperty("widget") != null) intent.putExtra(System.getProperty("widget"), true);
        Activity activity = open(intent);
        View root = activity.getWindow().getDecorView();
        // The size comes from the decor view, which open's setup().visible() has already laid out.
        // A zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // View animations (the hint's fade-in) run on the window's drawing time, which only the
        // window's own draw sets, and that does not run here: set it, draw, let them run, draw again.
        Object attachInfo = ReflectionHelpers.getField(root, "mAttachInfo");
        for (int i = 0; i < 2; i++) {
            // This is Robolectric's clock, which idleFor moves on, so the second pass draws at a
            // time 500 ms after the first.
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
            root.draw(new Canvas(bitmap));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // The path is relative to the working directory, and the target folder must already exist
        // there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = visibleTexts(root);
        System.out.println("Texts on screen (target/screen.png):");
        texts.forEach(text -> System.out.println("  " + text));
        // An empty list means nothing readable was shown, and that fails the run.
        assertFalse(texts.isEmpty());
        // This class has no @After, so the test closes its own activity here.
        closeAll();
    }

    /** Starts the activity as a returning user, who has been through the first start's steps. */
    public static Activity launch(Intent intent) throws InterruptedException {
        // The flag is stored before the activity is built, so creation already reads it as set.
        Prefs.putBoolean2("ONBOARDING_DONE", true);
        return open(intent);
    }

    /**
     * Starts the activity and lets its main-thread and background work settle for a few seconds.
     * Frames come only as the clock moves on, so an endless animation (the first-use hint's pulse)
     * does not keep the looper busy forever.
     */
    public static Activity open(Intent intent) throws InterruptedException {
        // With the choreographer paused, frames fire only when idleFor moves the clock, never on
        // their own.
        ShadowChoreographer.setPaused(true);
        // setup() takes the activity through create, start and resume. Tracking it lets closeAll
        // tear it down later.
        Activity activity = track(Robolectric.buildActivity(MainActivity.class, intent).setup().visible()).get();
        // Thirty rounds give three seconds of looper time and three seconds of real sleep. The
        // sleep lets background threads post their results, and the next idle then runs them.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        return activity;
    }

    /** Keeps the started browser, for closeAll at the test's end. */
    public static <T extends Activity> ActivityController<T> track(ActivityController<T> controller) {
        STARTED.add(controller);
        return controller;
    }

    /**
     * Closes the browsers the test started, as leaving the app does, so that none of their work (a
     * layout pass, a delayed callback) runs in the next test: each test starts as a fresh start would.
     */
    public static void closeAll() {
        // close() pauses, stops and destroys each activity as needed.
        for (ActivityController<?> controller : STARTED) controller.close();
        // The list is cleared so a second call closes nothing twice.
        STARTED.clear();
    }

    /** The texts (or, for empty fields, the hints) of the text views shown within the window. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden view is skipped together with its whole subtree. So is a view with no visible
        // rect, for example one scrolled fully out of the window.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return texts;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // The hint is used only when the text is empty, so an empty search box yields its
            // hint. A view with neither adds nothing.
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            // A parent's text comes before its children's, and children follow index order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The first shown view, depth first, that passes the test. */
    public static View find(View view, Predicate<View> test) {
        // isShown is false if this view or any ancestor is not visible. Unlike visibleTexts, the
        // view's on-screen position is not checked.
        if (!view.isShown()) return null;
        // A match returns before its children are searched, so an outer view wins over the views
        // inside it.
        if (test.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets the main thread and the background work run for about a second. */
    public static void settle() throws InterruptedException {
        // Ten rounds give one second of looper time but only half a second of real sleep for
        // background threads.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** Clicks the first shown view with the id and lets the app settle. */
    public static void click(View root, int id) throws Exception {
        // find returns null when no shown view has this id, so the click then throws
        // NullPointerException.
        find(root, v -> v.getId() == id).performClick();
        settle();
    }

    /** The first shown text view with exactly this text. */
    public static View text(View root, String text) {
        // Only the whole text counts: a hint or a partial match does not.
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** The list row holding a view: its ancestor whose parent is the list. */
    public static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        // The loop climbs until the parent is a RecyclerView, so the view passed in must lie
        // inside one. The result is the list's direct child.
        return view;
    }
}
