/** Stand-in for Room's AutoMigrationSpec: marks a class that adjusts an automatic migration (this app has none). */
package l1;

public interface AutoMigrationSpec {
}
