/** Stand-in for Glide's DownsampleStrategy: the stand-in decodes at full size. */
package l3;

public class DownsampleStrategy {
}
