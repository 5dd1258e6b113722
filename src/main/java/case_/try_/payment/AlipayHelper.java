/*
 * Starts Alipay payment and OpenAuthTask BizType.Deduct flows from an Activity and reports each
 * outcome as a boolean to a PayResultCallback. pay runs PayTask.payV2 on a new thread, then posts
 * the result map as an SDK_PAY_FLAG message to a Handler on the main looper, which turns
 * resultStatus "9000" into true. authorize also uses a new thread, but its OpenAuthTask callback
 * reports errCode 9000 as true straight to the given callback, not through the Handler. Both
 * methods store their callback in the one shared callback field.
 */
package case_.try_.payment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.OpenAuthTask;
import com.alipay.sdk.app.PayTask;

import java.util.HashMap;
import java.util.Map;

public class AlipayHelper {

    public static final int SDK_PAY_FLAG = 0x01;
    public static final int SDK_AUTH_FLAG = 0x02;
    public static volatile AlipayHelper instance = null;

    public static AlipayHelper getInstance() {
        if (instance == null) {
            synchronized (AlipayHelper.class) {
                if (instance == null) {
                    instance = new AlipayHelper();
                }
            }
        }
        return instance;
    }

    public PayResultCallback callback;

    public void pay(final Activity activity, final String orderInfo, final PayResultCallback callback) {
        this.callback = callback;

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // payV2 runs on this worker thread, not the caller's; its result map reaches the
                // main thread only through handler.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    // 返回授权回调
    public void authorize(final Activity activity, final String signParams, final PayResultCallback resultCallback) {
        callback = resultCallback;

        // 拼装sign_params=...的请求信息
        final Map<String, String> params = new HashMap<String, String>();
        params.put("sign_params", signParams);
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                OpenAuthTask task = new OpenAuthTask(activity);
                // The target is the app's package name plus ".alipay_sign", so a package
                // com.example.shop gives com.example.shop.alipay_sign.
                task.execute(activity.getPackageName() + ".alipay_sign",
                        OpenAuthTask.BizType.Deduct, params, new OpenAuthTask.Callback() {
                    @Override
                    public void onResult(int errCode, String retMsg, Bundle extraInfo) {
                        //其他状态值可以参见OpenAuthTask
                        resultCallback.onResult(errCode == 9000);
                    }
                }, true);
            }
        };
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Only pay sends SDK_PAY_FLAG, so msg.obj here is payV2's result map.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // callback is read when the message is handled. If a second pay starts before
                    // this message arrives, that call's callback gets both results.
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    callback.onResult(TextUtils.equals(resultInfo, "9000"));
                    break;
                }
                case SDK_AUTH_FLAG: {
                    PayAuthResult authResult = new PayAuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        TextUtils.equals(authResult.getAuthCode(), "200");
                    }
                    break;
                }
            }
        }
    };

    /**
     * Writes each key as key=>value followed by a newline. A null bundle gives "null" and an empty
     * one gives "". Keys a=1 and b=x give "a=>1\nb=>x\n", in keySet order.
     */
    public static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            sb.append(key).append("=>").append(bundle.get(key)).append("\n");
        }
        return sb.toString();
    }

}
