/*
 * A plain holder set by its constructor; linesMap is stored as passed, so the receiver sees the
 * same map object that the sender built and may still change.
 */
package com.alvolio.music.event;

import java.util.List;
import java.util.Map;

/**
 * 连线题画线后发出：题目序号、题型和当前所有连线（左边序号 -> 右边序号列表，均从1开始）。
 */
public class LineDrawEvent {
    public int index;
    public int type;
    public Map<Integer, List<Integer>> linesMap;

    public LineDrawEvent(int index, int type, Map<Integer, List<Integer>> linesMap) {
        this.index = index;
        this.type = type;
        this.linesMap = linesMap;
    }
}
