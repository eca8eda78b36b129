/*
 * Carries one grade's score data for the score lists. Both GradeScoreViewHolder and
 * ScoreStatisticViewHolder read grade and score_level, and the latter also turns score into a bar
 * width.
 */
package com.alvolio.music.modules.archive.beans;

/**
 * @Description 成绩统计对象
 */
public class ScoreStatisticsBean {
    /**
     * ScoreStatisticViewHolder maps this onto bar width with breakpoints at 60, 75 and 90, and a
     * level of "D" switches the bar to its alternate color.
     */
    public int score;
    public int max_score;
    public String grade;
    public String score_level;
    public String gradeIndex;
    public String semester;
    public ScoreStatisticsBean(int score, int max_score,
                               String grade, String score_level,
                               String gradeIndex, String semester) {
        this.score = score;
        this.max_score = max_score;
        this.grade = grade;
        this.score_level = score_level;
        this.gradeIndex = gradeIndex;
        this.semester = semester;
    }

    public ScoreStatisticsBean(){}
}
