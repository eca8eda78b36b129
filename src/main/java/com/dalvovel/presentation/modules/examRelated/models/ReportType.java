/*
 * Integer codes for the three report kinds; SubjectModel.type holds one of them.
 */
package com.dalvovel.presentation.modules.examRelated.models;

public class ReportType {
    public static final int SCORE_REPORT_TYPE =1;//成绩报告
    public static final int ANALYSIS_REPORT_TYPE =2;//学情分析报告
    public static final int EXAMINATION_REPORT_TYPE =3;//试题报告
}
