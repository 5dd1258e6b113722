/*
 * Reuses TaoGiftRequest as it is. It overrides setGiftId with an identical body and changes only
 * the path, to "gift/receive".
 */
package app.net.request.gift;

import cn.jaldenex.bean.gift.GiftGetResult;

/**
 * 礼包领取请求
 */
public class ReceiveGiftRequest extends TaoGiftRequest<GiftGetResult> {

    @Override
    public void setGiftId(int giftId) {
        mUrlRequestParams.giftId = giftId;
    }

    @Override
    public String getPath() {
        return "gift/receive";
    }
}
