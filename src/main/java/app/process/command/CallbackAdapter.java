package app.process.command;

import android.os.RemoteException;

/**
 * ShellService 的命令输出回调：逐行输出、错误输出结束、退出码。
 */
public abstract class CallbackAdapter {

    public abstract void onOutputLine(String command, String line) throws RemoteException;

    public abstract void onOutputDone(String command, String output) throws RemoteException;

    public abstract void onExit(String command, int exitCode) throws RemoteException;
}
