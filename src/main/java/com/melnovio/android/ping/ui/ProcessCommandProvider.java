/*
 * Exposes one CommandRunner as this provider's binder under the key "server_binder", creating it
 * on first request.
 */
package com.melnovio.android.ping.ui;

import android.os.IBinder;

import com.garnorio.binder.BinderProvider;

import app.process.command.CommandRunner;

/**
 * 进程命令
 */
public class ProcessCommandProvider extends BinderProvider {

  public static final String SERVER_BINDER_KEY = "server_binder";

  public CommandRunner binder;

  @Override
  public IBinder getBinder() {
    // Created on the first getBinder call, and the same instance is returned on later calls.
    if (binder == null) {
      binder = new CommandRunner();
    }
    return binder;
  }

  @Override
  public String getBinderKey() {
    return SERVER_BINDER_KEY;
  }

}
