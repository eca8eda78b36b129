/*
 * One song in the piano game, held in string fields with getter and setter pairs. Every field is a
 * String, so default Java serialization covers the whole object with no other classes involved.
 */
package com.alvolio.music.modules.pk.bean;

import java.io.Serializable;

/**
 * 琴键游戏的一首歌曲：名称、封面、旋律音频、按键顺序，以及本人的历史最高分。
 * Travels between the piano screens inside the "bundle" extra, so it is Serializable.
 */
public class PanioMusicBean implements Serializable {
    /**
     * Kept as text, although GetPanioBillRequest and GetPanioMusicResultRequest take music_id as
     * an int, so callers must parse it first.
     */
    private String music_id;
    private String name;
    private String img_url;
    /**
     * 旋律音频（WAV）的地址
     */
    private String music_url;
    /**
     * 旋律的按键顺序，简谱数字以逗号分隔，例如 "1,1,5,5,6,6,5"
     */
    private String notes;
    /**
     * 本人在这首歌上的历史最高分，没玩过为 "0"
     */
    private String max_score;

    public String getMusic_id() {
        return music_id;
    }

    public void setMusic_id(String music_id) {
        this.music_id = music_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getMusic_url() {
        return music_url;
    }

    public void setMusic_url(String music_url) {
        this.music_url = music_url;
    }

    /**
     * Returns the raw comma-separated text; splitting it into keys is left to callers.
     */
    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Returned as text, so it must be parsed before comparing it with a round's int score.
     */
    public String getMax_score() {
        return max_score;
    }

    public void setMax_score(String max_score) {
        this.max_score = max_score;
    }
}
