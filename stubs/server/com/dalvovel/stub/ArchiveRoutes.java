package com.dalvovel.stub;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Art-archive paths of the school server stand-in, from stubs/data/archive.json: a student's growth
 * records newest first, paged by the last id held; publishing a record (text, music/painting,
 * appreciation/skill, photo urls from /upload), stored per student; and the archive chart, each
 * semester's score computed as the mean of the student's assessed items in that semester.
 */
final class ArchiveRoutes {

    static final class Record {
        String id;
        String student_id;
        String year;
        String semester;
        /** 1 appreciation, 2 skill (the app's tag_id). */
        String type;
        /** 1 music, 2 painting. */
        String sub_type;
        String contents;
        /** Photo urls joined with ","; a path starting with "/" is one of this server's files. */
        String img;
        /** Seconds. */
        String create_time;
    }

    static final class ScoreItem {
        String student_id;
        String grade;
        String semester;
        String item;
        int score;
    }

    static final class ArchiveData {
        int page_size;
        List<Record> records = new ArrayList<>();
        List<ScoreItem> scores = new ArrayList<>();
    }

    private static ArchiveData data;

    private ArchiveRoutes() {
    }

    static void register(StubServer s) {
        data = Data.load("archive.json", ArchiveData.class);
        s.route("/api2/getStudentArchives", ArchiveRoutes::getStudentArchives);
        s.route("/api2/createArchives", ArchiveRoutes::createArchives);
        s.route("/api2/getStudentArchivesScore", ArchiveRoutes::getStudentArchivesScore);
    }

    /** last_id 0 (or none): the newest page; otherwise the page of records older than last_id. */
    private static synchronized Object getStudentArchives(Call call) {
        School.Student st = PkRoutes.student(call);
        if (st == null) {
            return Reply.fail(401, "请先登录");
        }
        long lastId = parseLong(call.param("last_id"));
        List<Record> mine = new ArrayList<>();
        for (Record r : data.records) {
            if (r.student_id.equals(st.id) && (lastId <= 0 || Long.parseLong(r.id) < lastId)) {
                mine.add(r);
            }
        }
        mine.sort((a, b) -> Long.compare(Long.parseLong(b.id), Long.parseLong(a.id)));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < mine.size() && i < data.page_size; i++) {
            Record r = mine.get(i);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", r.id);
            row.put("school_id", st.school_id);
            row.put("student_id", r.student_id);
            row.put("year", r.year);
            row.put("semester", r.semester);
            row.put("type", r.type);
            row.put("sub_type", r.sub_type);
            row.put("contents", r.contents);
            row.put("img", urls(r.img));
            row.put("create_time", r.create_time);
            list.add(row);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", list);
        return Reply.ok(page);
    }

    private static synchronized Object createArchives(Call call) {
        School.Student st = PkRoutes.student(call);
        if (st == null) {
            return Reply.fail(401, "请先登录");
        }
        String content = call.param("content") == null ? "" : call.param("content").trim();
        String files = call.param("files") == null ? "" : call.param("files").trim();
        if (content.isEmpty() && files.isEmpty()) {
            return Reply.fail(1, "请输入内容或者选择图片");
        }
        String subType = call.param("sub_type");
        String tagId = call.param("tag_id");
        if (!("1".equals(subType) || "2".equals(subType)) || !("1".equals(tagId) || "2".equals(tagId))) {
            return Reply.fail(1, "类型不对");
        }
        long max = 0;
        for (Record r : data.records) {
            max = Math.max(max, Long.parseLong(r.id));
        }
        Calendar now = Calendar.getInstance();
        int month = now.get(Calendar.MONTH) + 1;
        Record r = new Record();
        r.id = String.valueOf(max + 1);
        r.student_id = st.id;
        // 9月到次年1月是上学期，2月到8月是下学期
        r.semester = month >= 9 || month == 1 ? "1" : "2";
        r.year = String.valueOf(month == 1 ? now.get(Calendar.YEAR) - 1 : now.get(Calendar.YEAR));
        r.type = tagId;
        r.sub_type = subType;
        r.contents = content;
        r.img = files;
        r.create_time = String.valueOf(now.getTimeInMillis() / 1000);
        data.records.add(r);
        StubServer.log("archive record " + r.id + " of student " + st.id + " with "
                + (files.isEmpty() ? 0 : files.split(",").length) + " photo(s)");
        return Reply.ok();
    }

    /** One row per (grade, semester) the student has scores in: the rounded mean of its items. */
    private static synchronized Object getStudentArchivesScore(Call call) {
        School.Student st = PkRoutes.student(call);
        if (st == null) {
            return Reply.fail(401, "请先登录");
        }
        Map<String, int[]> sums = new TreeMap<>();
        for (ScoreItem s : data.scores) {
            if (s.student_id.equals(st.id)) {
                int[] sum = sums.computeIfAbsent(s.grade + "-" + s.semester, k -> new int[2]);
                sum[0] += s.score;
                sum[1]++;
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, int[]> e : sums.entrySet()) {
            String[] key = e.getKey().split("-");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("grade", key[0]);
            row.put("semester", key[1]);
            row.put("score", String.valueOf(Math.round((float) e.getValue()[0] / e.getValue()[1])));
            list.add(row);
        }
        Map<String, Object> chart = new LinkedHashMap<>();
        chart.put("list", list);
        return Reply.ok(chart);
    }

    private static String urls(String img) {
        if (img == null || img.isEmpty()) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (String p : img.split(",")) {
            if (out.length() > 0) {
                out.append(',');
            }
            out.append(p.startsWith("/") ? StubServer.url(p) : p);
        }
        return out.toString();
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
