/*
 * Holds one set of practice questions from the server: a practice id plus questions grouped by
 * subject key, then by question type key, then as a list of PracticeBean. The nested Data class is
 * Parcelable so the grouped questions can be passed between Android components. writeToParcel and
 * the Parcel constructor must keep the same field order, because the reader reads each count
 * before the entries it covers.
 */
package com.alvolio.music.modules.practice.vo.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvolio.music.base.CallbackBaseResponse;
import com.alvolio.music.modules.practice.beans.PracticeBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 一套题目：练习编号和按 科目(1音乐 2美术) -> 题型 -> 题目 分组的题目
 */
public class LoadPracticesResponse extends CallbackBaseResponse {
    public Data data;

    public static class Data implements Parcelable {
        public String practice_id;
        /**
         * LinkedHashMap at both levels keeps the insertion order of subjects and types, and the
         * parcel round trip rebuilds them in that same order.
         */
        public LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>> questions = new LinkedHashMap<>();

        public Data() {
        }

        /**
         * 按写入顺序读回，两层map的顺序不变
         */
        protected Data(Parcel in) {
            practice_id = in.readString();
            // Reads this layout: id string, subject count, then for each subject its key and type
            // count, then for each type its key and a typed list. For example, one subject with
            // two types reads as 1, key, 2, key, list, key, list.
            int outer = in.readInt();
            for (int i = 0; i < outer; i++) {
                int key = in.readInt();
                LinkedHashMap<Integer, ArrayList<PracticeBean>> map = new LinkedHashMap<>();
                int inner = in.readInt();
                for (int j = 0; j < inner; j++) {
                    int type = in.readInt();
                    // createTypedArrayList pairs with writeTypedList in writeToParcel, so both
                    // sides must use PracticeBean.CREATOR's format.
                    map.put(type, in.createTypedArrayList(PracticeBean.CREATOR));
                }
                questions.put(key, map);
            }
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(practice_id);
            // Each map's size is written before its entries so the reader knows how many entries
            // to read.
            dest.writeInt(questions.size());
            for (Map.Entry<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>> e : questions.entrySet()) {
                dest.writeInt(e.getKey());
                dest.writeInt(e.getValue().size());
                for (Map.Entry<Integer, ArrayList<PracticeBean>> t : e.getValue().entrySet()) {
                    dest.writeInt(t.getKey());
                    dest.writeTypedList(t.getValue());
                }
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel source) {
                return new Data(source);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }
}
