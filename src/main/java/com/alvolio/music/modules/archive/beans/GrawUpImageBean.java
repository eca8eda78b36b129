/*
 * Holds one image address in a public field, with no other state.
 */
package com.alvolio.music.modules.archive.beans;

/**
 * 成长记录里的一张图片。
 */
public class GrawUpImageBean {
    public String image;
}
