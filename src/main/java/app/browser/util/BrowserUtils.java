package app.browser.util;

import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.FileProvider;

import app.mediation.Preconditions;

import com.norvolor.Native;
import com.norvolor.R;
import com.norvolor.other.MyApplication;
import com.norvolor.services.DataSyncService;

import e0.ShareIntentBuilder;

import app.callbacks.ValueConsumer;

import s8.Lists;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.logging.Level;

import org.json.JSONArray;

/**
 * Utils
 */
public final class BrowserUtils {
    /**
     * Invalid chars
     */
    public static final ArrayList invalidFileChars = Lists.newArrayList(new String[]{"|", "\\", "?", "*", "<", "\"", ":", ">", "/"});
    /**
     * Value from native code
     */
    public static final String suggestionUrlFormat = Native.b(20);
    /**
     * Value from native code
     */
    public static final String certificateInfoUrl = Native.b(21);
    /**
     * Value from native code
     */
    public static final String homePageUrl = Native.b(22);
    /**
     * Language code map
     */
    public static final s8.HashBiMap languageCodes = new s8.HashBiMap<>();
    /** The same map under the name the settings screen reads. */
    public static final collect.LanguageMap languages = languageCodes;
    /**
     * Image extension
     */
    public static final ArrayList<String> imageTypes;
    /**
     * Video extension
     */
    public static final ArrayList<String> videoTypes;
    /**
     * Audio extension
     */
    public static final ArrayList<String> audioTypes;
    /**
     * Doc types
     */
    public static final ArrayList<String> docTypes;
    /**
     * Contact
     */
    public static final ArrayList<String> contactTypes;
    /**
     * App
     */
    public static final ArrayList<String> appTypes;
    /**
     * Incognito mode thumb directory
     */
    public static final File incognitoThumbDir = new File(MyApplication.instance.getFilesDir(), "incognitoThumb");
    /**
     * Local thumb dir
     */
    public static final File localThumbDir = new File(MyApplication.instance.getFilesDir(), "localThumb");

    static {
        Context context = MyApplication.instance;
        imageTypes = new ArrayList(Arrays.asList(context.getResources().getStringArray(R.array.image_types)));
        videoTypes = new ArrayList(Arrays.asList(context.getResources().getStringArray(R.array.video_types)));
        audioTypes = new ArrayList(Arrays.asList(context.getResources().getStringArray(R.array.audio_types)));
        docTypes = new ArrayList(Arrays.asList(context.getResources().getStringArray(R.array.doc_types)));
        contactTypes = new ArrayList(Arrays.asList(context.getResources().getStringArray(R.array.contact_types)));
        appTypes = new ArrayList(Arrays.asList(context.getResources().getStringArray(R.array.app_types)));

        //Create directory
        if (!incognitoThumbDir.exists()) System.out.println(incognitoThumbDir.mkdirs());
        if (!localThumbDir.exists()) System.out.println(localThumbDir.mkdirs());

        //Put language codes
        languageCodes.put("English", "en");
        languageCodes.put("汉语", "zh");
        languageCodes.put("Français", "fr");
        languageCodes.put("Deutsche", "de");
        languageCodes.put("हिन्दी", "hi");
        languageCodes.put("한국어", "ko");
        languageCodes.put("Melayu", "ms");
        languageCodes.put("Português", "pt");
        languageCodes.put("Русский", "ru");
        languageCodes.put("Español", "es");
    }

    /**
     * Share text
     */
    public static void shareText(final androidx.appcompat.app.AppCompatActivity activity,
                                 final String sharedText,
                                 final String packageName) {
        try {
            ShareIntentBuilder shareBuilder = new ShareIntentBuilder(activity);
            shareBuilder.intent.putExtra("android.intent.extra.TEXT", (CharSequence) sharedText);
            shareBuilder.intent.setType("text/plain");
            shareBuilder.setChooserTitle(R.string.share);
            Intent shareIntent = shareBuilder.a();
            if (!TextUtils.isEmpty(packageName)) {
                shareIntent.setPackage(packageName);
            }
            activity.startActivity(shareIntent);
        } catch (Exception e) {
            showToast(activity, R.string.application_not_installed);
        }
    }

    /**
     * Schedule data synchronize
     */
    public static void scheduleDataSync(final Context context) {
        y1.Constraints constraints;
        y1.Constraints.Builder builder = new y1.Constraints.Builder();
        builder.requiredNetworkType = y1.NetworkType.CONNECTED;
        builder.requiresCharging = false;
        if (Build.VERSION.SDK_INT >= 23) builder.requiresDeviceIdle = false;
        constraints = new y1.Constraints(builder);
        y1.OneTimeWorkRequest syncWorkRequest = new y1.OneTimeWorkRequest.Builder(DataSyncService.class)
                .setConstraints(constraints)
                .build();
        z1.WorkManagerImpl.getInstance(context).enqueue(syncWorkRequest);
    }

    /**
     * Create configured instance for the given ids
     */
    public static q8.MaterialSharedAxis createSharedAxisTransition(boolean firstTry, int... codes) {
        q8.MaterialSharedAxis requestOptions = new q8.MaterialSharedAxis(1, firstTry);
        requestOptions.t = 200L;
        for (final int code : codes) {
            requestOptions.addTarget(code);
        }
        return requestOptions;
    }

    /**
     * Get file uri
     */
    public static Uri getFileUri(final Context context, final String path) {
        return FileProvider.getPathStrategy(context, MyApplication.instance.getPackageName()).getUriForFile(new File(path));
    }

    /**
     * Check for network connected, assumes connected when the check fails
     */
    public static boolean isNetworkConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager) MyApplication.instance.
                    getSystemService(Context.CONNECTIVITY_SERVICE);
            return (cm != null && cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected());
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Parse json
     */
    public static List parseUrlSuggestions(final String json) {
        try {
            JSONArray array = new JSONArray(json);
            final String typedUrl = array.getString(0);
            JSONArray suggestions = array.getJSONArray(1);
            ArrayList suggestionsList = new ArrayList();
            for (int i = 0; i < Math.min(suggestions.length(), 6); i++) {
                String suggestedUrl = suggestions.getString(i);
                suggestionsList.add(suggestedUrl);
            }
            //Guess url
            boolean fArrayFlag = (typedUrl.length() > 5);
            //Check that the typed text has no whitespace
            final int length = typedUrl.length();
            Preconditions.checkPositionIndex(0, length);
            int whitespaceIndex = -1;
            for (int i = 0; i < length; i++) {
                char ch = typedUrl.charAt(i);
                if ("\u2002\u3000\r\u0085\u200a\u2005\u2000\u3000\u2029\u000b\u3000\u2008\u2003\u205f\u3000\u1680\t \u2006\u2001\u202f\u00a0\f\u2009\u3000\u2004\u3000\u3000\u2028\n\u2007\u3000"
                        .charAt(1682554634 * ch >>> r8.CharMatcher.Whitespace.s) == ch) {
                    whitespaceIndex = i;
                    break;
                }
            }
            boolean sArrayFlag = (whitespaceIndex == -1);
            boolean tArrayFlag = !URLUtil.isValidUrl(typedUrl);
            if (fArrayFlag && sArrayFlag && tArrayFlag) {
                String guessedUrl = URLUtil.guessUrl(typedUrl.toLowerCase());
                if (guessedUrl != null) {
                    boolean firstFlag = !suggestionsList.contains(guessedUrl);
                    guessedUrl = guessedUrl.startsWith("https://") ? guessedUrl : guessedUrl.replaceFirst("http://", "https://");
                    boolean secondFlag = !suggestionsList.contains(guessedUrl);
                    if (firstFlag && secondFlag) suggestionsList.add(Math.min(2, suggestionsList.size()), guessedUrl);
                }
            }
            return suggestionsList;
        } catch (Exception e) {
            //Return empty list
            return new ArrayList();
        }
    }

    /**
     * Register event bus
     */
    public static void registerSubscriber(final Object subscriber) {
        q4.EventBus eventBus = q4.EventBus.getDefault();
        boolean registered;
        synchronized (eventBus) {
            registered = eventBus.typesBySubscriber.containsKey(subscriber);
        }
        if (!registered) {
            q4.EventBus defaultBus = q4.EventBus.getDefault();
            Class subscriberClass = subscriber.getClass();
            q4.SubscriberMethodFinder methodFinder = defaultBus.subscriberMethodFinder;
            List subscriberMethods = (List) q4.SubscriberMethodFinder.a.get(subscriberClass);
            if (subscriberMethods == null) {
                //Collect subscriber methods through the class hierarchy
                q4.SubscriberMethodFinder.FindState findState = methodFinder.c();
                findState.e = subscriberClass;
                findState.f = false;
                findState.g = null;
                while (findState.e != null) {
                    q4.SubscriberInfo subscriberInfo;
                    if (findState.g != null && findState.g.getSuperSubscriberInfo() != null) {
                        subscriberInfo = findState.g.getSuperSubscriberInfo();
                        if (findState.e != subscriberInfo.getSubscriberClass()) {
                            subscriberInfo = null;
                        }
                    } else {
                        subscriberInfo = null;
                    }
                    findState.g = subscriberInfo;
                    if (subscriberInfo != null) {
                        for (q4.SubscriberMethod subscriberMethod : subscriberInfo.getSubscriberMethods()) {
                            if (findState.a(subscriberMethod.method, subscriberMethod.eventType)) {
                                findState.a.add(subscriberMethod);
                            }
                        }
                    } else {
                        methodFinder.a(findState);
                    }
                    findState.c();
                }
                subscriberMethods = methodFinder.b(findState);
                if (subscriberMethods.isEmpty()) {
                    throw new q4.EventBusException("Subscriber " + subscriberClass
                            + " and its super classes have no public methods with the @Subscribe annotation");
                }
                q4.SubscriberMethodFinder.a.put(subscriberClass, subscriberMethods);
            }
            synchronized (defaultBus) {
                for (q4.SubscriberMethod subscriberMethod : (List<q4.SubscriberMethod>) subscriberMethods) {
                    defaultBus.subscribe(subscriber, subscriberMethod);
                }
            }
        }
    }

    /**
     * Unregister subscriber
     */
    public static void unregisterSubscriber(final Object subscriber) {
        q4.EventBus eventBus = q4.EventBus.getDefault();
        boolean registered;
        synchronized (eventBus) {
            registered = eventBus.typesBySubscriber.containsKey(subscriber);
        }
        if (registered) {
            q4.EventBus defaultBus = q4.EventBus.getDefault();
            synchronized (defaultBus) {
                List subscribedTypes = (List) defaultBus.typesBySubscriber.get(subscriber);
                if (subscribedTypes != null) {
                    for (Class eventType : (List<Class>) subscribedTypes) {
                        List subscriptions = (List) defaultBus.subscriptionsByEventType.get(eventType);
                        if (subscriptions != null) {
                            int size = subscriptions.size();
                            for (int i = 0; i < size; i++) {
                                q4.Subscription subscription = (q4.Subscription) subscriptions.get(i);
                                if (subscription.subscriber == subscriber) {
                                    subscription.active = false;
                                    subscriptions.remove(i);
                                    i--;
                                    size--;
                                }
                            }
                        }
                    }
                    defaultBus.typesBySubscriber.remove(subscriber);
                } else {
                    defaultBus.logger.a(Level.WARNING,
                            "Subscriber to unregister was not registered before: " + String.valueOf(subscriber.getClass()));
                }
            }
        }
    }

    /**
     * Save base64 image to the downloads directory
     */
    public static String saveBase64Image(final String base64String, final String fileName) {
        FileOutputStream out = null;
        try {
            //Download path
            final String downloadsDirPath = BrowserUtils.getDownloadsDir();
            final String downloadPath = downloadsDirPath + "/" + fileName;
            if (!isInsideDir(new File(downloadsDirPath), new File(downloadPath))) return null;
            //Start saving image
            String pureBase64Encoded = base64String.replace("data:image/png;base64,", "");
            pureBase64Encoded = pureBase64Encoded.replace("data:image/jpeg;base64,", "");
            final byte[] decodedBytes = Base64.decode(pureBase64Encoded, Base64.DEFAULT);
            out = new FileOutputStream(downloadPath);
            out.write(decodedBytes);
            out.flush();
            out.close();
            //Add item in download manager
            try {
                DownloadManager downloadManager = compat.ContextCompat.getSystemService(MyApplication.instance, DownloadManager.class);
                if (downloadManager != null) {
                    downloadManager.addCompletedDownload(fileName,
                            MyApplication.instance.getString(R.string.download_complete),
                            true,
                            "image/*",
                            downloadPath,
                            decodedBytes.length,
                            true);
                }
            } catch (Exception prob1) {
            }
            return downloadPath;
        } catch (Exception prob2) {
            return null;
        } finally {
            if ((out != null)) {
                try {
                    out.close();
                } catch (Exception prob3) {
                }
            }
        }
    }

    /**
     * Check that the file lies inside the given directory
     */
    private static boolean isInsideDir(final File dir, final File file) throws java.io.IOException {
        final String dirPath = dir.getCanonicalPath();
        final String filePath = file.getCanonicalPath();
        return filePath.startsWith(dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator);
    }

    /**
     * Watch text changes
     */
    public static void watchTextChanges(final AppCompatEditText editText, final ValueConsumer<String> callback) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                callback.onValue(s.toString());
            }

            @Override
            public void afterTextChanged(final Editable s) {
            }
        });
    }

    /**
     * Show toast
     */
    public static void showToast(final Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Show toast
     */
    public static void showToastText(final Context context, final String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Format file size
     */
    public static String formatFileSize(final long fileSizeInBytes) {
        if (fileSizeInBytes <= 0) return "0B";
        final int unit = 1024;
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(fileSizeInBytes) / Math.log10(unit));
        return new DecimalFormat("#,##0.#").format(fileSizeInBytes / Math.pow(unit, digitGroups)) +
                units[digitGroups];
    }

    /**
     * Copy text to clipboard
     */
    public static void copyToClipboard(final Context context, final String text) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("browser", text);
            clipboard.setPrimaryClip(clip);
            showToast(context, R.string.text_copied_to_clipboard);
        } catch (Exception prob1) {
            showToast(context, R.string.error_please_try_later);
        }
    }

    /**
     * Delete file or directory recursively
     */
    public static boolean deleteRecursively(final File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            if (children == null) return false;
            for (String child : children) {
                boolean success = deleteRecursively(new File(file, child));
                if (!success) return false;
            }
            return file.delete();
        } else if (file != null && file.isFile()) {
            return file.delete();
        } else {
            return false;
        }
    }

    /**
     * Convert dp to px
     */
    public static int dpToPx(final int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Html String to Spanned
     */
    public static Spanned htmlToSpanned(final String text) {
        try {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? o0.HtmlCompat.fromHtml(text, 63) : Html.fromHtml(text);
        } catch (Exception prob) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? o0.HtmlCompat.fromHtml("", 63) : Html.fromHtml("");
        }
    }

    /**
     * Get launcher activity
     */
    public static String getLauncherClassName(final Context context) {
        PackageManager Preconditions = context.getPackageManager();
        Intent intent = Preconditions.getLaunchIntentForPackage(context.getPackageName());
        return intent.getComponent().getClassName();
    }

    /**
     * Get downloads directory
     */
    public static String getDownloadsDir() {
        File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        final String downloadsDirPath = downloadsDir.getPath();
        downloadsDir = new File(downloadsDirPath);
        if (!downloadsDir.exists()) System.out.println(downloadsDir.mkdirs());
        return downloadsDirPath;
    }

    /**
     * Get file type from path
     * 1  => Image
     * 2  => Video
     * 3  => Audio
     * 4  => Text
     * 5  => Doc
     * 6  => Excel
     * 7  => Pdf
     * 8  => Contact
     * 9  => Zip file
     * 10 => Application
     * 11 => Javascript
     * 12 => Css
     * 13 => Json
     * 14 => Default
     */
    public static int getFileTypeCode(final String path) {
        try {
            final String ext = path.substring(path.lastIndexOf(".") + 1).toLowerCase();
            //Check file type
            if (ext.equals("js")) return 11;
            if (ext.equals("css") || ext.equals("scss")) return 12;
            if (ext.equals("json")) return 13;
            if (imageTypes.contains(ext)) return 1;
            if (videoTypes.contains(ext)) return 2;
            if (audioTypes.contains(ext)) return 3;
            if (docTypes.contains(ext)) return 5;
            if (contactTypes.contains(ext)) return 8;
            if (appTypes.contains(ext)) return 10;
            if (ext.equals("txt")) return 4;
            if (ext.equals("pdf")) return 7;
            if (ext.equals("xlsx") || ext.equals("xls")) return 6;
            if (ext.equals("zip")) return 9;
        } catch (Exception prob) {
        }
        return 14;
    }

    /**
     * Get url host
     */
    public static String getUrlHost(final String url) {
        try {
            String host = Uri.parse(url).getHost();
            return host != null ? host : "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Unique file name
     */
    public static String generateFileName(final String originalName) {
        return UUID.randomUUID().toString() + originalName;
    }

    /**
     * Get edit text value
     */
    public static String getEditTextValue(final AppCompatEditText editText) {
        if (editText != null) {
            final Editable value = editText.getText();
            if (value != null) return value.toString();
        }
        return "";
    }

    /**
     * Get mime type
     */
    public static String getMimeType(final String path) {
        try {
            final int typeCode = getFileTypeCode(path);
            if (typeCode == 1) return "image/*";
            if (typeCode == 2) return "video/*";
            if (typeCode == 3) return "audio/*";
            if (typeCode == 7) return "application/pdf";
            if (typeCode == 6) return "application/vnd.ms-excel";
            if (typeCode == 5) return "application/doc";
            if (typeCode == 10) return "application/vnd.android.package-archive";
            if (typeCode == 8) return "text/x-vcard";
        } catch (Exception prob) {
        }
        return "*/*";
    }

    /**
     * Get wallpaper resource ids
     */
    public static List<Integer> getWallpaperIds() {
        return Lists.newArrayList(new Integer[]{R.drawable.wallpaper_1, R.drawable.wallpaper_2, R.drawable.wallpaper_3,
                R.drawable.wallpaper_4, R.drawable.wallpaper_5, R.drawable.wallpaper_6, R.drawable.wallpaper_7,
                R.drawable.wallpaper_8, R.drawable.wallpaper_9, R.drawable.wallpaper_10});
    }

    /**
     * Inflate view
     */
    public static View inflateLayout(final Context context, final int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    /**
     * Returns true when the fragment is not added or has no host, false on error
     */
    public static boolean isFragmentDetached(final androidx.fragment.app.Fragment fragment) {
        try {
            return !(fragment.isAdded() && fragment.getActivity() != null);
        } catch (Exception prob) {
            //ignored
        }
        return false;
    }

    /**
     * Check for fragment with given tag
     */
    public static boolean hasFragmentWithTag(final androidx.fragment.app.Fragment fragment, final String tag) {
        try {
            return fragment.getChildFragmentManager().findFragmentByTag(tag) != null;
        } catch (Exception prob) {
            //ignored
        }
        return false;
    }

    /**
     * Open app info
     */
    public static void openAppSettings(final androidx.fragment.app.FragmentActivity activity) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivity(intent);
        } catch (Exception prob) {
            showToast(activity, R.string.error_please_try_later);
        }
    }

    /**
     * Delete file
     */
    public static void deleteFile(final String path) {
        try {
            new File(path).delete();
        } catch (Exception prob) {
        }
    }

    /**
     * Add listener to the fragment's manager
     */
    public static void addChildAttachListener(final androidx.fragment.app.Fragment fragment,
                                            final ValueConsumer<androidx.fragment.app.Fragment> callback) {
        try {
            fragment.getChildFragmentManager().addFragmentOnAttachListener(child -> callback.onValue(child));
        } catch (Exception prob) {
        }
    }

    /**
     * Set app default language
     */
    public static void setAppLocale(final Context context, final String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
