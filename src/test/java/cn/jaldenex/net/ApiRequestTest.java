package cn.jaldenex.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import app.net.request.ApiRequest;
import app.net.request.TypedRequest;
import app.net.request.callback.CallbackDispatcher;
import app.net.request.gift.GiftDetailRequest;
import app.net.request.gift.MyReceiveGiftRequest;
import app.pay.huawei.UserManager;
import cn.jaldenex.PhoneHost;
import cn.jaldenex.R;
import cn.jaldenex.StartTest;
import cn.jaldenex.app.MainActivity;
import cn.jaldenex.bean.gift.GiftItemBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.UserLoginBean;
import stub.server.StubServer;

/**
 * The network core: a signed form POST through ApiRequest.execute() to the server stand-in, the
 * parsed reply on the main thread, and the failure paths ApiRequest names.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ApiRequestTest {

    private StubServer server;

    /** Records what reaches the callback, and on which thread. */
    static class Recorder<T> extends CallbackDispatcher<T> {
        EntityResponseBean<T> success;
        EntityResponseBean<T> failure;
        boolean onMainThread;

        @Override
        public void onSuccess(EntityResponseBean<T> response) {
            success = response;
        }

        @Override
        public void onFailure(EntityResponseBean<T> response) {
            failure = response;
        }

        @Override
        public void onFinish(EntityResponseBean<T> response) {
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }
    }

    @Before
    public void startServer() throws Exception {
        server = PhoneHost.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Executes the request and idles the main looper until its callback finished. */
    static <T> Recorder<T> run(ApiRequest<T> request) throws InterruptedException {
        Recorder<T> recorder = new Recorder<>();
        request.setListener(recorder);
        request.execute();
        StartTest.waitFor(() -> recorder.success != null || recorder.failure != null);
        return recorder;
    }

    @Test
    public void signedRequestReachesTheServerAndItsReplyTheMainThread() throws Exception {
        GiftDetailRequest request = new GiftDetailRequest();
        request.setGiftId(1);
        Recorder<GiftItemBean> recorder = run(request);

        // A wrong api_sign would come back as 200002.
        assertNotNull(String.valueOf(recorder.failure == null ? null : recorder.failure.msg), recorder.success);
        assertTrue(recorder.onMainThread);
        assertEquals(server.store.first("gifts", g -> g.getIntValue("id") == 1).getString("name"),
                recorder.success.data.giftInfo.name);
        assertTrue(request.dataLoaded);
    }

    @Test
    public void failuresReachTheCallbackWithTheirCodes() throws Exception {
        // Not logged in: 200001 with the app's own message.
        Recorder<?> notLoggedIn = run(new MyReceiveGiftRequest());
        assertEquals(200001, notLoggedIn.failure.code);
        assertEquals("用户未登录，请重新登录！", notLoggedIn.failure.msg);
        assertTrue(notLoggedIn.onMainThread);

        // A token the server never gave: 200005, the toast, and the user is logged out to the main page.
        UserLoginBean login = new UserLoginBean();
        login.userToken = "expired-token";
        UserManager.getInstance().onLogin(login);
        Recorder<?> expired = run(new MyReceiveGiftRequest());
        assertEquals(200005, expired.failure.code);
        assertEquals("登录失效，请重新登录！", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString());
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(!UserManager.getInstance().isLogin());

        // A body that is no JSON: -2.
        Recorder<?> unreadable = run(new TypedRequest<GiftItemBean>() {
            @Override
            public String getPath() {
                return "files/unreadable.png";
            }
        });
        assertEquals(-2, unreadable.failure.code);

        // The server gone: -1.
        server.stop();
        GiftDetailRequest request = new GiftDetailRequest();
        request.setGiftId(1);
        Recorder<?> offline = run(request);
        assertEquals(-1, offline.failure.code);
        assertEquals("网络请求错误", offline.failure.msg);
    }
}
