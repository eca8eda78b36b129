/*
 * Has no numeric values, only the two constants.
 */
package com.alvolio.music.common.enums;

/**
 * 成绩来源：单独练习或模拟考试。
 */
public enum PracticeType {
    PRACTICE,
    SIMULATION
}
