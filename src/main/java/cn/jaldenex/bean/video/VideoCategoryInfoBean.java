/*
 * Describes a video category tied to a game, with paging state (page, totals, ownType), and is
 * passed around as a Parcelable. A static factory builds a placeholder category, the day-selection
 * checks test the id, and equality uses the id alone. writeToParcel and the instance
 * createFromParcel share one field order, and CREATOR joins them by filling a new empty bean.
 */
package cn.jaldenex.bean.video;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.BaseBean;

public class VideoCategoryInfoBean extends BaseBean implements Parcelable {

    /**
     * True only when the text is exactly "21"; a null id gives false without an exception, because
     * the literal is the receiver of equals.
     */
    public static boolean isDaySelection(String id) {
        return "21".equals(id);
    }

    /**
     * Builds a placeholder whose id and gameId are both -1 and whose name comes from the app's
     * string resources, so BoxApplication.instance must already be set.
     */
    public static VideoCategoryInfoBean buildVideoCategoryInfoBean() {
        VideoCategoryInfoBean bean = new VideoCategoryInfoBean();
        bean.id = -1;
        bean.gameName = BoxApplication.instance.getResources().getString(R.string.kn);
        bean.gameId = -1;
        return bean;
    }

    public int id;
    public String gameIcon;
    public String gameName;
    public int gameId;

    //分页相关信息
    public int page;
    public int totalPage;
    public int totalCount;
    public String ownType;

    public VideoCategoryInfoBean() {
    }

    /**
     * Fills this bean in the same order writeToParcel writes; ints and strings must line up one
     * for one, or later fields get wrong values.
     */
    public void createFromParcel(Parcel source) {
        this.id = source.readInt();
        this.gameIcon = source.readString();
        this.gameName = source.readString();
        this.gameId = source.readInt();
        this.page = source.readInt();
        this.totalPage = source.readInt();
        this.totalCount = source.readInt();
        this.ownType = source.readString();
    }

    public Object getIcon() {
        return gameIcon;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setOwnType(String ownType) {
        this.ownType = ownType;
    }

    /**
     * Converts the int id to text first: id 21 gives "21" and true, while the placeholder's -1
     * gives false.
     */
    public boolean isDaySelection() {
        return isDaySelection(String.valueOf(id));
    }

    /**
     * Categories are equal when their ids match, whatever their names or paging state.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof VideoCategoryInfoBean) {
            VideoCategoryInfoBean infoBean = (VideoCategoryInfoBean) o;
            return infoBean.id == id;
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.gameIcon);
        dest.writeString(this.gameName);
        dest.writeInt(this.gameId);
        dest.writeInt(this.page);
        dest.writeInt(this.totalPage);
        dest.writeInt(this.totalCount);
        dest.writeString(this.ownType);
    }

    /**
     * Creates an empty bean and lets the instance createFromParcel fill it.
     */
    public static final Creator<VideoCategoryInfoBean> CREATOR = new Creator<VideoCategoryInfoBean>() {
        @Override
        public VideoCategoryInfoBean createFromParcel(Parcel source) {
            VideoCategoryInfoBean infoBean = new VideoCategoryInfoBean();
            infoBean.createFromParcel(source);
            return infoBean;
        }

        @Override
        public VideoCategoryInfoBean[] newArray(int size) {
            return new VideoCategoryInfoBean[size];
        }
    };
}
