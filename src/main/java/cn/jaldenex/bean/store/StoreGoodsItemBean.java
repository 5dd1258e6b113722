/*
 * Describes one store item and builds the styled text shown for it. getRemain and getScore each
 * build their text on first call, cache it in one of the two non-serialized fields, and return the
 * cached copy afterwards. setStoreCount drops the stock cache so the next getRemain rebuilds it.
 * buildGiftItemBean makes a list of sample items.
 */
package cn.jaldenex.bean.store;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import com.alibaba.fastjson.annotation.JSONField;

import app.util.DisplayHelper;
import app.util.ViewUtils;
import else_.super_.drawable.SpacerDrawable;
import text.span.DrawableImageSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class StoreGoodsItemBean extends BaseBean {

    /**
     * One shared, empty response object, created once when the class loads.
     */
    public static final EntityResponseBean<ArrayDataBean<StoreGoodsItemBean>> StoreGoodsItemListFailBean = new EntityResponseBean<>();

    public String pic;
    public int score;
    public int id;
    public String name;
    public int status;
    public String instructions;
    public int storeCount;
    public long createTime;
    public String goodsDesc;

    /**
     * Cache filled by getRemain; the annotation keeps it out of JSON output.
     */
    @JSONField(serialize = false)
    public CharSequence mRemainSequence;
    /**
     * Cache filled by getScore; also kept out of JSON output.
     */
    @JSONField(serialize = false)
    public CharSequence mScoreSequence;

    /**
     * Makes ten sample items: score and storeCount each fall in 0..499, and id can be any int, so
     * ids may be negative or repeat.
     */
    public static List<StoreGoodsItemBean> buildGiftItemBean() {
        Random random = new Random();
        List<StoreGoodsItemBean> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            StoreGoodsItemBean itemBean = new StoreGoodsItemBean();
            itemBean.pic = "http://i2.resource.example/media/packages/2018/12/07/1756-47-702/620.jpg-cover.large";
            itemBean.score = random.nextInt(500);
            itemBean.id = random.nextInt();
            itemBean.name = "兑换物品的标题，不能太长";
            itemBean.storeCount = random.nextInt(500);
            list.add(itemBean);
        }
        return list;
    }

    public CharSequence getRemain() {
        if (mRemainSequence == null) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("库存:");
            // The span starts after the 3-character label, so for storeCount 12 it covers indexes
            // 3 to 5 and colours only the digits.
            int start = builder.length();
            builder.append(String.valueOf(storeCount));
            int end = builder.length();
            ViewUtils.applySpan(builder, new ForegroundColorSpan(0xFFFF5263), start, end);
            mRemainSequence = builder;
        }
        return mRemainSequence;
    }

    public CharSequence getScore() {
        if (mScoreSequence == null) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // The icon is given 16dp square bounds before it is wrapped in a span, and then a 4dp
            // spacer separates it from the score digits.
            Drawable drawable = BoxApplication.instance.getResources().getDrawable(R.drawable.Yb);
            drawable.setBounds(0, 0
                    , DisplayHelper.getInstance().dpToPx(16.0F)
                    , DisplayHelper.getInstance().dpToPx(16.0F));
            DrawableImageSpan.appendSpan(builder, new DrawableImageSpan(drawable));
            SpacerDrawable.insertSpacer(builder, 4.0F);
            builder.append(String.valueOf(score));
            mScoreSequence = builder;
        }
        return mScoreSequence;
    }

    public void setStoreCount(int storeCount) {
        this.storeCount = storeCount;

        // Clearing the cache makes the next getRemain show the new count; assigning storeCount
        // directly skips this step, so the old text stays cached.
        mRemainSequence = null;
    }
}
