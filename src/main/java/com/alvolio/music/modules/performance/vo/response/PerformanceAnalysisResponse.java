/*
 * Score analysis for an exam or homework whose Data can be passed through an Android Parcel.
 * writeToParcel writes the five strings in a fixed order, then the nested question map as sizes,
 * keys and typed lists. The Parcel constructor reads them back positionally in exactly that order,
 * so the two must always change together. HomeworkAnalysisResponse reuses this shape by extending
 * the class.
 */
package com.alvolio.music.modules.performance.vo.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvolio.music.base.CallbackBaseResponse;
import com.alvolio.music.modules.performance.beans.PracticeAnalysisBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 考试（及作业）成绩分析：总分、得分、正确率、用时、评价，题目按 科目(stype) -> 题型 -> 题目 分组
 */
public class PerformanceAnalysisResponse extends CallbackBaseResponse {

    /**
     * Initialised to an empty Data, so data is non-null unless it is reassigned.
     */
    public Data data = new Data();

    public static class Data implements Parcelable {
        // 综合评价
        public String analytical;
        // 试卷总分
        public String paper_score;
        // 得分
        public String test_score;
        // 正确率
        public String practice_accuracy;
        // 用时（秒）
        public String used_time;
        // 科目 -> 题型 -> 题目
        public LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>>> questions = new LinkedHashMap<>();

        public Data() {
        }

        /**
         * Rebuilds Data from a Parcel filled by writeToParcel. Values carry no names, so a field
         * added on one side must be added at the same position on the other.
         */
        protected Data(Parcel in) {
            analytical = in.readString();
            paper_score = in.readString();
            test_score = in.readString();
            practice_accuracy = in.readString();
            used_time = in.readString();
            int outSize = in.readInt();
            // -1 表示 questions 为 null
            if (outSize < 0) {
                questions = null;
                return;
            }
            // Per subject the stream holds the subject key, the number of types, then each type
            // key followed by its list. For example, subject 1 with types 2 and 3 reads as 1, 2,
            // then 2 with its list, then 3 with its list.
            for (int i = 0; i < outSize; i++) {
                int outKey = in.readInt();
                int inSize = in.readInt();
                LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>> inner = new LinkedHashMap<>();
                for (int j = 0; j < inSize; j++) {
                    int inKey = in.readInt();
                    // createTypedArrayList matches writeTypedList on the writing side and rebuilds
                    // each bean through PracticeAnalysisBean.CREATOR.
                    inner.put(inKey, in.createTypedArrayList(PracticeAnalysisBean.CREATOR));
                }
                // Puts go into the field's initial LinkedHashMap, so subjects come back in the
                // order they were written.
                questions.put(outKey, inner);
            }
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(analytical);
            dest.writeString(paper_score);
            dest.writeString(test_score);
            dest.writeString(practice_accuracy);
            dest.writeString(used_time);
            // A null map writes only the -1 marker and stops, so nothing follows it in the stream.
            if (questions == null) {
                dest.writeInt(-1);
                return;
            }
            // An empty map writes size 0 and is read back as an empty map rather than null.
            dest.writeInt(questions.size());
            for (Map.Entry<Integer, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>>> out : questions.entrySet()) {
                dest.writeInt(out.getKey());
                // The inner map is dereferenced for its size, so every subject in questions must
                // map to a non-null type map before writing.
                dest.writeInt(out.getValue().size());
                for (Map.Entry<Integer, ArrayList<PracticeAnalysisBean>> in : out.getValue().entrySet()) {
                    dest.writeInt(in.getKey());
                    dest.writeTypedList(in.getValue());
                }
            }
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written into the Parcel.
            return 0;
        }

        /**
         * Required by Parcelable to read Data back. createFromParcel delegates to the Parcel
         * constructor, and newArray sizes arrays for the framework.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }
}
