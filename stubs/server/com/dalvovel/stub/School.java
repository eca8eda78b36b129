package com.dalvovel.stub;

import java.util.ArrayList;
import java.util.List;

/**
 * The school data every area shares, loaded from stubs/data/school.json: accounts (role 2 student,
 * 4 parent; MD5 passwords), students, schools, rooms and each parent's children.
 */
public final class School {
    public static final class Account {
        public String id;
        public String login;
        /** MD5 of the password, lower-case hex. */
        public String password;
        /** "2" student, "4" parent. */
        public String role;
        public String name;
        public String phone;
        /** For a student account: its student. */
        public String student_id;
        /** For a parent: the ids of its children. */
        public List<String> children = new ArrayList<>();
    }

    public static final class Student {
        public String id;
        public String uid;
        public String name;
        public String sex;
        public String grade;
        public String student_no;
        public String system_no;
        public String school_id;
        public String room_id;
        public String head_img;
        public String bind_phone;
        public String home_mobile;
        public String state;
        public String create_time;
        public String tag_id;
    }

    public static final class Unit {
        public String id;
        public String name;
        public String grade;
        public String school_id;
    }

    public List<Account> accounts = new ArrayList<>();
    public List<Student> students = new ArrayList<>();
    public List<Unit> schools = new ArrayList<>();
    public List<Unit> rooms = new ArrayList<>();

    private static School data;

    private School() {
    }

    static synchronized void load() {
        data = Data.load("school.json", School.class);
    }

    public static synchronized Account account(String login) {
        for (Account a : data.accounts) {
            if (a.login.equals(login) || (a.phone != null && a.phone.equals(login))) {
                return a;
            }
        }
        return null;
    }

    public static synchronized Account accountById(String id) {
        for (Account a : data.accounts) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        return null;
    }

    public static synchronized List<Account> accounts() {
        return new ArrayList<>(data.accounts);
    }

    public static synchronized void addAccount(Account a) {
        data.accounts.add(a);
    }

    public static synchronized Student student(String id) {
        for (Student s : data.students) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    public static synchronized List<Student> students() {
        return new ArrayList<>(data.students);
    }

    public static synchronized Unit school(String id) {
        return find(data.schools, id);
    }

    public static synchronized Unit room(String id) {
        return find(data.rooms, id);
    }

    /** The student an account stands for: its own for a student, null for others. */
    public static Student studentOf(Account a) {
        return a == null || a.student_id == null ? null : student(a.student_id);
    }

    private static Unit find(List<Unit> list, String id) {
        for (Unit u : list) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }
}
