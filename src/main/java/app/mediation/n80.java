/** Stand-in for the Mobile Ads ad-overlay listener (obfuscated) an l90 holds. */
package app.mediation;

public interface n80 {
}
