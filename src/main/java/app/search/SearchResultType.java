/*
 * Type token that captures an ArrayList of string KeyValue pairs for Gson's generic parsing.
 */
package app.search;

import app.model.KeyValue;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class SearchResultType extends TypeToken<ArrayList<KeyValue<String, String>>> {
}
