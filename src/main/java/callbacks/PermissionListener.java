/*
 * Two callbacks, one per outcome of a prompt; neither takes arguments or returns a value.
 */
package callbacks;

/**
 * Answer of a permission prompt (camera/mic, location, a page's request). The one such callback
 * type of the app (also named GrantCallback and PermissionCallback).
 */
public interface PermissionListener {
    void onGranted();

    void onDenied();
}
