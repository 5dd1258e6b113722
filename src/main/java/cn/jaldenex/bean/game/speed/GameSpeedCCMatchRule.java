package cn.jaldenex.bean.game.speed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 加速包名匹配规则：matchType 为 2 时按前缀匹配，否则按整包名匹配。
 */
public class GameSpeedCCMatchRule implements Parcelable {
    public String packageName;
    public int matchType;

    public GameSpeedCCMatchRule() {
    }

    protected GameSpeedCCMatchRule(Parcel in) {
        packageName = in.readString();
        matchType = in.readInt();
    }

    public boolean isPrefix() {
        return matchType == 2;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeInt(matchType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GameSpeedCCMatchRule> CREATOR = new Creator<GameSpeedCCMatchRule>() {
        @Override
        public GameSpeedCCMatchRule createFromParcel(Parcel in) {
            return new GameSpeedCCMatchRule(in);
        }

        @Override
        public GameSpeedCCMatchRule[] newArray(int size) {
            return new GameSpeedCCMatchRule[size];
        }
    };
}
