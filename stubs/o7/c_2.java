/** Stand-in for Play services' OnCanceledListener (obfuscated): a() = onCanceled(). */
package o7;

public interface c_2 {
    void a();
}
