/*
 * Java binding for native UDP socket functions. Every method except the constructor is native, so
 * the matching native library must be loaded into the process before any call.
 */
package com.alvolio.music.common.net.udpAPI;

/**
 *  Udp 原生接口类
 */
public class udpSocketApi {
    public udpSocketApi(){}
    public native void init(String serverIP,int port,String uid);
    public native boolean connect();
    public native boolean reconnect();
    public native boolean isconnect();
    public native boolean getOfflineMsg(int uid);
    public native boolean login(String user,String pass);
    public native boolean logout();
    public native boolean close();
    public native boolean setCallBack(Object obj);
    public native int getState();
}
