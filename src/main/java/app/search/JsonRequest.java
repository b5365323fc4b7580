package app.search;

import app.model.DataWrapper;
import app.model.KeyValue;

import com.norvolor.Native;

import da.i_2;
import da.u_2;
import da.w_2;

import java.util.ArrayList;
import java.util.Collections;

import ma.k_2;
import ma.m_2;

public final class JsonRequest implements m_2 {
    public final int mode;
    public final int flags;
    public final String url;
    public final String tag;

    public JsonRequest(int mode, String url, int flags, String tag) {
        this.mode = mode;
        this.url = url;
        this.flags = flags;
        this.tag = tag;
    }

    /**
     * Fetches JSON natively for mode, url and flags, then emits it parsed as a list of key/value
     * pairs.
     */
    @Override
    public final void e(k_2 listener) {
        String jsonString;
        jsonString = Native.a(this.mode, this.url, this.flags);
        ArrayList<KeyValue<String, String>> jsonList;
        // When this check on the native result fails, an error is emitted and parsing is skipped.
        if (a4.a_2.j(jsonString)) {
            if (!((wa.a_2.a_3) listener).h()) {
                ((wa.a_2.a_3) listener).a(new Exception("Error while receiving json"));
            }
            return;
        }
        jsonList = (ArrayList<KeyValue<String, String>>) new i_2(fa.i_2.t, da.b_2.IDENTITY, Collections.emptyMap(),
                true, true, u_2.DEFAULT, Collections.emptyList(), Collections.emptyList(), Collections.emptyList(),
                w_2.DOUBLE, w_2.LAZILY_PARSED_NUMBER, Collections.emptyList()).c(jsonString,
                new SearchResultType().b);
        // Emits only while h() is false, the same guard used on the error path.
        if (!((wa.a_2.a_3) listener).h()) {
            ((wa.a_2.a_3) listener).b(new DataWrapper<>(jsonList));
        }
    }
}
