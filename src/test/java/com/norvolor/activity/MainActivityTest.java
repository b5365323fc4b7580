package com.norvolor.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.norvolor.R;
import com.norvolor.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Launching the browser from its icon shows the home screen of a new tab. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchShowsHomeScreen() throws Exception {
        Activity activity = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        List<String> texts = StartApp.visibleTexts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.search_hint)));
    }
}
