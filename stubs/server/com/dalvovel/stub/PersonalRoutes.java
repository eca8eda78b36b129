package com.dalvovel.stub;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Personal-tab paths of the school server stand-in: a student's gender and head image, binding a
 * phone after its SMS code, changing the password with the old one, storing feedback, the update
 * check answered from the builds in stubs/data/personal.json (their files lie in
 * stubs/data/files/personal/), and a parent deleting a child. A stand-in command plays the release:
 * /stub/publishVersion?number=2&name=1.1&file=personal/dalvovel360-2.apk adds a build whose file is
 * there, /stub/withdrawVersion?number=2 takes it back.
 */
public final class PersonalRoutes {

    static final class Version {
        /** Version code, compared by the app with its own. */
        String number;
        String name;
        /** File under stubs/data/files/. */
        String file;
    }

    static final class PersonalData {
        List<Version> versions = new ArrayList<>();
    }

    /** One stored feedback. */
    static final class Idea {
        String account_id;
        String content;
        String mobile_info;
        String version;
        long time;
    }

    private static PersonalData data;
    private static final List<Idea> ideas = new ArrayList<>();

    private PersonalRoutes() {
    }

    static void register(StubServer s) {
        data = Data.load("personal.json", PersonalData.class);
        s.route("/setStudentInfo", PersonalRoutes::setStudentInfo);
        s.route("/bindPhone", PersonalRoutes::bindPhone);
        s.route("/setAccountPwd", PersonalRoutes::setAccountPwd);
        s.route("/addIdea", PersonalRoutes::addIdea);
        s.route("/checkVersion", PersonalRoutes::checkVersion);
        s.route("/deleteParentsChildren", PersonalRoutes::deleteChild);
        s.route("/stub/publishVersion", PersonalRoutes::publishVersion);
        s.route("/stub/withdrawVersion", PersonalRoutes::withdrawVersion);
    }

    /** The texts of the feedback stored so far (what the school reads), oldest first. */
    public static synchronized List<String> feedback() {
        List<String> out = new ArrayList<>();
        for (Idea idea : ideas) {
            out.add(idea.content);
        }
        return out;
    }

    /** Saves a student's gender (1 male, 2 female) and head image; the name stays the school's. */
    private static synchronized Object setStudentInfo(Call call) {
        School.Student st = School.studentOf(call.account());
        if (st == null) {
            return Reply.fail(401, "请先登录");
        }
        String sex = call.param("sex");
        if (!"1".equals(sex) && !"2".equals(sex)) {
            return Reply.fail(1, "性别不正确");
        }
        st.sex = sex;
        String head = call.param("head_img");
        if (head != null && !head.isEmpty() && !"null".equals(head)) {
            st.head_img = head;
        }
        StubServer.log("student " + st.id + " sex " + st.sex + " head_img " + st.head_img);
        return Reply.ok();
    }

    /** Binds the phone to the signed-in student when the SMS code sent for binding (type 4) matches. */
    private static synchronized Object bindPhone(Call call) {
        School.Student st = School.studentOf(call.account());
        if (st == null) {
            return Reply.fail(401, "请先登录");
        }
        String phone = call.param("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return Reply.fail(1, "手机号码格式错误");
        }
        if (!LoginRoutes.useSmsCode(phone, LoginRoutes.SMS_BIND_PHONE, call.param("code"))) {
            return Reply.fail(2, "验证码错误");
        }
        st.bind_phone = phone;
        StubServer.log("student " + st.id + " bound phone " + phone);
        return Reply.ok();
    }

    /** Changes the signed-in account's password when the old one is right; both arrive in plain text. */
    private static synchronized Object setAccountPwd(Call call) {
        School.Account a = call.account();
        if (a == null) {
            return Reply.fail(401, "请先登录");
        }
        String oldPwd = call.param("old_pwd");
        String pwd = call.param("pwd");
        if (oldPwd == null || !md5(oldPwd).equalsIgnoreCase(a.password)) {
            return Reply.fail(1, "原密码错误");
        }
        if (pwd == null || pwd.length() < 6) {
            return Reply.fail(2, "密码不能小于6位");
        }
        a.password = md5(pwd);
        StubServer.log("account " + a.login + " changed its password");
        return Reply.ok();
    }

    /** Stores a feedback; an empty one is refused. */
    private static synchronized Object addIdea(Call call) {
        School.Account a = call.account();
        if (a == null) {
            return Reply.fail(401, "请先登录");
        }
        String content = call.param("content");
        if (content == null || content.trim().isEmpty()) {
            return Reply.fail(1, "内容不能为空");
        }
        Idea idea = new Idea();
        idea.account_id = a.id;
        idea.content = content;
        idea.mobile_info = call.param("mobile_info");
        idea.version = call.param("version");
        idea.time = System.currentTimeMillis();
        ideas.add(idea);
        StubServer.log("feedback from " + a.login + ": " + content);
        return Reply.ok();
    }

    /** The newest build: its number and the URL of its file. */
    private static synchronized Object checkVersion(Call call) {
        if (data.versions.isEmpty()) {
            return Reply.fail(1, "没有可用的版本");
        }
        Version newest = Collections.max(data.versions,
                (x, y) -> Integer.compare(Integer.parseInt(x.number), Integer.parseInt(y.number)));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("number", newest.number);
        out.put("name", newest.name);
        out.put("url", StubServer.url("/files/" + newest.file));
        return Reply.ok(out);
    }

    /** Publishes a build: its number (a whole number) and a file lying under stubs/data/files/. */
    private static synchronized Object publishVersion(Call call) {
        Version v = new Version();
        v.number = call.param("number");
        v.name = call.param("name") == null ? v.number : call.param("name");
        v.file = call.param("file");
        if (v.number == null || !v.number.matches("\\d+")) {
            return Reply.fail(1, "number must be a whole number");
        }
        if (v.file == null || v.file.contains("..") || !new File(StubServer.dataDir(), "files/" + v.file).isFile()) {
            return Reply.fail(1, "no such file under stubs/data/files: " + v.file);
        }
        data.versions.add(v);
        StubServer.log("published build " + v.number + " (" + v.name + ") " + v.file);
        return Reply.ok();
    }

    /** Takes back the builds with the given number. */
    private static synchronized Object withdrawVersion(Call call) {
        String number = call.param("number");
        if (!data.versions.removeIf(v -> v.number.equals(number))) {
            return Reply.fail(1, "no build " + number);
        }
        StubServer.log("withdrew build " + number);
        return Reply.ok();
    }

    /** A parent unbinds one of its children (id). */
    private static synchronized Object deleteChild(Call call) {
        School.Account a = call.account();
        if (a == null || !"4".equals(a.role)) {
            return Reply.fail(401, "请先以家长身份登录");
        }
        String id = call.param("id");
        if (!a.children.remove(id)) {
            return Reply.fail(1, "没有关联该学生");
        }
        StubServer.log("parent " + a.login + " removed child " + id);
        return Reply.ok();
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
