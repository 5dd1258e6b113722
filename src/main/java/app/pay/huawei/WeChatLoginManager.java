/*
 * Wraps the WeChat OpenSDK in a lazily created singleton whose constructor creates the IWXAPI and
 * registers the app ID. login sends an auth request and stores a PayCallback in loginListener,
 * while sendRequest sends any other request and stores a WeChatShareHandler in pendingCallback.
 * The Intent WeChat returns must be passed to handleIntent, which forwards each response to the
 * caller's handler and to dispatchExtMsg, then to one stored callback, clearing it after use.
 */
package app.pay.huawei;

import android.content.Intent;
import android.util.Log;

import cn.jaldenex.R;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.ToastUtils;
import app.util.BaseUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WeChatLoginManager extends BaseUtils{

    static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public IWXAPI wxApi;
    public PayCallback loginListener;
    public WeChatShareHandler pendingCallback;
    /**
     * Set from outside; used only when pendingCallback is null, and receives true exactly when
     * errCode is 0.
     */
    public LoginCallback callback;

    public volatile static WeChatLoginManager instance;

    public static WeChatLoginManager getInstance() {
        if (instance == null) {
            synchronized (WeChatLoginManager.class) {
                if (instance == null) {
                    instance = new WeChatLoginManager();
                }
            }
        }
        return instance;
    }

    public WeChatLoginManager(){
        wxApi = WXAPIFactory.createWXAPI(getContext(), APP_ID);
        registerWeChat();
    }

    private void registerWeChat() {
        wxApi.registerApp(APP_ID);
    }

    public void handleIntent(Intent intent, final IWXAPIEventHandler handler) {
        wxApi.handleIntent(intent, new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {
                handler.onReq(baseReq);

                Log.i("TAG", "onReq");
            }

            @Override
            public void onResp(final BaseResp baseResp) {

                // The caller's handler runs first and must not be null.
                handler.onResp(baseResp);

                // Runs for every response, whichever stored callback then consumes it.
                dispatchExtMsg(baseResp);

                Log.i("TAG", "baseResp.openId:" + baseResp.openId);

                // Priority is pendingCallback, then callback, then loginListener; e.g. after
                // sendRequest, pendingCallback is set and loginListener is null, so the response
                // goes to the share handler.
                if (pendingCallback != null) {
                    pendingCallback.onResp(baseResp);
                    pendingCallback = null;
                }else if(callback != null){
                    callback.onResult(baseResp.errCode == 0);
                    callback = null;
                }else{
                    //登录
                    switch (baseResp.errCode) {
                        case BaseResp.ErrCode.ERR_OK:
                            Log.i("TAG", "ERR_OK");
                            // Passes the auth code in the token position with empty openid and
                            // unionid; a successful response of another type leaves loginListener
                            // set.
                            if (loginListener != null && baseResp instanceof SendAuth.Resp) {
                                loginListener.onSignInToken(((SendAuth.Resp) baseResp).code, "", "");
                                loginListener = null;
                            }

                            break;

                        case BaseResp.ErrCode.ERR_USER_CANCEL:
                            Log.i("TAG", "ERR_USER_CANCEL");
                            if (loginListener != null) {
                                loginListener.onNotLoggedIn();
                                loginListener = null;
                            }
                            break;
                        // Falls through to default, so a denied authorization reports
                        // onSignInFailed like any other non-zero code.
                        case BaseResp.ErrCode.ERR_AUTH_DENIED:
                            Log.i("TAG", "ERR_USER_CANCEL");
                            // 继续按失败处理
                        default:
                            Log.i("TAG", "default");
                            if (loginListener != null) {
                                loginListener.onSignInFailed();
                                loginListener = null;
                            }
                            break;
                    }
                }
            }
        });
    }

    /**
     * loginListener is stored before the readiness check, so a false return leaves it set but
     * uncalled; clearing pendingCallback lets the auth response reach the login branch unless
     * callback is set.
     */
    public boolean login(final PayCallback callback) {
        loginListener = callback;

        if (!isWeChatReady()) return false;

        pendingCallback = null;

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        wxApi.sendReq(req);

        return true;
    }

    public void launchMiniProgram(String userName, String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        wxApi.sendReq(req);
    }

    /**
     * Each failed check shows its own toast before returning false, so callers need not report it.
     */
    public boolean isWeChatReady() {
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.getInstance().showLongResIdImmediate(R.string.Ir);
            return false;
        }

        // 微信版本过低
        if (wxApi.getWXAppSupportAPI() < 553779201) {
            ToastUtils.getInstance().showLongResIdImmediate(R.string.Jr);

            return false;
        }

        return true;
    }

    /**
     * When WeChat is not ready nothing is stored and callback is never called; otherwise
     * loginListener is cleared so the response cannot reach the login branch.
     */
    public void sendRequest(BaseReq req, WeChatShareHandler callback) {
        if (!isWeChatReady()) {
            return;
        }

        wxApi.sendReq(req);

        pendingCallback = callback;
        loginListener = null;
    }

    /**
     * Reads only the text between the first and second '?', splitting it on '&' then '=', e.g.
     * a?x=1&y gives {"x":"1","y":""}; a later duplicate key overwrites the earlier one, and
     * anything after a second '=' in a pair is dropped.
     */
    public JSONObject parseQuery(String query) throws JSONException {
        JSONObject json = new JSONObject();

        if (query == null) return json;

        query = query.trim();

        if (query.equals("")) return json;

        String[] array = query.split("\\?");
        // A string with no '?', such as abc, yields an empty object, as does abc? because split
        // drops the trailing empty part.
        if (array.length == 1) return json;
        array = (array[1]).split("&");
        String[] parts;
        for (String seg : array) {
            parts = seg.split("=");
            json.put(parts[0], parts.length > 1 ? parts[1] : "");
        }

        return json;
    }

    /**
     * Type 19 is cast to WXLaunchMiniProgram.Resp and its extMsg is passed to
     * ExtMsgDispatcher.onResult; every other type is ignored.
     */
    public void dispatchExtMsg(final BaseResp baseResp) {
        switch (baseResp.getType()) {
            // 拉起小程序后的返回
            case 19:
                WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) baseResp;
                String extMsg = launchMiniProgramResp.extMsg;
                ExtMsgDispatcher.getInstance().onResult(extMsg);
                break;
            default:
                break;
        }
    }
}
