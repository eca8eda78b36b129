/*
 * Bound service that holds one MediaPlayer. Clients reach it through MyBinder.getService and call
 * its methods directly. Each initMediaPlayer variant passes the current player to
 * MediaUtils.create along with a resource id, a file name, or a full path, and stores the player
 * that comes back. stop, releaseMediaPlayer and onDestroy all release that player.
 */
package com.alvolio.music.common.service;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;

import com.alvolio.music.base.BaseService;
import com.alvolio.music.common.constants.G;
import com.alvolio.music.utils.MediaUtils;
import com.dalvovel.utils.MyLogUtil;

import java.io.File;

/**
 * Tips:测试服务，可以自定义
 */
public class TestingService extends BaseService {

    /**
     * The field is public, so bound clients can also use the player directly.
     */
    public MediaPlayer mMediaPlayer;
    public final IBinder binder = new MyBinder();

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The same binder instance is returned to every client.
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released after super.onDestroy.
        MediaUtils.release(mMediaPlayer);
        MyLogUtil.e("TestingService","结束执行");
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        MyLogUtil.d("TestingService", "重新绑定");

    }

    /**
     * 初始化音乐播放器
     * @param resId
     */
    public void initMediaPlayer(int resId) {
        mMediaPlayer = MediaUtils.create(this, resId, mMediaPlayer);
    }



    /**
     * 初始化音乐播放器
     * @param fileName
     */
    public void initMediaPlayer(String fileName) {
        // The file name is resolved under G.APP_MUSIC. For example, "a.mp3" becomes G.APP_MUSIC +
        // "/" + "a.mp3" on systems where the separator is "/".
        mMediaPlayer = MediaUtils.create(this, Uri.parse(G.APP_MUSIC+ File.separator+fileName),mMediaPlayer);
    }

    /**
     * 初始化音乐播放器
     * @param path
     */
    public void initMediaPlayerByPath(String path) {
        mMediaPlayer = MediaUtils.create(this, Uri.parse(path),mMediaPlayer);
    }



    /**
     * 停止音乐
     */
    public void stop(){
        // stop does the same as releaseMediaPlayer. The released player stays in the field until
        // an initMediaPlayer call replaces it.
        MediaUtils.release(mMediaPlayer);
    }

    /**
     * 释放音乐播放器
     */
    public void releaseMediaPlayer(){
        MediaUtils.release(mMediaPlayer);
    }

    public class MyBinder extends Binder{

        /**
         * Because MyBinder is an inner class, this returns the running service instance to clients
         * in the same process.
         */
        public TestingService getService(){
            return TestingService .this;
        }
    }
}
