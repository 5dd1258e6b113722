package com.ss.android;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ss.android.bean.VPNDataBean;

/**
 * VPN 进程对 App 提供的状态接口（AIDL 接口的 Java 形式）：当前加速数据、是否运行、停止加速。
 */
public interface IVPNStatusListener extends IInterface {

    VPNDataBean getVPNDataBean() throws RemoteException;

    boolean isRunning() throws RemoteException;

    void stopVPN() throws RemoteException;

    abstract class Stub extends Binder implements IVPNStatusListener {
        public static final String DESCRIPTOR = "com.ss.android.IVPNStatusListener";
        public static final int TRANSACTION_getVPNDataBean = IBinder.FIRST_CALL_TRANSACTION;
        public static final int TRANSACTION_isRunning = IBinder.FIRST_CALL_TRANSACTION + 1;
        public static final int TRANSACTION_stopVPN = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * 同进程直接返回本地实现，跨进程返回代理。
         */
        public static IVPNStatusListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IVPNStatusListener) {
                return (IVPNStatusListener) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getVPNDataBean: {
                    data.enforceInterface(DESCRIPTOR);
                    VPNDataBean bean = getVPNDataBean();
                    reply.writeNoException();
                    if (bean != null) {
                        reply.writeInt(1);
                        bean.writeToParcel(reply, 0);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_isRunning:
                    data.enforceInterface(DESCRIPTOR);
                    boolean running = isRunning();
                    reply.writeNoException();
                    reply.writeInt(running ? 1 : 0);
                    return true;
                case TRANSACTION_stopVPN:
                    data.enforceInterface(DESCRIPTOR);
                    stopVPN();
                    reply.writeNoException();
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IVPNStatusListener {
            public IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public VPNDataBean getVPNDataBean() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getVPNDataBean, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? VPNDataBean.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isRunning() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_isRunning, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void stopVPN() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_stopVPN, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
