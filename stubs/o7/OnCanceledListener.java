/** Stand-in for Play services' OnCanceledListener: a() = onCanceled(). */
package o7;

public interface OnCanceledListener {
    void a();
}
