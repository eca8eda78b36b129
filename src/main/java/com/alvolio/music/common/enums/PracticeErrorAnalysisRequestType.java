/*
 * Keeps numbers 1 to 3 apart from the ordinals 0 to 2, so send getValue().
 */
package com.alvolio.music.common.enums;

/**
 * 解析请求的范围：错题、全部题目或单道题，值作为请求的type发给服务器。
 */
public enum PracticeErrorAnalysisRequestType {
    ERROR(1),
    ALL(2),
    SINGLE(3);

    private final int value;

    PracticeErrorAnalysisRequestType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
