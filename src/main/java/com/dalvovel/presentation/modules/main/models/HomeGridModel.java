/*
 * Data for one grid cell; red_num, left at 0 by both constructors, decides whether
 * HomeGridViewHolder shows the badge.
 */
package com.dalvovel.presentation.modules.main.models;

public class HomeGridModel {
     public int red_num;
     public String title;
     public int image_res;

    public HomeGridModel() {
    }

    public HomeGridModel(String title, int image_res) {
        this.title = title;
        this.image_res = image_res;
    }

}
