/*
 * Builds a list request whose items are plain Strings, with no parameters set here.
 */
package app.net.request.gift;

import app.net.request.ListRequest;

/**
 * 领号记录
 */
public class ReceiveRecordMsgRequest extends ListRequest<String> {

    @Override
    public String getPath() {
        return "gift/getReceiveRecordMsg";
    }
}
