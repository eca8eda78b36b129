package com.dalvovel.stub;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * PK-game paths of the school server stand-in, from stubs/data/pk.json. Piano keys: the songs of a
 * game (melody WAVs and covers in stubs/data/files/pk/music), a round's upload (stored per student;
 * score = 10 per right key) with the best score and the place the student now holds, and a song's
 * ranking computed from every student's best round (more right keys first, then less time). Guess
 * word: the levels with the student's progress, a level's question (its answer's characters
 * shuffled among distractors), and a passed level's upload, answered with the level's explanation
 * and the share of other players who took longer.
 */
final class PkRoutes {
    private static final int RANKING_SIZE = 20;
    private static final int OPTION_COUNT = 18;

    static final class Music {
        String gid;
        String music_id;
        String name;
        String notes;
        /** Melody and cover, paths under stubs/data/files. */
        String file;
        String cover;
    }

    static final class Result {
        String gid;
        String music_id;
        String student_id;
        int num;
        int used_time;
        long time;
    }

    static final class WordLevel {
        int sort;
        String question;
        String answer;
        List<String> distractors = new ArrayList<>();
        String answer_parse;
    }

    static final class WordResult {
        int sort;
        String student_id;
        int used_time;
    }

    static final class PkData {
        List<Music> musics = new ArrayList<>();
        List<Result> results = new ArrayList<>();
        List<WordLevel> word_levels = new ArrayList<>();
        List<WordResult> word_results = new ArrayList<>();
    }

    private static PkData data;

    private PkRoutes() {
    }

    static void register(StubServer s) {
        data = Data.load("pk.json", PkData.class);
        s.route("/api2/getGameMusicList", PkRoutes::musicList);
        s.route("/api2/uploadGameResult", PkRoutes::uploadGameResult);
        s.route("/api2/getMusicGameRanking", PkRoutes::ranking);
        s.route("/pkCover", PkRoutes::cover);
        s.route("/api2/playWordGame", PkRoutes::wordLevels);
        s.route("/api2/getWordLevelQuestion", PkRoutes::wordQuestion);
        s.route("/api2/uploadWordGameResult", PkRoutes::uploadWordResult);
    }

    /** The signed-in student, or for a parent the child named by student_id (else the first child). */
    static School.Student student(Call call) {
        School.Account a = call.account();
        if (a == null) {
            return null;
        }
        if ("4".equals(a.role)) {
            String id = call.param("student_id");
            if (id == null && !a.children.isEmpty()) {
                id = a.children.get(0);
            }
            return id != null && a.children.contains(id) ? School.student(id) : null;
        }
        return School.studentOf(a);
    }

    // ------------------------------------------------------------------ piano keys

    private static synchronized Object musicList(Call call) {
        School.Student st = student(call);
        if (st == null) {
            return Reply.fail(401, "请先登录");
        }
        String gid = call.param("gid");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Music m : data.musics) {
            if (m.gid.equals(gid)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("music_id", m.music_id);
                row.put("name", m.name);
                // the app asks for a sized cover by appending "_WxH.jpg" to this url
                row.put("img_url", StubServer.url("/pkCover?music_id=" + m.music_id + "&size="));
                row.put("music_url", StubServer.url("/files/" + m.file));
                row.put("notes", m.notes);
                Result best = best(gid, m.music_id, st.id);
                row.put("max_score", String.valueOf(best == null ? 0 : score(best)));
                rows.add(row);
            }
        }
        return Reply.ok(rows);
    }

    private static synchronized Object uploadGameResult(Call call) {
        School.Student st = student(call);
        if (st == null) {
            return Reply.fail(401, "请先登录");
        }
        Music m = music(call.param("gid"), call.param("music_id"));
        if (m == null) {
            return Reply.fail(1, "没有这首歌");
        }
        int num = parseInt(call.param("num"));
        int usedTime = parseInt(call.param("used_time"));
        int notes = m.notes.split(",").length;
        if (num < 0 || num > notes || usedTime < 0) {
            return Reply.fail(1, "成绩不对");
        }
        Result r = new Result();
        r.gid = m.gid;
        r.music_id = m.music_id;
        r.student_id = st.id;
        r.num = num;
        r.used_time = usedTime;
        r.time = System.currentTimeMillis() / 1000;
        data.results.add(r);
        StubServer.log("piano round: student " + st.id + " music " + m.music_id + " keys " + num + "/" + notes + " in " + usedTime + "s");

        Map<String, Object> result = new LinkedHashMap<>();
        result.put("score", score(r));
        result.put("max_score", score(best(m.gid, m.music_id, st.id)));
        result.put("now_ranking", place(m.gid, m.music_id, st.id));
        return Reply.ok(result);
    }

    private static synchronized Object ranking(Call call) {
        School.Student st = student(call);
        if (st == null) {
            return Reply.fail(401, "请先登录");
        }
        String gid = call.param("gid");
        String musicId = call.param("music_id");
        List<Map<String, Object>> list = new ArrayList<>();
        List<Result> board = board(gid, musicId);
        for (int i = 0; i < board.size() && i < RANKING_SIZE; i++) {
            Result r = board.get(i);
            School.Student who = School.student(r.student_id);
            School.Unit room = who == null ? null : School.room(who.room_id);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("m_student_id", r.student_id);
            row.put("ranking", i + 1);
            row.put("student_name", who == null ? "" : who.name);
            row.put("room_name", room == null ? "" : room.name);
            row.put("correct_num", String.valueOf(r.num));
            row.put("used_time", String.valueOf(r.used_time));
            list.add(row);
        }
        Map<String, Object> my = new LinkedHashMap<>();
        my.put("ranking", String.valueOf(place(gid, musicId, st.id)));
        Map<String, Object> all = new LinkedHashMap<>();
        all.put("my_ranking", my);
        all.put("ranking_list", list);
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("all_ranking", all);
        return Reply.ok(bill);
    }

    private static Object cover(Call call) throws Exception {
        Music m = null;
        for (Music x : data.musics) {
            if (x.music_id.equals(call.param("music_id"))) {
                m = x;
            }
        }
        if (m == null) {
            return null;
        }
        File f = new File(StubServer.dataDir(), "files/" + m.cover);
        return new StubServer.Raw("image/png", Files.readAllBytes(f.toPath()));
    }

    private static int score(Result r) {
        return r.num * 10;
    }

    private static Music music(String gid, String musicId) {
        for (Music m : data.musics) {
            if (m.gid.equals(gid) && m.music_id.equals(musicId)) {
                return m;
            }
        }
        return null;
    }

    /** a is better than b: more right keys, then less time. */
    private static int compare(Result a, Result b) {
        if (a.num != b.num) {
            return b.num - a.num;
        }
        return a.used_time - b.used_time;
    }

    private static Result best(String gid, String musicId, String studentId) {
        Result best = null;
        for (Result r : data.results) {
            if (r.gid.equals(gid) && r.music_id.equals(musicId) && r.student_id.equals(studentId)
                    && (best == null || compare(r, best) < 0)) {
                best = r;
            }
        }
        return best;
    }

    /** Every student's best round with at least one right key, best first. */
    private static List<Result> board(String gid, String musicId) {
        Map<String, Result> bests = new LinkedHashMap<>();
        for (Result r : data.results) {
            if (r.gid.equals(gid) && r.music_id.equals(musicId) && r.num > 0) {
                Result b = bests.get(r.student_id);
                if (b == null || compare(r, b) < 0) {
                    bests.put(r.student_id, r);
                }
            }
        }
        List<Result> board = new ArrayList<>(bests.values());
        board.sort(PkRoutes::compare);
        return board;
    }

    /** The student's place on the song's board, 0 when not on it. */
    private static int place(String gid, String musicId, String studentId) {
        List<Result> board = board(gid, musicId);
        for (int i = 0; i < board.size(); i++) {
            if (board.get(i).student_id.equals(studentId)) {
                return i + 1;
            }
        }
        return 0;
    }

    // ------------------------------------------------------------------ guess word

    private static synchronized Object wordLevels(Call call) {
        School.Student st = student(call);
        if (st == null) {
            return Reply.fail(401, "请先登录");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (WordLevel l : data.word_levels) {
            WordResult mine = wordResult(l.sort, st.id);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("sort", l.sort);
            row.put("passed", mine != null);
            row.put("used_time", mine == null ? null : String.valueOf(mine.used_time));
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    private static synchronized Object wordQuestion(Call call) {
        if (student(call) == null) {
            return Reply.fail(401, "请先登录");
        }
        WordLevel l = level(parseInt(call.param("sort")));
        if (l == null) {
            return Reply.fail(1, "没有这一关");
        }
        List<String> options = new ArrayList<>();
        for (int i = 0; i < l.answer.length(); i++) {
            options.add(String.valueOf(l.answer.charAt(i)));
        }
        for (String d : l.distractors) {
            if (options.size() < OPTION_COUNT) {
                options.add(d);
            }
        }
        // the same level always shows its characters in the same order
        Collections.shuffle(options, new Random(l.sort));
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("sort", l.sort);
        q.put("question", l.question);
        q.put("answer", l.answer);
        q.put("options", options);
        return Reply.ok(q);
    }

    private static synchronized Object uploadWordResult(Call call) {
        School.Student st = student(call);
        if (st == null) {
            return Reply.fail(401, "请先登录");
        }
        WordLevel l = level(parseInt(call.param("sort")));
        if (l == null) {
            return Reply.fail(1, "没有这一关");
        }
        int usedTime = parseInt(call.param("used_time"));
        if (usedTime < 0) {
            return Reply.fail(1, "用时不对");
        }
        if ("1".equals(call.param("answer"))) {
            WordResult mine = wordResult(l.sort, st.id);
            if (mine == null) {
                mine = new WordResult();
                mine.sort = l.sort;
                mine.student_id = st.id;
                mine.used_time = usedTime;
                data.word_results.add(mine);
            } else if (usedTime < mine.used_time) {
                mine.used_time = usedTime;
            }
            StubServer.log("guess word: student " + st.id + " passed level " + l.sort + " in " + usedTime + "s");
        }
        int others = 0;
        int slower = 0;
        for (WordResult r : data.word_results) {
            if (r.sort == l.sort && !r.student_id.equals(st.id)) {
                others++;
                if (r.used_time > usedTime) {
                    slower++;
                }
            }
        }
        double rate = others == 0 ? 100 : slower * 100.0 / others;
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("answer_parse", l.answer_parse);
        result.put("over_rate", String.format(Locale.US, "%.1f", rate));
        return Reply.ok(result);
    }

    private static WordLevel level(int sort) {
        for (WordLevel l : data.word_levels) {
            if (l.sort == sort) {
                return l;
            }
        }
        return null;
    }

    private static WordResult wordResult(int sort, String studentId) {
        for (WordResult r : data.word_results) {
            if (r.sort == sort && r.student_id.equals(studentId)) {
                return r;
            }
        }
        return null;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
