/*
 * Holds three display strings for one score report item: title, time and score.
 */
package com.dalvovel.presentation.modules.examRelated.models;

public class ScoreReportModel {
    public String title;
    public String time;
    public String score;
}
