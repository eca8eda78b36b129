/*
 * Plain record of one classmate's name, score and rank change. The four-argument constructor fills
 * every field; the empty one leaves Java defaults.
 */
package com.dalvovel.presentation.modules.examRelated.models;

public class ClassmatesScoreModel {

    public String   name;
    public float    score;
    public int     offset;//名次上升了多少名  《0 表示下降了多少名
    public boolean  isUp;

    public ClassmatesScoreModel(){

    }

    public ClassmatesScoreModel(String name, float score, int offset, boolean isUp) {
        this.name = name;
        this.score = score;
        this.offset = offset;
        this.isUp = isUp;
    }
}
