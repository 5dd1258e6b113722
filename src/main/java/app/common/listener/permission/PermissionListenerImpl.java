/*
 * Permission callback stub that does nothing, so subclasses override only the callbacks they need.
 * The two returning methods give null and false unless overridden.
 */
package app.common.listener.permission;

import android.content.Intent;

import com.gamebox.shiba.OnPermissionsListener;

public class PermissionListenerImpl extends OnPermissionsListener.Stub {
    @Override
    public void onSuccess(int requestCode) {

    }

    @Override
    public void onSuccessWithIntent(Intent intent) {

    }

    @Override
    public void onFail(int requestCode) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public String getPermissionTip() {
        // Returns null, so no tip text is supplied unless a subclass overrides this.
        return null;
    }

    @Override
    public boolean onShowTipDialog() {
        // Returns false unless a subclass overrides this.
        return false;
    }

    @Override
    public void gotoSetting() {

    }
}
