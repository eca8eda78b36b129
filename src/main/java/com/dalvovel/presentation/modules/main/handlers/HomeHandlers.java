/*
 * Declares the home screen's navigation callbacks. The ones taking a View fit a data-binding click
 * listener; the rest take no arguments and must be called from code or a lambda binding
 * expression.
 */
package com.dalvovel.presentation.modules.main.handlers;

import android.view.View;

public interface HomeHandlers {
    public void gotoMine(View view);

    public void gotoPractice(View view);

    public void gotoRepository(View view);

    public void gotoReview(View view);

    public void gotoScoreAndReport();

    public void gotoClassmateScore(View view);

    public void gotoDoHomeWork();

    public void gotoOriginalVolume();

    public void gotoAnalysis();

    public void gotoHomeWorkActivity2();

    public void gotoHisOriginalVolume();

    public void gotoHisExaminationPaperAnalysis();

    public void gotoPersonal();

    public void gotoHisReport();
}
