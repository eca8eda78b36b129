/*
 * Mutable row model for the answer sheet; the map starts empty and, being a LinkedHashMap,
 * iterates questions in insertion order.
 */
package com.alvolio.music.modules.practice.beans;

import java.util.LinkedHashMap;

/**
 * 答题卡上一种题型的一行：题型和它的各题（序号 -> 显示的题号，未作答时为 -1）
 */
public class ScantronBean {
    public int question_type;
    public LinkedHashMap<Integer, Integer> hashMap = new LinkedHashMap<>();

    @Override
    public String toString() {
        return "ScantronBean{" +
                "question_type=" + question_type +
                ", hashMap=" + hashMap +
                '}';
    }
}
