/*
 * Keeps a persistent set of order ids that still need a server call, and retries them when the
 * cache is built. markPublic and markReturned store an id with type 1 or 2 in the preferences. The
 * constructor, when a user is logged in, walks the stored entries and sends a cancel request for
 * type 1 or an order-notify request for type 2. Each request removes its entry only on success, so
 * failed calls are tried again the next time the cache is constructed.
 */
package app.message;

import app.net.request.gift.CancelOrderRequest;
import app.net.request.order.OrderNotifyRequest;

import app.pay.huawei.UserManager;

import app.util.BaseUtils;

import cn.jaldenex.bean.request.EntityResponseBean;

import app.net.request.callback.CallbackDispatcher;

import java.util.Map;
import java.util.Set;

public class OrderInfoCache extends BaseUtils {
    public static volatile OrderInfoCache instance;
    public static final int TYPE_PUBLIC = 1;
    public static final int TYPE_RETURN = 2;

    public static OrderInfoCache getInstance() {
        if (instance == null) {
            synchronized (OrderInfoCache.class) {
                if (instance == null) {
                    instance = new OrderInfoCache();
                }
            }
        }
        return instance;
    }

    /**
     * Runs once per singleton creation. Values are parsed from their string form, so a value that
     * is not a number throws, is logged and skipped; numbers other than 1 or 2 are left untouched.
     */
    public OrderInfoCache() {
        if (UserManager.getInstance().isLogin()) {
            Map<String, ?> all = preferences.getAll();
            Set<String> keySet = all.keySet();
            for (String key : keySet) {
                try {
                    int value = Integer.parseInt(all.get(key).toString());
                    if (TYPE_PUBLIC == value) {
                        handlePublicMessage(key);
                    } else if (TYPE_RETURN == value) {
                        handleReturnMessage(key);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void markPublic(String key) {
        // String.valueOf leaves a String key unchanged and turns null into the text null.
        preferences.edit().putInt(String.valueOf(key), TYPE_PUBLIC).apply();
    }

    public void markReturned(String key) {
        preferences.edit().putInt(String.valueOf(key), TYPE_RETURN).apply();
    }

    public void handlePublicMessage(final String orderId) {
        CancelOrderRequest cancelOrderRequest = new CancelOrderRequest();
        cancelOrderRequest.setOrderId(orderId);
        cancelOrderRequest.setListener(new CallbackDispatcher<String>() {
            @Override
            public void onSuccess(EntityResponseBean<String> bean) {
                super.onSuccess(bean);
                // Only success clears the entry; a failure keeps it for the next retry.
                removeState(orderId);
            }
        });
        cancelOrderRequest.execute();
    }

    public void handleReturnMessage(final String orderId) {
        OrderNotifyRequest orderNotifyRequest = new OrderNotifyRequest();
        orderNotifyRequest.setOrderId(orderId);
        orderNotifyRequest.setListener(new CallbackDispatcher<String>() {
            @Override
            public void onSuccess(EntityResponseBean<String> bean) {
                super.onSuccess(bean);
                removeState(orderId);
            }
        });
        orderNotifyRequest.execute();
    }

    public void removeState(String key) {
        preferences.edit().remove(String.valueOf(key)).apply();
    }

    @Override
    public String getPrefsName() {
        return "order_info";
    }
}
