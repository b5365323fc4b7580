/** Stand-in for the Mobile Ads mediation adapter creator; the stand-in mediates no networks. */
package app.mediation;

/**
 * Has no fields or methods, so an instance carries no state.
 */
public class AdapterCreator {
}
