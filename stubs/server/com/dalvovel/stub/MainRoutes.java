package com.dalvovel.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Main-shell paths of the school server stand-in: the PK game list, paged, of the games that are
 * online in stubs/data/main.json. One stand-in command plays the game platform's operator:
 * /stub/pkGame?id=&online=0|1 takes a game off the list or puts it back.
 * (The home screen's teacher ad comes from an outside ad service, which is not stood in for.)
 */
final class MainRoutes {

    static final class Game {
        String id;
        String name;
        String description;
        /** Path of the game's picture under this server, e.g. /files/pk/qinjian.png. */
        String img;
        String uniqueu_code;
        boolean online;
    }

    static final class MainData {
        int page_size;
        List<Game> games = new ArrayList<>();
    }

    private static MainData data;

    private MainRoutes() {
    }

    static void register(StubServer s) {
        data = Data.load("main.json", MainData.class);
        s.route("/api2/getPkGameList", MainRoutes::getPkGameList);
        s.route("/stub/pkGame", MainRoutes::setGameOnline);
    }

    /** page (from 1) of the online games, in file order; a page past the end is empty. */
    private static synchronized Object getPkGameList(Call call) {
        if (call.account() == null) {
            return Reply.fail(401, "请先登录");
        }
        int page;
        try {
            page = Integer.parseInt(call.param("page") == null ? "1" : call.param("page"));
        } catch (NumberFormatException e) {
            return Reply.fail(1, "页码不对");
        }
        if (page < 1) {
            return Reply.fail(1, "页码不对");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        int skip = (page - 1) * data.page_size;
        for (Game g : data.games) {
            if (!g.online) {
                continue;
            }
            if (skip > 0) {
                skip--;
                continue;
            }
            if (rows.size() == data.page_size) {
                break;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", g.id);
            row.put("name", g.name);
            row.put("description", g.description);
            row.put("img_url", StubServer.url(g.img));
            row.put("uniqueu_code", g.uniqueu_code);
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    private static synchronized Object setGameOnline(Call call) {
        String id = call.param("id");
        for (Game g : data.games) {
            if (g.id.equals(id)) {
                g.online = "1".equals(call.param("online"));
                StubServer.log("pk game " + id + (g.online ? " online" : " offline"));
                return Reply.ok();
            }
        }
        return Reply.fail(1, "没有这个游戏");
    }
}
