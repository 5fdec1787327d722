/*
 * Part of the stub server (see StubServer): the work of a class (workshop) beside its home and
 * members: attendance (a member's sign-ins, make-up and leave applications and their approval,
 * sessions and who signed, the class analysis figures).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class ClassWorkApi {

    private static final String SIGNED_OUT = "登录已失效，请重新登录";

    private final Store store;

    ClassWorkApi(StubServer server, Store store) {
        this.store = store;
        for (JSONObject apply : rows("attendanceApplies")) {
            if (apply.containsKey("apply")) {
                apply.put("dateof_apply", new SimpleDateFormat("yyyy-MM-dd").format(new Date(apply.getLongValue("apply"))));
            }
        }
        server.service("workshopAttendanceService/getAttendances.json", this::attendances);
        server.service("workshopAttendApplyService/getAttendApply.json", this::findApply);
        server.service("workshopAttendApplyService/addApply.json", this::addApply);
        server.service("workshopAttendApplyService/getApplies.json", this::applies);
        server.service("workshopAttendApplyService/approveApply.json", this::approveApply);
        server.service("workshopScheduleService/getSchedultData.json", this::analysis);
        server.service("workshopScheduleService/getScheduleListAndAttendance.json", this::schedules);
        server.service("workshopScheduleService/getPersonAttend.json", this::personAttend);
    }

    // ---- attendance ----

    /** A person's sign-ins in a class, one a day ("attend": when; no place for an approved application). */
    private Object attendances(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        long workshop = number(r, "pk_workshop");
        long person = number(r, "pk_person");
        JSONArray data = new JSONArray();
        for (JSONObject record : rows("attendanceRecords")) {
            if (record.getLongValue("pk_workshop") == workshop && record.getLongValue("pk_person") == person) {
                Date at = new Date(record.getLongValue("attend"));
                JSONObject item = new JSONObject(true);
                item.put("dateof_attend", new SimpleDateFormat("yyyy-MM-dd").format(at));
                item.put("timeof_attend", new SimpleDateFormat("HH:mm").format(at));
                item.put("pos_name", record.getString("pos_name"));
                item.put("attend_type", record.getIntValue("attend_type"));
                data.add(item);
            }
        }
        return StubServer.ok(data);
    }

    /** The application of a person for a day ("dateof_apply" as "Y-M-D"), or no data. */
    private Object findApply(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        String day = day(r.param("dateof_apply"));
        if (day == null) {
            return StubServer.fail("日期有误");
        }
        JSONObject apply = apply(number(r, "pk_workshop"), number(r, "pk_person"), day);
        if (apply == null) {
            return StubServer.ok(null);
        }
        JSONObject data = new JSONObject(true);
        data.put("apply_state", apply.getIntValue("apply_state"));
        data.put("attend_type", apply.getIntValue("apply_type"));
        return StubServer.ok(data);
    }

    /** Stores a make-up (apply_type 0) or leave (1) application, waiting for approval. */
    private Object addApply(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        String day = day(r.param("dateof_apply"));
        if (day == null) {
            return StubServer.fail("日期有误");
        }
        long workshop = number(r, "pk_workshop");
        long person = number(r, "pk_person");
        JSONObject old = apply(workshop, person, day);
        if (old != null && old.getIntValue("apply_state") == 0) {
            return StubServer.fail("该日已有申请在审核中");
        }
        JSONObject apply = new JSONObject(true);
        apply.put("pkid", store.nextId("attendanceApplies", "pkid"));
        apply.put("pk_workshop", workshop);
        apply.put("pk_person", person);
        apply.put("dateof_apply", day);
        apply.put("apply_type", (int) number(r, "apply_type"));
        apply.put("apply_state", 0);
        if (old != null) {
            store.list("attendanceApplies").remove(old);
        }
        store.list("attendanceApplies").add(apply);
        return StubServer.ok(apply.getLongValue("pkid"));
    }

    /** The applications of a class, newest first, with the applicant's name. */
    private Object applies(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        long workshop = number(r, "pk_workshop");
        JSONArray data = new JSONArray();
        for (JSONObject apply : rows("attendanceApplies")) {
            if (apply.getLongValue("pk_workshop") == workshop) {
                JSONObject item = (JSONObject) apply.clone();
                JSONObject person = store.find("users", "pk_person", apply.getLongValue("pk_person"));
                item.put("psnname", person == null ? "" : person.getString("psnname"));
                data.add(0, item);
            }
        }
        return StubServer.ok(data);
    }

    /** Passes (1) or returns (2) a waiting application; a passed one counts as that day's sign-in. */
    private Object approveApply(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject apply = store.find("attendanceApplies", "pkid", r.param("pkid"));
        int state = (int) number(r, "apply_state");
        if (apply == null || apply.getIntValue("apply_state") != 0 || (state != 1 && state != 2)) {
            return StubServer.fail("申请不存在或已处理");
        }
        apply.put("apply_state", state);
        if (state == 1) {
            JSONObject record = new JSONObject(true);
            record.put("pk_workshop", apply.getLongValue("pk_workshop"));
            record.put("pk_person", apply.getLongValue("pk_person"));
            try {
                record.put("attend", new SimpleDateFormat("yyyy-MM-dd").parse(apply.getString("dateof_apply")).getTime());
            } catch (ParseException e) {
                return StubServer.fail("日期有误");
            }
            record.put("pos_name", "");
            record.put("attend_type", apply.getIntValue("apply_type") == 1 ? 2 : 1);
            store.list("attendanceRecords").add(record);
        }
        return StubServer.ok(null);
    }

    /** Members, attendance rate over the class's sessions, and study minutes of the class. */
    private Object analysis(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        long workshop = number(r, "pk_workshop");
        JSONObject shop = store.find("workshops", "pkid", workshop);
        if (shop == null) {
            return StubServer.fail("班级不存在");
        }
        JSONArray members = shop.getJSONArray("members");
        int sessions = 0;
        int signed = 0;
        for (JSONObject schedule : rows("attendanceSchedules")) {
            if (schedule.getLongValue("pk_workshop") == workshop) {
                sessions++;
                signed += signedIn(workshop, schedule.getLongValue("pkid")).size();
            }
        }
        int minutes = 0;
        for (JSONObject study : rows("attendanceStudies")) {
            if (study.getLongValue("pk_workshop") == workshop) {
                minutes += study.getIntValue("minutes");
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("chatmembers", members.size());
        data.put("attendance", sessions == 0 || members.isEmpty() ? 0 : (double) signed / (sessions * members.size()));
        data.put("avgCourseLength", members.isEmpty() ? 0 : minutes / members.size());
        data.put("courseLength", minutes);
        data.put("schedultExam", new JSONArray());
        return StubServer.ok(data);
    }

    /** The sessions of a class, one page ("_p" = "page.size"), earliest first. */
    private Object schedules(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        long workshop = number(r, "pk_workshop");
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject schedule : rows("attendanceSchedules")) {
            if (schedule.getLongValue("pk_workshop") == workshop) {
                JSONObject item = new JSONObject(true);
                item.put("pkid", schedule.getLongValue("pkid"));
                item.put("title", schedule.getString("title"));
                item.put("signed", signedIn(workshop, schedule.getLongValue("pkid")).size());
                all.add(item);
            }
        }
        return StubServer.ok(page(r, all));
    }

    /** Each member of the class with status 1 if signed in for the session, else 0. */
    private Object personAttend(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        long workshop = number(r, "pk_workshop");
        JSONObject shop = store.find("workshops", "pkid", workshop);
        if (shop == null) {
            return StubServer.fail("班级不存在");
        }
        List<Long> signed = signedIn(workshop, number(r, "pk_schedule"));
        JSONArray data = new JSONArray();
        for (Object member : shop.getJSONArray("members")) {
            long pk = ((Number) member).longValue();
            JSONObject person = store.find("users", "pk_person", pk);
            JSONObject item = new JSONObject(true);
            item.put("pk_person", pk);
            item.put("psnname", person == null ? "" : person.getString("psnname"));
            item.put("status", signed.contains(pk) ? 1 : 0);
            data.add(item);
        }
        return StubServer.ok(data);
    }

    private List<Long> signedIn(long workshop, long schedule) {
        List<Long> persons = new ArrayList<>();
        for (JSONObject record : rows("attendanceRecords")) {
            if (record.getLongValue("pk_workshop") == workshop && record.getLongValue("pk_schedule") == schedule) {
                persons.add(record.getLongValue("pk_person"));
            }
        }
        return persons;
    }

    private JSONObject apply(long workshop, long person, String day) {
        for (JSONObject apply : rows("attendanceApplies")) {
            if (apply.getLongValue("pk_workshop") == workshop && apply.getLongValue("pk_person") == person
                    && day.equals(apply.getString("dateof_apply"))) {
                return apply;
            }
        }
        return null;
    }

    /** "Y-M-D" (unpadded, as the app sends it) as "yyyy-MM-dd", or null. */
    private static String day(String text) {
        if (text == null) {
            return null;
        }
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyy-M-d");
            in.setLenient(false);
            return new SimpleDateFormat("yyyy-MM-dd").format(in.parse(text));
        } catch (ParseException e) {
            return null;
        }
    }

    // ---- shared ----

    private List<JSONObject> rows(String list) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : store.list(list)) {
            rows.add((JSONObject) o);
        }
        return rows;
    }

    private static long number(StubServer.Request r, String name) {
        String value = r.param(name);
        return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
    }

    /** One page ("_p" = "page.size", 20 a page without it) of the rows, with the page counts. */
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
        data.put("endPageIndex", Math.max(1, (all.size() + size - 1) / size));
        data.put("recordCount", all.size());
        data.put("recordList", records);
        return data;
    }
}
