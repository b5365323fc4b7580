/*
 * A single callback object serves three unrelated roles, and each role casts target to the type it
 * needs: binding favorite rows for a CollectionItemFragment, handling a report-upload task
 * outcome, and unregistering a SharedPreferences listener. The method that runs decides how target
 * is read, so a target of the wrong type fails with a ClassCastException at the cast.
 */
package app.collection;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.biometric.SafeParcelWriter;

import app.browser.util.Prefs;

import app.callbacks.ValueConsumer;
import app.browser.data.FavoriteItem;
import app.ui2.LayoutAdapter;

import reports.SessionReport;

import databinding.RawItemCollectionItemBinding;

import tasks.TaskContinuation;
import tasks.TaskResult;

import java.io.File;

public final class CollectionItemBinder implements LayoutAdapter.OnItemClickListener, ValueConsumer, TaskContinuation {
    // Its type depends on which of the implemented callbacks is used.
    public final Object target;

    public CollectionItemBinder(Object target) {
        super();
        this.target = target;
    }

    @Override
    public final Object then(TaskResult task) {
        boolean enqueued = true;
        if(task.isSuccessful()) {
            SessionReport report = (SessionReport)task.getResult();
            SafeParcelWriter logger = SafeParcelWriter.DEFAULT_LOGGER;
            logger.d("Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId());
            File reportFile = report.getReportFile();
            if(reportFile.delete()) {
                logger.d("Deleted report file: " + reportFile.getPath());
            }
            else {
                logger.w("Crashlytics could not delete report file: " + reportFile.getPath(), null);
            }
        }
        else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            enqueued = false;
        }

        return enqueued;
    }

    @Override
    public final void onItemClick(View view, Object item, int position) {
        CollectionItemFragment fragment = (CollectionItemFragment)this.target;
        FavoriteItem favorite = (FavoriteItem)item;
        RawItemCollectionItemBinding itemBinding = RawItemCollectionItemBinding.bind(view);
        itemBinding.ivDelete.setOnClickListener(new MultiActionClickListener(fragment, favorite, 0));
        fragment.bindItem(itemBinding, favorite.title, favorite.url);
    }

    @Override
    public final void onValue(Object value) {
        SharedPreferences.OnSharedPreferenceChangeListener listener = (SharedPreferences.OnSharedPreferenceChangeListener) this.target;
        Prefs.prefs.unregisterOnSharedPreferenceChangeListener(listener);
        return;
    }
}
