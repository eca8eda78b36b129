/*
 * Subject name, score and total score as strings; SubjectScoreViewHodler picks the icon from
 * subject.
 */
package com.dalvovel.presentation.modules.examRelated.models;

public class  SubjectScoreModel {
    public String score;
    public String subject;
    public String total_score;
}
