/*
 * Parameterless list request to mall/getExchangeMsg whose items are plain strings.
 */
package case_.try_.static_.goto_.store;

import app.net.request.ListRequest;

public class MallExchangeMsgRequest extends ListRequest<String> {

    @Override
    public String getPath() {
        return "mall/getExchangeMsg";
    }
}
