/*
 * Background service that runs the UDP push channel. It sends native callbacks to its own Handler,
 * logs in when a start command asks for it, and turns push messages into notifications and badge
 * counters. The Handler branches on msg.what: push messages go to dealMessage, while failed logins
 * and timeouts call postRelogin, which keeps at most one pending reLogin ten seconds ahead. Push
 * codes 207 and 208 each show a notification, raise two database counters and post an RxBus event.
 * onCreate loads the bitmap and studentID before the channel starts, and onDestroy logs out,
 * cancels the pending retry and recycles the bitmap.
 */
package com.alvolio.music.common.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import com.hwangjr.rxbus.RxBus;
import com.alvolio.music.base.BaseActivity;
import com.alvolio.music.base.BaseService;
import com.alvolio.music.common.UDPMessage;
import com.alvolio.music.common.net.udpAPI.UDPProxy;
import com.alvolio.music.event.BusProvider;
import com.alvolio.music.utils.JsonUtils;
import com.alvolio.music.utils.MD5;
import com.alvolio.music.utils.NetUtils;
import com.alvolio.music.utils.StringUtils;
import com.alvolio.music.vo.LoginResponse;
import com.dalvovel.data.db.entity.HomeWorkRedEntity;
import com.dalvovel.data.utils.DBUtil;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.presentation.common.rxevents.DalvovelHomeWorkEvent;
import com.dalvovel.presentation.common.utils.ImageUtils;
import com.dalvovel.presentation.helpers.SharedPreferencesHelper;
import com.dalvovel.presentation.modules.homework.views.HomeWorkListActivity;
import com.dalvovel.presentation.modules.homework.views.ListFragment;
import com.dalvovel.utils.MyLogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public class UdpService extends BaseService{

    private final String TAG = getClass().getSimpleName();

    /**
     * Notification id passed to startForeground in onStartCommand.
     */
    private static final int GRAY_SERVICE_ID = 1001;

    public UdpService() {
        // Registration happens in the constructor and is undone in onDestroy, so the bus holds
        // this service for its whole life.
        BusProvider.getBusInstance().register(this);
    }

    /**
     * The no-argument Handler attaches to the Looper of the thread that creates the service, which
     * for an Android service is the main thread. Native callbacks that UDPProxy routes here are
     * therefore handled on that thread.
     */
    private  Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10://udp 消息
                    dealMessage(msg);
                    break;
                case 1://登陆消息
                    Log.d(TAG, "handleMessage: \n登录回调");
                    // For what 1, msg.obj must be a LoginResponse. A code of 0 counts as success,
                    // and any other code schedules a retry.
                    LoginResponse loginResponse = (LoginResponse) msg.obj;
                    if (loginResponse.code == 0) {
                        Log.d(TAG, "handleMessage: \n登录成功");
                    } else {
                        postRelogin();
                    }
                    break;
                case 3000://登录超时
                    Log.e(TAG, "handleMessage: \n登录超时");
                    postRelogin();
                    break;
                case 3003:
                    Log.e(TAG, "handleMessage: \n心跳包超时");
                    postRelogin();
                    break;
                case 4://登陆超时，网络可用时重新登录
                    Log.e(TAG, "handleMessage: \n登陆 已经超时");
                    // A retry is scheduled here only while a network connection is reported.
                    // Offline, this message schedules nothing.
                    if (NetUtils.isNetworkConnected(getApplicationContext())) {
                        postRelogin();
                    }
                    break;
            }
        }
    };

    private void postRelogin() {
        // Removing before posting merges bursts of failures. For example, a 3000 followed two
        // seconds later by a 3003 gives one reLogin, ten seconds after the 3003.
        mHandler.removeCallbacks(reloginRun);
        mHandler.postDelayed(reloginRun, 10000);
    }

    Runnable reloginRun = new Runnable() {
        @Override
        public void run() {
            reLogin();
        }
    };

    //判断当前Activity是否位于栈顶，运行在前台
    private boolean isTopActivity(BaseActivity currentActivity){
        boolean isTop = false;
        ActivityManager am = (ActivityManager) currentActivity.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        // An empty process list means no foreground match, so the method returns false. Otherwise,
        // it returns true when the process with this package's name has foreground importance.
        if (list.size() == 0) {
            return isTop;
        }
        for (ActivityManager.RunningAppProcessInfo process : list) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && process.processName.equals(currentActivity.getPackageName())) {
                isTop = true;
                break;
            }
        }
        return isTop;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service; it runs only through
        // startService.
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // initData runs before the UDP channel starts, so the notification bitmap and studentID
        // are ready before any push arrives.
        initData();
        UDPProxy.initUDP(mHandler);
    }

    /**
     * 初始化
     */
    public void initData() {
        bitmap = ImageUtils.drawableToBitmap(getResources().getDrawable(R.mipmap.ic_lunch_dalvovel));
        // With no student login response, studentID stays null.
        if(BaseApplication.sStudentLoginResponse != null){
            studentID = BaseApplication.sStudentLoginResponse.data.student.id;
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent can be null when the system restarts the service. In that case, the command
        // and foreground handling below are skipped.
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if(bundle != null){
                // Only command 1 is handled. It logs in with the username and password exactly as
                // supplied, while reLogin sends an MD5 of the stored password.
                int cmd = bundle.getInt("cmd");
                switch (cmd){
                    case 1://登陆
                        String username = bundle.getString("username");
                        String pwd      = bundle.getString("pwd");
                        if (!StringUtils.isEmpty(username) && !StringUtils.isEmpty(pwd)){
                            UDPProxy.login(username,pwd,"",UDPProxy.IS_STUDENT);
                        }
                        break;
                }
            }
            // Below API 18, the service only enters the foreground with an empty Notification.
            // From API 18 on, it also starts UdpService2 first.
            if (android.os.Build.VERSION.SDK_INT < 18) {
                startForeground(GRAY_SERVICE_ID, new Notification());
            } else {
                Intent innerIntent = new Intent(this, UdpService2.class);
                startService(innerIntent);
                startForeground(GRAY_SERVICE_ID, new Notification());
            }
        }

        // START_FLAG_REDELIVERY replaces the incoming flags before they reach the base class, and
        // the base class's return value decides restart behaviour.
        return super.onStartCommand(intent, START_FLAG_REDELIVERY, startId);
    }

    @Override
    public void onDestroy() {
        MyLogUtil.e(TAG, "onDestroy: \n"+TAG+"服务结束了");
        BusProvider.getBusInstance().unregister(this);
        // Logout is sent while the Handler still exists. Cancelling reloginRun then stops a
        // pending retry from logging in again after destruction.
        UDPProxy.logout();
        mHandler.removeCallbacks(reloginRun);
        // bitmap is set in initData during onCreate. The isRecycled check stops it being recycled
        // twice.
        if(!bitmap.isRecycled()){
            bitmap.recycle();
        }
        super.onDestroy();
    }

    /***
     * 处理UDP推送消息
     * @param msg
     */
    private synchronized void dealMessage(Message msg) {
        // msg.obj is read as JSON text for UDPMessage. Codes other than 207 and 208 are parsed and
        // then ignored.
        String s = msg.obj.toString();
        UDPMessage udpMessage = JsonUtils.deserialize(s, UDPMessage.class);
        Class cls = HomeWorkListActivity.class;

        switch (udpMessage.code){
            case 207://老师布置作业
                // Every notification uses id 0, so a newer push replaces the earlier notification
                // instead of adding another.
                generateNotification("知学365", "您有新的作业", cls, 0,new Bundle());
                setHomeworkRedDb(ListFragment.HOMEWORK_LIST);
                RxBus.get().post(new DalvovelHomeWorkEvent(DalvovelHomeWorkEvent.PUBLISH_WORK));
                break;
            case 208://老师批改作业
                generateNotification("知学365", "您的作业已被批改", cls, 0,new Bundle());
                setHomeworkRedDb(ListFragment.HOMEWORK_RECORD);
                RxBus.get().post(new DalvovelHomeWorkEvent(DalvovelHomeWorkEvent.CHECK_WORK));
                break;
        }
    }

    /**
     * 收到UDP推送之后  位作业数设置
     * @param type 作业类型
     */
    private void setHomeworkRedDb(int type){

        //设置当前tab的数字
        HomeWorkRedEntity homeWorkRedEntity = DBUtil.daoSession.getHomeWorkRedEntityDao().load(studentID+"_"+type);
        // A missing row starts at 0 before the increment, so the first push of a type stores 1.
        if(homeWorkRedEntity == null){
            homeWorkRedEntity = new HomeWorkRedEntity();
            homeWorkRedEntity.setId(studentID+"_"+type);
            homeWorkRedEntity.setNum(0);
            homeWorkRedEntity.setType(type);
        }
        int current_num = homeWorkRedEntity.getNum();
        current_num++;
        homeWorkRedEntity.setNum(current_num);
        DBUtil.daoSession.getHomeWorkRedEntityDao().insertOrReplace(homeWorkRedEntity);

        //设置总的数量
        HomeWorkRedEntity homeWorkRedEntity3 = DBUtil.daoSession.getHomeWorkRedEntityDao().load(studentID+"_3");
        if(homeWorkRedEntity3 == null){
            homeWorkRedEntity3 = new HomeWorkRedEntity();
            homeWorkRedEntity3.setId(studentID+"_3");
            homeWorkRedEntity3.setNum(0);
            homeWorkRedEntity3.setType(type);
        }
        int all_num = homeWorkRedEntity3.getNum();
        all_num++;
        homeWorkRedEntity3.setNum(all_num);
        DBUtil.daoSession.getHomeWorkRedEntityDao().insertOrReplace(homeWorkRedEntity3);
    }


    private NotificationManagerCompat notificationManagerCompat;

    private Notification notification;//系统推送

    Bitmap bitmap;

    private String studentID;

    /***
     * 消息推送
     */
    private void generateNotification(String title, String content, Class cls, int id,Bundle bundle) {
        Intent intent = new Intent(getApplicationContext(), cls);
        if(bundle != null){
            intent.putExtra("bundle",bundle);
        }

        // FLAG_UPDATE_CURRENT with request code id makes a reused PendingIntent carry the latest
        // bundle.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The manager is created lazily on the first notification and reused after that.
        if (notificationManagerCompat == null)
            notificationManagerCompat = NotificationManagerCompat.from(getApplicationContext());


        int icon ;
        // From Lollipop on, the small icon uses the ic_lunch_tran_dalvovel resource; older
        // versions use ic_lunch_dalvovel, the same drawable that supplies the large-icon bitmap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            icon =R.mipmap.ic_lunch_tran_dalvovel;
        } else {
            icon = R.mipmap.ic_lunch_dalvovel;
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext())
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(icon)
                .setLargeIcon(bitmap);
        // Both preferences default to true, so sound and vibration stay on until turned off.
        boolean isRing = BaseApplication.getPreferences().getBoolean("ring", true);
        if (isRing) {
            setNotificationSound();
        }
        boolean isVibration = BaseApplication.getPreferences().getBoolean("vibration", true);
        if (isVibration) {
            // The vibration waits 2000 ms, vibrates for 1000 ms and then pauses 2000 ms.
            builder.setVibrate(new long[]{2000, 1000, 2000});
        }
        notification = builder.build();
        // This must run after build, because it reads a field of the built notification by
        // reflection.
        sendMiuiLuncher();
        notificationManagerCompat.notify(id, notification);
        // The wake lock ends on its own after 2000 ms, so no explicit release is needed here.
        acquireWakeLock(2000);
    }





    private PowerManager.WakeLock m_wakeLockObj = null;
    /**
     * Each call replaces m_wakeLockObj with a new lock that has a timeout. ReleaseWakeLock
     * therefore affects only the most recent lock.
     */
    public void acquireWakeLock(long milltime) {
        PowerManager pm = (PowerManager) this.getSystemService(this.POWER_SERVICE);
        m_wakeLockObj = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK
                | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, TAG);
        m_wakeLockObj.acquire(milltime);
    }
    public void ReleaseWakeLock() {
        if (m_wakeLockObj != null && m_wakeLockObj.isHeld()) {
            m_wakeLockObj.release();
            m_wakeLockObj = null;
        }
    }
    /**
     * 小米手机角标显示
     */
    void sendMiuiLuncher() {
        if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
            try {
                // The field is looked up by reflection, and the message count is set to 0. On any
                // failure, including a missing field, the stack trace is printed and the
                // notification is still shown.
                Field field = notification.getClass().getDeclaredField(
                        "extraNotification");
                Object extraNotification = field.get(notification);
                Method method = extraNotification.getClass()
                        .getDeclaredMethod("setMessageCount", int.class);
                method.invoke(extraNotification, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Set during a one-second window after a sound plays, so at most one sound plays per window.
     * For example, pushes 207 and 208 arriving 200 ms apart give one sound.
     */
    boolean isPlay = false;


    /**
     * 设置消息提示音
     */
    private void setNotificationSound() {
        Uri uri = RingtoneManager
                .getActualDefaultRingtoneUri(getApplicationContext(),
                        RingtoneManager.TYPE_NOTIFICATION);
        // The flag is set and the reset is scheduled even when no ringtone is available, so the
        // one-second window still applies.
        Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), uri);
        if (!isPlay) {
            if (r != null)
                r.play();
            isPlay = true;
            mHandler.postDelayed(runnable, 1000);
        }
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            isPlay = false;
        }
    };

    //重新登录
    private void reLogin() {
        MyLogUtil.e(TAG, "reLogin: \n重新登录");
        // Calling initUDP again registers mHandler again and re-sends the server address before
        // the login attempt.
        UDPProxy.initUDP(mHandler);
        SharedPreferences sharedPreferences = SharedPreferencesHelper.getPreferences(this, "AppSP");
        String account = sharedPreferences.getString("username", "");
        String password = sharedPreferences.getString("password", "");

        // Stored credentials come from the "AppSP" preferences. If either is empty, no login is
        // sent and no further retry is scheduled from here.
        if (!StringUtils.isEmpty(account) && !StringUtils.isEmpty(password)) {
            UDPProxy.login(account, MD5.getMD5Code(password),"",UDPProxy.IS_STUDENT);
        }

    }

}
