/** Stand-in for AndroidX ActivityResult under its real name, with the getters. */
package androidx.activity.result;

import android.content.Intent;

public class ActivityResult extends a_2 {
    public ActivityResult(int resultCode, Intent data) {
        super(resultCode, data);
    }

    public int getResultCode() {
        return r;
    }

    public Intent getData() {
        return s;
    }
}
