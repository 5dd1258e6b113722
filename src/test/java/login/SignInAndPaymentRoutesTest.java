package login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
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
import org.robolectric.annotation.experimental.LazyApplication;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.message.FormValidator;
import app.pay.huawei.UserManager;
import cn.jaldenex.Phone;
import cn.jaldenex.R;
import cn.jaldenex.app.MainActivity;
import case_.try_.payment.AlipayHelper;
import stub.server.StubServer;
import cn.jaldenex.PhoneHost;
import cn.jaldenex.StartTest;
import cn.jaldenex.wxapi.WXEntryActivity;

/**
 * Sign-in and payment routes run to their SDK stand-ins: WeChat answers "cancelled" through its
 * entry activity, Alipay answers unpaid unless the test itself sets a paid result.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignInAndPaymentRoutesTest {

    private final List<String> events = new ArrayList<>();

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = PhoneHost.start();
    }

    @After
    public void tearDown() {
        server.stop();
        PayTask.setTestResultStatus(null);
    }

    @Test
    public void weChatSignInFromTheSmsPageEndsWhereTheCancelledReplyIsHandled() throws Exception {
        MainActivity main = Phone.start();
        Phone.tap(main, R.id.mv);
        Phone.tap(main, "未登录");
        Activity chooser = Phone.next();
        Phone.tap(chooser, R.id.P3);
        Phone.tap(chooser, R.id.Ys);
        Activity sms = Phone.next();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(sms.getPackageManager()).installPackage(weChat);
        Phone.tap(sms, R.id.P3);
        Phone.tap(sms, "微信登录");
        // WeChat answers through its entry page: the user cancelled.
        Intent reply = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
        reply.putExtra(WXAPIFactory.EXTRA_TYPE, SendAuth.TYPE);
        reply.putExtra(WXAPIFactory.EXTRA_ERR_CODE, -2);
        Robolectric.buildActivity(WXEntryActivity.class, reply).create();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.Toast toast = ShadowToast.getLatestToast();
        assertEquals(sms.getString(R.string.Gr), ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString());
        assertFalse(UserManager.getInstance().isLogin());
        assertFalse(sms.isFinishing());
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
        StartTest.waitFor(() -> events.size() > before);
    }
}
