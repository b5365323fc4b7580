/** Stand-in for the checked failure an AsyncFunction may throw: the input could not CollectionsKt turned into a result. */
package app.mediation;

import mediation.AdLogger;

public class DecodeException extends Exception {
}
