/*
 * Declares a six-call OCR control interface and the binder plumbing that carries those calls
 * between processes. A caller obtains an instance through OcrServiceStub.asInterface. A binder in
 * the same process comes back as itself, and any other binder is wrapped in Proxy. Proxy writes
 * the interface token and the arguments into a Parcel, sends them under a fixed transaction code
 * and reads back any exception. On the receiving side, onTransact checks the token, reads the
 * arguments in the same order and calls the subclass's method. When the remote does not handle a
 * code, Proxy falls back to a process-wide default that is set once through setDefaultImpl.
 */
package app.ocr.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import cn.jaldenex.ocr.bean.OCRResultBean;

/**
 * OCR
 */
public interface OcrService extends IInterface {

    void addResults(OCRResultBean[] results) throws RemoteException;

    void fetchResults(boolean fetchOnly) throws RemoteException;

    void resetResults(String path) throws RemoteException;

    void setMode(int mode) throws RemoteException;

    void startLocalization() throws RemoteException;

    void stopLocalization() throws RemoteException;

    /**
     * Receiving side: a concrete subclass implements the six methods, and binder calls reach them
     * through onTransact.
     */
    abstract class OcrServiceStub extends Binder implements OcrService {

        /**
         * Interface token that every proxy call writes and every onTransact case checks;
         * enforceInterface rejects a call whose token differs. Each method repeats the literal
         * instead of reading this field, so changing the token means changing every copy.
         */
        public static final String DESCRIPTOR = "case.try.switch.try";

        /**
         * Proxy and onTransact both key on these codes, so caller and service must agree on each
         * value; they are numbered apart from the declaration order.
         */
        public static final int TRANSACTION_addResults = 1;
        public static final int TRANSACTION_fetchResults = 5;
        public static final int TRANSACTION_resetResults = 2;
        public static final int TRANSACTION_setMode = 6;
        public static final int TRANSACTION_startLocalization = 3;
        public static final int TRANSACTION_stopLocalization = 4;

        /**
         * Attaching this object under the descriptor lets queryLocalInterface find it, so
         * asInterface returns it directly in-process instead of wrapping it in a Proxy.
         */
        public OcrServiceStub() {
            attachInterface(this, "case.try.switch.try");
        }

        /**
         * After a successful call, any further call throws, even with null. A null argument before
         * that returns false and leaves the fallback unset.
         */
        public static boolean setDefaultImpl(OcrService classImpl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (classImpl != null) {
                Proxy.sDefaultImpl = classImpl;
                return true;
            }
            return false;
        }

        /**
         * Null until setDefaultImpl has installed a fallback.
         */
        public static OcrService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * A null binder gives null rather than a proxy.
         */
        public static OcrService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }

            // Finds the object attached by the stub constructor when it lives in this process; the
            // instanceof check rejects some other interface registered under the same string.
            IInterface iInterface = obj.queryLocalInterface("case.try.switch.try");
            if (iInterface != null && iInterface instanceof OcrService) {
                return (OcrService) iInterface;
            }
            return new Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case reads the arguments in exactly the order its Proxy method wrote them, calls
         * the implementation, then writes a no-exception marker for readException on the caller's
         * side.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers the framework's descriptor query.
                    reply.writeString("case.try.switch.try");
                    return true;
                }
                case TRANSACTION_addResults: {
                    data.enforceInterface("case.try.switch.try");
                    OCRResultBean[] results = data.createTypedArray(OCRResultBean.CREATOR);
                    addResults(results);
                    reply.writeNoException();
                    // Writes the array back after the call with the return-value flag, so element
                    // changes the service makes travel to the caller, whose Proxy reads them into
                    // its own array.
                    reply.writeTypedArray(results, 1);
                    return true;
                }
                case TRANSACTION_resetResults: {
                    data.enforceInterface("case.try.switch.try");
                    String path = data.readString();
                    resetResults(path);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startLocalization: {
                    data.enforceInterface("case.try.switch.try");
                    startLocalization();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopLocalization: {
                    data.enforceInterface("case.try.switch.try");
                    stopLocalization();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_fetchResults: {
                    data.enforceInterface("case.try.switch.try");
                    boolean fetchOnly;
                    // Booleans travel as ints: Proxy sends 1 or 0, and any non-zero value counts
                    // as true here.
                    fetchOnly = 0 != data.readInt();
                    fetchResults(fetchOnly);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setMode: {
                    data.enforceInterface("case.try.switch.try");
                    int mode = data.readInt();
                    setMode(mode);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes go to Binder's own handler, which covers the framework's standard
            // transactions and returns false for the rest.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Calling side: wraps a remote binder and turns each interface call into one synchronous
         * transaction.
         */
        public static class Proxy implements OcrService {
            /**
             * Process-wide fallback shared by every proxy; read through getDefaultImpl.
             */
            public static OcrService sDefaultImpl;
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                // Hands back the wrapped remote binder, so the proxy can be passed on in other
                // binder calls.
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return "case.try.switch.try";
            }

            @Override
            public void setMode(int mode) throws RemoteException {
                // Both parcels come from a shared pool and are recycled in finally, so they go
                // back even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("case.try.switch.try");
                    data.writeInt(mode);
                    // Flag 0 makes this a blocking two-way call. A false result means the remote
                    // did not handle the code; if a default is installed, the call is repeated on
                    // it and the reply is never read.
                    if (!mRemote.transact(TRANSACTION_setMode, data, reply, 0) && OcrServiceStub.getDefaultImpl() != null) {
                        OcrServiceStub.getDefaultImpl().setMode(mode);
                        return;
                    }
                    // Rethrows an exception that the service side wrote into the reply; after
                    // writeNoException it returns quietly.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void fetchResults(boolean fetchOnly) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("case.try.switch.try");
                    data.writeInt(fetchOnly ? 1 : 0);
                    if (!mRemote.transact(TRANSACTION_fetchResults, data, reply, 0) && OcrServiceStub.getDefaultImpl() != null) {
                        OcrServiceStub.getDefaultImpl().fetchResults(fetchOnly);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void resetResults(String path) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("case.try.switch.try");
                    // Parcel strings allow null, so a null path reaches the service as null.
                    data.writeString(path);
                    if (!mRemote.transact(TRANSACTION_resetResults, data, reply, 0) && OcrServiceStub.getDefaultImpl() != null) {
                        OcrServiceStub.getDefaultImpl().resetResults(path);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void startLocalization() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("case.try.switch.try");
                    if (!mRemote.transact(TRANSACTION_startLocalization, data, reply, 0) && OcrServiceStub.getDefaultImpl() != null) {
                        OcrServiceStub.getDefaultImpl().startLocalization();
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void stopLocalization() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("case.try.switch.try");
                    if (!mRemote.transact(TRANSACTION_stopLocalization, data, reply, 0) && OcrServiceStub.getDefaultImpl() != null) {
                        OcrServiceStub.getDefaultImpl().stopLocalization();
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void addResults(OCRResultBean[] results) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("case.try.switch.try");
                    // Sent with flag 0 as a plain argument; a null array arrives on the service
                    // side as null.
                    data.writeTypedArray(results, 0);
                    if (!mRemote.transact(TRANSACTION_addResults, data, reply, 0) && OcrServiceStub.getDefaultImpl() != null) {
                        OcrServiceStub.getDefaultImpl().addResults(results);
                        return;
                    }
                    reply.readException();
                    // Fills the caller's array in place from the written-back copy; the reply's
                    // length must equal the array's, and it does because the service writes back
                    // the same array it received.
                    reply.readTypedArray(results, OCRResultBean.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Every call returns at once and asBinder gives null, so this object has no binder to send
     * over IPC.
     */
    class DefaultOcrService implements OcrService {
        @Override
        public void addResults(OCRResultBean[] results) throws RemoteException {

        }

        @Override
        public void fetchResults(boolean fetchOnly) throws RemoteException {

        }

        @Override
        public void resetResults(String path) throws RemoteException {

        }

        @Override
        public void setMode(int mode) throws RemoteException {

        }

        @Override
        public void startLocalization() throws RemoteException {

        }

        @Override
        public void stopLocalization() throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
