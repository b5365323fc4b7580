/** Stand-in for Firebase's OptionalProvider: a Deferred whose value has not arrived yet. */
package e9;

public abstract class OptionalProvider implements Deferred {
}
