/** Stand-in for protobuf's ExtensionRegistryLite: the key protos have no extensions, so the empty registry is the only one. */
package app.mediation;

public final class ParseRegistry {
    /**
     * One instance created at class load, and the private constructor keeps it the only one.
     */
    private static final ParseRegistry EMPTY = new ParseRegistry();

    private ParseRegistry() {
    }

    public static ParseRegistry getInstance() {
        return EMPTY;
    }
}
