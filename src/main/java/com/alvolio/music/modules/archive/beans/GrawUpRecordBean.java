/*
 * A plain mutable record with public fields and no logic. Identifiers, year, semester and
 * create_time stay strings, while type and sub_type are ints, so whoever fills it from the
 * response must parse those codes.
 */
package com.alvolio.music.modules.archive.beans;

import java.util.List;

/**
 * 时间轴上的一条成长记录，由 StudentArchivesResponse 的一行整理而来。
 */
public class GrawUpRecordBean {
    public String id;
    public String school_id;
    public String student_id;
    public String year;
    public String semester;
    /**
     * 1 艺术欣赏 2 艺术特长
     */
    public int type;
    /**
     * 1 音乐 2 美术
     */
    public int sub_type;
    public String content;
    /**
     * 逗号分隔的图片地址，拆开后放在 image_list（ArrayList）
     */
    public String image;
    public List<String> image_list;
    public String create_time;
    /**
     * 由 create_time 得出的日期、时刻和月份（如 "5月"）
     */
    public String date;
    public String hour;
    public String month;
    /**
     * 是否在这条记录上方显示月份
     */
    public boolean showMonth;
}
