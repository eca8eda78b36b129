/*
 * Pairs a content string with a type flag, TV or IV, that tells whether the string is text or an
 * image reference.
 */
package com.alvolio.music.modules.practice.beans;

public class DescriptionBean {
    public static final int TV = 0;
    public static final int IV = 1;

    /**
     * @param content 可以是text,可以是image
     */
    public DescriptionBean(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int type;
    public String content;
}
