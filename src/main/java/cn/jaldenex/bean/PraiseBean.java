package cn.jaldenex.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Something that can be praised: its id and praise count.
 * The parcel holds id and praiseCount first, so subclasses write theirs after super.
 */
public class PraiseBean extends BaseBean implements Parcelable {
    public int id;
    public int praiseCount;
    public String eventId;
    public String eventName;
    public int mGameType;

    public PraiseBean() {
    }

    public PraiseBean(Parcel in) {
        this.id = in.readInt();
        this.praiseCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.praiseCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
