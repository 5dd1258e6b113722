/*
 * Wraps a comment with its author, the user it answers, the game and nested replies, for display
 * in comment lists. getReplySequence composes a colored reply line and caches it on the inner
 * CommentBean, so the cache lives with the comment rather than with this wrapper.
 * buildNewCommentItemBean makes a light copy that carries only the counters. Parceling carries
 * comment, the two users, game, switchGameInfo and star. eventId, eventName, replyList, type and
 * the layout fields come back at their defaults.
 */
package cn.jaldenex.bean.game.comment;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.switchs.SwitchSpeedItemBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.span.CommentTitleSpan;
import cn.jaldenex.bean.user.UserInfoBean;

import com.alibaba.fastjson.annotation.JSONField;

import text.layout.LayoutLines;
import app.util.ViewUtils;

import java.util.List;

public class CommentItemBean extends BaseBean implements Parcelable {

    /**
     * One shared static instance with no fields set, so every use sees the same object.
     */
    public static final EntityResponseBean<ArrayDataBean<CommentItemBean>> CommentItemBeanListFail = new EntityResponseBean<>();

    public CommentBean comment = new CommentBean();
    public UserInfoBean commentUser = new UserInfoBean();
    public UserInfoBean beRepliedUser;
    public GameInfo game = new GameInfo();
    public SwitchSpeedItemBean switchGameInfo;

    public float star = 0f;
    public String eventId;
    public String eventName;
    /**
     * Stays null until it is set, and it is not parceled.
     */
    public List<CommentItemBean> replyList = null;

    @JSONField(serialize = false)
    public int type;

    @JSONField(serialize = false)
    public CommentTitleSpan mCommentTitleSpan;

    @JSONField(serialize = false)
    public LayoutLines mTitleLayout;

    @JSONField(serialize = false)
    public LayoutLines mDescLayout;

    @JSONField(serialize = false)
    public LayoutLines mUserNameLayout;

    @JSONField(serialize = false)
    public LayoutLines mScoreLayout;

    /**
     * The copy gets a fresh CommentBean holding only id, replyCount and praiseCount. Its content,
     * images and cached sequences start empty, and its commentUser and game are new default
     * objects.
     */
    public CommentItemBean buildNewCommentItemBean() {
        CommentItemBean newBean = new CommentItemBean();
        newBean.comment = new CommentBean();
        newBean.comment.id = comment.id;
        newBean.comment.replyCount = comment.replyCount;
        newBean.comment.praiseCount = comment.praiseCount;
        return newBean;
    }

    /**
     * Builds "nick: content", or "nick 回复 other: content" when beRepliedUser is set, and colors
     * each name with 0xFF5AADF9 using start and end offsets taken around each append. The result
     * is stored in comment.mShowSequence and reused, so later edits to the content or names do not
     * appear until that field is cleared.
     */
    public CharSequence getReplySequence() {
        if (null == comment.mShowSequence) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            int start = builder.length();
            builder.append(commentUser.nickName);
            int end = builder.length();
            ViewUtils.applySpan(builder, new ForegroundColorSpan(0xFF5AADF9), start, end);

            if (null != beRepliedUser) {
                builder.append(" 回复 ");
                start = builder.length();
                builder.append(beRepliedUser.nickName);
                end = builder.length();
                ViewUtils.applySpan(builder, new ForegroundColorSpan(0xFF5AADF9), start, end);
            }

            builder.append(": ");
            builder.append(comment.content);

            comment.mShowSequence = builder;
        }
        return comment.mShowSequence;
    }

    public CommentItemBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable accepts null, so beRepliedUser and switchGameInfo may be absent, and the
        // constructor reads them back as null.
        dest.writeParcelable(this.comment, flags);
        dest.writeParcelable(this.commentUser, flags);
        dest.writeParcelable(this.beRepliedUser, flags);
        dest.writeParcelable(this.game, flags);
        dest.writeParcelable(this.switchGameInfo, flags);
        dest.writeFloat(this.star);
    }

    public CommentItemBean(Parcel in) {
        // Must match writeToParcel's order exactly. A comment or commentUser written out as null
        // also comes back as null and replaces the field default.
        this.comment = in.readParcelable(CommentBean.class.getClassLoader());
        this.commentUser = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.beRepliedUser = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.game = in.readParcelable(GameInfo.class.getClassLoader());
        this.switchGameInfo = in.readParcelable(SwitchSpeedItemBean.class.getClassLoader());
        this.star = in.readFloat();
    }

    public static final Creator<CommentItemBean> CREATOR = new Creator<CommentItemBean>() {
        @Override
        public CommentItemBean createFromParcel(Parcel source) {
            return new CommentItemBean(source);
        }

        @Override
        public CommentItemBean[] newArray(int size) {
            return new CommentItemBean[size];
        }
    };
}
