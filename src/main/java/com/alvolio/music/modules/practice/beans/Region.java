/*
 * Serializable pair of a region number and its name, so it can be stored inside CityBean.
 */
package com.alvolio.music.modules.practice.beans;

import java.io.Serializable;

public class Region implements Serializable {
    public String number;
    public String region;
}
