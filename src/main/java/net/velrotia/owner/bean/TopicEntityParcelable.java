/*
 * Wraps a list of TopicEntity so it can pass through a Parcel. writeToParcel writes the list with
 * writeList, and the Parcel constructor, reached through CREATOR, reads it back into a new
 * ArrayList.
 */
package net.velrotia.owner.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TopicEntityParcelable implements Parcelable{
    private List<TopicEntity> dataList;

    public TopicEntityParcelable(List<TopicEntity> dataList) {
        this.dataList = dataList;
    }

    public List<TopicEntity> getDataList() {
        return dataList;
    }

    public void setDataList(List<TopicEntity> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are among the written contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element must be a type that Parcel.writeValue accepts, or writing throws.
        dest.writeList(dataList);
    }

    public static final Creator<TopicEntityParcelable> CREATOR = new Creator<TopicEntityParcelable>() {
        @Override
        public TopicEntityParcelable createFromParcel(Parcel in) {
            return new TopicEntityParcelable(in);
        }

        @Override
        public TopicEntityParcelable[] newArray(int size) {
            return new TopicEntityParcelable[size];
        }
    };

    protected TopicEntityParcelable(Parcel in) {
        dataList = new ArrayList<>();
        // Rebuilds the elements with this class's class loader. This read must mirror the single
        // writeList call in writeToParcel.
        in.readList(dataList, getClass().getClassLoader());
    }
}
