/** Stand-in for a Mobile Ads internal (obfuscated) holding its overlay listener w, null when none. */
package app.mediation;

public class l90 {
    public n80 w;
}
