/*
 * Extends the base answer with three text fields and carries them through an Android Parcel so the
 * object can be passed between components. The parent's fields are read and written first, then
 * start, end and background_file, in that fixed order.
 */
package com.alvolio.music.modules.practice.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseSingAnswer extends BaseAnswer implements Parcelable {
    /**
     * Reads back in exactly the order writeToParcel writes; reordering either side would shift
     * every later string into the wrong field.
     */
    protected BaseSingAnswer(Parcel in) {
        super(in);
        start = in.readString();
        end = in.readString();
        background_file = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.start);
        dest.writeString(this.end);
        dest.writeString(this.background_file);
    }

    public static final Creator<BaseSingAnswer> CREATOR = new Creator<BaseSingAnswer>() {
        @Override
        public BaseSingAnswer createFromParcel(Parcel in) {
            return new BaseSingAnswer(in);
        }

        @Override
        public BaseSingAnswer[] newArray(int size) {
            return new BaseSingAnswer[size];
        }
    };

    public String start;
    public String end;
    public String background_file;
}
