package com.dalvovel.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Results paths of the school server stand-in: the answer sheets of practices, mock exams, music
 * homework and reviews are marked on submission against the keys of practice.json (through
 * PracticeRoutes.mark; a recording by its uploaded file), and every result, analysis and record
 * path answers from what was submitted. Also the mock-exam papers of results.json, the error book
 * (wrong answers of submitted sheets, kept in PracticeRoutes' store), the favourites
 * (PracticeRoutes' store) and the knowledge library page.
 */
final class ResultsRoutes {
    static final String PRACTICE = "practice";
    static final String TEST = "test";
    static final String HOMEWORK = "homework";
    static final String WEEK_HOMEWORK = "weekhomework";
    static final String REVIEW = "review";

    /** Analysis "type" of practices, exams and reviews (the app's PracticeErrorAnalysisRequestType). */
    static final int ANALYSIS_ERROR = 1;
    static final int ANALYSIS_ALL = 2;
    static final int ANALYSIS_SINGLE = 3;
    /** Analysis "type" of homework (AnalysisActicity's SINGLE / ERROR / ALL). */
    static final int HOMEWORK_SINGLE = 1;
    static final int HOMEWORK_ERROR = 2;
    static final int HOMEWORK_ALL = 3;

    static final class PaperQuestion {
        String id;
        int score;
    }

    static final class Paper {
        String id;
        String name;
        int stype;
        String grade;
        List<PaperQuestion> questions = new ArrayList<>();
    }

    static final class Article {
        String id;
        String title;
        String content;
        List<String> qids = new ArrayList<>();
    }

    static final class ResultsData {
        int page_size = 10;
        List<Paper> papers = new ArrayList<>();
        List<Article> knowledge = new ArrayList<>();
    }

    /** One answered question of a sheet, with its mark (0-100) and, on a paper, its points. */
    static final class Answer {
        int id;
        PracticeRoutes.Question q;
        int time;
        String select;
        int score;
        Integer setScore;
    }

    /**
     * A submitted answer sheet. key: practice id, paper id, homework record id or review id;
     * record: the sheet's own record id, which the record history hands on.
     */
    static final class Sheet {
        String kind;
        String key;
        String record;
        String studentId;
        String name;
        int stype;
        String paperId;
        long time;
        List<Answer> answers = new ArrayList<>();
    }

    private static ResultsData data;
    private static final List<Sheet> sheets = new ArrayList<>();
    private static final AtomicInteger nextAnswerId = new AtomicInteger(1);
    /** Record ids lie apart from the paper, practice, homework and review ids they stand beside. */
    private static final AtomicInteger nextRecordId = new AtomicInteger(100001);
    private static final Gson gson = new Gson();

    private ResultsRoutes() {
    }

    static void register(StubServer s) {
        data = Data.load("results.json", ResultsData.class);
        s.route("/api2/uploadPracticeResult", ResultsRoutes::uploadPracticeResult);
        s.route("/api2/uploadTestResult", ResultsRoutes::uploadTestResult);
        s.route("/api2/homeworkTestResult", call -> uploadHomework(call, HOMEWORK));
        s.route("/api2/homeworkWeekTestResult", call -> uploadHomework(call, WEEK_HOMEWORK));
        s.route("/api2/uploadReviewResult", ResultsRoutes::uploadReviewResult);
        s.route("/api2/getPracticeResult", ResultsRoutes::getPracticeResult);
        s.route("/api2/getTestResultInfo", ResultsRoutes::getTestResultInfo);
        s.route("/api2/getHomeworkResultInfo", ResultsRoutes::getHomeworkResultInfo);
        s.route("/api2/getReviewResult", ResultsRoutes::getReviewResult);
        s.route("/api2/practiceErrorQuestionAnalyze", call -> analyze(call, PRACTICE));
        s.route("/api2/testErrorQuestionAnalyze", call -> analyze(call, TEST));
        s.route("/api2/homeworkErrorQuestionAnalyze", ResultsRoutes::homeworkAnalyze);
        s.route("/api2/reviewErrorQuestionAnalyze", ResultsRoutes::reviewAnalyze);
        s.route("/api2/getTestResult", ResultsRoutes::getTestResult);
        s.route("/api2/getPackagePaper", ResultsRoutes::getPackagePaper);
        s.route("/api2/startSystemPaper", ResultsRoutes::startSystemPaper);
        s.route("/api2/getErrorQuestion", ResultsRoutes::getErrorQuestion);
        s.route("/api2/getQuestionCollection", ResultsRoutes::getQuestionCollection);
        s.route("/knowledge", ResultsRoutes::knowledge);
    }

    // ------------------------------------------------------------------ submit

    private static Object uploadPracticeResult(Call call) {
        String studentId = student(call);
        PracticeRoutes.Practice p = PracticeRoutes.practice(call.param("practice_id"));
        if (studentId == null || p == null || !p.student_id.equals(studentId)) {
            return Reply.fail(1, "练习不存在");
        }
        return submit(call, PRACTICE, p.practice_id, studentId, p.stype == 2 ? "绘画练习" : "音乐练习", p.stype, null);
    }

    private static Object uploadTestResult(Call call) {
        String studentId = student(call);
        Paper paper = paper(call.param("paper_id"));
        if (studentId == null || paper == null) {
            return Reply.fail(1, "试卷不存在");
        }
        return submit(call, TEST, paper.id, studentId, paper.name, paper.stype, paper);
    }

    private static Object uploadHomework(Call call, String kind) {
        String studentId = student(call);
        String record = call.param("homework_record_id");
        if (studentId == null || record == null || record.isEmpty()) {
            return Reply.fail(1, "作业不存在");
        }
        return submit(call, kind, record, studentId, "音乐作业", 0, null);
    }

    private static Object uploadReviewResult(Call call) {
        String studentId = student(call);
        String review = call.param("review_id");
        if (studentId == null || review == null || review.isEmpty()) {
            return Reply.fail(1, "复习不存在");
        }
        return submit(call, REVIEW, review, studentId, "复习", 0, null);
    }

    /**
     * Marks result = "id:time:select|..." ("-1" = not answered; a recording's select is its upload
     * URL). Right answers leave the student's error book, wrong and unanswered ones enter it.
     */
    private static Object submit(Call call, String kind, String key, String studentId, String name, int stype, Paper paper) {
        String result = call.param("result");
        if (result == null || result.isEmpty()) {
            return Reply.fail(1, "没有答案");
        }
        Sheet sheet = new Sheet();
        sheet.kind = kind;
        sheet.key = key;
        sheet.record = String.valueOf(nextRecordId.getAndIncrement());
        sheet.studentId = studentId;
        sheet.name = name;
        sheet.paperId = paper == null ? null : paper.id;
        sheet.time = System.currentTimeMillis();
        Set<Integer> stypes = new LinkedHashSet<>();
        for (String item : result.split("\\|")) {
            String[] parts = item.split(":", 3);
            PracticeRoutes.Question q = parts.length == 3 ? PracticeRoutes.question(parts[0]) : null;
            if (q == null) {
                return Reply.fail(1, "题目不存在：" + item);
            }
            Answer a = new Answer();
            a.id = nextAnswerId.getAndIncrement();
            a.q = q;
            a.time = parse(parts[1]);
            a.select = parts[2];
            a.score = PracticeRoutes.mark(q, a.select);
            if (paper != null) {
                a.setScore = pointsOf(paper, q.id);
            }
            sheet.answers.add(a);
            stypes.add(q.stype);
        }
        sheet.stype = stype != 0 ? stype : stypes.size() == 1 ? stypes.iterator().next() : 3;
        for (Answer a : sheet.answers) {
            if (a.score == 100) {
                PracticeRoutes.errors(studentId).remove(a.q.id);
            } else {
                PracticeRoutes.errors(studentId).add(a.q.id);
            }
        }
        synchronized (sheets) {
            sheets.add(sheet);
        }
        StubServer.log(kind + " " + key + " of student " + studentId + " marked: " + accuracy(sheet) + "%");
        return Reply.ok();
    }

    // ------------------------------------------------------------------ results

    /** A practice's result: questions by question type (LoadPracticeRecordResponse). */
    private static Object getPracticeResult(Call call) {
        Sheet s = latest(PRACTICE, call.param("practice_id"), student(call));
        Map<String, Object> d = new LinkedHashMap<>();
        Map<Integer, List<Object>> questions = new TreeMap<>();
        if (s == null) {
            d.put("questions", questions);
            Map<String, Object> reply = Reply.fail(1, "没有该练习的成绩");
            reply.put("data", d);
            return reply;
        }
        for (Answer a : s.answers) {
            questions.computeIfAbsent(a.q.question_type, k -> new ArrayList<>()).add(status(s, a));
        }
        d.put("used_time", String.valueOf(usedTime(s)));
        d.put("practice_accuracy", String.valueOf(accuracy(s)));
        d.put("analytical", analytical(s));
        d.put("questions", questions);
        return Reply.ok(d);
    }

    private static Object getTestResultInfo(Call call) {
        Sheet s = latest(TEST, call.param("paper_id"), student(call));
        return s == null ? Reply.fail(1, "没有该试卷的成绩") : Reply.ok(summary(s));
    }

    private static Object getHomeworkResultInfo(Call call) {
        Sheet s = homeworkSheet(call);
        return s == null ? Reply.fail(1, "没有该作业的成绩") : Reply.ok(summary(s));
    }

    /** A review's result: questions by question type (GetReviewResultResponse). */
    private static Object getReviewResult(Call call) {
        Sheet s = latest(REVIEW, call.param("review_id"), student(call));
        if (s == null) {
            return Reply.fail(1, "没有该复习的成绩");
        }
        Map<Integer, List<Object>> questions = new TreeMap<>();
        for (Answer a : s.answers) {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("id", String.valueOf(a.id));
            b.put("review_id", s.key);
            b.put("qid", a.q.id);
            b.put("answer", code(a));
            b.put("upload_answer", uploaded(a));
            b.put("accuracy", String.valueOf(a.score));
            b.put("used_time", String.valueOf(a.time));
            b.put("question_type", String.valueOf(a.q.question_type));
            b.put("stype", a.q.stype);
            questions.computeIfAbsent(a.q.question_type, k -> new ArrayList<>()).add(b);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("review_accuracy", String.valueOf(accuracy(s)));
        d.put("used_time", String.valueOf(usedTime(s)));
        d.put("analytical", analytical(s));
        d.put("questions", questions);
        return Reply.ok(d);
    }

    /** Score, accuracy, time, evaluation and the questions by subject and type (PerformanceAnalysisResponse). */
    private static Map<String, Object> summary(Sheet s) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("analytical", analytical(s));
        double paperScore = 0;
        double testScore = 0;
        for (Answer a : s.answers) {
            if (a.setScore != null) {
                paperScore += a.setScore;
                testScore += realScore(a);
            }
        }
        d.put("paper_score", s.paperId == null ? null : number(paperScore));
        d.put("test_score", s.paperId == null ? null : number(testScore));
        d.put("practice_accuracy", String.valueOf(accuracy(s)));
        d.put("used_time", String.valueOf(usedTime(s)));
        Map<Integer, Map<Integer, List<Object>>> questions = new TreeMap<>();
        for (Answer a : s.answers) {
            questions.computeIfAbsent(a.q.stype, k -> new TreeMap<>())
                    .computeIfAbsent(a.q.question_type, k -> new ArrayList<>()).add(status(s, a));
        }
        d.put("questions", questions);
        return d;
    }

    // ------------------------------------------------------------------ analysis

    /**
     * The questions of a practice (id = practice id) or exam (id = paper id) with their keys, the
     * student's answers and the explanations: the wrong ones, one (qid) or all; all of an exam by
     * subject and type, the others as a list.
     */
    private static Object analyze(Call call, String kind) {
        Sheet s = latest(kind, call.param("id"), student(call));
        if (s == null) {
            return Reply.fail(1, "没有成绩");
        }
        int type = parse(call.param("type"));
        if (type == ANALYSIS_ALL && TEST.equals(kind)) {
            return Reply.ok(grouped(s));
        }
        return Reply.ok(pick(s, type == ANALYSIS_ERROR, type == ANALYSIS_SINGLE ? call.param("qid") : null));
    }

    private static Object homeworkAnalyze(Call call) {
        Sheet s = homeworkSheet(call);
        if (s == null) {
            return Reply.fail(1, "没有该作业的成绩");
        }
        int type = parse(call.param("type"));
        if (type == HOMEWORK_ALL) {
            return Reply.ok(grouped(s));
        }
        return Reply.ok(pick(s, type == HOMEWORK_ERROR, type == HOMEWORK_SINGLE ? call.param("qid") : null));
    }

    /** A review's questions as ReviewErrorAnalysisResponse items: the wrong ones, one (qid) or all. */
    private static Object reviewAnalyze(Call call) {
        Sheet s = latest(REVIEW, call.param("review_id"), student(call));
        if (s == null) {
            return Reply.fail(1, "没有该复习的成绩");
        }
        int type = parse(call.param("type"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : pick(s, type == ANALYSIS_ERROR, call.param("qid"))) {
            b.put("review_id", s.key);
            b.put("question_type", String.valueOf(b.get("question_type")));
            b.put("correct", "1".equals(b.get("answer")) ? "1" : "0");
            out.add(b);
        }
        return Reply.ok(out);
    }

    private static List<Map<String, Object>> pick(Sheet s, boolean wrongOnly, String qid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Answer a : s.answers) {
            if (qid != null && !qid.equals(a.q.id)) {
                continue;
            }
            if (wrongOnly && "1".equals(code(a))) {
                continue;
            }
            out.add(analysis(s, a));
        }
        return out;
    }

    private static Map<Integer, Map<Integer, List<Object>>> grouped(Sheet s) {
        Map<Integer, Map<Integer, List<Object>>> out = new TreeMap<>();
        for (Answer a : s.answers) {
            out.computeIfAbsent(a.q.stype, k -> new TreeMap<>())
                    .computeIfAbsent(a.q.question_type, k -> new ArrayList<>()).add(analysis(s, a));
        }
        return out;
    }

    /**
     * The question as the app shows it in analysis mode: the question's JSON (with its key added as
     * "correct") moves to question_answer, answer is "1" right / "2" wrong / "0" not answered.
     */
    private static Map<String, Object> analysis(Sheet s, Answer a) {
        Map<String, Object> b = PracticeRoutes.bean(a.q, s.studentId, PRACTICE.equals(s.kind) || TEST.equals(s.kind) ? s.key : null);
        JsonObject question = JsonParser.parseString(String.valueOf(b.get("answer"))).getAsJsonObject();
        if (a.q.correct != null && !a.q.correct.isEmpty()) {
            JsonArray correct = new JsonArray();
            for (String c : a.q.correct.split(",")) {
                correct.add(c.trim());
            }
            question.add("correct", correct);
        }
        b.put("id", String.valueOf(a.id));
        b.put("question_answer", gson.toJson(question));
        b.put("answer", code(a));
        b.put("upload_answer", uploaded(a));
        b.put("accuracy", String.valueOf(a.score));
        b.put("used_time", String.valueOf(a.time));
        b.put("answer_parse", a.q.answer_parse);
        b.put("answer_range", a.q.answer_range);
        if (a.setScore != null) {
            b.put("real_score", number(realScore(a)));
        }
        return b;
    }

    /** One question's result as the result lists show it (PracticeAnalysisBean). */
    private static Map<String, Object> status(Sheet s, Answer a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("qid", a.q.id);
        m.put("practice_id", s.key);
        m.put("paper_id", s.paperId);
        m.put("stype", a.q.stype);
        m.put("question_type", String.valueOf(a.q.question_type));
        m.put("answer", code(a));
        m.put("accuracy", String.valueOf(a.score));
        m.put("used_time", String.valueOf(a.time));
        m.put("set_score", a.setScore == null ? null : String.valueOf(a.setScore));
        m.put("real_score", a.setScore == null ? null : number(realScore(a)));
        return m;
    }

    // ------------------------------------------------------------------ records

    /** type 1 practices, 2 exams; newest first, page from 1. */
    private static Object getTestResult(Call call) {
        String studentId = student(call);
        String kind = parse(call.param("type")) == 2 ? TEST : PRACTICE;
        List<Object> rows = new ArrayList<>();
        for (Sheet s : page(newest(kind, studentId), parse(call.param("page")))) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", s.record);
            r.put("name", s.name);
            r.put("stype", s.stype);
            r.put("score", TEST.equals(kind) ? summary(s).get("test_score") : null);
            r.put("avg_accuracy", String.valueOf(accuracy(s)));
            r.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(s.time)));
            rows.add(r);
        }
        return Reply.ok(rows);
    }

    // ------------------------------------------------------------------ mock exams

    /** The papers of the student's grade. */
    private static Object getPackagePaper(Call call) {
        School.Student st = School.studentOf(call.account());
        List<Object> out = new ArrayList<>();
        for (Paper p : data.papers) {
            if (st == null || p.grade == null || p.grade.equals(st.grade)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", p.id);
                m.put("name", p.name);
                m.put("stype", p.stype);
                out.add(m);
            }
        }
        return Reply.ok(out);
    }

    /** A paper's questions by subject and type (LoadPracticeBeanResponse: fields at the top). */
    private static Object startSystemPaper(Call call) {
        Paper paper = paper(call.param("paper_id"));
        if (paper == null) {
            return Reply.fail(1, "试卷不存在");
        }
        String studentId = student(call);
        Map<Integer, Map<Integer, List<Object>>> questions = new TreeMap<>();
        for (PaperQuestion pq : paper.questions) {
            PracticeRoutes.Question q = PracticeRoutes.question(pq.id);
            if (q != null) {
                questions.computeIfAbsent(q.stype, k -> new TreeMap<>())
                        .computeIfAbsent(q.question_type, k -> new ArrayList<>())
                        .add(PracticeRoutes.bean(q, studentId, paper.id));
            }
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("paper_id", Integer.parseInt(paper.id));
        reply.put("questions", questions);
        return reply;
    }

    // ------------------------------------------------------------------ error book and favourites

    /** The error book of one subject: the latest wrong answers first, then the others by id. */
    private static Object getErrorQuestion(Call call) {
        String studentId = student(call);
        if (studentId == null) {
            return Reply.fail(1, "参数错误");
        }
        Set<String> book = PracticeRoutes.errors(studentId);
        Set<String> ids = new LinkedHashSet<>();
        for (Sheet s : newest(null, studentId)) {
            for (Answer a : s.answers) {
                if (book.contains(a.q.id)) {
                    ids.add(a.q.id);
                }
            }
        }
        ids.addAll(new TreeSet<>(book));
        return Reply.ok(questionPage(ids, studentId, parse(call.param("stype")), parse(call.param("page"))));
    }

    private static Object getQuestionCollection(Call call) {
        String studentId = student(call);
        if (studentId == null) {
            return Reply.fail(1, "参数错误");
        }
        Set<String> ids = new TreeSet<>(PracticeRoutes.favorites(studentId));
        return Reply.ok(questionPage(ids, studentId, parse(call.param("stype")), parse(call.param("page"))));
    }

    private static List<Object> questionPage(Set<String> ids, String studentId, int stype, int page) {
        List<PracticeRoutes.Question> list = new ArrayList<>();
        for (String id : ids) {
            PracticeRoutes.Question q = PracticeRoutes.question(id);
            if (q != null && (stype == 0 || q.stype == stype)) {
                list.add(q);
            }
        }
        List<Object> out = new ArrayList<>();
        for (PracticeRoutes.Question q : page(list, page)) {
            Map<String, Object> b = PracticeRoutes.bean(q, studentId, null);
            b.put("answer_range", q.answer_range);
            b.put("answer_parse", q.answer_parse);
            out.add(b);
        }
        return out;
    }

    // ------------------------------------------------------------------ knowledge library

    /** The knowledge library as a page; with qid only the articles about that question. */
    private static Object knowledge(Call call) {
        String qid = call.param("qid");
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>知识库</title></head><body>");
        int shown = 0;
        for (Article a : data.knowledge) {
            if (qid == null || a.qids.contains(qid)) {
                html.append("<h3>").append(escape(a.title)).append("</h3><p>").append(escape(a.content)).append("</p>");
                shown++;
            }
        }
        if (shown == 0) {
            html.append("<p>暂无相关知识</p>");
        }
        html.append("</body></html>");
        return new StubServer.Raw("text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ helpers

    /** student_id of the request, else the student of the signed-in account. */
    private static String student(Call call) {
        String id = call.param("student_id");
        if (id != null && !id.isEmpty() && !"0".equals(id)) {
            return id;
        }
        School.Account a = call.account();
        return a == null ? null : a.student_id;
    }

    /** The sheet of this record id, else the latest sheet of this key. */
    private static Sheet latest(String kind, String key, String studentId) {
        synchronized (sheets) {
            for (int i = sheets.size() - 1; i >= 0; i--) {
                Sheet s = sheets.get(i);
                if (s.kind.equals(kind) && (s.key.equals(key) || s.record.equals(key)) && s.studentId.equals(studentId)) {
                    return s;
                }
            }
        }
        return null;
    }

    /** The music homework or week homework sheet of homework_record_id. */
    private static Sheet homeworkSheet(Call call) {
        String record = call.param("homework_record_id");
        String studentId = student(call);
        Sheet s = latest(HOMEWORK, record, studentId);
        Sheet w = latest(WEEK_HOMEWORK, record, studentId);
        return s == null ? w : w == null || s.time >= w.time ? s : w;
    }

    /** A student's sheets of one kind (any kind for null), newest first. */
    private static List<Sheet> newest(String kind, String studentId) {
        List<Sheet> out = new ArrayList<>();
        synchronized (sheets) {
            for (int i = sheets.size() - 1; i >= 0; i--) {
                Sheet s = sheets.get(i);
                if ((kind == null || s.kind.equals(kind)) && s.studentId.equals(studentId)) {
                    out.add(s);
                }
            }
        }
        return out;
    }

    private static <T> List<T> page(List<T> list, int page) {
        int from = (Math.max(page, 1) - 1) * data.page_size;
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + data.page_size));
    }

    private static Paper paper(String id) {
        for (Paper p : data.papers) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    private static Integer pointsOf(Paper paper, String qid) {
        for (PaperQuestion pq : paper.questions) {
            if (pq.id.equals(qid)) {
                return pq.score;
            }
        }
        return 0;
    }

    /** "1" right (full mark), "0" not answered, "2" wrong. */
    private static String code(Answer a) {
        if (a.score == 100) {
            return "1";
        }
        return uploaded(a).isEmpty() ? "0" : "2";
    }

    private static String uploaded(Answer a) {
        return a.select == null || "-1".equals(a.select) ? "" : a.select;
    }

    private static double realScore(Answer a) {
        return a.setScore == null ? 0 : a.setScore * a.score / 100.0;
    }

    private static int accuracy(Sheet s) {
        int sum = 0;
        for (Answer a : s.answers) {
            sum += a.score;
        }
        return s.answers.isEmpty() ? 0 : Math.round((float) sum / s.answers.size());
    }

    private static int usedTime(Sheet s) {
        int sum = 0;
        for (Answer a : s.answers) {
            sum += a.time;
        }
        return sum;
    }

    /** The evaluation: counts, accuracy and the kinds of question still to practise. */
    private static String analytical(Sheet s) {
        int right = 0;
        int wrong = 0;
        int undone = 0;
        Set<String> weak = new LinkedHashSet<>();
        for (Answer a : s.answers) {
            String c = code(a);
            if ("1".equals(c)) {
                right++;
            } else {
                if ("2".equals(c)) {
                    wrong++;
                } else {
                    undone++;
                }
                weak.add(typeName(a.q));
            }
        }
        StringBuilder sb = new StringBuilder("本次共").append(s.answers.size()).append("题，答对").append(right)
                .append("题，答错").append(wrong).append("题，未答").append(undone).append("题，正确率")
                .append(accuracy(s)).append("%。");
        if (weak.isEmpty()) {
            sb.append("全部正确，继续保持！");
        } else {
            sb.append(String.join("、", weak)).append("还需多加练习。");
        }
        return sb.toString();
    }

    private static String typeName(PracticeRoutes.Question q) {
        int t = q.question_type;
        if (q.stype == 2) {
            return t == 1 ? "单项选择题" : t == 2 ? "多项选择题" : t == 3 ? "判断题" : "连线题";
        }
        if (t >= 3 && t <= 7) {
            return "演唱题";
        }
        if (t == 8 || t == 9) {
            return "节奏题";
        }
        return t == 1 ? "单项选择题" : t == 2 ? "多项选择题" : t == 10 ? "判断题" : "连线题";
    }

    private static String number(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(Math.round(d * 10) / 10.0);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
