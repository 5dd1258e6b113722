/*
 * Wraps the HMS in-app purchase, account and app-update SDKs behind one singleton. A purchase
 * starts at checkEnvReady, goes to createPurchaseIntent2 and launches the payment screen under
 * PURCHASE_REQUEST_CODE. The host activity must forward its results to onActivityResult, which
 * sends a completed payment to processPaidOrder. There the order is checked with the server,
 * consumed on success, and reported through onFinish. initJosApps leads to onInitSuccess, which
 * re-runs queryOwnedPurchases so paid but unconsumed orders are verified again, and then checks
 * for an app update. The sign-in methods share the callback and authService fields, and the
 * purchase methods share purchaseCallback; each new flow overwrites the callback left by the
 * previous one.
 */
package app.pay.huawei;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.util.Log;

import app.view.ripple.JsonUtils;
import app.net.request.callback.CallbackDispatcher;
import app.member.OrderCheckRequest;
import app.util.AppLogger;
import app.util.BaseUtils;
import app.common.listener.RetryListener;

import cn.jaldenex.bean.pay.PayResultBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.IsSandboxActivatedReq;
import com.huawei.hms.iap.entity.IsSandboxActivatedResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.iap.util.IapClientHelper;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class HuaweiUtils extends BaseUtils {

    public static final String UNCHECK_ORDER_LIST_KEY = "key_uncheck_order_list";
    public static volatile HuaweiUtils instance;
    /**
     * onActivityResult tells its flows apart only by these three codes, so they must not clash
     * with other request codes the host activity uses.
     */
    public static final int PURCHASE_REQUEST_CODE = 3002;
    public static final int SIGN_IN_REQUEST_CODE = 3000;
    public static final int ENV_REQUEST_CODE = 3003;

    /**
     * Set by signIn and silentSignIn. It is cleared to null right after a result is delivered, so
     * one attempt reaches it at most once.
     */
    public PayCallback callback;
    /**
     * Created lazily by signIn, silentSignIn, signOut or cancelAuth with getAuthParams(), then
     * reused for every later account call.
     */
    public AccountAuthService authService;
    /**
     * Read by showUpdate and forceUpdate. forceUpdate marks it compulsory before showing the
     * dialog, when it is non-null.
     */
    public ApkUpgradeInfo upgradeInfo;

    public static HuaweiUtils getInstance() {
        if (instance == null) {
            synchronized (HuaweiUtils.class) {
                if (instance == null) {
                    instance = new HuaweiUtils();
                }
            }
        }
        return instance;
    }

    /**
     * The RetryListener of the current purchase, replaced on each createPurchaseIntent2 call. In
     * this class onStart means the purchase did not go ahead, onRetry means server verification
     * has begun, and onFinish carries the final result. Orders replayed by queryOwnedPurchases
     * report to whatever listener is current at that moment, which may be null.
     */
    public RetryListener purchaseCallback;

    /**
     * Price type 0 is the HMS consumable type, which matches consumeOrder being run after
     * verification. developerPayload is later read back in processPaidOrder as the server order
     * number. When the task succeeds and has a resolution, the payment screen opens, and its
     * result arrives in onActivityResult under PURCHASE_REQUEST_CODE.
     */
    public void createPurchaseIntent2(Activity activity, String productId, String developerPayload, RetryListener callback) {
        this.purchaseCallback = callback;
        PurchaseIntentReq req = new PurchaseIntentReq();
        req.setProductId(productId);
        req.setPriceType(0);
        req.setDeveloperPayload(developerPayload);
        Task<PurchaseIntentResult> task = Iap.getIapClient(activity).createPurchaseIntent(req);
        task.addOnSuccessListener(result -> {
            Status status = result.getStatus();
            // With no resolution the method returns here, and callback receives no notification.
            if (!status.hasResolution()) return;
            try {
                status.startResolutionForResult(activity, PURCHASE_REQUEST_CODE);
            } catch (IntentSender.SendIntentException ignored) {
            }
        }).addOnFailureListener(e -> {
            if (e instanceof IapApiException) {
                IapApiException apiException = (IapApiException) e;
                Status status = apiException.getStatus();
                int returnCode = apiException.getStatusCode();
                logMessage("createPurchaseIntent failed: " + returnCode);
            } else {
                logMessage("createPurchaseIntent other failed: " + e.getMessage());
            }
            // Every failure path ends in onStart, the signal this class uses for a purchase that
            // could not start.
            if (callback != null)
                callback.onStart();
        });
    }

    /**
     * Called only from the init success path. Replaying owned purchases first delivers payments
     * whose verification or consumption did not finish in an earlier run.
     */
    public void onInitSuccess(Activity activity) {
        this.queryOwnedPurchases(activity);
        checkAppUpdate2(activity);
    }

    /**
     * Parses the raw purchase JSON only to get the purchase token. Consuming it removes the item
     * from the owned list, so the same product can be bought again. If the JSON cannot be parsed,
     * only a stack trace is printed and nothing is consumed. The outcome is only logged.
     */
    private void consumeOrder(Activity activity, String inAppPurchaseData) {
        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
        try {
            final InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
            req.setPurchaseToken(inAppPurchaseDataBean.getPurchaseToken());
            Task<ConsumeOwnedPurchaseResult> task = Iap.getIapClient(activity).consumeOwnedPurchase(req);
            task.addOnSuccessListener(result -> {
                logMessage(inAppPurchaseDataBean.getProductId() + ": consumeOwnedPurchase success");
            }).addOnFailureListener(e -> {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    int returnCode = apiException.getStatusCode();
                    logMessage(inAppPurchaseDataBean.getProductId() + ": consumeOwnedPurchase failed: " + returnCode);
                } else {
                    logMessage(inAppPurchaseDataBean.getProductId() + ": consumeOwnedPurchase failed");
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point of a purchase: the purchase intent is created only once the IAP environment
     * reports ready. When a status has a resolution, the resolution is launched under
     * ENV_REQUEST_CODE. onActivityResult only logs that result, so the caller has to start
     * checkEnvReady again to continue the purchase.
     */
    public void checkEnvReady(Activity activity, String productId, String developerPayload, RetryListener callback) {
        Task<IsEnvReadyResult> task = Iap.getIapClient(activity).isEnvReady();
        task.addOnSuccessListener(new OnSuccessListener<IsEnvReadyResult>() {
            @Override
            public void onSuccess(IsEnvReadyResult result) {
                result.getCarrierId();
                print(HuaweiUtils.this, "isEnvReady: true");
                // do pay
                createPurchaseIntent2(activity, productId, developerPayload, callback);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException iapApiException = (IapApiException) e;
                    Status status = iapApiException.getStatus();
                    if (status.getStatusCode() == 60050) {
                        print(HuaweiUtils.this, "order hwId not login");
                        // 未登录帐号，引导用户登录
                        if (status.hasResolution()) {
                            //startResolutionForResult，renturn回到app的onActivityResult
                            try {
                                // If the status has no resolution, this branch ends without
                                // telling the callback.
                                status.startResolutionForResult(activity, ENV_REQUEST_CODE);
                            } catch (IntentSender.SendIntentException exp) {
                                if (callback != null) callback.onStart();
                            }

                        }
                    } else if (status.getStatusCode() == 60054) {
                        print(HuaweiUtils.this, "isEnvReady: false, order account area not supported");
                        if (callback != null) callback.onStart();
                        // 账户归属地不支持
                    } else {
                        // 其他错误
                        print(HuaweiUtils.this, "isEnvReady: false, getStatusCode： " + status.getStatusCode());
                        if (callback != null) callback.onStart();
                    }
                } else {
                    print(HuaweiUtils.this, "isEnvReady: other false msg: " + e.getMessage());
                    if (callback != null) callback.onStart();
                }
            }
        });
    }

    /**
     * Static bridges that let the anonymous CallbackDispatcher in processPaidOrder reach the
     * private consumeOrder and the current purchaseCallback.
     */
    public static void consumeAfterPay(HuaweiUtils instance, Activity activity, String inAppPurchaseData) {
        instance.consumeOrder(activity, inAppPurchaseData);
    }

    public static RetryListener getPurchaseCallback(HuaweiUtils instance) {
        return instance.purchaseCallback;
    }

    /**
     * Parses the purchase JSON into PayResultBean and sends developerPayload as the order number,
     * together with the product id and the purchase token. If parsing returns null, nothing is
     * sent and no listener is called. The purchase is consumed only after the server accepts it.
     * When verification fails it stays owned, so the next queryOwnedPurchases sends it again.
     */
    public void processPaidOrder(Activity activity, String inAppPurchaseData) {
        PayResultBean payResultBean = (PayResultBean) JsonUtils.getInstance().fromJson(inAppPurchaseData, PayResultBean.class);
        if (payResultBean != null) {
            if (purchaseCallback != null) {
                purchaseCallback.onRetry();
            }
            OrderCheckRequest request = new OrderCheckRequest();
            request.setOrderNo(payResultBean.developerPayload);
            request.setProductId(payResultBean.productId);
            request.setPurchaseToken(payResultBean.purchaseToken);
            request.setListener(new CallbackDispatcher<String>() {
                @Override
                public void onSuccess(EntityResponseBean<String> responseBean) {
                    super.onSuccess(responseBean);
                    HuaweiUtils.consumeAfterPay(HuaweiUtils.this, activity, inAppPurchaseData);
                    // The listener is read when the response arrives, not when the request was
                    // made, so a purchase started in the meantime receives this result.
                    if (HuaweiUtils.getPurchaseCallback(HuaweiUtils.this) != null)
                        HuaweiUtils.getPurchaseCallback(HuaweiUtils.this).onFinish(true);
                }

                @Override
                public void onFailure(EntityResponseBean<String> responseBean) {
                    super.onFailure(responseBean);
                    if (HuaweiUtils.getPurchaseCallback(HuaweiUtils.this) != null)
                        HuaweiUtils.getPurchaseCallback(HuaweiUtils.this).onFinish(false);
                }
            });
            request.execute();
        }
    }

    public void signOut(Context context) {
        if (authService == null) {
            authService = AccountAuthManager.getService(context, getAuthParams());
        }
        authService.signOut()
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        print(HuaweiUtils.this, "signOut Success");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        print(HuaweiUtils.this, "signOut fail：" + e.getMessage());
                    }
                });
    }

    /**
     * Lists the owned consumable purchases and sends each one with purchaseState 0 to
     * processPaidOrder for server verification. Several owned items each trigger their own onRetry
     * and onFinish on the same purchaseCallback.
     */
    public void queryOwnedPurchases(Activity activity) {
        OwnedPurchasesReq req = new OwnedPurchasesReq();
        req.setPriceType(0);
        Task<OwnedPurchasesResult> task = Iap.getIapClient(activity).obtainOwnedPurchases(req);
        task.addOnSuccessListener(result -> {
            logMessage("obtainOwnedPurchases suc result = " + result);
            if (result != null && result.getInAppPurchaseDataList() != null) {
                for (int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {
                    String inAppPurchaseData = result.getInAppPurchaseDataList().get(i);
                    // Indexes the signature list with the same i as the data list, so the two
                    // lists are expected to be parallel and of equal length.
                    String inAppPurchaseDataSignature = result.getInAppSignature().get(i);
                    try {
                        InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
                        int purchaseState = inAppPurchaseDataBean.getPurchaseState();
                        logMessage("obtainOwnedPurchases to purchaseState = " + purchaseState);
                        if (purchaseState == 0) {
                            processPaidOrder(activity, inAppPurchaseData);
                        }
                    } catch (JSONException e) {
                    }
                }
            }
        }).addOnFailureListener(e -> {
            if (e instanceof IapApiException) {
                IapApiException apiException = (IapApiException) e;
                Status status = apiException.getStatus();
                int returnCode = apiException.getStatusCode();
                logMessage("obtainOwnedPurchases failed: " + returnCode);
            } else {
                logMessage("obtainOwnedPurchases other failed：" + e.getMessage());
            }
        });
    }

    /**
     * Asks for the details of one product and only logs the name and price of the first entry
     * returned. Nothing is passed back to the caller.
     */
    public void queryProductInfo(Activity activity, String productId) {
        List<String> proList = new ArrayList<>();
        proList.add(productId);
        ProductInfoReq req = new ProductInfoReq();
        req.setPriceType(0);
        req.setProductIds(proList);
// Call the obtainProductInfo API to obtain product details.
        Task<ProductInfoResult> task = Iap.getIapClient(activity).obtainProductInfo(req);
        task.addOnSuccessListener(result -> {
            List<ProductInfo> productList = result.getProductInfoList();
            if (!productList.isEmpty()) {
                ProductInfo productInfo = productList.get(0);
                logMessage("obtainProductInfo product = " + productInfo.getProductName() + ",  " + productInfo.getPrice());
            }
        }).addOnFailureListener(e -> {
            if (e instanceof IapApiException) {
                int returnCode = ((IapApiException) e).getStatusCode();
                logMessage("obtainProductInfo failed: " + returnCode);
            } else {
                logMessage("obtainProductInfo other failed: " + e.getMessage());
            }
        });
    }

    public void showUpdate(Activity activity) {
        AppUpdateClient client = JosApps.getAppUpdateClient(activity);
        // The false flag shows the dialog as optional, unlike forceUpdate.
        client.showUpdateDialog(activity, this.upgradeInfo, false);
    }

    /**
     * URL-encodes the authorization code and hands it over as the first argument, with empty
     * strings for the other two. The callback is then cleared so a later result cannot reach it.
     */
    private void onSignInSuccess(AuthAccount authAccount) {
        logMessage("signIn success authAccount = " + authAccount.toString());
        String code = Uri.encode(authAccount.getAuthorizationCode());
        logMessage("code:" + code);
        if (null != callback) {
            callback.onSignInToken(code, "", "");
            callback = null;
        }
    }

    /**
     * Tries to sign in without any UI first. On an ApiException it falls back to the interactive
     * signIn with the same callback. Other exception types end the attempt without notifying the
     * callback.
     */
    public void silentSignIn(Activity activity, PayCallback callback) {
        this.callback = callback;
        if (authService == null) {
            authService = AccountAuthManager.getService(activity, getAuthParams());
        }
        Task<AuthAccount> task = authService.silentSignIn();
        task.addOnSuccessListener(authAccount -> {
            onSignInSuccess(authAccount);
        }).addOnFailureListener(e -> {
            if (e instanceof ApiException) {
                logMessage("signIn failed:" + ((ApiException) e).getStatusCode());
                logMessage("start getSignInIntent");
                signIn(activity, callback);
            }
        });
    }

    public void signIn(Activity activity, PayCallback payCallback) {
        this.callback = payCallback;
        if (authService == null) {
            authService = AccountAuthManager.getService(activity, getAuthParams());
        }
        Intent intent = authService.getSignInIntent();
        intent.putExtra("intent.extra.isfullscreen", true);
        // The result comes back to onActivityResult under SIGN_IN_REQUEST_CODE and is read there.
        activity.startActivityForResult(intent, SIGN_IN_REQUEST_CODE);
    }

    public void checkAppUpdate2(Activity activity) {
        // The callback keeps the activity only through a weak reference, so a pending update check
        // does not hold it alive.
        JosApps.getAppUpdateClient(activity).checkAppUpdate(activity, new UpdateCheckCallback(activity));
    }

    /**
     * Must be called from the host activity's onActivityResult, because this is where the sign-in,
     * environment and purchase flows continue. Request codes other than these three are ignored.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (SIGN_IN_REQUEST_CODE == requestCode) {
            if (data == null) {
                logMessage("signIn intent is null");
                return;
            }
            Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);
            if (authAccountTask.isSuccessful()) {
                AuthAccount authAccount = authAccountTask.getResult();
                onSignInSuccess(authAccount);
            } else {
                Exception e = authAccountTask.getException();
                // The cast assumes that a failed sign-in task always carries an ApiException.
                int statusCode = ((ApiException) e).getStatusCode();
                logMessage("Sign in failed: " + statusCode);
                // Status 2012 goes to onNotLoggedIn and every other failure code goes to
                // onSignInFailed. In both cases the callback is then cleared.
                if (2012 == statusCode) {
                    if (null != callback) {
                        callback.onNotLoggedIn();
                        callback = null;
                    }
                } else {
                    if (null != callback) {
                        callback.onSignInFailed();
                        callback = null;
                    }
                }
            }
        } else if (ENV_REQUEST_CODE == requestCode) {
            // This branch only logs. The purchase that asked for the environment fix is not
            // resumed from here.
            if (data != null) {
                int returnCode = IapClientHelper.parseRespCodeFromIntent(data);
                String carrierId = IapClientHelper.parseCarrierIdFromIntent(data);
                logMessage("returnCode = " + returnCode + "--carrierId = " + carrierId);
            }
        } else if (requestCode == PURCHASE_REQUEST_CODE) {
            if (data == null) {
                logMessage("data is null");
                // A missing result intent is treated like a purchase that did not start.
                if (purchaseCallback != null)
                    purchaseCallback.onStart();
            } else {
                PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(activity).parsePurchaseResultInfoFromIntent(data);
                logMessage("PurchaseResultInfo-returnCode =" + purchaseResultInfo.getReturnCode());
                switch (purchaseResultInfo.getReturnCode()) {
                    case 60000:
                        // User cancels payment.
                        logMessage("order state cancel");
                        if (purchaseCallback != null)
                            purchaseCallback.onFinish(false);
                        break;
                    // A completed payment follows the same verification path as an owned purchase
                    // replayed at startup.
                    case 0:
                        // The payment is complete.
                        logMessage("order state success");
                        String inAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
                        String inAppPurchaseDataSignature = purchaseResultInfo.getInAppDataSignature();
                        logMessage("order state success inAppPurchaseData = " + inAppPurchaseData + "---inAppPurchaseDataSignature = " + inAppPurchaseDataSignature);
                        PayResultBean payResultBean = (PayResultBean) JsonUtils.getInstance().fromJson(inAppPurchaseData, PayResultBean.class);
                        processPaidOrder(activity, inAppPurchaseData);
                        break;
                    case 60051:
                        // Product already owned: re-check the owned purchases.
                        logMessage("order state code: " + purchaseResultInfo.getReturnCode());
                        // No listener is called here. The owned item reaches processPaidOrder
                        // through queryOwnedPurchases, which then reports onRetry and onFinish.
                        queryOwnedPurchases(activity);
                        break;
                    default:
                        // Any return code not handled above is reported as a purchase that did not
                        // go ahead.
                        if (purchaseCallback != null)
                            purchaseCallback.onStart();
                        break;
                }
            }
        }
    }

    /**
     * Sets the compulsory flag to 1 on the stored info, when present, and shows the dialog in
     * forced mode. The dialog call is made even when upgradeInfo is null.
     */
    public void forceUpdate(Activity activity) {
        AppUpdateClient client = JosApps.getAppUpdateClient(activity);
        if (null != this.upgradeInfo) {
            this.upgradeInfo.setIsCompulsoryUpdate_(1);
        }
        client.showUpdateDialog(activity, this.upgradeInfo, true);
    }

    /**
     * Handles the result of checkAppUpdate2. Only onUpdateInfo acts: if the intent carries an
     * ApkUpgradeInfo and the context is still alive, an optional update dialog is shown. The
     * store-error callbacks do nothing.
     */
    public static class UpdateCheckCallback implements CheckUpdateCallBack {

        public WeakReference<Context> contextRef;

        public UpdateCheckCallback(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        public void onMarketInstallInfo(Intent intent) {
            Log.w("AppUpdateManager", "info not instanceof ApkUpgradeInfo");
        }

        @Override
        public void onMarketStoreError(int i) {
        }

        @Override
        public void onUpdateStoreError(int i) {
        }

        @Override
        public void onUpdateInfo(Intent intent) {
            if (null != intent) {
                // -99 is the default for a missing extra, so it shows up in the log when the SDK
                // did not supply status or failcause.
                int status = intent.getIntExtra("status", -99);
                logUpdate("check update status is:" + status);
                int rtnCode = intent.getIntExtra("failcause", -99);
                String rtnMessage = intent.getStringExtra("failreason");
                boolean isExit = intent.getBooleanExtra("compulsoryUpdateCancel", false);
                logUpdate("rtnCode = " + rtnCode + "rtnMessage = " + rtnMessage);
                Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                if (info instanceof ApkUpgradeInfo) {
                    Context context = contextRef.get();
                    // If the activity has already been collected, the dialog is skipped, but the
                    // success line below is still logged.
                    if (null != context) {
                        JosApps.getAppUpdateClient(context).showUpdateDialog(context, ((ApkUpgradeInfo) info), false);
                    }
                    logUpdate("check update success and there is a new update");
                }
                logUpdate("check update isExit=" + isExit);
            }
        }

        private void logUpdate(String s) {
            // Unlike logMessage in the outer class, this really writes through AppLogger.
            AppLogger.logErrorTag("hhhhh-msg = " + s);
        }
    }

    /**
     * Revokes the app's authorization for the account. The outcome is only logged.
     */
    public void cancelAuth(Activity activity) {
        if (authService == null) {
            authService = AccountAuthManager.getService(activity, getAuthParams());
        }
        Task<Void> task = authService.cancelAuthorization();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void v) {
                print(HuaweiUtils.this, "cancelAuthorization success");
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                print(HuaweiUtils.this, "cancelAuthorization failure:" + e.getClass().getSimpleName());
            }
        });
    }

    /**
     * Only logs whether the sandbox is active. No flag is kept and no caller is notified.
     */
    public void checkSandbox(Activity activity) {
        // 检查沙盒环境的调用
        Task<IsSandboxActivatedResult> task = Iap.getIapClient(activity).isSandboxActivated(new IsSandboxActivatedReq());
        task.addOnSuccessListener(new OnSuccessListener<IsSandboxActivatedResult>() {
            @Override
            public void onSuccess(IsSandboxActivatedResult result) {
                print(HuaweiUtils.this, "IAP-isSandboxActivated success");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                print(HuaweiUtils.this, "IAP-isSandboxActivated fail");
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    int returnCode = apiException.getStatusCode();
                    print(HuaweiUtils.this, "IAP-isSandboxActivated fail returnCode = " + returnCode);
                } else {
                    print(HuaweiUtils.this, "IAP-isSandboxActivated fail msg=" + e.getMessage());
                }
            }
        });
    }

    // Logging is disabled.
    private void logMessage(String msg) {
    }

    /**
     * Lets the anonymous listener classes reach the private logMessage. Because that method has an
     * empty body, these calls produce no output.
     */
    public static void print(HuaweiUtils instance, String msg) {
        instance.logMessage(msg);
    }

    /**
     * Must be run before any purchase replay or update check, since only its success path calls
     * onInitSuccess. A failure is written to AppLogger.
     */
    public void initJosApps(Activity activity) {
        AccountAuthParams params = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM;
        JosApps.getJosAppsClient(activity).init(new AppParams(params)).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void success) {
                print(HuaweiUtils.this, "init success");
                onInitSuccess(activity);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                AppLogger.logErrorTag("hhhhh-init failed, " + e.getMessage());
                print(HuaweiUtils.this, "init failed, " + e.getMessage());
            }
        });
    }

    public AccountAuthParams getAuthParams() {
        // Requests the email and the authorization code scopes. The authorization code is the
        // value onSignInSuccess forwards to PayCallback.
        return new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM).setEmail().setAuthorizationCode().createParams();
    }

    @Override
    public String getPrefsName() {
        return "HuaweiUtils";
    }
}
