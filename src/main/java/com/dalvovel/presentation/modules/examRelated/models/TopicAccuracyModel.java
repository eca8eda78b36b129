/*
 * Plain holder of my mark and the class average as floats, and the full mark as an int.
 */
package com.dalvovel.presentation.modules.examRelated.models;

public class TopicAccuracyModel {
    public float myMark;
    public float classAverageMark;
    public int fullMark;
}
