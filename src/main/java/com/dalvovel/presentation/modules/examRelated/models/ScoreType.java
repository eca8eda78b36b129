/*
 * Codes for ExamNumModel.type; ExamNumViewHolder maps each one to a text color and a checked
 * background.
 */
package com.dalvovel.presentation.modules.examRelated.models;

public class ScoreType {
    public final static int SCORE_FULL_MARK =11;//满分

    public final static int SCORE_NOT_FULL_MARK =12;  //不是满分
    public final static int SCORE_ZERO=13;  // = 0

}
