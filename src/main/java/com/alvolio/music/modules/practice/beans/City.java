/*
 * Plain data holder for a city entry with its number, name, a max value and the list of regions
 * under it.
 */
package com.alvolio.music.modules.practice.beans;

import java.util.List;

public class City{
    public String number;
    public String city_name;
    public String max;
    public List<Region> citys;
}
