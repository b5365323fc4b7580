/** Stand-in for Kotlin's CollectionsKt under this name: collections.CollectionUtils. */
package app.collections;

public final class CollectionUtils extends collections.CollectionUtils {
}
