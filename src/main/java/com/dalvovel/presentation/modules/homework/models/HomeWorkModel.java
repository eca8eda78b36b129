/*
 * Holds one homework row as plain public string fields, ids, counts, dates and the correct rate
 * included, so no field is parsed or checked here; only task_id and all_num also have getters.
 */
package com.dalvovel.presentation.modules.homework.models;

/**
 * 作业列表一行的数据
 */
public class HomeWorkModel {
    public String student_id;
    public String subject_id;
    public String task_id;
    /** 正确率 */
    public String correct_rate;
    /** 服务器状态 0/1/2 */
    public String status_type;
    /** 显示的状态文字 */
    public String status;
    /** 服务器返回的状态文字 */
    public String old_status;
    /** 科目 */
    public String subject;
    /** 作业名称 */
    public String title;
    /** 题目总数 */
    public String all_num;
    /** 题目数量：n/m */
    public String num;
    /** 截止日期 */
    public String end_time;
    /** 布置时间 */
    public String time;

    public String getTask_id() {
        return task_id;
    }

    public String getAll_num() {
        return all_num;
    }
}
