package com.dalvovel.stub;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Sign-in paths of the school server stand-in: the account check of the music server, the app
 * configuration, log in, a parent's children, SMS codes (made per phone number, printed on this
 * console, checked later), the image code of parent registration (drawn into the PNG the app shows,
 * tied to the session by a cookie, printed too), registration, a new password after a forgotten
 * one, and a parent binding a child by name and student number.
 * The app configuration (school sections with their grades and subjects) is in stubs/data/login.json.
 */
public final class LoginRoutes {

    /** SMS code kinds, as the app sends them: 2 student, 4 binding a phone, 5 parent registration, 6 parent. */
    static final int SMS_STUDENT = 2;
    static final int SMS_BIND_PHONE = 4;
    static final int SMS_PARENT_REG = 5;
    static final int SMS_PARENT = 6;

    /** How long an SMS code or an image code stays good. */
    private static final long CODE_LIFE_MS = 10 * 60 * 1000L;
    private static final String SESSION_COOKIE = "captcha_session";

    static final class Config {
        List<Object> study_section = new ArrayList<>();
    }

    /** A code texted to a phone. */
    private static final class Sms {
        final String code;
        final int type;
        final long time = System.currentTimeMillis();

        Sms(String code, int type) {
            this.code = code;
            this.type = type;
        }
    }

    /** An image code shown to one session. */
    private static final class ImageCode {
        final String code;
        final long time = System.currentTimeMillis();

        ImageCode(String code) {
            this.code = code;
        }
    }

    private static Config config;
    private static final Map<String, Sms> sms = new ConcurrentHashMap<>();
    private static final Map<String, ImageCode> imageCodes = new ConcurrentHashMap<>();
    private static final Random random = new SecureRandom();

    private LoginRoutes() {
    }

    static void register(StubServer s) {
        config = Data.load("login.json", Config.class);
        s.route("/api2/compatibleStudentAccount", LoginRoutes::compatibleStudentAccount);
        s.route("/getConfig", LoginRoutes::getConfig);
        s.route("/newLogin", LoginRoutes::newLogin);
        s.route("/getParentsChildrenList", LoginRoutes::getParentsChildrenList);
        s.route("/mobileSendMessage", LoginRoutes::mobileSendMessage);
        s.route("/validateMobileCode", LoginRoutes::validateMobileCode);
        s.route("/getParentsRegisterImgCode", LoginRoutes::getParentsRegisterImgCode);
        s.route("/parentsRegister", LoginRoutes::parentsRegister);
        s.route("/forgetPwdAndSetNewPwd", LoginRoutes::forgetPwdAndSetNewPwd);
        s.route("/postParentsAddChildren", LoginRoutes::postParentsAddChildren);
    }

    // ------------------------------------------------------------------ what a user would read

    /** The last code texted to this phone (what its owner reads on the phone), or null. */
    public static String smsCode(String phone) {
        Sms s = sms.get(phone);
        return s == null ? null : s.code;
    }

    /**
     * The code drawn into the image of the session that a Set-Cookie value (or a bare session id)
     * names - what the user reads off the picture - or null.
     */
    public static String imageCode(String cookie) {
        String session = sessionOf(cookie);
        ImageCode c = session == null ? null : imageCodes.get(session);
        return c == null ? null : c.code;
    }

    // ------------------------------------------------------------------ routes

    /**
     * The music server's check of an account: a known login with the right MD5 password answers
     * the account's student id (a parent's own id), anything else a failure with its message.
     */
    private static Object compatibleStudentAccount(Call call) {
        School.Account a = School.account(nz(call.param("mobile")));
        if (a == null) {
            return Reply.fail(1, "帐号不存在");
        }
        if (!a.password.equalsIgnoreCase(nz(call.param("password")))) {
            return Reply.fail(2, "帐号或密码错误");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("student_id", "2".equals(a.role) ? a.student_id : a.id);
        return Reply.ok(data);
    }

    /** The configuration item k; the app asks for study_section (sections with grades and subjects). */
    private static Object getConfig(Call call) {
        String k = call.param("k");
        if (!"study_section".equals(k)) {
            return Reply.fail(1, "没有配置项 " + k);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("study_section", config.study_section);
        return Reply.ok(data);
    }

    /** Logs in with account and plain password: the account, its role and, for a student, the student. */
    private static Object newLogin(Call call) {
        School.Account a = School.account(nz(call.param("account")));
        if (a == null || !a.password.equalsIgnoreCase(md5(nz(call.param("psw"))))) {
            return Reply.fail(2, "帐号或密码错误");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", a.id);
        data.put("type", a.role);
        data.put("account", a.login);
        data.put("name", a.name);
        data.put("head_img", "");
        School.Student st = School.studentOf(a);
        if (st != null) {
            Map<String, Object> student = new LinkedHashMap<>();
            student.put("id", st.id);
            student.put("uid", st.uid);
            student.put("name", st.name);
            student.put("sex", st.sex);
            student.put("head_img", st.head_img);
            student.put("student_no", st.student_no);
            student.put("system_no", st.system_no);
            student.put("bind_phone", st.bind_phone);
            student.put("home_mobile", st.home_mobile);
            student.put("state", st.state);
            student.put("create_time", st.create_time);
            student.put("grade", st.grade);
            student.put("school_id", st.school_id);
            student.put("room_id", st.room_id);
            School.Unit room = School.room(st.room_id);
            student.put("room_name", room == null ? "" : room.name);
            data.put("student", student);
            School.Unit school = School.school(st.school_id);
            Map<String, Object> sc = new LinkedHashMap<>();
            sc.put("school_id", st.school_id);
            sc.put("name", school == null ? "" : school.name);
            data.put("school", sc);
        }
        StubServer.log("login " + a.login + " (role " + a.role + ")");
        return Reply.ok(data);
    }

    /** The signed-in parent's children with their school and room. */
    private static synchronized Object getParentsChildrenList(Call call) {
        School.Account a = call.account();
        if (a == null || !"4".equals(a.role)) {
            return Reply.fail(401, "请先以家长身份登录");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : a.children) {
            School.Student st = School.student(id);
            if (st != null) {
                list.add(child(st));
            }
        }
        return Reply.ok(list);
    }

    /**
     * Texts a new code to the phone (printed here). Registration (5) needs the session's image
     * code and a phone not yet registered; a student (2) needs a student account bound to the
     * phone; a parent (6) a parent account of the phone; binding (4) a signed-in account.
     */
    private static Object mobileSendMessage(Call call) {
        String mobile = nz(call.param("mobile"));
        if (!mobile.matches("1\\d{10}")) {
            return Reply.fail(1, "手机号码格式错误");
        }
        int type;
        try {
            type = Integer.parseInt(nz(call.param("type")));
        } catch (NumberFormatException e) {
            return Reply.fail(1, "类型不正确");
        }
        switch (type) {
            case SMS_PARENT_REG:
                ImageCode img = imageCodes.get(nz(sessionOf(call.header("Cookie"))));
                if (img == null || System.currentTimeMillis() - img.time > CODE_LIFE_MS) {
                    return Reply.fail(3, "图片验证码已失效，请点击图片刷新");
                }
                if (!img.code.equalsIgnoreCase(nz(call.param("code")))) {
                    return Reply.fail(3, "图片验证码错误");
                }
                if (School.account(mobile) != null) {
                    return Reply.fail(4, "该手机号已注册");
                }
                break;
            case SMS_STUDENT:
                if (studentAccountOfPhone(mobile) == null) {
                    return Reply.fail(4, "该手机号没有绑定学生帐号");
                }
                break;
            case SMS_PARENT:
                if (parentOfPhone(mobile) == null) {
                    return Reply.fail(4, "该手机号没有注册家长帐号");
                }
                break;
            case SMS_BIND_PHONE:
                if (call.account() == null) {
                    return Reply.fail(401, "请先登录");
                }
                break;
            default:
                return Reply.fail(1, "类型不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(mobile, new Sms(code, type));
        System.out.println("[stub] SMS to " + mobile + ": 验证码 " + code + " (type " + type + ")");
        return Reply.ok();
    }

    /** Checks the code texted to the phone for this kind, without using it up. */
    private static Object validateMobileCode(Call call) {
        int type;
        try {
            type = Integer.parseInt(nz(call.param("type")));
        } catch (NumberFormatException e) {
            return Reply.fail(1, "类型不正确");
        }
        if (!smsMatches(nz(call.param("mobile")), type, call.param("code"))) {
            return Reply.fail(2, "验证码错误或已过期");
        }
        return Reply.ok();
    }

    /** A new image code for this session: the PNG with the code drawn in, and the session cookie. */
    private static Object getParentsRegisterImgCode(Call call) throws IOException {
        String session = sessionOf(call.header("Cookie"));
        if (session == null) {
            session = UUID.randomUUID().toString().replace("-", "");
        }
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(chars.charAt(random.nextInt(chars.length())));
        }
        imageCodes.put(session, new ImageCode(code.toString()));
        call.setHeader("Set-Cookie", SESSION_COOKIE + "=" + session + "; Path=/");
        System.out.println("[stub] image code for session " + session + ": " + code);
        return new StubServer.Raw("image/png", draw(code.toString()));
    }

    /** Registers a parent with the phone, the registration SMS code and a password. */
    private static synchronized Object parentsRegister(Call call) {
        String mobile = nz(call.param("mobile"));
        String pwd = nz(call.param("pwd"));
        if (School.account(mobile) != null) {
            return Reply.fail(4, "该手机号已注册");
        }
        if (pwd.length() < 6) {
            return Reply.fail(1, "密码长度至少6位");
        }
        if (!useSmsCode(mobile, SMS_PARENT_REG, call.param("code"))) {
            return Reply.fail(2, "验证码错误或已过期");
        }
        School.Account a = new School.Account();
        a.id = nextAccountId();
        a.login = mobile;
        a.phone = mobile;
        a.password = md5(pwd);
        a.role = "4";
        a.name = "家长" + mobile.substring(mobile.length() - 4);
        School.addAccount(a);
        StubServer.log("registered parent " + mobile + " as account " + a.id);
        return Reply.ok();
    }

    /**
     * Sets a new password after a forgotten one: type 2 the student account bound to the phone
     * (SMS code of kind 2), type 4 the parent account of the phone (kind 6).
     */
    private static synchronized Object forgetPwdAndSetNewPwd(Call call) {
        String mobile = nz(call.param("mobile"));
        String pwd = nz(call.param("pwd"));
        School.Account a;
        int smsType;
        if ("2".equals(call.param("type"))) {
            a = studentAccountOfPhone(mobile);
            smsType = SMS_STUDENT;
        } else if ("4".equals(call.param("type"))) {
            a = parentOfPhone(mobile);
            smsType = SMS_PARENT;
        } else {
            return Reply.fail(1, "类型不正确");
        }
        if (a == null) {
            return Reply.fail(4, "帐号不存在");
        }
        if (pwd.length() < 6) {
            return Reply.fail(1, "密码长度至少6位");
        }
        if (!useSmsCode(mobile, smsType, call.param("code"))) {
            return Reply.fail(2, "验证码错误或已过期");
        }
        a.password = md5(pwd);
        StubServer.log("account " + a.login + " set a new password");
        return Reply.ok();
    }

    /** The signed-in parent binds a child whose name and student number (system or school number) match. */
    private static synchronized Object postParentsAddChildren(Call call) {
        School.Account a = call.account();
        if (a == null || !"4".equals(a.role)) {
            return Reply.fail(401, "请先以家长身份登录");
        }
        String no = nz(call.param("system_no")).trim();
        String name = nz(call.param("name")).trim();
        School.Student found = null;
        for (School.Student st : School.students()) {
            if ((no.equals(st.system_no) || no.equals(st.student_no)) && name.equals(st.name)) {
                found = st;
                break;
            }
        }
        if (found == null) {
            return Reply.fail(1, "学号或姓名不正确");
        }
        if (a.children.contains(found.id)) {
            return Reply.fail(2, "已经绑定了该孩子");
        }
        a.children.add(found.id);
        StubServer.log("parent " + a.login + " bound child " + found.id);
        return Reply.ok(child(found));
    }

    // ------------------------------------------------------------------ shared with other areas

    /** True when the code texted to the phone is of this kind, still good and equal; it is then used up. */
    static synchronized boolean useSmsCode(String phone, int type, String code) {
        if (!smsMatches(phone, type, code)) {
            return false;
        }
        sms.remove(phone);
        return true;
    }

    /** A child as the app reads it: the student with its school and room. */
    static Map<String, Object> child(School.Student st) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", st.id);
        m.put("uid", st.uid);
        m.put("name", st.name);
        m.put("sex", st.sex);
        m.put("head_img", st.head_img);
        m.put("student_no", st.student_no);
        m.put("system_no", st.system_no);
        m.put("bind_phone", st.bind_phone);
        m.put("home_mobile", st.home_mobile);
        m.put("state", st.state);
        m.put("create_time", st.create_time);
        m.put("tag_id", st.tag_id);
        School.Unit school = School.school(st.school_id);
        Map<String, Object> sc = new LinkedHashMap<>();
        sc.put("id", st.school_id);
        sc.put("name", school == null ? "" : school.name);
        m.put("school", sc);
        School.Unit room = School.room(st.room_id);
        Map<String, Object> rm = new LinkedHashMap<>();
        rm.put("id", st.room_id);
        rm.put("name", room == null ? "" : room.name);
        rm.put("grade", room == null ? st.grade : room.grade);
        m.put("room", rm);
        return m;
    }

    // ------------------------------------------------------------------ helpers

    private static boolean smsMatches(String phone, int type, String code) {
        Sms s = phone == null ? null : sms.get(phone);
        return s != null && s.type == type && s.code.equals(code)
                && System.currentTimeMillis() - s.time <= CODE_LIFE_MS;
    }

    private static School.Account studentAccountOfPhone(String phone) {
        for (School.Student st : School.students()) {
            if (phone.equals(st.bind_phone)) {
                for (School.Account a : School.accounts()) {
                    if ("2".equals(a.role) && st.id.equals(a.student_id)) {
                        return a;
                    }
                }
            }
        }
        return null;
    }

    private static School.Account parentOfPhone(String phone) {
        School.Account a = School.account(phone);
        return a != null && "4".equals(a.role) ? a : null;
    }

    private static synchronized String nextAccountId() {
        long max = 0;
        for (School.Account a : School.accounts()) {
            try {
                max = Math.max(max, Long.parseLong(a.id));
            } catch (NumberFormatException ignored) {
                // ids that aren't numbers don't take part
            }
        }
        return String.valueOf(max + 1);
    }

    /** The session id in a Cookie / Set-Cookie value ("captcha_session=ID; ..."), or null. */
    private static String sessionOf(String cookie) {
        if (cookie == null) {
            return null;
        }
        for (String part : cookie.split(";")) {
            String p = part.trim();
            if (p.startsWith(SESSION_COOKIE + "=")) {
                return p.substring(SESSION_COOKIE.length() + 1);
            }
        }
        return cookie.contains("=") ? null : cookie.trim();
    }

    /** The code drawn on a light background with some noise lines, as PNG. */
    private static byte[] draw(String code) throws IOException {
        System.setProperty("java.awt.headless", "true");
        int w = 100;
        int h = 40;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, w, h);
        g.setStroke(new BasicStroke(1f));
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(150 + random.nextInt(80), 150 + random.nextInt(80), 150 + random.nextInt(80)));
            g.drawLine(random.nextInt(w), random.nextInt(h), random.nextInt(w), random.nextInt(h));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 24));
        for (int i = 0; i < code.length(); i++) {
            g.setColor(new Color(random.nextInt(120), random.nextInt(120), random.nextInt(120)));
            g.drawString(String.valueOf(code.charAt(i)), 8 + i * 22, 28 + random.nextInt(6) - 3);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
