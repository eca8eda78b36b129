/*
 * Wraps a review result whose Data can be written into an Android Parcel and rebuilt from one. The
 * Parcel constructor reads back the exact sequence that writeToParcel writes: three strings, an
 * entry count, then one integer key and one list per entry. Changing the order on either side
 * alone breaks the other.
 */
package com.alvolio.music.modules.performance.vo.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvolio.music.base.CallbackBaseResponse;
import com.alvolio.music.modules.performance.beans.ReviewAnanlysisBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class GetReviewResultResponse extends CallbackBaseResponse {

    public Data data;

    public static class Data implements Parcelable{
        // 正确率
        public String review_accuracy;
        // 用时
        public String used_time;
        // 题目分析
        public String analytical;
        // 答题情况
        public LinkedHashMap<Integer,ArrayList<ReviewAnanlysisBean>> questions;

        protected Data(Parcel in) {
            review_accuracy = in.readString();
            used_time = in.readString();
            analytical = in.readString();
            int size = in.readInt();
            // questions is still null at this point, so a fresh map is created before the entries
            // are put in.
            if (questions == null) {
                questions = new LinkedHashMap<>();
            }
            for (int i = 0; i < size; i++) {
                Integer key = in.readInt();
                // The bean class's loader is passed so list elements of that type can be restored.
                ArrayList<ReviewAnanlysisBean> value = in.readArrayList(ReviewAnanlysisBean.class.getClassLoader());
                questions.put(key, value);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(review_accuracy);
            dest.writeString(used_time);
            dest.writeString(analytical);
            // questions must be non-null here; the count written first tells the reader how many
            // key and list pairs follow.
            dest.writeInt(questions.size());

            for (Map.Entry<Integer, ArrayList<ReviewAnanlysisBean>> entry : questions.entrySet()) {
                dest.writeInt(entry.getKey());
                dest.writeList(entry.getValue());
            }
        }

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
