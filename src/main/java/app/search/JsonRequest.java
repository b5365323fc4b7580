/*
 * Single source that fetches a JSON string from Native.a using the engine index, query and tab
 * count. It parses that string with Gson into a list of string key-value pairs and emits the list
 * wrapped in DataWrapper.
 */
package app.search;

import app.model.DataWrapper;
import app.model.KeyValue;

import com.norvolor.Native;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;
import com.google.gson.internal.Excluder;

import da.Gson;

import java.util.ArrayList;
import java.util.Collections;

import ma.SingleEmitter;
import ma.SingleOnSubscribe;

public final class JsonRequest implements SingleOnSubscribe {
    public final int engineIndex;
    public final int shownTabCount;
    public final String query;
    public final String resultsUrl;

    /**
     * The constructor maps mode to engineIndex, url to query, flags to shownTabCount and tag to
     * resultsUrl.
     */
    public JsonRequest(int mode, String url, int flags, String tag) {
        this.engineIndex = mode;
        this.query = url;
        this.shownTabCount = flags;
        this.resultsUrl = tag;
    }

    @Override
    public final void subscribe(SingleEmitter listener) {
        String jsonString;
        jsonString = Native.a(this.engineIndex, this.query, this.shownTabCount);
        ArrayList<KeyValue<String, String>> jsonList;
        // When a4.Strings.j accepts the string, an error is emitted instead and parsing is
        // skipped.
        if (a4.Strings.j(jsonString)) {
            if (!((wa.SingleCreate.Emitter) listener).isDisposed()) {
                ((wa.SingleCreate.Emitter) listener).onError(new Exception("Error while receiving json"));
            }
            return;
        }
        // A new Gson is built on every subscription; the SearchResultType token gives fromJson the
        // generic list type that erasure would otherwise lose.
        jsonList = (ArrayList<KeyValue<String, String>>) new Gson(Excluder.DEFAULT, FieldNamingPolicy.IDENTITY, Collections.emptyMap(),
                true, true, LongSerializationPolicy.DEFAULT, Collections.emptyList(), Collections.emptyList(), Collections.emptyList(),
                ToNumberPolicy.DOUBLE, ToNumberPolicy.LAZILY_PARSED_NUMBER, Collections.emptyList()).fromJson(jsonString,
                new SearchResultType().getType());
        // Emitter calls are skipped once the subscriber has disposed.
        if (!((wa.SingleCreate.Emitter) listener).isDisposed()) {
            ((wa.SingleCreate.Emitter) listener).onSuccess(new DataWrapper<>(jsonList));
        }
    }
}
