/*
 * Keeps an explicit number for each entry, which differs from its ordinal.
 */
package com.alvolio.music.common.enums;

/**
 * 进入答题界面的方式，值随Bundle的"type"传给TestingActivity。
 */
public enum ComeInType {
    /**
     * 单独练习
     */
    PRACTICE(1),
    /**
     * 错题库
     */
    ERRORLIBRARY(3),
    /**
     * 收藏夹
     */
    COLLECTION(4),
    /**
     * 解析
     */
    PERFORMANCE(5);

    private final int value;

    ComeInType(int value) {
        // The numbers 1, 3, 4 and 5 are not the ordinals, so send getValue(), never ordinal().
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
