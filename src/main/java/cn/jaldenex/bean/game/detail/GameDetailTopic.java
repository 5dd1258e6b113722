package cn.jaldenex.bean.game.detail;

import android.os.Parcel;
import android.os.Parcelable;

public class GameDetailTopic implements Parcelable {
    public String title;
    public int id;

    public GameDetailTopic() {
    }

    public GameDetailTopic(Parcel in) {
        title = in.readString();
        id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GameDetailTopic> CREATOR = new Creator<GameDetailTopic>() {
        @Override
        public GameDetailTopic createFromParcel(Parcel source) {
            return new GameDetailTopic(source);
        }

        @Override
        public GameDetailTopic[] newArray(int size) {
            return new GameDetailTopic[size];
        }
    };
}
