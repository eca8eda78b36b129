package com.dalvovel.stub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Homework paths of the school server stand-in: the task list and record, a task's questions, the
 * student's answers, the analysis computed from the stored answers against the keys of
 * stubs/data/homework.json. Two stand-in commands play the teacher:
 * /stub/publishTask?task_id= (a new homework, push 207) and
 * /stub/gradeTask?task_id=&student_id=&scores=qid:score|... (grades the photo answers, push 208).
 */
final class HomeworkRoutes {
    private static final int PAGE_SIZE = 10;

    static final class Question {
        String id;
        String title;
        String question_type;
        String question_type_name;
        boolean question_type_is_objective;
        boolean is_multi_choice;
        int option_num;
        /** Key: letters joined with "," for choice questions, reference text for the others. */
        String answer;
        String analysis;
    }

    static final class Task {
        String task_id;
        String name;
        String subject_id;
        String subject;
        List<String> room_ids = new ArrayList<>();
        boolean published;
        long created_at;
        long deadline;
        List<Question> questions = new ArrayList<>();
    }

    /** One student's answers to one task; a score is a rate 0-100, absent while ungraded. */
    static final class Submission {
        String task_id;
        String student_id;
        long submitted_at;
        /** "1" waiting for the teacher (photo answers), "2" graded. */
        String status;
        Map<String, String> answers = new LinkedHashMap<>();
        Map<String, Integer> scores = new LinkedHashMap<>();
    }

    static final class HomeworkData {
        List<Task> tasks = new ArrayList<>();
        List<Submission> submissions = new ArrayList<>();
    }

    private static HomeworkData data;

    private HomeworkRoutes() {
    }

    static void register(StubServer s) {
        data = Data.load("homework.json", HomeworkData.class);
        PushServer.start();
        s.route("/getTaskList", HomeworkRoutes::getTaskList);
        s.route("/getTask", HomeworkRoutes::getTask);
        s.route("/studentUploadTaskAnswer", HomeworkRoutes::uploadAnswer);
        s.route("/getStudentTaskAnalyze", HomeworkRoutes::analyze);
        s.route("/stub/publishTask", HomeworkRoutes::publish);
        s.route("/stub/gradeTask", HomeworkRoutes::grade);
    }

    /** The student the call is about: the signed-in student, or the parent's child named by student_id. */
    private static School.Student student(Call call) {
        School.Account a = call.account();
        if (a == null) {
            return null;
        }
        if ("4".equals(a.role)) {
            String id = call.param("student_id");
            return a.children.contains(id) ? School.student(id) : null;
        }
        return School.studentOf(a);
    }

    private static synchronized Object getTaskList(Call call) {
        School.Student st = student(call);
        if (st == null) {
            return Reply.fail(401, "请先登录");
        }
        String status = call.param("status") == null ? "0" : call.param("status");
        List<String> wanted = new ArrayList<>();
        Collections.addAll(wanted, status.split(","));
        int page = Math.max(1, parseInt(call.param("page"), 1));

        List<Task> tasks = new ArrayList<>();
        for (Task t : data.tasks) {
            if (t.published && t.room_ids.contains(st.room_id)) {
                Submission sub = submission(t.task_id, st.id);
                if (wanted.contains(sub == null ? "0" : sub.status)) {
                    tasks.add(t);
                }
            }
        }
        tasks.sort((x, y) -> Long.compare(y.created_at, x.created_at));

        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < tasks.size() && i < page * PAGE_SIZE; i++) {
            Task t = tasks.get(i);
            Submission sub = submission(t.task_id, st.id);
            String state = sub == null ? "0" : sub.status;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("student_id", st.id);
            row.put("subject_id", t.subject_id);
            row.put("task_id", t.task_id);
            row.put("correct_rate", "2".equals(state) ? String.valueOf(rate(sub)) : "");
            row.put("status", state);
            row.put("show_status", "0".equals(state) ? "待完成" : "1".equals(state) ? "待批改" : "已批改");
            row.put("subject", t.subject);
            row.put("name", t.name);
            row.put("question_count", String.valueOf(t.questions.size()));
            row.put("deadline", String.valueOf(t.deadline));
            row.put("created_at", String.valueOf(t.created_at));
            list.add(row);
        }
        Map<String, Object> page1 = new LinkedHashMap<>();
        page1.put("list", list);
        return Reply.ok(page1);
    }

    private static synchronized Object getTask(Call call) {
        School.Student st = student(call);
        if (st == null) {
            return Reply.fail(401, "请先登录");
        }
        Task t = visibleTask(call.param("task_id"), st);
        if (t == null) {
            return Reply.fail(1, "作业不存在");
        }
        List<Map<String, Object>> questions = new ArrayList<>();
        for (Question q : t.questions) {
            // the keys stay on the server
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", q.id);
            m.put("title", q.title);
            m.put("question_type", q.question_type);
            m.put("question_type_name", q.question_type_name);
            m.put("question_type_is_objective", q.question_type_is_objective);
            m.put("is_multi_choice", q.is_multi_choice);
            m.put("option_num", q.option_num);
            questions.add(m);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("task_id", t.task_id);
        d.put("name", t.name);
        d.put("questions", questions);
        return Reply.ok(d);
    }

    /**
     * Stores result "qid:answer|qid:url1,url2". Choice answers are marked against the key at once;
     * answered photo questions wait for the teacher (status 1), otherwise the task is graded (2).
     */
    private static synchronized Object uploadAnswer(Call call) {
        School.Student st = student(call);
        if (st == null) {
            return Reply.fail(401, "请先登录");
        }
        Task t = visibleTask(call.param("task_id"), st);
        if (t == null) {
            return Reply.fail(1, "作业不存在");
        }
        if (submission(t.task_id, st.id) != null) {
            return Reply.fail(2, "作业已提交");
        }
        String result = call.param("result");
        if (result == null || result.trim().isEmpty()) {
            return Reply.fail(3, "尚未作答");
        }
        Map<String, String> answers = new HashMap<>();
        for (String part : result.split("\\|")) {
            int colon = part.indexOf(':');
            if (colon > 0 && colon < part.length() - 1) {
                answers.put(part.substring(0, colon), part.substring(colon + 1));
            }
        }
        Submission sub = new Submission();
        sub.task_id = t.task_id;
        sub.student_id = st.id;
        sub.submitted_at = System.currentTimeMillis() / 1000;
        boolean waiting = false;
        for (Question q : t.questions) {
            String a = answers.get(q.id);
            if (a == null) {
                sub.scores.put(q.id, 0);
                continue;
            }
            sub.answers.put(q.id, a);
            if (q.question_type_is_objective) {
                sub.scores.put(q.id, letters(a).equals(letters(q.answer)) ? 100 : 0);
            } else {
                waiting = true;
            }
        }
        sub.status = waiting ? "1" : "2";
        // Submissions are held only in memory: data.submissions is never written back to
        // homework.json. After a restart each student can submit again, and publish and grade
        // changes are gone, unlike a real server's stored answers.
        data.submissions.add(sub);
        StubServer.log("homework " + t.task_id + " submitted by student " + st.id + ": " + sub.answers + " status " + sub.status);
        return Reply.ok();
    }

    private static synchronized Object analyze(Call call) {
        School.Student st = student(call);
        if (st == null) {
            return Reply.fail(401, "请先登录");
        }
        Task t = visibleTask(call.param("task_id"), st);
        Submission sub = t == null ? null : submission(t.task_id, st.id);
        if (sub == null) {
            return Reply.fail(1, "作业尚未提交");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Question q : t.questions) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("question_id", q.id);
            m.put("title", q.title);
            m.put("question_type_name", q.question_type_name);
            m.put("question_type_is_objective", q.question_type_is_objective);
            Integer score = sub.scores.get(q.id);
            m.put("score", score == null ? "" : String.valueOf(score));
            m.put("class_score", classScore(t.task_id, q.id));
            m.put("my_answer", answerForShow(q, sub.answers.get(q.id)));
            m.put("answer", q.answer);
            m.put("analysis", q.analysis);
            list.add(m);
        }
        return Reply.ok(list);
    }

    /** Teacher's command: a homework becomes visible to its rooms now, and their students get 207. */
    private static Object publish(Call call) {
        Task t;
        List<String> students = new ArrayList<>();
        synchronized (HomeworkRoutes.class) {
            t = task(call.param("task_id"));
            if (t == null) {
                return Reply.fail(1, "作业不存在");
            }
            t.published = true;
            t.created_at = System.currentTimeMillis() / 1000;
            for (School.Student s : School.students()) {
                if (t.room_ids.contains(s.room_id)) {
                    students.add(s.id);
                }
            }
        }
        for (String id : students) {
            PushServer.push(id, 207, t.task_id);
        }
        StubServer.log("homework " + t.task_id + " published to students " + students);
        return Reply.ok();
    }

    /** Teacher's command: scores the photo answers ("qid:score|..."); when all are scored, 208. */
    private static Object grade(Call call) {
        Submission sub;
        synchronized (HomeworkRoutes.class) {
            Task t = task(call.param("task_id"));
            sub = t == null ? null : submission(t.task_id, call.param("student_id"));
            if (sub == null) {
                return Reply.fail(1, "没有这份作业");
            }
            String scores = call.param("scores") == null ? "" : call.param("scores");
            for (String part : scores.split("\\|")) {
                String[] kv = part.split(":");
                if (kv.length == 2 && sub.answers.containsKey(kv[0].trim())) {
                    sub.scores.put(kv[0].trim(), Math.max(0, Math.min(100, parseInt(kv[1], 0))));
                }
            }
            for (Question q : t.questions) {
                if (!sub.scores.containsKey(q.id)) {
                    return Reply.fail(2, "还有题目未批改：" + q.id);
                }
            }
            sub.status = "2";
        }
        PushServer.push(sub.student_id, 208, sub.task_id);
        StubServer.log("homework " + sub.task_id + " of student " + sub.student_id + " graded: " + sub.scores);
        return Reply.ok();
    }

    private static Task task(String id) {
        for (Task t : data.tasks) {
            if (t.task_id.equals(id)) {
                return t;
            }
        }
        return null;
    }

    private static Task visibleTask(String id, School.Student st) {
        Task t = task(id);
        return t != null && t.published && t.room_ids.contains(st.room_id) ? t : null;
    }

    private static Submission submission(String taskId, String studentId) {
        for (Submission s : data.submissions) {
            if (s.task_id.equals(taskId) && s.student_id.equals(studentId)) {
                return s;
            }
        }
        return null;
    }

    /** The average score rate of a graded submission. */
    private static int rate(Submission sub) {
        if (sub.scores.isEmpty()) {
            return 0;
        }
        int sum = 0;
        for (int v : sub.scores.values()) {
            sum += v;
        }
        return Math.round((float) sum / sub.scores.size());
    }

    /** The average rate of all scored answers to a question, "" when none is scored yet. */
    private static String classScore(String taskId, String questionId) {
        int sum = 0;
        int n = 0;
        for (Submission s : data.submissions) {
            Integer v = s.task_id.equals(taskId) ? s.scores.get(questionId) : null;
            if (v != null) {
                sum += v;
                n++;
            }
        }
        return n == 0 ? "" : String.valueOf(Math.round((float) sum / n));
    }

    /** Choice answers as "A,C"; photo answers as absolute URLs joined with ",". */
    private static String answerForShow(Question q, String a) {
        if (a == null) {
            return "";
        }
        if (q.question_type_is_objective) {
            return String.join(",", letters(a));
        }
        List<String> urls = new ArrayList<>();
        for (String u : a.split(",")) {
            urls.add(u.startsWith("/") ? StubServer.url(u) : u);
        }
        return String.join(",", urls);
    }

    private static TreeSet<String> letters(String s) {
        TreeSet<String> set = new TreeSet<>();
        for (char c : s.toUpperCase().toCharArray()) {
            if (c >= 'A' && c <= 'Z') {
                set.add(String.valueOf(c));
            }
        }
        return set;
    }

    private static int parseInt(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }
}
