package app.search;

import app.model.KeyValue;

import java.util.ArrayList;

/**
 * Empty subclass, so the full generic list type stays readable despite erasure.
 */
public final class SearchResultType extends ja.a_2<ArrayList<KeyValue<String, String>>> {
}
