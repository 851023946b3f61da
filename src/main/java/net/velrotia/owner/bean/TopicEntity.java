/*
 * Describes a forum topic that can be picked when posting, with a selection flag and an edit
 * marker. It implements Parcelable, writing id, title, image, the selection flag as a byte, then
 * the edit marker; the protected constructor reads them back in that same order, and CREATOR wraps
 * that constructor.
 */
package net.velrotia.owner.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 话题(论坛发帖时选择的话题)
 */
public class TopicEntity implements Parcelable {

    /**
     * 话题id
     */
    private int id;
    /**
     * 话题名称
     */
    private String title;
    /**
     * 话题图片
     */
    private String image;
    /**
     * 是否被选中
     */
    private boolean isChecked;
    /**
     * 不为空时表示该话题可编辑
     */
    private String isCanEdit;

    /**
     * Leaves id at 0, isChecked false and every string null.
     */
    public TopicEntity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * Returns a String, not a boolean. Callers must test it for null or empty text rather than for
     * truth.
     */
    public String isCanEdit() {
        return isCanEdit;
    }

    public void setIsCanEdit(String isCanEdit) {
        this.isCanEdit = isCanEdit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(image);
        // Written as a single byte, 1 or 0. The reading side treats any non-zero byte as true.
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeString(isCanEdit);
    }

    /**
     * Must mirror writeToParcel: int, two strings, byte, string. A mismatch shifts every later
     * read.
     */
    protected TopicEntity(Parcel in) {
        id = in.readInt();
        title = in.readString();
        image = in.readString();
        isChecked = in.readByte() != 0;
        isCanEdit = in.readString();
    }

    public static final Creator<TopicEntity> CREATOR = new Creator<TopicEntity>() {
        @Override
        public TopicEntity createFromParcel(Parcel in) {
            return new TopicEntity(in);
        }

        @Override
        public TopicEntity[] newArray(int size) {
            return new TopicEntity[size];
        }
    };
}
