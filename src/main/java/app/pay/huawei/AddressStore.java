/*
 * Keeps one process-wide copy of the user's address and passes each address update on to the
 * AddressListener instances held in mListeners. onAddress notifies the listeners through
 * ListenerList.execuRunnable first, then stores the value and marks it as set. requestOrder sends
 * an UpdateAddresseeRequest to the server and leaves the stored address unchanged. The request's
 * outcome goes only to the dispatcher the caller supplies.
 */
package app.pay.huawei;

import app.net.request.callback.CallbackDispatcher;
import case_.try_.static_.goto_.store.UpdateAddresseeRequest;

import cn.jaldenex.bean.user.UserAddressInfo;

import score.AddressListener;

import app.ui.input.ListenerList;

public class AddressStore extends ListenerList<AddressListener> implements AddressListener {
    public static volatile AddressStore instance;
    public UserAddressInfo address;

    // Becomes true once onAddress has been called, even with a null address.
    public boolean addressSet = false;

    /**
     * Double-checked locking: the volatile field stops a thread from seeing a half-built instance,
     * and the second null check inside the lock keeps two racing callers from each creating one.
     */
    public static AddressStore getInstance() {
        if (instance == null) {
            synchronized (AddressStore.class) {
                if (instance == null) {
                    instance = new AddressStore();
                }
            }
        }
        return instance;
    }

    public boolean hasAddress() {
        return address != null;
    }

    public boolean isAddressSet() {
        return addressSet;
    }

    /**
     * Only fills in and sends the request. The response reaches the caller's dispatcher, and
     * neither address nor addressSet is updated here.
     */
    public void requestOrder(String addr, String phone, String name, String qq, CallbackDispatcher<String> listener) {
        UpdateAddresseeRequest request = new UpdateAddresseeRequest();
        request.setAddr(addr);
        request.setPhone(phone);
        request.setName(name);
        request.setQq(qq);
        request.setListener(listener);
        request.execute();
    }

    @Override
    public void onAddress(UserAddressInfo address) {
        ListenerList.execuRunnable(mListeners, new Listener<AddressListener>() {
            @Override
            public void run(AddressListener listener) {
                listener.onAddress(address);
            }
        });
        // The fields are written only after the listeners have been dispatched, so a listener that
        // reads getAddress() during its own callback is not guaranteed to see the new value.
        this.address = address;
        addressSet = true;
    }

    public UserAddressInfo getAddress() {
        return address;
    }
}
