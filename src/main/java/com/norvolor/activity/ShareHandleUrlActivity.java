/*
 * Turns an incoming share or view intent into a single web address and opens MainActivity with it
 * in the "url" extra. The intent's data string is preferred, with EXTRA_TEXT as the fallback. If
 * the text is not itself a valid URL, the first embedded address that is valid is used. When
 * nothing usable is found, an "Invalid url" toast is shown instead, and the activity finishes in
 * every case.
 */
package com.norvolor.activity;

import compat.ObjectUtils;

import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.webkit.URLUtil;

import androidx.appcompat.app.AppCompatActivity;

import app.browser.util.BrowserUtils;

import text.Strings;

import java.util.regex.Matcher;

public class ShareHandleUrlActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String result = null;
        try {
            String action = intent.getAction();
            boolean isPlainText = ObjectUtils.areEqual("text/plain", intent.getType());
            boolean isSend = ObjectUtils.areEqual("android.intent.action.SEND", action);
            boolean isView = "android.intent.action.VIEW".equals(action);
            // Any one of the three conditions is enough; a text/plain intent with some other
            // action is still handled.
            if (isPlainText || isSend || isView) {
                String url = intent.getDataString();
                String sharedText = intent.getStringExtra("android.intent.extra.TEXT");
                if (Strings.isNullOrEmpty(url)) {
                    url = sharedText;
                }
                if (!Strings.isNullOrEmpty(url)) {
                    if (!URLUtil.isValidUrl(url)) {
                        // take the first valid web address found in the text
                        Matcher matcher = Patterns.WEB_URL.matcher(url);
                        do {
                            if (!matcher.find()) {
                                url = null;
                                break;
                            }
                            url = matcher.group();
                        } while (!URLUtil.isValidUrl(url));
                    }
                    if (!Strings.isNullOrEmpty(url)) {
                        result = url;
                    }
                }
            }
        } catch (Exception e) {
            // unreadable intent data is reported as an invalid url below
        }
        if (Strings.isNullOrEmpty(result)) {
            BrowserUtils.showToastText(this, "Invalid url");
        } else {
            Intent intent2 = new Intent(this, MainActivity.class);
            intent2.putExtra("url", result);
            startActivity(intent2);
        }
        // Reached on both paths, so this activity never stays on screen.
        finish();
    }
}
