/*
 * Holds the question index and its selected options; the Set keeps each option at most once and is
 * stored as passed.
 */
package com.alvolio.music.event;

import java.util.Set;

/**
 * 选择题选项改变后发出：题目序号和当前选中的选项（从1开始）。
 */
public class OptionSelectedEvent {
    public int index;
    public Set<Integer> option_index;

    public OptionSelectedEvent(int index, Set<Integer> option_index) {
        this.index = index;
        this.option_index = option_index;
    }
}
