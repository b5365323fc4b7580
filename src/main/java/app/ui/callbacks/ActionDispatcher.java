/*
 * Routes several unrelated callbacks through one class: the kind fixed at construction picks the
 * branch, and the target is cast to the type that branch expects, so a mismatched pair fails with
 * ClassCastException only when called. onValue serves remote forwarding, the download size label
 * and voice search teardown; apply serves search suggestion requests and event-store cleanup.
 */
package app.ui.callbacks;

import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;

import androidx.fragment.app.DialogFragment;

import mediation.AdLogger;
import mediation.RemoteEventForwarder;

import app.browser.util.Prefs;
import app.browser.util.RxUtils;

import app.browser.dialogs.DownloadFileFragment;

import app.browser.SearchSuggestionFragment;

import app.callbacks.ValueConsumer;

import app.search.JsonRequest;

import com.norvolor.Native;
import com.norvolor.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import data.Pair;

import eventstore.EventStore;

import app.ui.MultiBindingCallback;

import pa.Function;

import cb.Schedulers;

import wa.SingleCreate;
import single.MappedSingle;

public final class ActionDispatcher implements ValueConsumer, Function, EventStore.DatabaseFunction {
	public final int kind;
	public final Object target;
	public ActionDispatcher(final Object target, final int kind) {
		this.kind = kind;
		this.target = target;
	}
	@Override
	public final void onValue(final Object item) {
		switch(kind) {
			case 0: try {
					((RemoteEventForwarder)target).remote.forward();
				} catch (RemoteException e) {
					// A failed remote forward is only logged, and the callback still returns
					// normally.
					AdLogger.error("", e);
				}
				return;
			// The incoming value becomes the format argument of the size_data string resource.
			case 1: ((DownloadFileFragment)target).binding.sizeText.setText(String.format(((DownloadFileFragment)target).getString(R.string.size_data), item));
				return;
			default: {
				SearchSuggestionFragment fragment = (SearchSuggestionFragment)target;
				DialogFragment dialog = fragment.voiceDialog;
				if (dialog != null) {
					dialog.dismissInternal(false, false);
				}
				RxUtils.disposeAll(fragment.recognitionDisposable);
				fragment.binding.voiceButton.hide();
				return;
			}
		}
	}
	@Override
	public final Object apply(final Object action) {
		switch(kind) {
			case 3: {
				String query = (String)target;
				// The pair's second element must be an Integer; it is unboxed here, so a null
				// throws NullPointerException.
				int intValue = (Integer)((Pair)action).second;
				int engineIndex = Prefs.getInt("SEARCH_ENGINE_INDEX", 0);
				String url = Native.c(engineIndex, query, intValue);
				JsonRequest request = new JsonRequest(engineIndex, query, intValue, url);
				SingleCreate single = new SingleCreate<>(request);
				MultiBindingCallback mapper = new MultiBindingCallback(url, 5);
				// Nothing is requested until subscription, and the work is then scheduled on
				// Schedulers.IO.
				return new MappedSingle<>(single, mapper).subscribeOn(Schedulers.IO);
			}
			default: {
				SQLiteDatabase db = (SQLiteDatabase)action;
				// Dropped-event rows are deleted before the upload time is stamped from the event
				// store's clock; this branch returns null as its result.
				db.compileStatement("DELETE FROM log_event_dropped").execute();
				db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + ((EventStore)target).clock.getTime()).execute();
				return null;
			}
		}
	}
}
