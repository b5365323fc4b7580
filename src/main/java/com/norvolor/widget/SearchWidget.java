/*
 * A home screen widget provider that, for each widget id it is given, builds the search widget
 * layout and links three tap areas to MainActivity. The search bar, new tab and private tab areas
 * each open MainActivity with a different boolean extra. The three PendingIntents use request
 * codes 1, 2 and 3, because intents that differ only in extras would otherwise resolve to the same
 * PendingIntent; they do not depend on the widget id, so all instances share them.
 */
package com.norvolor.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.norvolor.R;
import com.norvolor.activity.MainActivity;

import app.browser.util.BrowserUtils;

import java.util.ArrayList;

public class SearchWidget extends AppWidgetProvider {
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_search_widget);

            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("fromSearch", true);
            ArrayList invalidFileChars = BrowserUtils.invalidFileChars;
            int flags;
            // From Android S a mutability flag is required, so FLAG_MUTABLE is added there;
            // FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
            } else {
                flags = PendingIntent.FLAG_UPDATE_CURRENT;
            }
            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                    1, intent, flags);
            remoteViews.setOnClickPendingIntent(R.id.llSearch, pendingIntent);

            Intent intent2 = new Intent(context, MainActivity.class);
            intent2.putExtra("fromNewTab", true);
            pendingIntent = PendingIntent.getActivity(context,
                    2, intent2, flags);
            remoteViews.setOnClickPendingIntent(R.id.llNewTab, pendingIntent);

            Intent intent3 = new Intent(context, MainActivity.class);
            intent3.putExtra("fromNewIncognito", true);
            pendingIntent = PendingIntent.getActivity(context,
                    3, intent3, flags);
            remoteViews.setOnClickPendingIntent(R.id.llPrivateTab, pendingIntent);

            // Each widget id receives its own RemoteViews built from the same layout and intents.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }
}
