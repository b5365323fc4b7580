/** Stand-in for Glide's CenterCrop under the name the tab cards use. */
package app.imaging;

public class CenterCropTransform extends bitmap.CenterCrop {
}
