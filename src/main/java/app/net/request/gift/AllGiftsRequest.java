/*
 * Builds a paged request for all gifts, typed GiftItemBean. It carries needScore as a String and
 * type as an int, and both are stored exactly as given.
 */
package app.net.request.gift;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.gift.GiftItemBean;

/**
 * 全部礼包请求
 */
public class AllGiftsRequest extends PagedRequest<GiftItemBean> {

    public void setNeedScore(String needScore) {
        mUrlRequestParams.needScore = needScore;
    }

    public void setType(int type) {
        mUrlRequestParams.type = type;
    }

    @Override
    public String getPath() {
        return "gift/getAllGifts";
    }
}
