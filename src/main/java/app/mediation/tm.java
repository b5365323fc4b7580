/** Stand-in for a Mobile Ads internal whose b() a merged runnable calls. */
package app.mediation;

public interface tm {
    /**
     * Its single abstract method means a lambda or a method reference can implement it.
     */
    void b();
}
