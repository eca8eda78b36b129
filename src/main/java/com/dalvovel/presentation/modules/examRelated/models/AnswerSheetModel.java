/*
 * Parcelable carrier for an answer image string and a sub_id, so the pair can be put into a Bundle
 * or Intent.
 */
package com.dalvovel.presentation.modules.examRelated.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AnswerSheetModel implements Parcelable {
    public String answer_img;
    public int sub_id;

    public AnswerSheetModel() {
    }

    /**
     * Reads answer_img, then sub_id, the same order writeToParcel writes them; changing one order
     * without the other mixes up the fields.
     */
    protected AnswerSheetModel(Parcel in) {
        answer_img = in.readString();
        sub_id = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(answer_img);
        dest.writeInt(sub_id);
    }

    public static final Creator<AnswerSheetModel> CREATOR = new Creator<AnswerSheetModel>() {
        @Override
        public AnswerSheetModel createFromParcel(Parcel in) {
            return new AnswerSheetModel(in);
        }

        @Override
        public AnswerSheetModel[] newArray(int size) {
            return new AnswerSheetModel[size];
        }
    };
}
