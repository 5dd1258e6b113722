/*
 * Wraps a remote IBinder so that one string can be fetched with a single binder transaction.
 * asInterface builds the wrapper from a bound service's binder. transactQuery writes the caller's
 * arguments, sends them and reads back the reply string.
 */
package oaid.source;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.text.TextUtils;

public class OaidBinderProxy implements IInterface {

    public IBinder remote;
    public String descriptor;

    public OaidBinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public static OaidBinderProxy asInterface(IBinder binder, String descriptor) {
        if (binder == null) {
            return null;
        }
        IInterface iin = binder.queryLocalInterface(descriptor);
        // A local object that already has this type is reused. Otherwise the raw binder is wrapped
        // with the given descriptor.
        return ((iin instanceof OaidBinderProxy) ? (OaidBinderProxy) iin : new OaidBinderProxy(binder, descriptor));
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public String transactQuery(String name, String signatureHash, String action, int bindFlags) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            // Each argument is written only when it is non-empty, so the remote side gets zero to
            // three strings, always in this order.
            if (!TextUtils.isEmpty(name)) {
                data.writeString(name);
            }
            if (!TextUtils.isEmpty(signatureHash)) {
                data.writeString(signatureHash);
            }
            if (!TextUtils.isEmpty(action)) {
                data.writeString(action);
            }
            // bindFlags is sent as the transaction code.
            remote.transact(bindFlags, data, reply, 0);
            // A remote exception is rethrown here and lands in the catch, which returns "" instead
            // of null.
            reply.readException();
            return reply.readString();
        } catch (Throwable t) {
            try {
                data.recycle();
                reply.recycle();
            } catch (Exception ignored) {
            }
            return "";
        }
    }
}
