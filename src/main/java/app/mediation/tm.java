/** Stand-in for a Mobile Ads internal (obfuscated) whose b() a merged runnable calls. */
package app.mediation;

import mediation.AdLogger;

public interface tm {
    void b();
}
