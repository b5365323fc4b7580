/*
 * Answers a pending WebView permission request from a prompt's decision, either granting every
 * resource the page asked for or denying the whole request.
 */
package app.browser;

import android.webkit.PermissionRequest;

import callbacks.PermissionListener;

public final class PermissionGrant implements PermissionListener {
	public final PermissionRequest request;
	
	public PermissionGrant(PermissionRequest request) {
		this.request = request;
	}
	
	@Override
	public void onGranted() {
		request.grant(request.getResources());
	}
	
	@Override
	public void onDenied() {
		request.deny();
	}
}
