/*
 * Single-method callback that receives a permission request code.
 */
package app.common.listener.permission;

public interface PermissionResultListener {
    void onPermissionResult(int requestCode);
}
