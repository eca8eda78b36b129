/*
 * Carries one reviewed question's record (ids, the given and uploaded answers, accuracy, time
 * used, question type and stype) between Android components by flattening it into a Parcel and
 * rebuilding it. Parcel reads are positional, so the field order in writeToParcel and in the
 * Parcel constructor must match one for one.
 */
package com.alvolio.music.modules.performance.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class ReviewAnanlysisBean implements Parcelable {

    public String id;
    public String review_id;
    public String qid;
    public String answer;
    public String upload_answer;
    public String accuracy;
    public String used_time;
    public String question_type;
    public int stype;

    /**
     * Reads the eight strings and then the int stype in exactly the order writeToParcel writes
     * them; moving or adding a field on one side only shifts every later value.
     */
    protected ReviewAnanlysisBean(Parcel in) {
        id = in.readString();
        review_id = in.readString();
        qid = in.readString();
        answer = in.readString();
        upload_answer = in.readString();
        accuracy = in.readString();
        used_time = in.readString();
        question_type = in.readString();
        stype = in.readInt();
    }

    /**
     * The platform looks up this static CREATOR to rebuild single instances and typed arrays from
     * a Parcel.
     */
    public static final Creator<ReviewAnanlysisBean> CREATOR = new Creator<ReviewAnanlysisBean>() {
        @Override
        public ReviewAnanlysisBean createFromParcel(Parcel in) {
            return new ReviewAnanlysisBean(in);
        }

        @Override
        public ReviewAnanlysisBean[] newArray(int size) {
            return new ReviewAnanlysisBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(review_id);
        dest.writeString(qid);
        dest.writeString(answer);
        dest.writeString(upload_answer);
        dest.writeString(accuracy);
        dest.writeString(used_time);
        dest.writeString(question_type);
        dest.writeInt(stype);
    }
}
