/*
 * Holds a user's login record. It serves as a row for the xUtils database, with uid as key and
 * several columns defaulting to "0", and as a Parcelable that can pass between Android components.
 * writeToParcel and the Parcel constructor must handle the same 24 fields in the same order, with
 * matching String and int calls. A new field has to be added at the same position in both.
 */
package com.alvolio.music.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;

public class LoginInfo implements Parcelable {

    @Id
    public String uid;
    public String mobile;
    public String name;
    public String password;
    /**
     * defaultValue applies only to the database column. A LoginInfo built in code leaves these
     * String fields null until they are set.
     */
    @Column(defaultValue = "0")
    public String sex;
    @Column(defaultValue = "0")
    public String school_id;
    @Column(defaultValue = "0")
    public String admin_id;
    @Column(defaultValue = "0")
    public String art_admin_id;
    @Column(defaultValue = "0")
    public String student_no;
    public int grade;
    public int semester;
    public String head_img;
    public String state;
    public String vip_id;
    public String create_time;
    public String school_name;
    /**
     * These two start as empty strings rather than null. Reading from a Parcel replaces them with
     * whatever was written, which can be null.
     */
    public String teacher_name = "";
    public String art_teacher_name = "";
    @Column(defaultValue = "0")
    public String room_id;
    public String room_name;
    @Column(defaultValue = "0")
    public int login_state;
    public int children_num;
    public int client;

    public String account;

    public LoginInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so one mismatch shifts every later value.
     */
    protected LoginInfo(Parcel in) {
        uid = in.readString();
        mobile = in.readString();
        name = in.readString();
        password = in.readString();
        sex = in.readString();
        school_id = in.readString();
        admin_id = in.readString();
        art_admin_id = in.readString();
        student_no = in.readString();
        grade = in.readInt();
        semester = in.readInt();
        head_img = in.readString();
        state = in.readString();
        vip_id = in.readString();
        create_time = in.readString();
        school_name = in.readString();
        teacher_name = in.readString();
        art_teacher_name = in.readString();
        room_id = in.readString();
        room_name = in.readString();
        login_state = in.readInt();
        children_num = in.readInt();
        client = in.readInt();
        account = in.readString();
    }

    /**
     * The Parcelable contract requires this static CREATOR; the framework uses it to rebuild
     * single instances and arrays.
     */
    public static final Creator<LoginInfo> CREATOR = new Creator<LoginInfo>() {
        @Override
        public LoginInfo createFromParcel(Parcel in) {
            return new LoginInfo(in);
        }

        @Override
        public LoginInfo[] newArray(int size) {
            return new LoginInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 says none of the written fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the layout that the Parcel constructor reads back.
        dest.writeString(uid);
        dest.writeString(mobile);
        dest.writeString(name);
        dest.writeString(password);
        dest.writeString(sex);
        dest.writeString(school_id);
        dest.writeString(admin_id);
        dest.writeString(art_admin_id);
        dest.writeString(student_no);
        dest.writeInt(grade);
        dest.writeInt(semester);
        dest.writeString(head_img);
        dest.writeString(state);
        dest.writeString(vip_id);
        dest.writeString(create_time);
        dest.writeString(school_name);
        dest.writeString(teacher_name);
        dest.writeString(art_teacher_name);
        dest.writeString(room_id);
        dest.writeString(room_name);
        dest.writeInt(login_state);
        dest.writeInt(children_num);
        dest.writeInt(client);
        dest.writeString(account);
    }
}
