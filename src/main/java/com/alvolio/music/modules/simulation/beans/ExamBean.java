/*
 * Plain data bean filled from the exam list JSON; only id and name have getters.
 */
package com.alvolio.music.modules.simulation.beans;

/**
 * 模拟考试列表中的一套试卷：id 为试卷id，stype 为科目（1音乐 2绘画 3综合）
 */
public class ExamBean {
    public String id;
    public String name;
    public int stype;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
