package app.command.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.process.command.CallbackAdapter;

/**
 * 执行 shell 命令的服务接口(AIDL 接口的 Java 形式)，由 ProcessCommandProvider 提供；输出逐行回调给 callback。
 */
public interface ShellService extends IInterface {

    void setCallback(CallbackAdapter callback) throws RemoteException;

    void execute(String command) throws RemoteException;

    abstract class ShellServiceStub extends Binder implements ShellService {
        public static final String DESCRIPTOR = "app.command.aidl.ShellService";

        public ShellServiceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * 提供者与调用方在同一进程，取本地实现；取不到时为 null
         */
        public static ShellService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof ShellService ? (ShellService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
