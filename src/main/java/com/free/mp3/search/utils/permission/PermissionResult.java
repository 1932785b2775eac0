/*
 * Callback that reports whether a permission request was denied or granted.
 */
package com.free.mp3.search.utils.permission;

public interface PermissionResult {

    void onDenied();
    void onGranted();
}
