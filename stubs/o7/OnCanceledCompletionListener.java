/** Stand-in for Play services' on-canceled completion listener: the listener t, guarded by lock s and cleared when removed. */
package o7;

public final class OnCanceledCompletionListener {
    public final Object s = new Object();
    public OnCanceledListener t;

    public OnCanceledCompletionListener(OnCanceledListener t) {
        this.t = t;
    }
}
