/** Stand-in for a Mobile Ads internal (obfuscated) whose b() a merged runnable calls. */
package app.mediation;

public interface tm {
    void b();
}
