/*
 * Data for one numbered cell in ExamNumViewHolder: label, checked flag and ScoreType code.
 */
package com.dalvovel.presentation.modules.examRelated.models;

public class ExamNumModel {
    public String num;
    public boolean  isCheck=false;
    public int type= ScoreType.SCORE_FULL_MARK; //取值见 ScoreType
}
