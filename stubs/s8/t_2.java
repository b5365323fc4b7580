/** Stand-in for Guava HashBiMap (obfuscated name): the same as collect.LanguageMap. */
package s8;

import collect.LanguageMap;

public final class t_2<K, V> extends LanguageMap<K, V> {
}
