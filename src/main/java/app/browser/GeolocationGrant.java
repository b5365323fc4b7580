/*
 * Turns a yes-or-no answer from a permission prompt into a geolocation reply for the stored
 * origin. Granting allows and retains the decision; denying refuses it without retaining.
 */
package app.browser;

import android.webkit.GeolocationPermissions;

import callbacks.PermissionListener;

public final class GeolocationGrant implements PermissionListener {
	public final GeolocationPermissions.Callback callback;
	public final String origin;
	
	public GeolocationGrant(GeolocationPermissions.Callback callback, String origin) {
		this.callback = callback;
		this.origin = origin;
	}
	
	@Override
	public void onGranted() {
		callback.invoke(origin, true, true);
	}
	
	@Override
	public void onDenied() {
		callback.invoke(origin, false, false);
	}
}
