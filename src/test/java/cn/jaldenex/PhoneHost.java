package cn.jaldenex;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.ss.android.LocalVPNServiceBinder;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInstrumentation;

import java.lang.reflect.Method;

import stub.server.StubServer;

/**
 * What the phone does around the app in the start and its test: the system hands a bound service
 * the binder the app's own service returns (Robolectric hands none unless told, and the app binds
 * its VPN service while it starts, so this is set before the application is created: the classes
 * using it run with a lazily created application), and the server stand-in runs on loopback with
 * the app's base-URL setting pointing at it.
 */
public class PhoneHost {

    public static StubServer start() throws Exception {
        // LocalVpnService.onBind hands out a LocalVPNServiceBinder.
        IBinder vpnBinder = new LocalVPNServiceBinder();
        Object instrumentation = Shadow.extract(ShadowInstrumentation.getInstrumentation());
        Method bind = ShadowInstrumentation.class.getDeclaredMethod("setComponentNameAndServiceForBindService", ComponentName.class, IBinder.class);
        bind.setAccessible(true);
        bind.invoke(instrumentation, new ComponentName("cn.jaldenex", "com.ss.android.ui.LocalVpnService"), vpnBinder);

        StubServer server = StubServer.start(0);
        RuntimeEnvironment.getApplication().getSharedPreferences("game_archive", Context.MODE_PRIVATE)
                .edit().putString("1", server.getBaseUrl()).commit();
        return server;
    }
}
