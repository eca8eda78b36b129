/*
 * Plain holder for one daily-item row: title, date and function-text strings, plus a drawable
 * resource id that HomeEveryDayViewHolder puts on the left image.
 */
package com.dalvovel.presentation.modules.main.models;

public class HomeEverydayModel {
    public String title;
    public String date;
    public String function_text;
    public int image_res;

    public HomeEverydayModel() {
    }

    public HomeEverydayModel(String title, String date, String function_text, int image_res) {
        this.title = title;
        this.date = date;
        this.function_text = function_text;
        this.image_res = image_res;
    }

}
