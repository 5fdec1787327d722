/*
 * Part of the stub server (see StubServer): live broadcasts (list, enter/leave records, watch
 * time), the player's position reports, yearly study time, e-books, required courses, learning
 * exchange articles, class and expert course lists, rankings and credits.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

class LearningApi {

    private static final String SIGNED_OUT = "登录已失效，请重新登录";

    private final Store store;

    LearningApi(StubServer server, Store store) {
        this.store = store;
        server.service("liveBroadcastService/getLiveBroadcastsPages.json", this::lives);
        server.service("liveRecordService/insertRecord.json", this::liveRecord);
        server.service("liveRecordService/refreshLiveRecord.json", this::refreshLive);
        server.service("videoDurationService/updateLiveDuration.json", this::refreshLive);
        server.service("recordService/updatePosition.json", this::position);
    }

    // ---- live broadcasts ----

    /** One page of the broadcasts of the user's unit, newest start first; unpublished ones only if asked. */
    private Object lives(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        boolean unpublished = "true".equals(r.param("unpublished"));
        List<JSONObject> lives = visible("liveBroadcasts", unit(r, user),
                l -> unpublished || !l.containsKey("published") || l.getBooleanValue("published"));
        lives.sort((a, b) -> Long.compare(b.getLongValue("start_datetime"), a.getLongValue("start_datetime")));
        return StubServer.ok(HomeApi.links(r, page(r, lives)));
    }

    /**
     * type 0: the user enters the room (data false when it is full: as many others are in it as
     * max_person_number allows); type 1: the user leaves it.
     */
    private Object liveRecord(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject live = store.find("liveBroadcasts", "pkid", r.param("pk_live_broadcast"));
        if (live == null) {
            return StubServer.fail("直播不存在");
        }
        long me = user.getLongValue("pk_person");
        JSONArray inRoom = live.getJSONArray("in_room");
        if (inRoom == null) {
            inRoom = new JSONArray();
            live.put("in_room", inRoom);
        }
        inRoom.removeIf(p -> ((Number) p).longValue() == me);
        boolean enter = "0".equals(r.param("type"));
        if (enter && live.getIntValue("max_person_number") > 0 && inRoom.size() >= live.getIntValue("max_person_number")) {
            return StubServer.ok(false);
        }
        if (enter) {
            inRoom.add(me);
        }
        JSONObject record = new JSONObject(true);
        record.put("pk_person", me);
        record.put("pk_live_broadcast", live.getLongValue("pkid"));
        record.put("type", enter ? 0 : 1);
        record.put("time", System.currentTimeMillis());
        store.list("liveEnterRecords").add(record);
        return StubServer.ok(true);
    }

    /** A watcher still in the room: one more minute of watch time for the user. */
    private Object refreshLive(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        String pk = r.param("pk_live_broadcast") != null ? r.param("pk_live_broadcast") : r.param("pk_object");
        JSONObject live = store.find("liveBroadcasts", "pkid", pk);
        if (live == null) {
            return StubServer.fail("直播不存在");
        }
        JSONObject record = null;
        for (Object o : store.list("liveRecords")) {
            JSONObject item = (JSONObject) o;
            if (item.getLongValue("pk_person") == user.getLongValue("pk_person")
                    && item.getLongValue("pk_live_broadcast") == live.getLongValue("pkid")) {
                record = item;
            }
        }
        if (record == null) {
            record = new JSONObject(true);
            record.put("pk_person", user.getLongValue("pk_person"));
            record.put("pk_live_broadcast", live.getLongValue("pkid"));
            record.put("minutes", 0);
            store.list("liveRecords").add(record);
        }
        record.put("minutes", record.getIntValue("minutes") + 1);
        record.put("refreshed", System.currentTimeMillis());
        return StubServer.ok(null);
    }

    /** The player's report of where the user is in a video (seconds) and whether it ran to the end. */
    private Object position(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject report = new JSONObject(true);
        report.put("pk_person", user.getLongValue("pk_person"));
        report.put("sessionid", r.param("sessionid"));
        report.put("video_position", Integer.parseInt(r.param("video_position")));
        report.put("episode_state", Integer.parseInt(r.param("episode_state")));
        store.list("videoPositions").add(report);
        return StubServer.ok(null);
    }

    // ---- helpers ----

    /** The items of a list shown in the unit (those of no unit and those of this unit) that pass the test. */
    private List<JSONObject> visible(String list, String unit, Predicate<JSONObject> test) {
        List<JSONObject> items = new ArrayList<>();
        for (Object o : store.list(list)) {
            JSONObject item = (JSONObject) o;
            String only = item.getString("domainid");
            if ((only == null || only.equals(unit)) && test.test(item)) {
                items.add(item);
            }
        }
        return items;
    }

    /** One page ("_p" = "page.size", default 1.20) of the items: {currentPage, pageCount, recordCount, recordList}. */
    private static JSONObject page(StubServer.Request r, List<JSONObject> all) {
        int page = 1;
        int size = 20;
        String p = r.param("_p");
        if (p != null && p.contains(".")) {
            page = Math.max(1, Integer.parseInt(p.substring(0, p.indexOf('.'))));
            size = Math.max(1, Integer.parseInt(p.substring(p.indexOf('.') + 1)));
        }
        JSONArray records = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            records.add(all.get(i));
        }
        JSONObject data = new JSONObject(true);
        data.put("currentPage", page);
        data.put("pageCount", (all.size() + size - 1) / size);
        data.put("recordCount", all.size());
        data.put("recordList", records);
        return data;
    }

    private static String unit(StubServer.Request r, JSONObject user) {
        String unit = r.header("domainid");
        return unit == null || unit.isEmpty() ? user.getString("domainid") : unit;
    }
}
