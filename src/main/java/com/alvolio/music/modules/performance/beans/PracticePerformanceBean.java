/*
 * Parcelable record for one practice or exam entry in the performance list, written to and read
 * from a Parcel in one fixed field order.
 */
package com.alvolio.music.modules.performance.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 练习或考试记录中的一条：id 为练习id（考试时为试卷id），score 为空时显示平均正确率
 */
public class PracticePerformanceBean implements Parcelable {
    public String id;
    public String name;
    public int stype;
    public String score;
    public String avg_accuracy;
    public String create_time;

    public PracticePerformanceBean() {
    }

    /**
     * The read order must match writeToParcel: id, name, stype (int), score, avg_accuracy,
     * create_time. Any mismatch shifts every later value.
     */
    protected PracticePerformanceBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        stype = in.readInt();
        score = in.readString();
        avg_accuracy = in.readString();
        create_time = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(stype);
        dest.writeString(score);
        dest.writeString(avg_accuracy);
        dest.writeString(create_time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to unpack single beans and arrays of them from a Parcel.
     */
    public static final Creator<PracticePerformanceBean> CREATOR = new Creator<PracticePerformanceBean>() {
        @Override
        public PracticePerformanceBean createFromParcel(Parcel in) {
            return new PracticePerformanceBean(in);
        }

        @Override
        public PracticePerformanceBean[] newArray(int size) {
            return new PracticePerformanceBean[size];
        }
    };
}
