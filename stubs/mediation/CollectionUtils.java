/** Stand-in for Kotlin's CollectionsKt under this name: collections.CollectionUtils. */
package mediation;

public final class CollectionUtils extends collections.CollectionUtils {
}
