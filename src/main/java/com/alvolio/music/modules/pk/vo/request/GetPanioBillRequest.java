/*
 * Ranking query keyed by game id and song id, both sent as ints.
 */
package com.alvolio.music.modules.pk.vo.request;

import com.alvolio.music.base.BaseRequest;

/**
 * 取某个琴键游戏里一首歌的排行榜。
 */
public class GetPanioBillRequest extends BaseRequest {
    public int gid;
    public int music_id;
}
