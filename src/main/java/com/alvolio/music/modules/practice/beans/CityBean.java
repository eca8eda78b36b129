/*
 * Serializable city record that holds the city's list of regions and pinyin spellings of its name
 * for sorting and lookup by letter; the methods only read and write fields.
 */
package com.alvolio.music.modules.practice.beans;

import com.lidroid.xutils.db.annotation.Id;

import java.io.Serializable;
import java.util.List;

public class CityBean implements Serializable {

    private List<Region> citys;
    /**
     * The xUtils Id annotation makes city_number the row key when this bean is stored through that
     * library's database layer, so each city needs its own number.
     */
    @Id
    private String city_number;
    private String city_name;
    private String sortLetters;  //显示数据拼音的首字母
    private String allPinyin;   //全拼
    private String firstPinyin;//首字母

    public List<Region> getCitys() {
        return citys;
    }

    public void setCitys(List<Region> citys) {
        this.citys = citys;
    }

    public String getCity_number() {
        return city_number;
    }

    public void setCity_number(String city_number) {
        this.city_number = city_number;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getAllPinyin() {
        return allPinyin;
    }

    public void setAllPinyin(String allPinyin) {
        this.allPinyin = allPinyin;
    }

    public String getFirstPinyin() {
        return firstPinyin;
    }

    public void setFirstPinyin(String firstPinyin) {
        this.firstPinyin = firstPinyin;
    }
}
