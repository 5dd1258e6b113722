package cn.jaldenex.bean.archive;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.request.EntityResponseBean;

/**
 * A row of the archive lists: a save with its game. Parceled as its JSON form (the game part has
 * no parcel of its own).
 */
public class ArchiveListItem extends BaseBean implements Parcelable {
    public ArchiveBean archiveBean;
    public GameInfoAndTagBean gameInfo;
    public int archiveCount;
    public static final EntityResponseBean ArchiveListFailListBean = new EntityResponseBean();
    public boolean showMore;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the fields cross: the computed getters (tag lines, the game detail view) stay behind.
        dest.writeString(JSON.toJSONString(this, SerializerFeature.IgnoreNonFieldGetter));
    }

    public static final Parcelable.Creator<ArchiveListItem> CREATOR = new Parcelable.Creator<ArchiveListItem>() {
        @Override
        public ArchiveListItem createFromParcel(Parcel source) {
            return JSON.parseObject(source.readString(), ArchiveListItem.class);
        }

        @Override
        public ArchiveListItem[] newArray(int size) {
            return new ArchiveListItem[size];
        }
    };
}
