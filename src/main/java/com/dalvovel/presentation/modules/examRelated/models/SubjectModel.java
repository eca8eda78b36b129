/*
 * Turns one exam-room report entry, either a single subject or the all-subject summary, into
 * values ready for display on a report screen. Each constructor copies the raw score strings and
 * defaults an empty full mark or own score to 0. It then derives the labels, a progress ratio,
 * whole-number percentages of the full mark, and the gaps to the class average and maximum. The
 * result is Parcelable, so a built model can be passed between screens; the Parcel constructor
 * restores values without recomputing them.
 */
package com.dalvovel.presentation.modules.examRelated.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvovel.data.net.vo.response.GetExamRoomReportResponse;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.utils.StringUtils;

import java.util.List;

public class  SubjectModel implements Parcelable{
    /**
     * Raw values copied from the response as strings; scores are parsed with
     * StringUtils.parseFloat wherever arithmetic is needed.
     */
    public String room_number;
    public String subject_score;
    public String max_score;
    public String min_score;
    public String avg_score;
    public String a_cnt;
    public String b_cnt;
    public String c_cnt;
    public String d_cnt;
    public String my_score;
    public String subject_id;

    public String title;  //ex: 语文考试学情分析报告
    public String totalScore;  //ex: /120分
    public String subTitle; //ex:2002年2月的考试
    public float progress;  //进度 ex: 0~1
    public String my_scoreStr; //我的得分
    public String avg_scoreStr; //班级平均分
    public String max_scoreStr; //班级最高分
    public List<SubjectScoreModel> models;
    public boolean upOrDownWithMax;  // true:不低于最高分    false：低于最高分
    public boolean upOrDownWithAvg;  // true：不低于平均分   false：低于平均分
    public float upOrDownScoreWithAvg; //高于平均分的多少分
    public float upOrDownScoreWithMax; //高于最高分的多少分
    public String upOrDownWithAvgStr;
    public String upOrDownWithMaxStr;
    /**
     * Whole-number percentages of the full mark, truncated by the int cast rather than rounded.
     */
    public int myScorePercent;
    public int avgPercent;
    public int maxPercent;

    /**
     * These values match the ReportType constants.
     */
    public int type;//1:成绩报告 2：学情分析 3:试卷报告

    /**
     * Builds the model for one subject. The title comes from the subject name looked up by
     * subject_id, and room_number stays null.
     */
    public SubjectModel(GetExamRoomReportResponse.DataBean.SubjectsBean model, String examTitle, String grade, int type) {  //examTitle:本次考试的名称
        this.a_cnt = model.a_cnt;
        this.avg_score = model.avg_score;
        this.b_cnt = model.b_cnt;
        this.c_cnt = model.c_cnt;
        this.d_cnt = model.d_cnt;
        this.max_score = model.max_score;
        this.min_score = model.min_score;
        this.my_score = model.my_score;
        this.subject_score = model.subject_score;
        this.subject_id=model.subject_id;

        // Only subject_score and my_score get a 0 default. With subject_score at 0, totalScore
        // reads /0分, and the guards below set progress and all three percentages to 0 instead of
        // an infinite or NaN ratio.
        if (StringUtils.isEmpty(this.subject_score)) this.subject_score = "0";
        if (StringUtils.isEmpty(this.my_score)) this.my_score = "0";

        // subject_id is parsed to int and used as the key into BaseApplication.subjectName; the
        // name found is put in front of the report title.
        String subjectName = BaseApplication.subjectName.get(StringUtils.parseInt(model.subject_id));
        this.title = subjectName + "考试学情分析报告";//学情分析展示的title由：某科目+考试学情分析报告

        this.subTitle = examTitle;
        this.totalScore = "/" + this.subject_score + "分";
        // progress is my_score divided by subject_score, so 90 out of 120 gives 0.75.
        this.progress = StringUtils.parseFloat(this.subject_score) != 0 ? StringUtils.parseFloat(my_score) / StringUtils.parseFloat(this.subject_score) : 0;

        // Each label runs its score through parseFloat and then getIntFromFloat, and adds the 分
        // unit.
        this.my_scoreStr = "我的得分 " + StringUtils.getIntFromFloat(StringUtils.parseFloat(my_score)) + "分";
        this.avg_scoreStr = "班级平均分" + StringUtils.getIntFromFloat(StringUtils.parseFloat(this.avg_score)) + "分";
        this.max_scoreStr = "班级最高分" + StringUtils.getIntFromFloat(StringUtils.parseFloat(this.max_score)) + "分";

        float subjectScore = StringUtils.parseFloat(this.subject_score);
        float myScore = StringUtils.parseFloat(my_score);
        float avgScore = StringUtils.parseFloat(this.avg_score);
        float maxScore = StringUtils.parseFloat(this.max_score);
        // Each percentage multiplies by 100 before dividing and then truncates. With a full mark
        // of 120, scores of 90, 80 and 110 give 75, 66 and 91.
        this.myScorePercent = subjectScore != 0 ? (int) ((myScore * 100) / subjectScore) : 0;
        this.avgPercent = subjectScore != 0 ? (int) ((avgScore * 100) / subjectScore) : 0;
        this.maxPercent = subjectScore != 0 ? (int) ((maxScore * 100) / subjectScore) : 0;

        float upAndDownWithAvg = myScore - avgScore;
        this.upOrDownScoreWithAvg = upAndDownWithAvg;

        // A score equal to the average counts as not below it. The stored difference keeps its
        // sign, but the label uses the absolute value, so 90 against 80 gives true and a label
        // built from 10.
        this.upOrDownWithAvg = upAndDownWithAvg >= 0;
        this.upOrDownWithAvgStr = StringUtils.getIntFromFloat(Math.abs(upAndDownWithAvg)) + "分";

        float upAndDownWithMax = myScore - maxScore;
        this.upOrDownScoreWithMax = upAndDownWithMax;
        // Same rule against the maximum: 90 against 110 gives false, a difference of -20 and a
        // label built from 20.
        this.upOrDownWithMax = upAndDownWithMax >= 0;
        this.upOrDownWithMaxStr = StringUtils.getIntFromFloat(Math.abs(upAndDownWithMax)) + "分";
        this.type = type;
    }

    /**
     * Builds the all-subject summary. The title is the exam title plus 学情分析报告, room_number is
     * copied, and subject_id stays null; the steps below repeat the per-subject constructor
     * exactly.
     */
    public SubjectModel(GetExamRoomReportResponse.DataBean.AllSubjectBean model, String examTitle, String grade, int type) {  //examTitle:本次考试的名称
        this.a_cnt = model.a_cnt;
        this.avg_score = model.avg_score;
        this.b_cnt = model.b_cnt;
        this.c_cnt = model.c_cnt;
        this.d_cnt = model.d_cnt;
        this.max_score = model.max_score;
        this.min_score = model.min_score;
        this.my_score = model.my_score;
        this.room_number=model.room_number;
        this.subject_score = model.subject_score;
        this.title = examTitle + "学情分析报告";
        this.subTitle = examTitle;

        if (StringUtils.isEmpty(this.subject_score)) this.subject_score = "0";
        if (StringUtils.isEmpty(this.my_score)) this.my_score = "0";

        this.totalScore = "/" + this.subject_score + "分";
        this.progress = StringUtils.parseFloat(this.subject_score) != 0 ? StringUtils.parseFloat(my_score) / StringUtils.parseFloat(this.subject_score) : 0;

        this.my_scoreStr = "我的得分 " + StringUtils.getIntFromFloat(StringUtils.parseFloat(my_score)) + "分";
        this.avg_scoreStr = "班级平均分" + StringUtils.getIntFromFloat(StringUtils.parseFloat(this.avg_score)) + "分";
        this.max_scoreStr = "班级最高分" + StringUtils.getIntFromFloat(StringUtils.parseFloat(this.max_score)) + "分";

        float subjectScore = StringUtils.parseFloat(this.subject_score);
        float myScore = StringUtils.parseFloat(my_score);
        float avgScore = StringUtils.parseFloat(this.avg_score);
        float maxScore = StringUtils.parseFloat(this.max_score);
        this.myScorePercent = subjectScore != 0 ? (int) ((myScore * 100) / subjectScore) : 0;
        this.avgPercent = subjectScore != 0 ? (int) ((avgScore * 100) / subjectScore) : 0;
        this.maxPercent = subjectScore != 0 ? (int) ((maxScore * 100) / subjectScore) : 0;

        float upAndDownWithAvg = myScore - avgScore;
        this.upOrDownScoreWithAvg = upAndDownWithAvg;

        this.upOrDownWithAvg = upAndDownWithAvg >= 0;
        this.upOrDownWithAvgStr = StringUtils.getIntFromFloat(Math.abs(upAndDownWithAvg)) + "分";

        float upAndDownWithMax = myScore - maxScore;
        this.upOrDownScoreWithMax = upAndDownWithMax;
        this.upOrDownWithMax = upAndDownWithMax >= 0;
        this.upOrDownWithMaxStr = StringUtils.getIntFromFloat(Math.abs(upAndDownWithMax)) + "分";
        this.type = type;
    }

    /**
     * Restores fields in exactly the order writeToParcel writes them. The two must change
     * together, or values land in the wrong fields.
     */
    protected SubjectModel(Parcel in) {
        room_number = in.readString();
        subject_score = in.readString();
        max_score = in.readString();
        min_score = in.readString();
        avg_score = in.readString();
        a_cnt = in.readString();
        b_cnt = in.readString();
        c_cnt = in.readString();
        d_cnt = in.readString();
        my_score = in.readString();
        subject_id = in.readString();
        title = in.readString();
        totalScore = in.readString();
        subTitle = in.readString();
        progress = in.readFloat();
        avg_scoreStr = in.readString();
        my_scoreStr = in.readString();
        max_scoreStr = in.readString();
        upOrDownWithAvg = in.readByte() != 0;
        upOrDownWithMax = in.readByte() != 0;
        upOrDownWithAvgStr = in.readString();
        upOrDownWithMaxStr = in.readString();
        myScorePercent = in.readInt();
        avgPercent = in.readInt();
        maxPercent = in.readInt();
        type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(room_number);
        dest.writeString(subject_score);
        dest.writeString(max_score);
        dest.writeString(min_score);
        dest.writeString(avg_score);
        dest.writeString(a_cnt);
        dest.writeString(b_cnt);
        dest.writeString(c_cnt);
        dest.writeString(d_cnt);
        dest.writeString(my_score);
        dest.writeString(subject_id);
        dest.writeString(title);
        dest.writeString(totalScore);
        dest.writeString(subTitle);
        dest.writeFloat(progress);
        dest.writeString(avg_scoreStr);
        dest.writeString(my_scoreStr);
        dest.writeString(max_scoreStr);
        // Each boolean is written as one byte, 1 for true and 0 for false, and read back as true
        // when non-zero.
        dest.writeByte((byte) (upOrDownWithAvg ? 1 : 0));
        dest.writeByte((byte) (upOrDownWithMax ? 1 : 0));
        dest.writeString(upOrDownWithAvgStr);
        dest.writeString(upOrDownWithMaxStr);
        dest.writeInt(myScorePercent);
        dest.writeInt(avgPercent);
        dest.writeInt(maxPercent);
        dest.writeInt(type);
    }

    /**
     * Lets Android recreate SubjectModel instances and arrays from a Parcel.
     */
    public static final Creator<SubjectModel> CREATOR = new Creator<SubjectModel>() {
        @Override
        public SubjectModel createFromParcel(Parcel in) {
            return new SubjectModel(in);
        }

        @Override
        public SubjectModel[] newArray(int size) {
            return new SubjectModel[size];
        }
    };
}
