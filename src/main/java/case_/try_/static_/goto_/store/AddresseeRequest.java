/*
 * Parameterless typed request that reads the user's saved mail address from mall/getAddressee as
 * UserAddressInfo.
 */
package case_.try_.static_.goto_.store;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.user.UserAddressInfo;

public class AddresseeRequest extends TypedRequest<UserAddressInfo> {

    @Override
    public String getPath() {
        return "mall/getAddressee";
    }
}
