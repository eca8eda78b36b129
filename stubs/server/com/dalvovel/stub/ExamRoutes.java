package com.dalvovel.stub;

import com.google.gson.JsonElement;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Exam paths of the school server stand-in: the latest exam, the room report, the
 * question-by-question report, classmates' scores and the exam history, all computed from the
 * exams, questions and per-question scores of stubs/data/exam.json (the class is the students of
 * the exam whose room is the asking student's room). The answer-sheet images under
 * stubs/data/files/exam are served here too, cropped when the URL asks for it the way the app does
 * ("?x-oss-process=image/crop,x_,y_,w_,h_").
 */
final class ExamRoutes {

    static final class Question {
        int index;
        String type;
        double score;
        List<String> answer = new ArrayList<>();
    }

    static final class Subject {
        String subject_id;
        String zoom;
        List<Question> questions = new ArrayList<>();
        /** The answer sheet's layout, sent to the app as it is. */
        JsonElement sheet_position;

        double fullScore() {
            double sum = 0;
            for (Question q : questions) {
                sum += q.score;
            }
            return sum;
        }
    }

    static final class Exam {
        String id;
        String name;
        String grade;
        long create_time;
        List<String> room_ids = new ArrayList<>();
        List<Subject> subjects = new ArrayList<>();

        Subject subject(String id) {
            for (Subject s : subjects) {
                if (s.subject_id.equals(id)) {
                    return s;
                }
            }
            return null;
        }

        double fullScore() {
            double sum = 0;
            for (Subject s : subjects) {
                sum += s.fullScore();
            }
            return sum;
        }
    }

    /** One student's marks in one subject of one exam, question by question; absent = missed. */
    static final class Score {
        String exam_id;
        String student_id;
        String subject_id;
        List<Double> scores = new ArrayList<>();
        /** The scanned sheet, one image per page (paths under /files/). */
        List<String> answer_sheet = new ArrayList<>();

        double total() {
            double sum = 0;
            for (Double d : scores) {
                sum += d;
            }
            return sum;
        }
    }

    static final class ExamData {
        List<Exam> exams = new ArrayList<>();
        List<Score> scores = new ArrayList<>();
    }

    private static final Pattern CROP = Pattern.compile("image/crop,x_(\\d+),y_(\\d+),w_(\\d+),h_(\\d+)");

    private static ExamData data;

    private ExamRoutes() {
    }

    static void register(StubServer s) {
        data = Data.load("exam.json", ExamData.class);
        s.route("/getLastExamInfo", ExamRoutes::lastExamInfo);
        s.route("/getExamRoomReport", ExamRoutes::roomReport);
        s.route("/getExamRoomQuestionReport", ExamRoutes::questionReport);
        s.route("/getExamStudentAchive", ExamRoutes::studentAchive);
        s.route("/getStudentExamList", ExamRoutes::studentExamList);
        File[] sheets = new File(StubServer.dataDir(), "files/exam").listFiles();
        if (sheets != null) {
            for (File f : sheets) {
                s.route("/files/exam/" + f.getName(), call -> sheetImage(call, f));
            }
        }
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

    private static boolean given(String value) {
        return value != null && !value.isEmpty() && !"null".equals(value);
    }

    // ---- data helpers ----

    private static synchronized Exam exam(String id) {
        for (Exam e : data.exams) {
            if (e.id.equals(id)) {
                return e;
            }
        }
        return null;
    }

    private static synchronized Score score(String examId, String studentId, String subjectId) {
        for (Score s : data.scores) {
            if (s.exam_id.equals(examId) && s.student_id.equals(studentId) && s.subject_id.equals(subjectId)) {
                return s;
            }
        }
        return null;
    }

    /** Whether the student sat at least one subject of the exam. */
    private static boolean took(Exam e, String studentId) {
        for (Subject s : e.subjects) {
            if (score(e.id, studentId, s.subject_id) != null) {
                return true;
            }
        }
        return false;
    }

    /** The students of the exam in the student's room who sat at least one subject. */
    private static List<School.Student> classmates(Exam e, School.Student st) {
        List<School.Student> list = new ArrayList<>();
        for (School.Student other : School.students()) {
            if (other.room_id != null && other.room_id.equals(st.room_id) && took(e, other.id)) {
                list.add(other);
            }
        }
        return list;
    }

    /** The exams of the student's room that the student took, newest first. */
    private static synchronized List<Exam> examsOf(School.Student st) {
        List<Exam> list = new ArrayList<>();
        for (Exam e : data.exams) {
            if (e.room_ids.contains(st.room_id) && took(e, st.id)) {
                list.add(e);
            }
        }
        list.sort(Comparator.comparingLong((Exam e) -> e.create_time).reversed());
        return list;
    }

    /** A student's total over the exam's subjects (missed subjects count 0). */
    private static double examTotal(Exam e, String studentId) {
        double sum = 0;
        for (Subject s : e.subjects) {
            Score sc = score(e.id, studentId, s.subject_id);
            if (sc != null) {
                sum += sc.total();
            }
        }
        return sum;
    }

    private static String sheetUrls(Score sc) {
        if (sc == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String page : sc.answer_sheet) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(StubServer.url("/files/" + page));
        }
        return sb.toString();
    }

    /** 82 -> "82", 82.25 -> "82.3" */
    static String fmt(double v) {
        double r = Math.round(v * 10) / 10.0;
        return r == Math.rint(r) ? String.valueOf((long) r) : String.valueOf(r);
    }

    /**
     * Class figures of one set of scores against a full mark: average, highest, lowest and the
     * count per level (A from 85%, B from 70%, C from 60%, D below).
     */
    private static Map<String, Object> figures(List<Double> scores, double full, double mine) {
        Map<String, Object> m = new LinkedHashMap<>();
        double sum = 0;
        double max = 0;
        double min = 0;
        int a = 0, b = 0, c = 0, d = 0;
        for (int i = 0; i < scores.size(); i++) {
            double v = scores.get(i);
            sum += v;
            max = i == 0 ? v : Math.max(max, v);
            min = i == 0 ? v : Math.min(min, v);
            double rate = full > 0 ? v / full : 0;
            if (rate >= 0.85) {
                a++;
            } else if (rate >= 0.7) {
                b++;
            } else if (rate >= 0.6) {
                c++;
            } else {
                d++;
            }
        }
        m.put("subject_score", fmt(full));
        m.put("my_score", fmt(mine));
        m.put("avg_score", fmt(scores.isEmpty() ? 0 : sum / scores.size()));
        m.put("max_score", fmt(max));
        m.put("min_score", fmt(min));
        m.put("a_cnt", String.valueOf(a));
        m.put("b_cnt", String.valueOf(b));
        m.put("c_cnt", String.valueOf(c));
        m.put("d_cnt", String.valueOf(d));
        return m;
    }

    private static Map<String, Object> examInfo(Exam e) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", e.id);
        m.put("name", e.name);
        m.put("grade", e.grade);
        return m;
    }

    // ---- routes ----

    /** getLastExamInfo: the student's latest exam with its total and each subject's answer sheet. */
    static Object lastExamInfo(Call call) {
        School.Student st = student(call);
        if (st == null) {
            return Reply.fail(401, "请先登录");
        }
        List<Exam> exams = examsOf(st);
        if (exams.isEmpty()) {
            return Reply.fail(1, "暂无考试");
        }
        Exam e = exams.get(0);
        Map<String, Object> allReport = new LinkedHashMap<>();
        allReport.put("score", fmt(examTotal(e, st.id)));
        allReport.put("total_score", fmt(e.fullScore()));
        List<Object> report = new ArrayList<>();
        for (Subject s : e.subjects) {
            Score sc = score(e.id, st.id, s.subject_id);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("subject_id", s.subject_id);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("answer_sheet", sheetUrls(sc));
            answer.put("zoom", s.zoom);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("report", r);
            item.put("answer", answer);
            report.add(item);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("exam", examInfo(e));
        out.put("all_report", allReport);
        out.put("report", report);
        out.put("subject_cnt", e.subjects.size());
        return Reply.ok(out);
    }

    /** getExamRoomReport: the student's scores against the class, over all subjects and per subject. */
    static Object roomReport(Call call) {
        School.Student st = student(call);
        if (st == null) {
            return Reply.fail(401, "请先登录");
        }
        Exam e = exam(call.param("exam_id"));
        if (e == null || !took(e, st.id)) {
            return Reply.fail(1, "没有这次考试的成绩");
        }
        List<School.Student> mates = classmates(e, st);
        List<Object> subjects = new ArrayList<>();
        for (Subject s : e.subjects) {
            List<Double> list = new ArrayList<>();
            for (School.Student m : mates) {
                Score sc = score(e.id, m.id, s.subject_id);
                if (sc != null) {
                    list.add(sc.total());
                }
            }
            Score mine = score(e.id, st.id, s.subject_id);
            Map<String, Object> f = figures(list, s.fullScore(), mine == null ? 0 : mine.total());
            f.put("subject_id", s.subject_id);
            subjects.add(f);
        }
        List<Double> totals = new ArrayList<>();
        for (School.Student m : mates) {
            totals.add(examTotal(e, m.id));
        }
        Map<String, Object> all = figures(totals, e.fullScore(), examTotal(e, st.id));
        all.put("room_number", String.valueOf(mates.size()));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("exam", examInfo(e));
        out.put("all_subject", all);
        out.put("subjects", subjects);
        return Reply.ok(out);
    }

    /**
     * getExamRoomQuestionReport: one subject question by question for the student (or the
     * classmate named by student_id): the mark, the class average, the key, and the sheet.
     */
    static Object questionReport(Call call) {
        School.Student st = student(call);
        if (st == null) {
            return Reply.fail(401, "请先登录");
        }
        Exam e = exam(call.param("exam_id"));
        if (e == null || !took(e, st.id)) {
            return Reply.fail(1, "没有这次考试的成绩");
        }
        School.Student target = st;
        if (given(call.param("student_id")) && !call.param("student_id").equals(st.id)) {
            target = School.student(call.param("student_id"));
            if (target == null || !st.room_id.equals(target.room_id)) {
                return Reply.fail(2, "不是同班同学");
            }
        }
        Subject s = e.subject(call.param("exam_subject_id"));
        if (s == null) {
            return Reply.fail(3, "没有这个科目");
        }
        List<School.Student> mates = classmates(e, st);
        Score mine = score(e.id, target.id, s.subject_id);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < s.questions.size(); i++) {
            Question q = s.questions.get(i);
            double sum = 0;
            int n = 0;
            for (School.Student m : mates) {
                Score sc = score(e.id, m.id, s.subject_id);
                if (sc != null && i < sc.scores.size()) {
                    sum += sc.scores.get(i);
                    n++;
                }
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("index", q.index);
            item.put("type", q.type);
            item.put("score", fmt(q.score));
            item.put("my_score", fmt(mine != null && i < mine.scores.size() ? mine.scores.get(i) : 0));
            item.put("avg_score", fmt(n == 0 ? 0 : sum / n));
            item.put("answerList", q.answer);
            list.add(item);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("list", list);
        out.put("zoom", s.zoom);
        out.put("answer_sheet", sheetUrls(mine));
        out.put("sheet_position", s.sheet_position);
        return Reply.ok(out);
    }

    /** getExamStudentAchive: the class's scores (one subject, or the total), highest first. */
    static Object studentAchive(Call call) {
        School.Student st = student(call);
        if (st == null) {
            return Reply.fail(401, "请先登录");
        }
        Exam e = exam(call.param("exam_id"));
        if (e == null || !took(e, st.id)) {
            return Reply.fail(1, "没有这次考试的成绩");
        }
        String subjectId = call.param("exam_subject_id");
        if (given(subjectId) && e.subject(subjectId) == null) {
            return Reply.fail(3, "没有这个科目");
        }
        List<Object[]> rows = new ArrayList<>();
        for (School.Student m : classmates(e, st)) {
            if (given(subjectId)) {
                Score sc = score(e.id, m.id, subjectId);
                if (sc != null) {
                    rows.add(new Object[]{m, sc.total()});
                }
            } else {
                rows.add(new Object[]{m, examTotal(e, m.id)});
            }
        }
        rows.sort((x, y) -> Double.compare((Double) y[1], (Double) x[1]));
        List<Object> list = new ArrayList<>();
        for (Object[] row : rows) {
            School.Student m = (School.Student) row[0];
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("student_id", m.id);
            item.put("name", m.name);
            item.put("total_score", fmt((Double) row[1]));
            list.add(item);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("list", list);
        return Reply.ok(out);
    }

    /**
     * getStudentExamList: subject_id 0 lists every exam the student took with its total and
     * sheets; another subject_id lists the exams of that subject with the subject's score.
     */
    static Object studentExamList(Call call) {
        School.Student st = student(call);
        if (st == null) {
            return Reply.fail(401, "请先登录");
        }
        String subjectId = call.param("subject_id");
        boolean all = !given(subjectId) || "0".equals(subjectId);
        List<Object> list = new ArrayList<>();
        for (Exam e : examsOf(st)) {
            int roomNumber = classmates(e, st).size();
            if (all) {
                List<String> ids = new ArrayList<>();
                List<Object> sheets = new ArrayList<>();
                int miss = 0;
                for (Subject s : e.subjects) {
                    ids.add(s.subject_id);
                    Score sc = score(e.id, st.id, s.subject_id);
                    if (sc == null) {
                        miss++;
                        continue;
                    }
                    Map<String, Object> sheet = new LinkedHashMap<>();
                    sheet.put("subject_id", s.subject_id);
                    sheet.put("answer_sheet", sheetUrls(sc));
                    sheet.put("zoom", s.zoom);
                    sheets.add(sheet);
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("exam_id", e.id);
                item.put("name", e.name);
                item.put("create_time", String.valueOf(e.create_time));
                item.put("room_number", String.valueOf(roomNumber));
                item.put("subject_cnt", e.subjects.size());
                item.put("score", examTotal(e, st.id));
                item.put("subject_id", ids);
                item.put("miss", miss);
                item.put("answer_sheet", sheets);
                list.add(item);
            } else {
                Subject s = e.subject(subjectId);
                if (s == null) {
                    continue;
                }
                Score sc = score(e.id, st.id, s.subject_id);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("exam_id", e.id);
                item.put("name", e.name);
                item.put("create_time", String.valueOf(e.create_time));
                item.put("room_number", roomNumber);
                item.put("subject_id", Integer.parseInt(s.subject_id));
                item.put("score", sc == null ? 0 : sc.total());
                item.put("miss", sc == null ? 1 : 0);
                item.put("answer_sheet", sheetUrls(sc));
                item.put("zoom", s.zoom);
                list.add(item);
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("list", list);
        return Reply.ok(out);
    }

    /** An answer-sheet image, cropped to x/y/w/h (pixels) when x-oss-process asks for it. */
    static Object sheetImage(Call call, File f) throws IOException {
        String process = call.param("x-oss-process");
        if (process == null) {
            // Every file is sent as image/png whatever its real format, and a cropped image is
            // re-encoded as PNG. The object storage image processing that x-oss-process addresses
            // returns the stored file's own type and keeps the source format when cropping.
            return new StubServer.Raw("image/png", Files.readAllBytes(f.toPath()));
        }
        Matcher m = CROP.matcher(process);
        // Only the single form image/crop,x_N,y_N,w_N,h_N is accepted here. A crop with a gravity
        // parameter (g_), or a chain of several operations, gets a 400 failure, while the real
        // image processing service accepts both.
        if (!m.matches()) {
            return Reply.fail(400, "unsupported x-oss-process " + process);
        }
        BufferedImage img = ImageIO.read(f);
        int x = Math.min(Integer.parseInt(m.group(1)), img.getWidth() - 1);
        int y = Math.min(Integer.parseInt(m.group(2)), img.getHeight() - 1);
        int w = Math.max(1, Math.min(Integer.parseInt(m.group(3)), img.getWidth() - x));
        int h = Math.max(1, Math.min(Integer.parseInt(m.group(4)), img.getHeight() - y));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img.getSubimage(x, y, w, h), "png", out);
        return new StubServer.Raw("image/png", out.toByteArray());
    }
}
