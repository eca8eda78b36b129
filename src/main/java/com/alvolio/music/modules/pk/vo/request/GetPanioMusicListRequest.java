/*
 * Song list query; gid is the only field and reads 0 if it is never set.
 */
package com.alvolio.music.modules.pk.vo.request;

import com.alvolio.music.base.BaseRequest;

/**
 * 取琴键游戏 gid 的歌曲列表。
 */
public class GetPanioMusicListRequest extends BaseRequest {
    public int gid;
}
