/** Stand-in for Play services' on-canceled completion listener (obfuscated): the listener t, guarded by lock s and cleared when removed. */
package o7;

public final class q_2 {
    public final Object s = new Object();
    public c_2 t;

    public q_2(c_2 t) {
        this.t = t;
    }
}
