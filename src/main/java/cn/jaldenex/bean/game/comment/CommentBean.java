/*
 * Represents one game comment, possibly with images and an official reply, and derives what a list
 * needs to show it. getViewType sorts a comment into one of four layouts based on whether imgs is
 * non-empty and whether the comment counts as official. Several getters build display values
 * lazily and store them back into fields: the picture items, the emoji-rendered official reply and
 * a fallback model name. Because of this, the first call to each getter fixes what later calls
 * return. The Parcelable methods copy the data fields in one fixed order.
 */
package cn.jaldenex.bean.game.comment;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.emoji.EmojiManager;

import cn.jaldenex.bean.PraiseBean;
import cn.jaldenex.bean.settings.PictureViewItemBean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class CommentBean extends PraiseBean implements Parcelable {

    public static final int TYPE_NORMAL = 0; //没有图片，也没有官方回复
    public static final int TYPE_IMAGE = 1;//有图片，且无官方回复
    public static final int TYPE_OFFICIAL = 2;//客服回复，无图片
    public static final int TYPE_OFFICIAL_IMG = 3;//客服回复，有图片

    //评论类型，普通
    public static final long COMMENT_TYPE_COMMON = 1;
    //评论类型，官方回复
    public static final long COMMENT_TYPE_OFFICIAL = 2;

    //普通状态
    public static final long TOP_STATUS_COMMON = 1;
    //置顶状态
    public static final long TOP_STATUS_STICK = 999;

    public String content = "";         //内容
    public long createTime = 0L;        //发布时间

    public int gameId = 0;              //游戏Id

    public int appTopicId = 0;          //回复评论id

    //评论独有数据
    public int recordId = 0;        //详情楼层
    public int replyCount = 0;      //回复总数

    //用户数据
    public int userId = 0;          //用户Id

    //审核相关
    public int auditFlag = 0;           //审核状态
    public int forbidden = 0;           //禁用

    //机型名字
    public String modelName = "";   //机型

    //版本名字
    public String versionName = "";   //版本名字

    //ip相关
    public String province = "";    //省份
    public String city = "";        //城市

    /**
     * Starts as an empty list, and getViewType also tolerates null here.
     */
    public List<String> imgs = new ArrayList<>();          //图片地址链接
    //置顶状态，1 - 普通   999 - 置顶
    public int topStatus = 0;
    //评论类型，1- 普通   2 - 官方回复
    public int commentType = 0;
    //评论官方回复数据
    public String officialContent = "";
    //存放首页官方回复内容
    public CharSequence officialCharSequence = null;
    //官方回复时间
    public long officialTime = 0L;
    //图片地址链接
    public List<String> officialImgs = new ArrayList<>();

    /**
     * Filled from imgs on the first getPictureViewItemBeanList call, and kept out of JSON in both
     * directions.
     */
    @JSONField(deserialize = false, serialize = false)
    public List<PictureViewItemBean> pictureViewItemBeanList = null;

    @JSONField(deserialize = false, serialize = false)
    public CharSequence mModelName;
    @JSONField(deserialize = false, serialize = false)
    public CharSequence mVersionName;

    @JSONField(deserialize = false, serialize = false)
    public CharSequence mShowSequence = null;
    @JSONField(deserialize = false, serialize = false)
    public CharSequence mOfficialSequence = null;
    @JSONField(deserialize = false, serialize = false)
    public boolean mSelect = false;

    /**
     * Returns the cached list once it has been built, so URLs added to imgs afterwards are not
     * reflected. An exception during iteration, such as imgs being null, is printed and swallowed,
     * and the list built so far (possibly empty) is cached and returned.
     */
    public List<PictureViewItemBean> getPictureViewItemBeanList() {
        if (null != pictureViewItemBeanList) {
            return pictureViewItemBeanList;
        }
        pictureViewItemBeanList = new ArrayList<>();
        try {
            for (String icon : imgs) {
                PictureViewItemBean item = new PictureViewItemBean();
                item.icon = icon;
                pictureViewItemBeanList.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pictureViewItemBeanList;
    }

    /**
     * Images take priority: a non-empty imgs gives TYPE_IMAGE or TYPE_OFFICIAL_IMG, otherwise the
     * result is TYPE_NORMAL or TYPE_OFFICIAL. A comment counts as official if commentType is 2 or
     * officialContent is non-empty. For example, two images with commentType 1 and officialContent
     * "thanks" give TYPE_OFFICIAL_IMG (3).
     */
    @Override
    public int getViewType() {
        if (null != imgs && !imgs.isEmpty()) {
            if (COMMENT_TYPE_OFFICIAL == commentType || !TextUtils.isEmpty(officialContent)) {
                return TYPE_OFFICIAL_IMG;
            }
            return TYPE_IMAGE;
        }
        if (COMMENT_TYPE_OFFICIAL == commentType || !TextUtils.isEmpty(officialContent)) {
            return TYPE_OFFICIAL;
        }
        return TYPE_NORMAL;
    }

    /**
     * Stricter than the test in getViewType: only commentType 2 counts, and a non-empty
     * officialContent alone does not.
     */
    public boolean isOfficial() {
        return COMMENT_TYPE_OFFICIAL == commentType;
    }

    /**
     * 审核是否正在审核中
     */
    public boolean isAuditChecking() {
        // Both conditions must hold. auditFlag 0 with forbidden 1 gives false, and so does
        // auditFlag 1 with forbidden 2.
        return 0 == auditFlag && forbidden == 2;
    }

    /**
     * Joins the parts with a dot, so province "A" and city "B" give "A.B". An empty city leaves
     * the province alone, and an empty province with city "B" gives ".B".
     */
    public String getIpAddress() {
        String address = province;
        if (!TextUtils.isEmpty(city)) {
            address += "." + city;
        }
        return address;
    }

    /**
     * Writes the placeholder into modelName itself, so the field stays changed and is parceled
     * that way.
     */
    public String getModelName() {
        if (TextUtils.isEmpty(modelName)) {
            modelName = "未知";
        }
        return modelName;
    }

    /**
     * Caches the emoji spannable in mOfficialSequence. Because the check is null-or-empty, an
     * empty built sequence is rebuilt on every call.
     */
    public CharSequence getOfficialContent() {
        if (TextUtils.isEmpty(mOfficialSequence)) {
            mOfficialSequence = EmojiManager.getInstance().buildSpannable(officialContent);
        }
        return mOfficialSequence;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild comments from a Parcel.
     */
    public static final Parcelable.Creator<CommentBean> CREATOR = new Parcelable.Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel source) {
            return new CommentBean(source);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these fields are parceled. The display sequences come back at their field
        // defaults after unparceling. id and praiseCount come from PraiseBean.
        dest.writeString(this.content);
        dest.writeLong(this.createTime);
        dest.writeInt(this.gameId);
        dest.writeInt(this.appTopicId);
        dest.writeInt(this.id);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.replyCount);
        dest.writeInt(this.userId);
        dest.writeInt(this.auditFlag);
        dest.writeInt(this.forbidden);
        dest.writeString(this.modelName);
        dest.writeString(this.versionName);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeStringList(this.imgs);
        // This list is null if the getter was never called. writeTypedList and
        // createTypedArrayList carry that null across unchanged.
        dest.writeTypedList(this.pictureViewItemBeanList);
        // The boolean is written as one byte and read back as true for any nonzero value.
        dest.writeByte(this.mSelect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.recordId);
        dest.writeInt(this.topStatus);
        dest.writeInt(this.commentType);
        dest.writeString(this.officialContent);
        dest.writeLong(this.officialTime);
        dest.writeStringList(this.officialImgs);
    }

    public CommentBean() {
    }

    /**
     * Mirrors writeToParcel position for position. imgs and officialImgs come back as new
     * ArrayLists built from the parceled strings.
     */
    public CommentBean(Parcel in) {
        this.content = in.readString();
        this.createTime = in.readLong();
        this.gameId = in.readInt();
        this.appTopicId = in.readInt();
        this.id = in.readInt();
        this.praiseCount = in.readInt();
        this.replyCount = in.readInt();
        this.userId = in.readInt();
        this.auditFlag = in.readInt();
        this.forbidden = in.readInt();
        this.modelName = in.readString();
        this.versionName = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.imgs = in.createStringArrayList();
        this.pictureViewItemBeanList = in.createTypedArrayList(PictureViewItemBean.CREATOR);
        this.mSelect = in.readByte() != 0;
        this.recordId = in.readInt();
        this.topStatus = in.readInt();
        this.commentType = in.readInt();
        this.officialContent = in.readString();
        this.officialTime = in.readLong();
        this.officialImgs = in.createStringArrayList();
    }
}
