package com.dalvovel.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;
import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Practice paths of the school server stand-in, from stubs/data/practice.json: a practice of the
 * asked question types (music or painting, the student's grade) with the audio and images served
 * from stubs/data/files/practice, favourites add/remove, removal from the error book, and one
 * question's result marked against its key. The practices handed out, the favourites and the error
 * book are kept for the other areas (submit/analysis/library) through the static methods.
 */
final class PracticeRoutes {
    /** A tap counts for a beat when it is at most this far (ms) from it. */
    static final int RHYTHM_TOLERANCE_MS = 150;

    static final class Question {
        String id;
        int question_type;
        int stype;
        String grade;
        String content;
        String knowledge_article;
        String answer_range;
        String answer_parse;
        /** What the app shows (options, audio, images); sent as a JSON string. */
        JsonElement answer;
        /** The key: see practice.json. */
        String correct;
    }

    static final class PracticeData {
        List<Question> questions = new ArrayList<>();
    }

    /** A practice handed out to a student: its questions in page order. */
    static final class Practice {
        String practice_id;
        String student_id;
        int stype;
        List<String> question_ids = new ArrayList<>();
    }

    private static PracticeData data;
    private static final Map<String, Practice> practices = new ConcurrentHashMap<>();
    private static final AtomicInteger nextPracticeId = new AtomicInteger(1);
    private static final Map<String, Set<String>> favorites = new ConcurrentHashMap<>();
    private static final Map<String, Set<String>> errors = new ConcurrentHashMap<>();
    private static final Gson gson = new Gson();

    private PracticeRoutes() {
    }

    static void register(StubServer s) {
        data = Data.load("practice.json", PracticeData.class);
        s.route("/api2/getSpecialQuestion", PracticeRoutes::getSpecialQuestion);
        s.route("/api2/questionCollection", PracticeRoutes::collect);
        s.route("/api2/delQuestionCollection", PracticeRoutes::uncollect);
        s.route("/api2/delErrorQuestion", PracticeRoutes::delErrorQuestion);
        s.route("/api2/singleTestResult", PracticeRoutes::singleTestResult);
    }

    // ------------------------------------------------------------------ for the other areas

    static Question question(String id) {
        for (Question q : data.questions) {
            if (q.id.equals(id)) {
                return q;
            }
        }
        return null;
    }

    static Practice practice(String practiceId) {
        return practices.get(practiceId);
    }

    static Set<String> favorites(String studentId) {
        return favorites.computeIfAbsent(studentId, k -> ConcurrentHashMap.newKeySet());
    }

    static Set<String> errors(String studentId) {
        return errors.computeIfAbsent(studentId, k -> ConcurrentHashMap.newKeySet());
    }

    /** The question as the app's PracticeBean (answer as a JSON string, file URLs on this server). */
    static Map<String, Object> bean(Question q, String studentId, String practiceId) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", q.id);
        b.put("qid", q.id);
        b.put("question_type", q.question_type);
        b.put("stype", q.stype);
        b.put("grade", q.grade);
        b.put("content", files(q.content));
        b.put("answer", files(gson.toJson(q.answer)));
        b.put("knowledge_article", q.knowledge_article);
        b.put("practice_id", practiceId == null ? 0 : Integer.parseInt(practiceId));
        b.put("is_favorite", studentId != null && favorites(studentId).contains(q.id) ? 1 : 0);
        return b;
    }

    /**
     * Marks an answer as the app sends it ("-1" = not answered) against the question's key: 100 or 0
     * for choice and connect-lines questions, the share of beats hit for rhythm questions, the
     * recording's length against the part to sing for singing questions.
     */
    static int mark(Question q, String answer) {
        if (answer == null || answer.isEmpty() || "-1".equals(answer)) {
            return 0;
        }
        if (q.stype == 1 && q.question_type >= 3 && q.question_type <= 7) {
            return markSinging(q, answer);
        }
        if (q.stype == 1 && (q.question_type == 8 || q.question_type == 9)) {
            return markRhythm(q.correct, answer);
        }
        return items(answer).equals(items(q.correct)) ? 100 : 0;
    }

    // ------------------------------------------------------------------ routes

    private static Object getSpecialQuestion(Call call) {
        String studentId = call.param("stu_id");
        int stype = parse(call.param("stype"));
        String grade = call.param("grade");
        Set<Integer> types = new HashSet<>();
        for (String t : items(call.param("type"))) {
            types.add(parse(t));
        }
        if (studentId == null || stype == 0 || types.isEmpty()) {
            return Reply.fail(1, "参数错误");
        }
        TreeMap<Integer, List<Question>> byType = new TreeMap<>();
        for (Question q : data.questions) {
            if (q.stype == stype && types.contains(q.question_type) && (q.grade == null || q.grade.equals(grade))) {
                byType.computeIfAbsent(q.question_type, k -> new ArrayList<>()).add(q);
            }
        }
        Practice p = new Practice();
        p.practice_id = String.valueOf(nextPracticeId.getAndIncrement());
        p.student_id = studentId;
        p.stype = stype;
        Map<String, List<Map<String, Object>>> questions = new LinkedHashMap<>();
        for (Map.Entry<Integer, List<Question>> e : byType.entrySet()) {
            List<Map<String, Object>> beans = new ArrayList<>();
            for (Question q : e.getValue()) {
                beans.add(bean(q, studentId, p.practice_id));
                p.question_ids.add(q.id);
            }
            questions.put(String.valueOf(e.getKey()), beans);
        }
        if (!p.question_ids.isEmpty()) {
            practices.put(p.practice_id, p);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("practice_id", p.practice_id);
        out.put("questions", questions);
        return Reply.ok(out);
    }

    private static Object collect(Call call) {
        String studentId = call.param("student_id");
        Question q = question(call.param("question_id"));
        if (studentId == null || q == null) {
            return Reply.fail(1, "题目不存在");
        }
        favorites(studentId).add(q.id);
        return Reply.ok();
    }

    private static Object uncollect(Call call) {
        String studentId = call.param("student_id");
        String qid = call.param("question_id");
        if (studentId == null || qid == null || !favorites(studentId).remove(qid)) {
            return Reply.fail(1, "没有收藏该题");
        }
        return Reply.ok();
    }

    private static Object delErrorQuestion(Call call) {
        String studentId = call.param("student_id");
        String qid = call.param("question_id");
        if (studentId == null || qid == null || question(qid) == null) {
            return Reply.fail(1, "题目不存在");
        }
        // a question answered right on a retry has left the book already: removing it succeeds too
        errors(studentId).remove(qid);
        return Reply.ok();
    }

    /** result = "questionId:answer"; a right answer leaves the error book, a wrong one enters it. */
    private static Object singleTestResult(Call call) {
        String studentId = call.param("student_id");
        String result = call.param("result");
        int colon = result == null ? -1 : result.indexOf(':');
        Question q = colon < 0 ? null : question(result.substring(0, colon));
        if (studentId == null || q == null) {
            return Reply.fail(1, "题目不存在");
        }
        int score = mark(q, result.substring(colon + 1));
        if (score == 100) {
            errors(studentId).remove(q.id);
        } else {
            errors(studentId).add(q.id);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("score", score);
        out.put("correct", q.correct);
        return Reply.ok(out);
    }

    // ------------------------------------------------------------------ marking

    private static int markRhythm(String key, String answer) {
        List<Integer> beats = numbers(key);
        List<Integer> taps = numbers(answer);
        if (beats.isEmpty() || taps.isEmpty()) {
            return 0;
        }
        boolean[] used = new boolean[taps.size()];
        int hits = 0;
        for (int beat : beats) {
            for (int i = 0; i < taps.size(); i++) {
                if (!used[i] && Math.abs(taps.get(i) - beat) <= RHYTHM_TOLERANCE_MS) {
                    used[i] = true;
                    hits++;
                    break;
                }
            }
        }
        return Math.round(100f * hits / Math.max(beats.size(), taps.size()));
    }

    /** The recording is an upload of this server (…/files/uploads/NAME). */
    private static int markSinging(Question q, String answer) {
        String marker = "/files/uploads/";
        int i = answer.indexOf(marker);
        if (i < 0) {
            return 0;
        }
        File f = new File(StubServer.Files2.uploadDir(), answer.substring(i + marker.length()));
        double expected = number(q.answer, "end") - number(q.answer, "start");
        try {
            AudioFileFormat format = AudioSystem.getAudioFileFormat(f);
            double seconds = format.getFrameLength() / (double) format.getFormat().getFrameRate();
            return expected <= 0 ? 0 : (int) Math.min(100, Math.round(100 * seconds / expected));
        } catch (Exception e) {
            return 0;
        }
    }

    // ------------------------------------------------------------------ helpers

    private static String files(String s) {
        return s == null ? null : s.replace("{files}", StubServer.url("/files"));
    }

    private static Set<String> items(String s) {
        Set<String> out = new LinkedHashSet<>();
        if (s != null) {
            for (String part : s.split(",")) {
                if (!part.trim().isEmpty()) {
                    out.add(part.trim());
                }
            }
        }
        return out;
    }

    private static List<Integer> numbers(String s) {
        List<Integer> out = new ArrayList<>();
        for (String part : items(s)) {
            try {
                out.add((int) Math.round(Double.parseDouble(part)));
            } catch (NumberFormatException ignored) {
                // not a time
            }
        }
        return out;
    }

    private static double number(JsonElement answer, String field) {
        try {
            return Double.parseDouble(answer.getAsJsonObject().get(field).getAsString());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
