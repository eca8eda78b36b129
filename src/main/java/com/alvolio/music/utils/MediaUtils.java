/*
 * Creates MediaPlayer instances from raw resources or URIs and stops and releases them. The
 * overloads that take an old player release it first, so a caller can swap players in one call.
 */
package com.alvolio.music.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * MediaPlayer 的创建与释放。create 返回已 prepare 好的播放器，打不开时返回 null。
 */
public class MediaUtils {

    /**
     * 用 raw 资源创建播放器
     */
    public static MediaPlayer create(Context context, int resId) {
        return MediaPlayer.create(context, resId);
    }

    /**
     * 先释放旧的播放器，再用 raw 资源创建新的
     */
    public static MediaPlayer create(Context context, int resId, MediaPlayer old) {
        // The old player is freed before creation, so it is gone even when the new one cannot be
        // opened and null comes back.
        release(old);
        return MediaPlayer.create(context, resId);
    }

    /**
     * 先释放旧的播放器，再用文件/网络地址创建新的
     */
    public static MediaPlayer create(Context context, Uri uri, MediaPlayer old) {
        release(old);
        return MediaPlayer.create(context, uri);
    }

    /**
     * 停止并释放播放器；null 或已释放的播放器也可以传入
     */
    public static void release(MediaPlayer mediaPlayer) {
        if (mediaPlayer == null) {
            return;
        }
        try {
            // If isPlaying throws, stop is skipped and release below still runs.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        } catch (IllegalStateException e) {
            // 已经释放过
        }
        mediaPlayer.release();
    }
}
