/*
 * Single-method callback that delivers user address info.
 */
package score;

import cn.jaldenex.bean.user.UserAddressInfo;

public interface AddressListener {
    void onAddress(UserAddressInfo addressInfo);
}
