/*
 * Builds a styled line of text in the constructor: a time icon with the elapsed time, a comment
 * icon with the formatted count, and then a location icon with the city if a city is given. Icons
 * and gaps go in as spans, and the finished builder is kept in mSequence.
 */
package cn.jaldenex.bean.game.recommend;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import app.message.UiHelper;
import app.core.manager.common.time.DateFormatter;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.user.UserInfoBean;

import else_.super_.drawable.SpacerDrawable;
import text.span.DrawableImageSpan;

public class EditorUserInfo {

    public UserInfoBean userInfo;
    public CharSequence mSequence;

    /**
     * Each icon is followed by a 4.0F spacer and each group by a 24.0F spacer. The spacer after
     * the comment count is added even when city is empty, so the text then ends in a gap.
     * Resources are read through BoxApplication.instance, which must already be set.
     */
    public EditorUserInfo(UserInfoBean userInfo, long createTime, int commentCount, String city) {
        this.userInfo = userInfo;
        SpannableStringBuilder mBuilder = new SpannableStringBuilder();
        //时间
        DrawableImageSpan.appendDrawable(mBuilder, BoxApplication.instance.getResources().getDrawable(R.drawable.ic_editor_time));
        SpacerDrawable.insertSpacer(mBuilder, 4.0F);
        mBuilder.append(DateFormatter.getInstance().formatElapsed(createTime));
        //插入空格
        SpacerDrawable.insertSpacer(mBuilder, 24.0F);
        DrawableImageSpan.appendDrawable(mBuilder, BoxApplication.instance.getResources().getDrawable(R.drawable.ic_editor_comment));
        SpacerDrawable.insertSpacer(mBuilder, 4.0F);
        mBuilder.append(UiHelper.getInstance().formatCount(commentCount));
        //插入空格
        SpacerDrawable.insertSpacer(mBuilder, 24.0F);
        if (!TextUtils.isEmpty(city)) {
            DrawableImageSpan.appendDrawable(mBuilder, BoxApplication.instance.getResources().getDrawable(R.drawable.ic_editor_location));
            SpacerDrawable.insertSpacer(mBuilder, 4.0F);
            mBuilder.append(city);
        }
        mSequence = mBuilder;
    }

}
