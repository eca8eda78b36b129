package com.lkskt.frame.jni;

import android.os.Handler;

import com.alvolio.music.vo.LoginResponse;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the school's native UDP push library (libLksjni, a JNI .so that can't be had). It
 * does in Java what the app asks of it through lksudprequest, over a real UDP socket to the push
 * server (stubs/server PushServer), and hands the results to the Handler set with setHandler:
 * <ul>
 * <li>cmd 30 "ip,port,": opens the socket to that server and starts receiving;</li>
 * <li>cmd 1 "name,pwd,regID,imei,type,": logs in; the reply arrives as what=1 with a LoginResponse
 * (code 0 = logged in), no reply within LOGIN_TIMEOUT_MS as what=3000; once logged in a keep-alive
 * goes out every KEEPALIVE_MS: no answer gives what=3003, an answer that the session is unknown
 * what=4;</li>
 * <li>cmd 2: logs out and stops the keep-alive; cmd 11 "userid,": asks for messages kept while
 * offline;</li>
 * <li>pushed messages (JSON such as {"code":207}) arrive as what=10 with the JSON string.</li>
 * </ul>
 * Packets are UTF-8 text "VERB[,fields]": LOGIN / LOGIN_ACK,code,msg / KEEPALIVE / KEEPALIVE_ACK,code
 * / LOGOUT / LOGOUT_ACK / OFFLINE,uid / PUSH,json.
 */
public class Liblksjni {

    public static final int MSG_LOGIN = 1;
    public static final int MSG_LOGIN_EXPIRED = 4;
    public static final int MSG_PUSH = 10;
    public static final int MSG_LOGIN_TIMEOUT = 3000;
    public static final int MSG_KEEPALIVE_TIMEOUT = 3003;

    static final long LOGIN_TIMEOUT_MS = Long.getLong("lksjni.login.timeout", 3000L);
    static final long KEEPALIVE_MS = Long.getLong("lksjni.keepalive", 30000L);

    private static Liblksjni instance;

    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "lksjni-timer");
        t.setDaemon(true);
        return t;
    });
    private Handler handler;
    private DatagramSocket socket;
    private InetSocketAddress server;
    private ScheduledFuture<?> loginTimeout;
    private ScheduledFuture<?> keepAlive;
    private ScheduledFuture<?> keepAliveTimeout;

    private Liblksjni() {
    }

    public static synchronized Liblksjni getInstance() {
        if (instance == null) {
            instance = new Liblksjni();
        }
        return instance;
    }

    public synchronized void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Runs one request; answers 0 when it went out, -1 when it could not (no socket, bad
     * arguments, send failure).
     */
    public synchronized int lksudprequest(int cmd, String data) {
        String[] f = data == null ? new String[0] : data.split(",", -1);
        try {
            switch (cmd) {
                case 30:
                    open(f[0], Integer.parseInt(f[1]));
                    return 0;
                case 1:
                    if (socket == null) {
                        return -1;
                    }
                    stopKeepAlive();
                    cancel(loginTimeout);
                    send("LOGIN," + f[0] + "," + f[1] + "," + f[2] + "," + f[3] + "," + f[4]);
                    loginTimeout = timer.schedule(() -> post(MSG_LOGIN_TIMEOUT, null), LOGIN_TIMEOUT_MS, TimeUnit.MILLISECONDS);
                    return 0;
                case 2:
                    if (socket == null) {
                        return -1;
                    }
                    cancel(loginTimeout);
                    stopKeepAlive();
                    send("LOGOUT");
                    return 0;
                case 11:
                    if (socket == null) {
                        return -1;
                    }
                    send("OFFLINE," + f[0]);
                    return 0;
                default:
                    return -1;
            }
        } catch (IOException | RuntimeException e) {
            return -1;
        }
    }

    /** (Re)opens the socket to the server and starts the receiving thread; an old session ends. */
    private void open(String ip, int port) throws SocketException {
        close();
        server = new InetSocketAddress(ip, port);
        final DatagramSocket s = new DatagramSocket();
        socket = s;
        Thread receiver = new Thread(() -> receive(s), "lksjni-receiver");
        receiver.setDaemon(true);
        receiver.start();
    }

    private void close() {
        cancel(loginTimeout);
        stopKeepAlive();
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }

    private void send(String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        socket.send(new DatagramPacket(b, b.length, server));
    }

    private void receive(DatagramSocket s) {
        byte[] buf = new byte[8192];
        while (!s.isClosed()) {
            DatagramPacket p = new DatagramPacket(buf, buf.length);
            try {
                s.receive(p);
            } catch (IOException e) {
                continue;
            }
            onPacket(s, new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8));
        }
    }

    private synchronized void onPacket(DatagramSocket s, String text) {
        if (s != socket) {
            return;
        }
        String[] f = text.split(",", 3);
        switch (f[0]) {
            case "LOGIN_ACK":
                cancel(loginTimeout);
                LoginResponse response = new LoginResponse();
                response.code = Integer.parseInt(f[1]);
                response.msg = f.length > 2 ? f[2] : "";
                if (response.code == 0) {
                    keepAlive = timer.scheduleWithFixedDelay(this::sendKeepAlive, KEEPALIVE_MS, KEEPALIVE_MS, TimeUnit.MILLISECONDS);
                }
                post(MSG_LOGIN, response);
                break;
            case "KEEPALIVE_ACK":
                cancel(keepAliveTimeout);
                if (Integer.parseInt(f[1]) != 0) {
                    stopKeepAlive();
                    post(MSG_LOGIN_EXPIRED, null);
                }
                break;
            case "PUSH":
                post(MSG_PUSH, text.substring("PUSH,".length()));
                break;
            default:
                break;
        }
    }

    private synchronized void sendKeepAlive() {
        try {
            send("KEEPALIVE");
        } catch (IOException | RuntimeException e) {
            // 发不出去与收不到回答一样，由超时报告
        }
        cancel(keepAliveTimeout);
        keepAliveTimeout = timer.schedule(() -> {
            synchronized (Liblksjni.this) {
                stopKeepAlive();
            }
            post(MSG_KEEPALIVE_TIMEOUT, null);
        }, LOGIN_TIMEOUT_MS, TimeUnit.MILLISECONDS);
    }

    private void stopKeepAlive() {
        cancel(keepAlive);
        cancel(keepAliveTimeout);
        keepAlive = null;
    }

    private static void cancel(ScheduledFuture<?> f) {
        if (f != null) {
            f.cancel(false);
        }
    }

    private void post(int what, Object obj) {
        Handler h;
        synchronized (this) {
            h = handler;
        }
        if (h != null) {
            h.obtainMessage(what, obj).sendToTarget();
        }
    }
}
