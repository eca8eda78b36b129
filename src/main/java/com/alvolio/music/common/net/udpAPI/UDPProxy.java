/*
 * Static facade over the UDP push channel. Most calls go to the udp field, which holds the native
 * socket object. login, logout, getOfflineMsg and initSocket instead send numbered requests with
 * comma-separated text payloads through Liblksjni. initUDP must run first: it registers the
 * Handler that receives native callbacks and then sends the server address.
 */
package com.alvolio.music.common.net.udpAPI;

import android.os.Handler;

import com.lkskt.frame.jni.Liblksjni;
import com.alvolio.music.utils.TDevice;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.utils.MyLogUtil;

/**
 * UDPSocket代理类
 */
public class UDPProxy {
    /**
     * Connection-state values. They share numbers with the login-type constants below (IS_CONNECT
     * and IS_TEACHER are both 1), so the context decides which set a value belongs to.
     */
    public static final int IS_UNCONNECT = 0;//未连接
    public static final int IS_CONNECT = 1;//已经连接
    public static final int IS_LOGIN = 2;//已经登录
    public static final int IS_RESEARCH = 3;
    public static final int IS_PARENT = 4;//家长

    /**
     * 登陆类型
     */
    public static final int IS_TEACHER = 1;//老师
    public static final int IS_STUDENT = 2;//学生

    public static udpSocketApi udp;

    private static final int MSG = 1;

    private static final String TAG = UDPProxy.class.getSimpleName();

    public static void initUDP(android.os.Handler handler) {
        initSocket(handler);
    }

    /**
     * Udp 初始化
     *
     * @param ip   服务器IP地址
     * @param port 端口号
     * @param uuid udid 设备ID号
     */
    public static void init(String ip, int port, String uuid) {
        udp.init(ip, port, uuid);
    }

    /**
     * Udp 连接
     *
     * @return 是否连接成功 true 成功 false 未连接成功
     */
    public static boolean connect() {
        return udp.connect();
    }

    /**
     * Udp 登陆
     *
     * @param name 用户名  {学号 或 职工号 }
     * @param pwd  密码
     */
    public static int login(String name, String pwd, String regID, int type) {

        // Sends request code 1 with the payload "name,pwd,regID,IMEI,type,". For example,
        // ("s1","p","",2) becomes "s1,p,,<IMEI>,2,", with an empty field for the blank regID and a
        // trailing comma.
        return Liblksjni.getInstance().lksudprequest(1, ((new StringBuffer().append(name).append(",").append(pwd)
                .append(",").append(regID).append(",").append(TDevice.getIMEI()).append(",").append(type).append(",")).toString()));
    }

    /**
     * Udp 离线消息
     */
    public static void getOfflineMsg(int userid) {
        // Request code 11 with the user id followed by a comma. For example, 7 is sent as "7,".
        Liblksjni.getInstance().lksudprequest(11,(userid+",")) ;
    }

    /**
     * Udp 注销登陆
     */
    public static void logout() {

        Liblksjni.getInstance().lksudprequest(2,"") ;
    }

    /**
     * Udp 重登陆
     *
     * @return true|false
     */
    public static boolean reconnect() {
        return udp.reconnect();
    }

    /**
     * Udp 判断是否连接
     *
     * @return true|false
     */
    public static boolean isconnect() {
        return udp.isconnect();
    }

    /**
     * Udp 关闭连接
     *
     * @return true|false
     */
    public static boolean close() {
        // Sends the logout request before the socket closes, so the request still has an open
        // channel.
        logout();
        return udp.close();
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        udp.close();
    }

    /**
     * 设置回调对象
     */
    public static boolean setCallBack(Object obj) {
        return udp.setCallBack(obj);
    }

    /**
     * 获取连接状态
     */
    public static int getState() {
        // Returns -1 while udp is null, so callers can ask for the state before any socket object
        // exists.
        return udp != null ? udp.getState() : -1;
    }

    private static void initSocket(android.os.Handler handler) {

        // The handler is registered before request code 30 is sent, so any callback caused by that
        // request has a destination. The payload is "<udp_ip>,7777,", with the port fixed in code.
        Liblksjni.getInstance().setHandler(handler);
        String ip_ip = BaseApplication.getInstance().getResources().getString(R.string.udp_ip);
        int code = Liblksjni.getInstance().lksudprequest(30, (ip_ip + "," + "7777" + ","));
        MyLogUtil.d(TAG, "initSocket: \n" + code);
    }
}
