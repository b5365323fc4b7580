/** Stand-in for Guava HashBiMap: the same as collect.LanguageMap. */
package s8;

import collect.LanguageMap;

public final class HashBiMap<K, V> extends LanguageMap<K, V> {
}
