/** Stand-in for Glide's AppGlideModule: the base of the app's module, which changes no defaults. */
package imageloading;

public abstract class ImageModule {
}
