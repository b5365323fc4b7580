/*
 * One class serves three unrelated callbacks, and each reads the three constructor objects under
 * its own casts. As a list-item binder it fills one row of the icon picker. As a value consumer it
 * opens the search suggestion screen. As a database function it stores one event with its payload
 * chunks and metadata rows. The caller decides which role applies by what it passes, and a
 * mismatched mix fails with ClassCastException at the first cast. The three fields are set once
 * and shared by all three methods.
 */
package app.browser.dialogs;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui2.LayoutAdapter;
import analytics.LogEventDropped;
import anim.FragmentAnimation;
import app.browser.SearchSuggestionFragment;
import app.browser.WebHomeFragment;
import app.callbacks.ValueConsumer;
import helpers.FragmentUtils;
import priority.PriorityMapping;
import persistence.SQLiteEventStore;
import runtime.EventInternal;
import runtime.TransportContext;
import app.model.SearchAction;

import com.norvolor.R;
import com.norvolor.fragment.other.ChangeIconFragment;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class ActionDispatcher implements LayoutAdapter.OnItemClickListener, ValueConsumer, SQLiteEventStore.Function {

    /**
     * These are untyped holders that each callback casts to its own types, so the objects passed
     * in must match the callback that will be invoked.
     */
    public final Object first, second, third;

    public ActionDispatcher(Object first, Object second, Object third) {
        this.first = first; this.second = second; this.third = third;
    }

    @Override
    public void onItemClick(final View view, final Object item, final int position) {
        final ChangeIconFragment fragment = (ChangeIconFragment) first;
        // The selection and the adapter are AtomicReferences shared with the click listener
        // installed below, so a tap changes the value that the next bind reads.
        final AtomicReference selectedIcon = (AtomicReference) second;
        final AtomicReference adapter = (AtomicReference) third;
        final String updatedName = (String) item;
        // The id follows whichever view is being looked up, so the exception at the end names the
        // one that was missing.
        int id = R.id.ivIcon;
        final AppCompatImageView ivIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivIcon);
        if (ivIcon != null) {
            id = R.id.ivTick;
            final View ivTick = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivTick);
            if (ivTick != null) {
                final ConstraintLayout root = (ConstraintLayout) view;
                // The tick shows only on the row whose name equals the current selection. For
                // example, if the selection is "IconB", that row shows the tick and every other
                // row hides it.
                ivTick.setVisibility(updatedName.equals(selectedIcon.get()) ? View.VISIBLE : View.GONE);
                // The position indexes fragment.iconResources, so that list must line up with the
                // names the adapter binds.
                ivIcon.setImageResource(fragment.iconResources.get(position));
                // Each bind installs a fresh listener that captures this row's name.
                ivIcon.setOnClickListener(new IconChoiceClickListener(selectedIcon, updatedName, adapter));
                return;
            }
        }
        // This runs when either ivIcon or ivTick is absent from the row.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onValue(final Object value) {
        final WebHomeFragment fragment = (WebHomeFragment) first;
        final String searchText = (String) second;
        final SearchAction searchAction = (SearchAction) third;
        final Boolean storageAllowedPermission = (Boolean) value;
        // The suggestion screen opens on the tab's own stack only when none is already present
        // there, so repeated callbacks do not stack copies.
        if (FragmentUtils.findFragment(fragment.getChildFragmentManager(), SearchSuggestionFragment.class) == null) {
            final SearchSuggestionFragment suggestionFragment = new SearchSuggestionFragment();
            final Bundle bundle = new Bundle();
            // The search text and action travel to the new fragment under the keys "searchText"
            // and "searchAction".
            bundle.putString("searchText", searchText);
            bundle.putSerializable("searchAction", searchAction);
            suggestionFragment.setArguments(bundle);
            suggestionFragment.setAnimation(new FragmentAnimation(R.anim.fade_in, R.anim.fade_out));
            // The new screen is started through the host fragment's o0 with the fade animation set
            // above.
            fragment.o0.start(suggestionFragment);
        }
    }

    @Override
    public Object apply(Object object) {
        final SQLiteEventStore repository = (SQLiteEventStore) first;
        final EventInternal metricEvent = (EventInternal) second;
        final TransportContext destination = (TransportContext) third;
        // Inserts go through this handle, while the size check queries repository.getDb().
        final SQLiteDatabase database = (SQLiteDatabase) object;
        Long insertedId = null;
        // The database size is page_count times page_size. For example, 1000 pages of 4096 bytes
        // is 4,096,000 bytes. If the configured maximum is at or below that size, the event is
        // dropped.
        if ((repository.config.getMaxStorageSizeInBytes() <= (repository.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong()
                * repository.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong()))) {
            repository.recordLogEventDropped(1L, LogEventDropped.Reason.CACHE_FULL, metricEvent.getTransportName());
            // A value of -1 tells the caller that the event was dropped as cache-full and nothing
            // was written.
            insertedId = -1L;
        } else {
            final Long contextId = repository.getTransportContextId(database, destination);
            // if transport context does not exist, create it.
            final long currentContextId;
            if (contextId != null) {
                currentContextId = contextId;
            } else {
                // context does not exist. create one
                final ContentValues record = new ContentValues();
                record.put("backend_name", destination.getBackendName());
                record.put("priority", PriorityMapping.toInt(destination.getPriority()));
                record.put("next_request_ms", 0);
                if (destination.getExtras() != null) {
                    record.put("extras", Base64.encodeToString(destination.getExtras(), Base64.DEFAULT));
                }
                // The new context row's id becomes the event's context_id.
                currentContextId = database.insert("transport_contexts", null, record);
            }
            // make sure event payload is not too big to insert
            final int byteLimit = repository.config.getMaxBlobByteSizePerRow();
            final byte[] payload = metricEvent.getEncodedPayload().bytes;
            // A payload at or under the limit is stored inline, and a payload exactly equal to the
            // limit still counts as inline.
            final boolean inMemoryPayload = payload.length <= byteLimit;
            final ContentValues values = new ContentValues();
            values.put("context_id", currentContextId);
            values.put("transport_name", metricEvent.getTransportName());
            values.put("timestamp_ms", metricEvent.getEventMillis());
            values.put("uptime_ms", metricEvent.getUptimeMillis());
            values.put("payload_encoding", metricEvent.getEncodedPayload().encoding.name);
            values.put("code", metricEvent.getCode());
            values.put("num_attempts", 0);
            values.put("inline", inMemoryPayload);
            // An oversized event keeps an empty inline payload, and its bytes go to event_payloads
            // keyed by the new row id.
            values.put("payload", inMemoryPayload ? payload : new byte[]{});
            final long newRowId = database.insert("events", null, values);
            // store an oversized payload in chunks
            if (!inMemoryPayload) {
                // Example: a 2500-byte payload with a 1000-byte limit gives ceil(2.5) = 3 chunks,
                // covering bytes 0–1000, 1000–2000 and 2000–2500, with sequence numbers 1 to 3.
                final int blobCount = (int) Math.ceil((double) payload.length / byteLimit);
                for (int i = 1; i <= blobCount; i++) {
                    final int start = (i - 1) * byteLimit;
                    final byte[] chunk = Arrays.copyOfRange(payload, start, Math.min(i * byteLimit, payload.length));
                    final ContentValues contentValues = new ContentValues();
                    contentValues.put("event_id", newRowId);
                    contentValues.put("sequence_num", i);
                    contentValues.put("bytes", chunk);
                    database.insert("event_payloads", null, contentValues);
                }
            }
            // Each metadata entry becomes one event_metadata row tied to the new event.
            for (final Map.Entry<String, String> entry : Collections.unmodifiableMap(metricEvent.getAutoMetadata()).entrySet()) {
                final ContentValues contentValues = new ContentValues();
                contentValues.put("event_id", newRowId);
                contentValues.put("name", entry.getKey());
                contentValues.put("value", entry.getValue());
                database.insert("event_metadata", null, contentValues);
            }
            // On success the result is the events row id.
            insertedId = newRowId;
        }
        return insertedId;
    }
}
