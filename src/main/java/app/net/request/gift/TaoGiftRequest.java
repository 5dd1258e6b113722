/*
 * Serves as the base gift request: it holds an int giftId and returns a GiftGetResult at
 * "gift/tao". ReceiveGiftRequest extends it and changes only the path.
 */
package app.net.request.gift;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.gift.GiftGetResult;

public class TaoGiftRequest<T extends GiftGetResult> extends TypedRequest<GiftGetResult> {
    public void setGiftId(int giftId) {
        mUrlRequestParams.giftId = giftId;
    }

    @Override
    public String getPath() {
        return "gift/tao";
    }
}
