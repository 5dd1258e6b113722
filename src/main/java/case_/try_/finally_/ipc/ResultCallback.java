/*
 * Defines a binder callback that reports success or failure across processes. Stub is the
 * receiving side: onTransact decodes the transaction code and calls the subclass's onSuccess or
 * onFailure. Proxy is the sending side, writing the interface token and issuing a synchronous
 * transact. asInterface picks between them, and a process-wide default implementation can take
 * over calls the remote side does not handle.
 */
package case_.try_.finally_.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ResultCallback extends IInterface {

    void onFailure() throws RemoteException;

    void onSuccess() throws RemoteException;

    /**
     * No-op implementation with no binder, which can serve as the fallback given to
     * setDefaultImpl.
     */
    class DefaultImpl implements ResultCallback {

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onFailure() throws RemoteException {
        }

        @Override
        public void onSuccess() throws RemoteException {
        }
    }

    abstract class Stub extends Binder implements ResultCallback {

        /**
         * Both sides must use the same descriptor: Proxy writes it with writeInterfaceToken and
         * Stub checks it with enforceInterface, which throws SecurityException on mismatch.
         */
        public static final String DESCRIPTOR = "case.try.finally.package.new";

        /**
         * The codes are part of the wire contract, so both processes need the same numbering; code
         * 1 means onSuccess and 2 means onFailure.
         */
        public static final int TRANSACTION_onFailure = 2;

        public static final int TRANSACTION_onSuccess = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The default can be set once; any later call throws, while a null argument returns false
         * and leaves it unset.
         */
        public static boolean setDefaultImpl(ResultCallback impl) {
            if (Proxy.sDefaultImpl != null) throw new IllegalStateException("setDefaultImpl() called twice");
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Same-process callers get the local Stub back through queryLocalInterface, so calls skip
         * parceling; otherwise the binder is wrapped in a Proxy.
         */
        public static ResultCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ResultCallback))) {
                return ((ResultCallback) iin);
            }
            return new Proxy(obj);
        }

        public static ResultCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query so a client can check which interface
                // this binder implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_onSuccess: {
                    data.enforceInterface(DESCRIPTOR);
                    onSuccess();
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onFailure: {
                    data.enforceInterface(DESCRIPTOR);
                    onFailure();
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes go to Binder's default handling, which returns false for them, and a
            // Proxy seeing false falls back to the default implementation.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements ResultCallback {

            public static ResultCallback sDefaultImpl;

            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onFailure() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make the call synchronous, blocking until the remote onFailure
                    // returns.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onFailure, _data, _reply, 0);
                    // False means the remote side did not handle the code; the call is redirected
                    // to the default implementation if set, otherwise readException runs on the
                    // reply.
                    if (!_status) {
                        if ((Stub.getDefaultImpl() != null)) {
                            Stub.getDefaultImpl().onFailure();
                            return;
                        }
                    }
                    // Rethrows any exception the remote side wrote into the reply instead of the
                    // no-exception marker.
                    _reply.readException();
                } finally {
                    // Parcels come from a pool via obtain and are returned in finally even when
                    // transact throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSuccess() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same sequence as onFailure, but with TRANSACTION_onSuccess and the default
                    // implementation's onSuccess.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onSuccess, _data, _reply, 0);
                    if (!_status) {
                        if ((Stub.getDefaultImpl() != null)) {
                            Stub.getDefaultImpl().onSuccess();
                            return;
                        }
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }
}
