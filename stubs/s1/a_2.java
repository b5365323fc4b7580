/** Stand-in for AndroidX ChangeBounds (obfuscated name): animates the bounds of views that moved or resized. */
package s1;

import android.transition.ChangeBounds;

public final class a_2 extends n_2 {
    public a_2() {
        super(new ChangeBounds());
    }
}
