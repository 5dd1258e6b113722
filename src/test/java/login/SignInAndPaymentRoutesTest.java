package login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.message.FormValidator;
import app.pay.huawei.PayCallback;
import app.pay.huawei.WeChatLoginManager;
import app.util.BaseUtils;
import case_.try_.payment.AlipayHelper;
import cn.jaldenex.wxapi.WXEntryActivity;
import else_.super_.context.ContextAccess;

/**
 * Sign-in and payment routes run to their SDK stand-ins: WeChat answers "cancelled" through its
 * entry activity, Alipay answers unpaid unless the test itself sets a paid result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignInAndPaymentRoutesTest {

    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        final Application app = RuntimeEnvironment.getApplication();
        // What the application hands the helpers at start.
        BaseUtils.init(new ContextAccess() {
            public Context getContext() { return app; }
            public SharedPreferences getSharedPreferences(String name, int mode) { return app.getSharedPreferences(name, mode); }
            public Object getSystemService(String name) { return app.getSystemService(name); }
            public Resources getResources() { return app.getResources(); }
            public PackageManager getPackageManager() { return app.getPackageManager(); }
            public String getPackageName() { return app.getPackageName(); }
            public String getString(int resId) { return app.getString(resId); }
            public void startActivity(Intent intent) { app.startActivity(intent); }
            public File getFilesDir() { return app.getFilesDir(); }
            public void grantUriPermission(String toPackage, Uri uri, int modeFlags) { }
        });
    }

    @After
    public void tearDown() {
        PayTask.setTestResultStatus(null);
    }

    @Test
    public void weChatSignInEndsWhereTheCancelledReplyIsHandled() {
        boolean sent = WeChatLoginManager.getInstance().login(new PayCallback() {
            public void onSignInToken(String code, String openId, String serverInfo) { events.add("token " + code); }
            public void onSignInFailed() { events.add("failed"); }
            public void onNotLoggedIn() { events.add("cancelled"); }
        });
        // No WeChat on this device: nothing is sent, the listener waits for WeChat's reply.
        assertFalse(sent);

        Intent reply = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
        reply.putExtra(WXAPIFactory.EXTRA_TYPE, SendAuth.TYPE);
        reply.putExtra(WXAPIFactory.EXTRA_ERR_CODE, -2);
        Robolectric.buildActivity(WXEntryActivity.class, reply).create();

        assertEquals(List.of("cancelled"), events);
    }

    @Test
    public void alipayAnswersUnpaidUnlessTheTestSetsPaid() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        pay(activity);
        PayTask.setTestResultStatus("9000");
        pay(activity);
        assertEquals(List.of("paid false", "paid true"), events);
    }

    @Test
    public void loginFormsAcceptOnlyAMobileNumber() {
        EditText phone = new EditText(Robolectric.buildActivity(Activity.class).setup().get());
        assertTrue(FormValidator.getInstance().validateIdCard(phone, "13800000001"));
        assertFalse(FormValidator.getInstance().validateIdCard(phone, "1380000000"));
        assertFalse(FormValidator.getInstance().validateIdCard(phone, "23800000001"));
    }

    private void pay(Activity activity) throws InterruptedException {
        int before = events.size();
        AlipayHelper.getInstance().pay(activity, "alipay_order", isSuc -> events.add("paid " + isSuc));
        for (int i = 0; i < 100 && events.size() == before; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
