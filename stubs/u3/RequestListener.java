/** Stand-in for Glide's RequestListener: the app registers none, so it has no callbacks here. */
package u3;

public interface RequestListener {
}
