/**
 * Stand-in for Glide's CustomTarget: a target that is not a view. The builder hands it the loaded
 * resource on the main thread and keeps it here, so that clearing the target can release it.
 */
package target;

import android.graphics.drawable.Drawable;

public abstract class LoadTarget<T> {
    /** The resource last handed to onLoaded and not yet cleared (Glide's request). */
    public Object resource;

    /** onResourceReady(resource) */
    public abstract void onLoaded(Object resource);

    /** onLoadCleared(placeholder): the target must stop using the resource. */
    public abstract void onCleared(Drawable placeholder);
}
