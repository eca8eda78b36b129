package com.dalvovel.presentation.modules.examRelated.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One subject of an exam with its answer-sheet image(s) and zoom, passed between the exam screens
 * in a Bundle.
 */
public class SubjectBean implements Parcelable {
    public int id;
    public String subjectName;
    /** 答题卡图片，多页时以逗号分隔 */
    public String answerSheetImg;
    /** 答题卡坐标到图片像素的缩放 */
    public String zoom;

    public SubjectBean() {
    }

    /**
     * Read order must mirror writeToParcel.
     */
    protected SubjectBean(Parcel in) {
        id = in.readInt();
        subjectName = in.readString();
        answerSheetImg = in.readString();
        zoom = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(subjectName);
        dest.writeString(answerSheetImg);
        dest.writeString(zoom);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubjectBean> CREATOR = new Creator<SubjectBean>() {
        @Override
        public SubjectBean createFromParcel(Parcel in) {
            return new SubjectBean(in);
        }

        @Override
        public SubjectBean[] newArray(int size) {
            return new SubjectBean[size];
        }
    };
}
