package cn.jaldenex.bean.gift;

import cn.jaldenex.bean.game.GameInfo;

/**
 * 礼包：礼包信息、所属游戏、用户领到的码与领取状态。
 */
public class GiftItemBean {
    public String code;
    public GameInfo game;
    public GiftInfo giftInfo;
    /**
     * 2 once the user holds a code of this gift.
     */
    public int status;
    public String name;

    public static class GiftInfo {
        public int id;
        public String name;
        public String description;
        public String instructions;
        /**
         * Score the gift costs; 0 for a free gift.
         */
        public int score;
        public int giftCount;
        public int receiveCount;
        /**
         * 0 once no code is left to give out.
         */
        public int washStatus;
        public long startTime;
        public long endTime;

        public int getRemainder() {
            return Math.max(0, giftCount - receiveCount);
        }
    }

    /**
     * A sample gift for the list's placeholder rows.
     */
    public static GiftItemBean buildGiftItemBean() {
        GiftItemBean bean = new GiftItemBean();
        bean.giftInfo = new GiftInfo();
        bean.giftInfo.name = "礼包的标题，不能太长";
        bean.giftInfo.description = "礼包内容";
        bean.giftInfo.giftCount = 100;
        bean.giftInfo.washStatus = 1;
        return bean;
    }
}
