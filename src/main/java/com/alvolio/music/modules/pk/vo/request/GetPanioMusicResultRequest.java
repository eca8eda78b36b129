/*
 * Round upload body; gid and music_id identify the song in the same way as in GetPanioBillRequest.
 */
package com.alvolio.music.modules.pk.vo.request;

import com.alvolio.music.base.BaseRequest;

/**
 * 上传一局琴键游戏：答对的键数 num 和用时 used_time（秒）。
 */
public class GetPanioMusicResultRequest extends BaseRequest {
    public int gid;
    public int music_id;
    public int num;
    public int used_time;
}
