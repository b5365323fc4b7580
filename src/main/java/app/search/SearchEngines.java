/*
 * Supplies lists of search engines. Nineteen URL constants are fetched from Native.b by index when
 * the class loads, and two factories pair them with labels, drawables and a SearchType.
 * defaultEngines gives a fixed list of eight entries, while enginesFor builds a category list from
 * the type's ordinal. Each call builds new entries.
 */
package app.search;

import app.model.SearchEngine;
import app.model.SearchType;

import com.norvolor.Native;
import com.norvolor.R;

import java.util.ArrayList;
import java.util.List;

import s8.Lists;

public final class SearchEngines {
    /**
     * Every constant depends on Native.b answering at class load, and indexes 1 to 19 are each
     * used once.
     */
    public static final String googleWebUrl = Native.b(1);
    public static final String giphyUrl = Native.b(2);
    public static final String bingWebUrl = Native.b(3);
    public static final String tenorUrl = Native.b(4);
    public static final String googleVideoUrl = Native.b(5);
    public static final String youtubeUrl = Native.b(6);
    public static final String vimeoUrl = Native.b(7);
    public static final String bingSearchUrl = Native.b(8);
    public static final String dailymotionUrl = Native.b(9);
    public static final String ebayUrl = Native.b(10);
    public static final String amazonUrl = Native.b(11);
    public static final String googleShopUrl = Native.b(12);
    public static final String snapdealUrl = Native.b(13);
    public static final String flipkartUrl = Native.b(14);
    public static final String googleNewsUrl = Native.b(15);
    public static final String bingNewsUrl = Native.b(16);
    public static final String yahooUrl = Native.b(17);
    public static final String duckDuckGoUrl = Native.b(18);
    public static final String ndtvUrl = Native.b(19);

    public static List<SearchEngine> defaultEngines() {
        // Two entries carry literal addresses rather than constants, and all eight are typed WEB.
        SearchEngine[] enginesArray = {
                new SearchEngine("Google", googleWebUrl, SearchType.WEB, R.drawable.google),
                new SearchEngine("Bing", bingSearchUrl, SearchType.WEB, R.drawable.bing),
                new SearchEngine("Youtube", youtubeUrl, SearchType.WEB, R.drawable.youtube),
                new SearchEngine("Instagram", "https://www.instagram.com/", SearchType.WEB, R.drawable.instagram),
                new SearchEngine("Amazon", amazonUrl, SearchType.WEB, R.drawable.amazon),
                new SearchEngine("Facebook", "https://www.facebook.com/", SearchType.WEB, R.drawable.facebook),
                new SearchEngine("Vimeo", vimeoUrl, SearchType.WEB, R.drawable.vimeo),
                new SearchEngine("Daiymotion", dailymotionUrl, SearchType.WEB, R.drawable.dailymotion)
        };
        // The array goes to Lists.newArrayList in its written order.
        return Lists.newArrayList(enginesArray);
    }

    public static List<SearchEngine> enginesFor(SearchType config) {
        // Every entry is tagged with config itself, so the entry type matches the request.
        List<SearchEngine> engines = new ArrayList<>();
        // categories are told apart by their ordinal
        switch (config.ordinal()) {
            // The first entry uses googleWebUrl, the same constant as the default list, while
            // bingWebUrl differs from the bingSearchUrl used elsewhere.
            case 2:
                // GIF search
                engines.add(new SearchEngine("Google", googleWebUrl, config, R.drawable.google));
                engines.add(new SearchEngine("Giphy", giphyUrl, config, R.drawable.giphy));
                engines.add(new SearchEngine("Bing", bingWebUrl, config, R.drawable.bing));
                engines.add(new SearchEngine("Tenor", tenorUrl, config, R.drawable.tenor));
                break;
            // youtubeUrl, vimeoUrl, bingSearchUrl and dailymotionUrl are shared with
            // defaultEngines; only the first entry uses a video-specific constant.
            case 1:
                // video search
                engines.add(new SearchEngine("Google", googleVideoUrl, config, R.drawable.google));
                engines.add(new SearchEngine("Youtube", youtubeUrl, config, R.drawable.youtube));
                engines.add(new SearchEngine("Vimeo", vimeoUrl, config, R.drawable.vimeo));
                engines.add(new SearchEngine("Bing", bingSearchUrl, config, R.drawable.bing));
                engines.add(new SearchEngine("Daiymotion", dailymotionUrl, config, R.drawable.dailymotion));
                break;
            // amazonUrl is shared with defaultEngines, and the other four constants appear only
            // here.
            case 3:
                // shopping search
                engines.add(new SearchEngine("Google", googleShopUrl, config, R.drawable.google));
                engines.add(new SearchEngine("EBay", ebayUrl, config, R.drawable.ebay));
                engines.add(new SearchEngine("Amazon", amazonUrl, config, R.drawable.amazon));
                engines.add(new SearchEngine("Snapdeal", snapdealUrl, config, R.drawable.snapdeal));
                engines.add(new SearchEngine("Flipkart", flipkartUrl, config, R.drawable.flipkart));
                break;
            // All five constants here, from googleNewsUrl to ndtvUrl, appear in no other list.
            case 4:
                // news search
                engines.add(new SearchEngine("Google", googleNewsUrl, config, R.drawable.google));
                engines.add(new SearchEngine("Bing", bingNewsUrl, config, R.drawable.bing));
                engines.add(new SearchEngine("Yahoo", yahooUrl, config, R.drawable.yahoo));
                engines.add(new SearchEngine("DuckDuckGo", duckDuckGoUrl, config, R.drawable.duck_duck_go));
                engines.add(new SearchEngine("NDTV", ndtvUrl, config, R.drawable.ndtv));
                break;
        }
        // An ordinal without a case, including 0, returns an empty list.
        return engines;
    }
}
