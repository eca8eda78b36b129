/*
 * Holds only a display name for one question type.
 */
package com.alvolio.music.modules.practice.beans;

/**
 * 练习列表中的一种题型
 */
public class PracticeTypeBean {
    public String name;

    public PracticeTypeBean(String name) {
        this.name = name;
    }
}
