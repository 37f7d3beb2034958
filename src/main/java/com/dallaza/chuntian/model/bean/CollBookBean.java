/*
 * Carries a book between screens as a Parcelable. writeToParcel flattens the fields in one fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * Only id, title and cover have getters.
 */
package com.dallaza.chuntian.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The book handed to the reader (in the "extra_coll_book" Bundle under "bookinfo").
 */
public class CollBookBean implements Parcelable {

    private String id;
    private String title;
    private String author;
    private String shortIntro;
    private String cover;
    private boolean hasCp;
    private int latelyFollower;
    private double retentionRatio;
    private String updated;
    private String lastRead;
    private int chaptersCount;
    private String lastChapter;
    private boolean isUpdate;
    private boolean isLocal;

    public CollBookBean(String id, String title, String author, String shortIntro, String cover,
                        boolean hasCp, int latelyFollower, double retentionRatio, String updated,
                        String lastRead, int chaptersCount, String lastChapter, boolean isUpdate,
                        boolean isLocal) {
        this.id = id;
        this.title = title;
        this.author = author;
        this.shortIntro = shortIntro;
        this.cover = cover;
        this.hasCp = hasCp;
        this.latelyFollower = latelyFollower;
        this.retentionRatio = retentionRatio;
        this.updated = updated;
        this.lastRead = lastRead;
        this.chaptersCount = chaptersCount;
        this.lastChapter = lastChapter;
        this.isUpdate = isUpdate;
        this.isLocal = isLocal;
    }

    /**
     * Reads five strings, a byte, an int, a double, two strings, an int, a string and two bytes,
     * which is the exact sequence writeToParcel writes. Moving one read or write shifts every
     * field after it.
     */
    protected CollBookBean(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readByte() != 0, in.readInt(), in.readDouble(), in.readString(), in.readString(),
                in.readInt(), in.readString(), in.readByte() != 0, in.readByte() != 0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(author);
        dest.writeString(shortIntro);
        dest.writeString(cover);
        // Booleans travel as one byte, 1 or 0, and come back true for any nonzero byte.
        dest.writeByte((byte) (hasCp ? 1 : 0));
        dest.writeInt(latelyFollower);
        dest.writeDouble(retentionRatio);
        dest.writeString(updated);
        dest.writeString(lastRead);
        dest.writeInt(chaptersCount);
        dest.writeString(lastChapter);
        dest.writeByte((byte) (isUpdate ? 1 : 0));
        dest.writeByte((byte) (isLocal ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Parcelable needs this static field to rebuild instances; createFromParcel passes the Parcel
     * to the protected constructor.
     */
    public static final Creator<CollBookBean> CREATOR = new Creator<CollBookBean>() {
        @Override
        public CollBookBean createFromParcel(Parcel in) {
            return new CollBookBean(in);
        }

        @Override
        public CollBookBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new CollBookBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }
}
