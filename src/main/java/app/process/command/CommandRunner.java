package app.process.command;

import android.os.RemoteException;

import app.command.aidl.ShellService;
import app.util.ThreadPoolManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * ShellService 的实现：在线程池中执行命令，标准输出逐行回调，结束时回调错误输出(可为空)与退出码。
 * 回调在每次 execute 时取当时设置的那一个。
 */
public class CommandRunner extends ShellService.ShellServiceStub {

    public volatile CallbackAdapter callback;

    @Override
    public void setCallback(CallbackAdapter callback) {
        this.callback = callback;
    }

    @Override
    public void execute(final String command) {
        final CallbackAdapter target = callback;
        ThreadPoolManager.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                int exitCode = -1;
                StringBuilder errors = new StringBuilder();
                try {
                    Process process = Runtime.getRuntime().exec(command);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (target != null) {
                            target.onOutputLine(command, line);
                        }
                    }
                    BufferedReader errorReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                    while ((line = errorReader.readLine()) != null) {
                        errors.append(line).append('\n');
                    }
                    exitCode = process.waitFor();
                } catch (Exception e) {
                    errors.append(e);
                }
                try {
                    if (target != null) {
                        target.onOutputDone(command, errors.toString());
                        target.onExit(command, exitCode);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
