/*
 * Drops the query from each fetched pair and passes on only the pair's second element.
 */
package app.suggestions;

/**
 * Takes the (query, suggestions) pair of a suggestion fetch to the list the adapter shows.
 */
public final class SuggestionListMapper implements pa.Function {
    /**
     * One shared instance is enough because the mapper keeps no state.
     */
    public static final SuggestionListMapper INSTANCE = new SuggestionListMapper();

    @Override
    public final Object apply(Object fetched) {
        return ((d5.Pair) fetched).second;
    }
}
