package com.gamebox.shiba;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The permission callback handed to the permission page as a binder extra (the Java form of its
 * AIDL interface). The app's pages all run in its one process, so the binder is always the local
 * Stub and asInterface hands it back as it is.
 */
public interface OnPermissionsListener extends IInterface {

    void onSuccess(int requestCode) throws RemoteException;

    void onSuccessWithIntent(Intent intent) throws RemoteException;

    void onFail(int requestCode) throws RemoteException;

    void onCancel() throws RemoteException;

    String getPermissionTip() throws RemoteException;

    boolean onShowTipDialog() throws RemoteException;

    void gotoSetting() throws RemoteException;

    abstract class Stub extends Binder implements OnPermissionsListener {
        public static final String DESCRIPTOR = "com.gamebox.shiba.OnPermissionsListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static OnPermissionsListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof OnPermissionsListener ? (OnPermissionsListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
