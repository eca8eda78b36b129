/*
 * Carries one practice question and the user's progress on it, mostly as strings, and can be sent
 * through an Android Parcel or shallow-copied with clone. writeToParcel and the Parcel constructor
 * must list the fields in the same order and with the same read and write types, since a Parcel
 * stores no field names. select and index are written too, so both survive the round trip.
 */
package com.alvolio.music.modules.practice.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class PracticeBean implements Parcelable,Cloneable {
    public String id;
    public String used_time;
    public String answer_range;
    public String correct;
    public String content;
    public String grade;
    public String paper_range;
    public String create_time;
    public String answer;
    public String answer_parse;
    public String question_answer;
    public String accuracy;
    public String serial_number;
    public String creator;
    public String real_score;
    public String semester;
    public String create_account;
    public String upload_answer;
    public String knowledge_article;
    public String qid;
    public int question_type;
    public int practice_id;
    public int state;
    public int type;
    public int is_favorite;
    public int time;
    public int practice_type;
    public int stype;
    /**
     * Starts as the string "-1" for instances built with the no-argument constructor; a
     * Parcel-built instance takes whatever value was written.
     */
    public String select = "-1";

    public int index;

    /**
     * Leaves every int at 0 and every string other than select null, for code that fills the
     * fields directly.
     */
    public PracticeBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: id, practice_id, real_score, qid and so on down to stype.
        // A new field has to go in at the same spot here and in the Parcel constructor.
        dest.writeString(this.id);
        dest.writeInt(this.practice_id);
        dest.writeString(this.real_score);
        dest.writeString(this.qid);
        dest.writeString(this.upload_answer);
        dest.writeString(this.accuracy);
        dest.writeString(this.used_time);
        dest.writeString(this.question_answer);
        dest.writeString(this.answer_range);
        dest.writeString(this.correct);
        dest.writeString(this.serial_number);
        dest.writeInt(this.question_type);
        dest.writeString(this.content);
        dest.writeString(this.grade);
        dest.writeString(this.paper_range);
        dest.writeString(this.create_time);
        dest.writeString(this.answer);
        dest.writeString(this.answer_parse);
        dest.writeString(this.creator);
        dest.writeInt(this.state);
        dest.writeString(this.semester);
        dest.writeInt(this.type);
        dest.writeString(this.create_account);
        dest.writeInt(this.is_favorite);
        dest.writeInt(this.time);
        dest.writeString(this.select);
        dest.writeInt(this.index);
        dest.writeInt(this.practice_type);
        dest.writeString(this.knowledge_article);
        dest.writeInt(this.stype);
    }

    /**
     * Mirrors writeToParcel one call at a time; for example practice_id is read with readInt right
     * after id, matching the writeInt that followed writeString(id).
     */
    protected PracticeBean(Parcel in) {
        this.id = in.readString();
        this.practice_id = in.readInt();
        this.real_score = in.readString();
        this.qid = in.readString();
        this.upload_answer = in.readString();
        this.accuracy = in.readString();
        this.used_time = in.readString();
        this.question_answer = in.readString();
        this.answer_range = in.readString();
        this.correct = in.readString();
        this.serial_number = in.readString();
        this.question_type = in.readInt();
        this.content = in.readString();
        this.grade = in.readString();
        this.paper_range = in.readString();
        this.create_time = in.readString();
        this.answer = in.readString();
        this.answer_parse = in.readString();
        this.creator = in.readString();
        this.state = in.readInt();
        this.semester = in.readString();
        this.type = in.readInt();
        this.create_account = in.readString();
        this.is_favorite = in.readInt();
        this.time = in.readInt();
        this.select = in.readString();
        this.index = in.readInt();
        this.practice_type = in.readInt();
        this.knowledge_article = in.readString();
        this.stype = in.readInt();
    }

    /**
     * Used by Android to rebuild single instances and arrays of this bean from a Parcel.
     */
    public static final Creator<PracticeBean> CREATOR = new Creator<PracticeBean>() {
        @Override
        public PracticeBean createFromParcel(Parcel source) {
            return new PracticeBean(source);
        }

        @Override
        public PracticeBean[] newArray(int size) {
            return new PracticeBean[size];
        }
    };

    /**
     * Object.clone gives a shallow copy: ints are copied and both beans refer to the same String
     * objects, which cannot change. Because the class implements Cloneable the catch is not
     * expected to run; if it did, null would be returned.
     */
    @Override
    public PracticeBean clone() {
        PracticeBean  practiceBean=null;
        try {
             practiceBean=(PracticeBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return practiceBean;
    }
}
