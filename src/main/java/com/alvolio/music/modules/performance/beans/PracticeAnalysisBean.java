/*
 * Parcelable record for one question in a result analysis, so single beans or lists of them can be
 * written to and restored from a Parcel. Each field is written and read in one fixed order.
 */
package com.alvolio.music.modules.performance.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 成绩分析中的一道题：作答结果（answer "1" 对，"2" 错，其余未答）、得分与正确率
 */
public class PracticeAnalysisBean implements Parcelable {
    public int id;
    public String qid;
    public String practice_id;
    public String paper_id;
    public int stype;
    public String question_type;
    public String answer;
    public String accuracy;
    public String used_time;
    public String set_score;
    public String real_score;

    public PracticeAnalysisBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: the two int fields with readInt
     * and the rest as strings. Reordering a field, or adding one to only one of the two methods,
     * shifts and corrupts every value read after it.
     */
    protected PracticeAnalysisBean(Parcel in) {
        id = in.readInt();
        qid = in.readString();
        practice_id = in.readString();
        paper_id = in.readString();
        stype = in.readInt();
        question_type = in.readString();
        answer = in.readString();
        accuracy = in.readString();
        used_time = in.readString();
        set_score = in.readString();
        real_score = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(qid);
        dest.writeString(practice_id);
        dest.writeString(paper_id);
        dest.writeInt(stype);
        dest.writeString(question_type);
        dest.writeString(answer);
        dest.writeString(accuracy);
        dest.writeString(used_time);
        dest.writeString(set_score);
        dest.writeString(real_score);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the bean holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild beans from a Parcel; newArray only
     * allocates a typed array of nulls.
     */
    public static final Creator<PracticeAnalysisBean> CREATOR = new Creator<PracticeAnalysisBean>() {
        @Override
        public PracticeAnalysisBean createFromParcel(Parcel in) {
            return new PracticeAnalysisBean(in);
        }

        @Override
        public PracticeAnalysisBean[] newArray(int size) {
            return new PracticeAnalysisBean[size];
        }
    };
}
