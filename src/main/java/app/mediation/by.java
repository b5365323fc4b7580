/** Stand-in for a Mobile Ads internal whose c() a merged runnable calls. */
package app.mediation;

public interface by {
    /**
     * Its single abstract method means a lambda or a method reference can implement it.
     */
    void c();
}
