/*
 * Binds to a service, blocks the caller until the binder arrives, then wraps that binder in an
 * OaidBinderProxy. The latch links the two sides: onServiceConnected stores the binder and counts
 * down, which releases bindAndWait.
 */
package oaid.source;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;

public class OaidServiceConnection implements ServiceConnection {
    public String descriptor;
    public OaidBinderProxy proxy;
    public CountDownLatch latch;
    public IBinder binder;

    public OaidServiceConnection(String descriptor, CountDownLatch latch) {
        this.descriptor = descriptor;
        this.latch = latch;
    }

    public OaidBinderProxy getBinder() {
        return proxy;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            binder = service;
            // The binder is stored before the count down, so the released waiter always sees it.
            latch.countDown();
        } catch (Throwable ignored) {

        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        proxy = null;
        binder = null;
    }

    public boolean bindAndWait(Context context, Intent serviceIntent) {
        if (context == null) {
            return false;
        }
        // An existing proxy returns early, so a connected instance does not bind a second time.
        if (proxy != null) {
            return true;
        }
        try {
            boolean success = context.bindService(serviceIntent, this, Context.BIND_AUTO_CREATE);
            // a failed bind never calls back, so waiting would block forever
            if (success) {
                latch.await();
            }
            // If the bind returned false the binder is still null, and asInterface then returns
            // null.
            proxy = OaidBinderProxy.asInterface(binder, descriptor);
            return success;
        } catch (Throwable tr) {
            return false;
        }
    }
}
