/** Stand-in for the Mobile Ads mediation adapter creator; the stand-in mediates no networks. */
package app.mediation;

import mediation.AdLogger;

public class AdapterCreator {
}
