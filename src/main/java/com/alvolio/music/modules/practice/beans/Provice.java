/*
 * Plain data holder for a province: its number, name, a max value and the cities it contains.
 */
package com.alvolio.music.modules.practice.beans;

import java.util.List;

public class Provice {
    public String number;
    public String province_name;
    public String max;
    public List<City> regions;
}
