package com.dalvovel.stub;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the school's UDP push server (not available here), on 127.0.0.1:7777 (system
 * property push.port). It speaks the text protocol of the Liblksjni stand-in (stubs/lib):
 * LOGIN,name,md5pwd,regID,imei,type -> LOGIN_ACK,code,msg; KEEPALIVE -> KEEPALIVE_ACK,0 (1 when the
 * session is unknown); LOGOUT -> LOGOUT_ACK; OFFLINE,uid -> the kept messages as PUSH lines.
 * {@link #push} sends PUSH,{"code":207|208,"task_id":...} to every session of a student (a student's
 * own login or a parent's); a message for a student with no session is kept for OFFLINE.
 * It starts with the HTTP stand-in (HomeworkRoutes); alone: java ... com.dalvovel.stub.PushServer,
 * then type "push STUDENT_ID CODE [TASK_ID]" on the console.
 */
public final class PushServer {
    public static final int PORT = Integer.getInteger("push.port", 7777);
    /** A session that sent nothing for this long is dropped. */
    private static final long SESSION_MS = 3 * 60 * 1000L;

    private static PushServer instance;

    private static final class Session {
        final SocketAddress address;
        final String login;
        final List<String> students;
        long lastSeen = System.currentTimeMillis();

        Session(SocketAddress address, String login, List<String> students) {
            this.address = address;
            this.login = login;
            this.students = students;
        }
    }

    private final DatagramSocket socket;
    private final Map<SocketAddress, Session> sessions = new HashMap<>();
    private final Map<String, List<String>> offline = new HashMap<>();

    private PushServer(int port) throws IOException {
        socket = new DatagramSocket(new InetSocketAddress("127.0.0.1", port));
        Thread t = new Thread(this::serve, "stub-push");
        t.setDaemon(true);
        t.start();
        StubServer.log("push server on udp://127.0.0.1:" + port);
    }

    /** Starts the push server once per JVM; null when the port is taken (one is running already). */
    public static synchronized PushServer start() {
        if (instance == null) {
            try {
                instance = new PushServer(PORT);
            } catch (IOException e) {
                StubServer.log("push server can't listen on " + PORT + ": " + e);
            }
        }
        return instance;
    }

    /** Whether a student is signed in to this push server (by his own or a parent's login). */
    public static boolean online(String studentId) {
        PushServer s;
        synchronized (PushServer.class) {
            s = instance;
        }
        if (s == null) {
            return false;
        }
        synchronized (s) {
            for (Session session : s.sessions.values()) {
                if (session.students.contains(studentId)) {
                    return true;
                }
            }
            return false;
        }
    }

    /** Stops it (the app then sees login / keep-alive timeouts). */
    public static synchronized void stop() {
        if (instance != null) {
            instance.socket.close();
            instance = null;
        }
    }

    /** Sends message code (207 new homework, 208 graded) about a task to a student's sessions. */
    public static void push(String studentId, int code, String taskId) {
        PushServer s;
        synchronized (PushServer.class) {
            s = instance;
        }
        if (s != null) {
            s.deliver(studentId, "{\"code\":" + code + ",\"task_id\":\"" + taskId + "\"}");
        }
    }

    private synchronized void deliver(String studentId, String json) {
        boolean sent = false;
        long now = System.currentTimeMillis();
        for (Iterator<Session> it = sessions.values().iterator(); it.hasNext(); ) {
            Session s = it.next();
            if (now - s.lastSeen > SESSION_MS) {
                it.remove();
            } else if (s.students.contains(studentId)) {
                send(s.address, "PUSH," + json);
                sent = true;
            }
        }
        if (!sent) {
            offline.computeIfAbsent(studentId, k -> new ArrayList<>()).add(json);
        }
        StubServer.log("push " + json + " to student " + studentId + (sent ? "" : " (offline, kept)"));
    }

    private void serve() {
        byte[] buf = new byte[8192];
        while (!socket.isClosed()) {
            DatagramPacket p = new DatagramPacket(buf, buf.length);
            try {
                socket.receive(p);
            } catch (IOException e) {
                continue;
            }
            handle(p.getSocketAddress(), new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8));
        }
    }

    private synchronized void handle(SocketAddress from, String text) {
        String[] f = text.split(",", -1);
        Session s = sessions.get(from);
        switch (f[0]) {
            case "LOGIN": {
                School.Account a = f.length > 2 ? School.account(f[1]) : null;
                if (a == null || !a.password.equalsIgnoreCase(f[2])) {
                    send(from, "LOGIN_ACK,1,账号或密码错误");
                    StubServer.log("push login refused for " + (f.length > 1 ? f[1] : ""));
                    break;
                }
                List<String> students = new ArrayList<>(a.children);
                if (a.student_id != null) {
                    students.add(a.student_id);
                }
                sessions.put(from, new Session(from, a.login, students));
                send(from, "LOGIN_ACK,0,登录成功");
                StubServer.log("push login " + a.login + " from " + from);
                break;
            }
            case "KEEPALIVE":
                if (s != null) {
                    s.lastSeen = System.currentTimeMillis();
                }
                send(from, "KEEPALIVE_ACK," + (s != null ? 0 : 1));
                break;
            case "LOGOUT":
                if (s != null) {
                    sessions.remove(from);
                    StubServer.log("push logout " + s.login);
                }
                send(from, "LOGOUT_ACK");
                break;
            case "OFFLINE":
                if (s != null) {
                    s.lastSeen = System.currentTimeMillis();
                    for (String id : s.students) {
                        List<String> kept = offline.remove(id);
                        if (kept != null) {
                            for (String json : kept) {
                                send(from, "PUSH," + json);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private void send(SocketAddress to, String text) {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        try {
            socket.send(new DatagramPacket(b, b.length, to));
        } catch (IOException e) {
            StubServer.log("push send to " + to + " failed: " + e);
        }
    }

    /** Runs the push server alone; "push STUDENT_ID CODE [TASK_ID]" lines on stdin send messages. */
    public static void main(String[] args) throws IOException {
        School.load();
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            String[] w = line.trim().split("\\s+");
            if (w.length >= 3 && w[0].equals("push")) {
                push(w[1], Integer.parseInt(w[2]), w.length > 3 ? w[3] : "");
            } else if (!line.trim().isEmpty()) {
                System.out.println("usage: push STUDENT_ID CODE [TASK_ID]   (207 new homework, 208 graded)");
            }
        }
        // no console: keep serving
        while (true) {
            try {
                Thread.sleep(Long.MAX_VALUE);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
