/*
 * A two-method callback that reports whether a permission was allowed or denied.
 */
package com.brirovo.activities;

public interface PermissionInterface {

	public void allowPermission();

	public void denyPermission();
}
