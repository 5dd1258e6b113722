/*
 * Saves the mail address at mall/updateAddressee. The four setters place name, phone, qq and addr
 * on the request bean, and the result is a String.
 */
package case_.try_.static_.goto_.store;

import app.net.request.TypedRequest;

public class UpdateAddresseeRequest extends TypedRequest<String> {

    public void setName(String name) {
        requestBean.name = name;
    }

    public void setPhone(String phone) {
        requestBean.phone = phone;
    }

    public void setQq(String qq) {
        requestBean.qq = qq;
    }

    public void setAddr(String addr) {
        requestBean.addr = addr;
    }

    @Override
    public String getPath() {
        return "mall/updateAddressee";
    }
}
