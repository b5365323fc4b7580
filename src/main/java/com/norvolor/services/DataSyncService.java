/*
 * A WorkManager worker that picks a country code, downloads an RSS feed for it, converts the XML
 * to JSON and splits each feed item into a trending search and a news entry. getCountryCode tries
 * the network country, then a remote JSON lookup, then the device locale, and falls back to a
 * fixed code. Items missing fields are skipped one by one, and the tables are rewritten only after
 * the whole feed has been parsed.
 */
package com.norvolor.services;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.norvolor.Native;
import com.norvolor.database.BrowserDatabase;

import app.browser.data.NewsItem;
import app.browser.data.TrendingSearchItem;

import compat.ContextCompat;

import encoding.Charsets;

import ioutils.IoUtils;

import text.Strings;

import xml.XmlJsonConverter;

import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Refreshes the stored trending searches and news from a country-specific feed. Any failure before
 * the database step returns Result.Failure and leaves the previous rows untouched.
 */
public class DataSyncService extends Worker {
    public DataSyncService(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        // Trending searches
        try {
            String countryCode = getCountryCode(getApplicationContext());
            // Native.b(23) supplies a format string that is filled with the upper-cased code;
            // Locale.ROOT keeps the case mapping independent of the device language.
            String feedUrl = String.format(Native.b(23),countryCode.toUpperCase(Locale.ROOT));
            URL feedUri = new URL(feedUrl);
            String rssFeedString = IoUtils.readText(feedUri, Charsets.DEFAULT);
            XmlJsonConverter.Builder converterBuilder = new XmlJsonConverter.Builder(rssFeedString);
            String feedJson = null;
            XmlJsonConverter converter = new XmlJsonConverter(converterBuilder);
            // The converter's output is wrapped in braces to form one JSON object; if there is no
            // root, feedJson stays null.
            if (converter.root != null) {
                StringBuilder jsonBuilder = new StringBuilder();
                jsonBuilder.append("{\n");
                converter.writeJson(converter.root, jsonBuilder, "");
                feedJson = jsonBuilder.append("}\n").toString();
            }
            // The parse expects an rss, then channel, then item array path; any other shape throws
            // here and the run returns Failure.
            JSONArray items = new JSONObject(feedJson).getJSONObject("rss").getJSONObject("channel").getJSONArray("item");

            ArrayList<TrendingSearchItem> trendingSearchItems = new ArrayList<>();
            ArrayList<NewsItem> newsItems = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                JSONObject feed = items.getJSONObject(i);
                // Add Trending data
                try {
                    String title = feed.getString("title");
                    String traffic = feed.getString("ht:approx_traffic");
                    String description = feed.getString("description");
                    String link = feed.getString("link");
                    String pubDate = feed.getString("pubDate");
                    trendingSearchItems.add(new TrendingSearchItem(title, traffic, description, link, pubDate));
                } catch (Exception ignored) {
                }
                // Add news data
                try {
                    JSONArray news = feed.getJSONArray("ht:news_item");
                    String picture = feed.getString("ht:picture");
                    JSONObject item = news.getJSONObject(0);
                    String newsUrl = item.getString("ht:news_item_url");
                    String source = item.getString("ht:news_item_source");
                    String snippet = item.getString("ht:news_item_snippet");
                    String headline = item.getString("ht:news_item_title");
                    newsItems.add(new NewsItem(headline, snippet, newsUrl, source, picture));
                } catch (Exception ignored) {
                }
            }

            // Update with new items
            BrowserDatabase.getInstance().clearTrendingSearches();
            BrowserDatabase.getInstance().clearNews();
            BrowserDatabase.getInstance().insertTrendingSearches(trendingSearchItems);
            BrowserDatabase.getInstance().insertNews(newsItems);
            return new Result.Success();

        } catch (Exception e) {
            return new Result.Failure();
        }
    }

    /**
     * Returns the first non-empty code from the sources in order; each source's exceptions are
     * swallowed so the next one is tried.
     */
    public final String getCountryCode(Context context) {
        // try the network country code
        try {
            TelephonyManager telephonyManager = ContextCompat.getSystemService(context, TelephonyManager.class);
            if (telephonyManager != null) {
                String networkCountryIso = telephonyManager.getNetworkCountryIso();
                if (!Strings.isEmpty(networkCountryIso))
                    return networkCountryIso;
            }else {
                // Throwing here sends a missing TelephonyManager to the catch, so control moves on
                // to the lookup service.
                throw new NullPointerException();
            }
        } catch (Exception ignored) {
        }
        // try get country code from a lookup service
        try {
            // Native.b(24) gives the lookup URL; the response must be a JSON object with a
            // non-empty countryCode string.
            String apiUrl = Native.b(24);
            String rssFeedString = IoUtils.readText(new URL(apiUrl), Charsets.DEFAULT);
            String countryCode = new JSONObject(rssFeedString).getString("countryCode");
            if (!Strings.isEmpty(countryCode))
                return countryCode;
        } catch (Exception ignored) {
        }
        // try get device defined country code
        try {
            String countryCode;
            // API 24 and up reads the first locale in the configuration's list; older versions
            // read the single locale field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                countryCode = context.getResources().getConfiguration().getLocales().get(0).getCountry();
            else
                countryCode = context.getResources().getConfiguration().locale.getCountry();
            if (!Strings.isEmpty(countryCode))
                return countryCode;
        } catch (Exception ignored) {
        }
        // default to India
        return "IN";
    }
}
