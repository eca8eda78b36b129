package com.alvolio.music.modules.pk.bean;

/**
 * PK 游戏列表中的一个游戏。uniqueu_code 决定打开哪个游戏页面。
 */
public class PkBean {
    /** 游戏 id（文本形式的数字） */
    public String id;
    public String name;
    public String description;
    public String img_url;
    /** "xingzhigame_qinjian" 琴键游戏，"xingzhigame_tianzi" 猜田字 */
    public String uniqueu_code;
}
