/** Stand-in for AndroidX ChangeBounds: animates the bounds of views that moved or resized. */
package s1;


public final class ChangeBounds extends Transition {
    public ChangeBounds() {
        super(new android.transition.ChangeBounds());
    }
}
