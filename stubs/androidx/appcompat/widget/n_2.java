/** Stand-in for two AndroidX static helpers under one obfuscated name: {@code k} = ViewBindings.findChildViewById, {@code l} = FragmentManager.getFragments. */
package androidx.appcompat.widget;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public class n_2 {
    public static View k(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static List l(FragmentManager fm) {
        return fm.c.h();
    }
}
