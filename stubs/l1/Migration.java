/** Stand-in for Room's Migration: a step between two schema versions (this app has none). */
package l1;

public abstract class Migration {
}
