/*
 * Calls "user/center/getFreeVip" for a string result. The static helper builds the request,
 * attaches the listener and starts it in one call.
 */
package app.request.user;

import app.net.request.ApiRequest;
import app.net.request.TypedRequest;
import app.net.request.callback.CallbackDispatcher;

public class GetFreeVip extends TypedRequest<String> {

    /**
     * The listener is set before execute so that the result reaches the caller.
     */
    public static void execute(CallbackDispatcher<String> listener) {
        ApiRequest<String> request = new GetFreeVip();
        request.setListener(listener);
        request.execute();
    }

    @Override
    public String getPath() {
        return "user/center/getFreeVip";
    }

}
