/*
 * Service that on every start enters the foreground with id 1001 and an empty Notification, then
 * at once leaves the foreground, removing that notification, and stops itself. It provides no
 * binding.
 */
package com.alvolio.music.common.service;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;

import com.alvolio.music.base.BaseService;

/**
 * UdpService 的内部“灰色”服务：用与 UdpService 相同的 id 进入前台后立即退出，
 * 把那条空通知一起带走，UdpService 仍保持前台优先级而不显示通知。
 */
public class UdpService2 extends BaseService {

    /**
     * Must equal the id used by the service this one pairs with for the removed notification to be
     * the shared one.
     */
    private static final int GRAY_SERVICE_ID = 1001;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(GRAY_SERVICE_ID, new Notification());
        // true removes the notification that startForeground just posted.
        stopForeground(true);
        stopSelf();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
