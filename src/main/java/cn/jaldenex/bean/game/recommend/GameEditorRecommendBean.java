/*
 * Represents an editor-written article: its title, description, cover picture, tag, author, counts
 * and the ordered list of EditorItemBean blocks that make up its body. The layout and drawable
 * fields hold display data and are kept out of JSON output. The parcel form carries only id,
 * picUrl, createTime, title, items, comment and commentCount. A copy rebuilt through CREATOR
 * therefore has no description, tag, author, view count or reply count.
 */
package cn.jaldenex.bean.game.recommend;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import cn.jaldenex.bean.PraiseBean;
import cn.jaldenex.bean.user.UserInfoBean;

import com.alibaba.fastjson.annotation.JSONField;

import text.layout.LayoutLines;

import java.util.ArrayList;
import java.util.List;

public class GameEditorRecommendBean extends PraiseBean implements Parcelable {

    //评论
    public int replyCount;
    //文章图片
    public String picUrl;
    public long createTime;
    //文章标题
    public String title;
    //文章子标题
    public String description;
    //分类
    public String tagName;
    //文章内容
    public List<EditorItemBean> items;
    //浏览数
    public int viewCount;
    //评论数
    public int commentCount;
    //是否开放评论功能，小于0表示关闭
    public int comment;

    //作者
    public UserInfoBean appTopicUser;

    /**
     * Kept out of fastjson output along with the two fields below.
     */
    @JSONField(serialize = false)
    public LayoutLines mTimeLayout;
    @JSONField(serialize = false)
    public LayoutLines mTitleLayout;
    @JSONField(serialize = false)
    public Drawable mDrawable;

    /**
     * items starts as an empty list so it can be iterated before any data is filled in.
     */
    public GameEditorRecommendBean() {
        items = new ArrayList<>();
    }

    /**
     * Zero counts as open; only negative values close comments.
     */
    public boolean isOpenComment() {
        return comment >= 0;
    }

    /**
     * Order must mirror writeToParcel. id comes from the superclass, and items is rebuilt through
     * EditorItemBean.CREATOR, so each entry gets only the fields that class parcels.
     */
    public void readFromParcel(Parcel source) {
        id = source.readInt();
        picUrl = source.readString();
        createTime = source.readLong();
        title = source.readString();
        items = source.createTypedArrayList(EditorItemBean.CREATOR);
        comment = source.readInt();
        commentCount = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(picUrl);
        dest.writeLong(createTime);
        dest.writeString(title);
        dest.writeTypedList(items);
        dest.writeInt(comment);
        dest.writeInt(commentCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GameEditorRecommendBean> CREATOR = new Creator<GameEditorRecommendBean>() {
        @Override
        public GameEditorRecommendBean createFromParcel(Parcel source) {
            GameEditorRecommendBean recommendBean = new GameEditorRecommendBean();
            recommendBean.readFromParcel(source);
            return recommendBean;
        }

        @Override
        public GameEditorRecommendBean[] newArray(int size) {
            return new GameEditorRecommendBean[size];
        }
    };
}
