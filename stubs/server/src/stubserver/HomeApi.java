/*
 * Part of the stub server (see StubServer): the home screen (person, banner, unit, entry buttons,
 * modules), the units a user may switch to, the "mine" figures, page-visit logs, the avatar upload
 * and the files it stores, log-out, and the pictures the data names (/mvc/page/image/...).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

class HomeApi {

    /** How many items a home module shows at most ("more" opens the whole list). */
    private static final int MODULE_SIZE = 4;

    private static final String SIGNED_OUT = "登录已失效，请重新登录";

    private final Store store;

    HomeApi(StubServer server, Store store) {
        this.store = store;
        server.service("mainService/getData.json", this::home);
        server.service("mainService/getPersonDomains.json", this::personDomains);
        server.service("mainService/getMine.json", this::mine);
        server.service("operatingLogService/addOperatingLogInfo.json", this::addLog);
        server.service("operatingLogService/updateOperatingLogInfo.json", this::updateLog);
        server.route("service/file/uploadfile", this::upload);
        server.route("file/*", this::file);
        server.route("service/sec/userchecklogout.json", this::logout);
        server.route("service/sec/userlogout.json", this::logout);
        server.route("page/image/*", this::image);
    }

    // ---- home ----

    private Object home(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        String unit = currentUnit(user, r.header("domainid"));
        JSONObject data = new JSONObject(true);
        data.put("person", person(user));
        data.put("currentDomain", unit);
        JSONObject unitObject = new JSONObject(true);
        unitObject.put("code_id", unit);
        unitObject.put("code_name", unitName(unit));
        data.put("currentDomainObj", unitObject);
        data.put("slides", sorted(visible("slides", unit)));
        data.put("slidesHeight", store.value("slidesHeight"));
        data.put("gotoModules", sorted(visible("gotoModules", unit)));
        data.put("mainModules", modules(user, unit));
        data.put("androidupdateInfo", store.value("androidUpdate"));
        data.put("logout_permission", logoutPermission(user));
        data.put("roles", user.containsKey("roles") ? user.getJSONArray("roles") : new JSONArray());
        return StubServer.ok(links(r, data));
    }

    private JSONObject person(JSONObject user) {
        JSONObject person = new JSONObject(true);
        person.put("pkid", user.getLongValue("pk_person"));
        person.put("username", user.getString("username"));
        person.put("psnname", user.getString("psnname"));
        person.put("img_url", user.getString("img_url"));
        person.put("mobile", user.getString("mobile"));
        person.put("study_point", user.getIntValue("study_point"));
        person.put("pk_pos_type", user.getIntValue("pk_pos_type"));
        person.put("ban", user.getBooleanValue("ban"));
        person.put("sealed", user.getBooleanValue("sealed"));
        person.put("about", about(user.getString("domainid")));
        return person;
    }

    /** The "about" parameter (the unit's address) of a unit, or null. */
    private JSONObject about(String unit) {
        for (Object o : store.list("params")) {
            JSONObject param = (JSONObject) o;
            if ("about".equals(param.getString("param_code")) && Objects.equals(unit, param.getString("domainid"))) {
                return param;
            }
        }
        return null;
    }

    private JSONObject logoutPermission(JSONObject user) {
        JSONObject permission = user.getJSONObject("logout_permission");
        if (permission == null) {
            permission = new JSONObject(true);
            permission.put("allowed", true);
        }
        return permission;
    }

    /** The home modules with their items for this user and unit. */
    private JSONArray modules(JSONObject user, String unit) {
        JSONArray modules = new JSONArray();
        for (JSONObject definition : sorted(visible("mainModules", unit))) {
            JSONObject module = new JSONObject(true);
            module.putAll(definition);
            String action = definition.getString("action");
            switch (action) {
                case "TPNEWS":
                case "LRARTL":
                    module.put("articles", limit(NewsApi.latestOfType(store, user, unit, definition.getString("ref1"))));
                    break;
                case "EXAMIN":
                case "PRACTC":
                case "EXAMMD":
                case "SURVEY":
                    module.put("exams", limit(exams(user, unit, action)));
                    break;
                case "EXPERT":
                    module.put("experts", limit(majors()));
                    break;
                case "CTCURS":
                case "SLDCRS":
                    long catalog = definition.getLongValue("refid");
                    module.put("courses", limit(courses(user, unit, c -> c.getLongValue("pk_catagory") == catalog)));
                    break;
                case "MYCURS":
                    module.put("courses", limit(myCourses(user, unit)));
                    break;
                case "PLCURS":
                    List<JSONObject> required = new ArrayList<>();
                    visible("requiredCourses", unit).forEach(c -> required.add(LearningApi.requiredCourse(user, c)));
                    module.put("courses", limit(required));
                    break;
                case "APCURS":
                    module.put("courses", limit(courses(user, unit, c -> c.getBooleanValue("is_appraise"))));
                    break;
                case "WRKSHP":
                    module.put("workshops", limit(workshops(user, unit)));
                    break;
                case "LIVEBD":
                    List<JSONObject> lives = visible("liveBroadcasts", unit);
                    lives.sort(Comparator.comparingLong((JSONObject l) -> l.getLongValue("start_datetime")).reversed());
                    module.put("liveBroadcasts", limit(lives));
                    break;
                case "EBOOKS":
                    module.put("ebooks", limit(visible("ebooks", unit)));
                    break;
                default:
                    break;
            }
            modules.add(module);
        }
        return modules;
    }

    /** The exams of one kind (the module code) with this user's state; newest first. */
    private List<JSONObject> exams(JSONObject user, String unit, String category) {
        List<JSONObject> exams = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JSONObject exam : visible("exams", unit)) {
            if (!category.equals(exam.getString("category"))) {
                continue;
            }
            JSONObject item = copy(exam);
            JSONObject taken = null;
            for (Object o : store.list("examStudents")) {
                JSONObject record = (JSONObject) o;
                if (record.getLongValue("pk_person") == user.getLongValue("pk_person")
                        && record.getLongValue("pk_arrange") == exam.getLongValue("pkid")) {
                    taken = record;
                }
            }
            item.put("exam_status", taken == null ? -1 : taken.getIntValue("exam_status"));
            item.put("stu_score", taken == null ? 0 : taken.getDoubleValue("stu_score"));
            item.put("ems_student_id", taken == null ? 0 : taken.getLongValue("pkid"));
            item.put("expired", exam.getLongValue("timeof_end") < now);
            item.put("sys_time", now);
            exams.add(item);
        }
        exams.sort(Comparator.comparingLong((JSONObject e) -> e.getLongValue("timeof_start")).reversed());
        return exams;
    }

    /** The experts grouped by their major: name, head count and a picture. */
    private List<JSONObject> majors() {
        Map<String, JSONObject> majors = new LinkedHashMap<>();
        for (Object o : store.list("experts")) {
            JSONObject expert = (JSONObject) o;
            JSONObject major = majors.computeIfAbsent(expert.getString("major"), name -> {
                JSONObject m = new JSONObject(true);
                m.put("code_name", name);
                m.put("count", 0);
                return m;
            });
            major.put("count", major.getIntValue("count") + 1);
            if (major.get("img_url") == null) {
                major.put("img_url", expert.getString("img_url"));
            }
        }
        return new ArrayList<>(majors.values());
    }

    private List<JSONObject> courses(JSONObject user, String unit, Predicate<JSONObject> which) {
        List<JSONObject> courses = new ArrayList<>();
        for (JSONObject course : visible("courses", unit)) {
            if (which.test(course)) {
                courses.add(course(user, course));
            }
        }
        return courses;
    }

    /** The courses the user has joined, last opened first. */
    private List<JSONObject> myCourses(JSONObject user, String unit) {
        List<JSONObject> courses = courses(user, unit, c -> courseRecord(user, c) != null);
        courses.sort(Comparator.comparingLong((JSONObject c) -> c.getLongValue("timeof_lastopen")).reversed());
        return courses;
    }

    /** A course with the user's own state: joined and finished (reg_state), seen, appraised. */
    private JSONObject course(JSONObject user, JSONObject course) {
        JSONObject item = copy(course);
        JSONObject record = courseRecord(user, course);
        item.put("readed", record != null && record.getBooleanValue("readed"));
        item.put("reg_state", record == null ? 0 : record.getIntValue("reg_state"));
        item.put("timeof_lastopen", record == null ? 0 : record.getLongValue("timeof_lastopen"));
        item.put("is_complete", record != null && record.getBooleanValue("is_complete"));
        return item;
    }

    private JSONObject courseRecord(JSONObject user, JSONObject course) {
        for (Object o : store.list("courseRecords")) {
            JSONObject record = (JSONObject) o;
            if (record.getLongValue("pk_person") == user.getLongValue("pk_person")
                    && record.getLongValue("pk_course") == course.getLongValue("pkid")) {
                return record;
            }
        }
        return null;
    }

    /** The workshops, each marked as the user's own and as not yet signed in to today. */
    private List<JSONObject> workshops(JSONObject user, String unit) {
        List<JSONObject> workshops = new ArrayList<>();
        long me = user.getLongValue("pk_person");
        for (JSONObject workshop : visible("workshops", unit)) {
            JSONObject item = copy(workshop);
            item.remove("members");
            boolean mine = contains(workshop.getJSONArray("members"), me);
            item.put("is_mine", mine);
            item.put("unsignined", mine && !ClassApi.signedToday(store, workshop, me));
            workshops.add(item);
        }
        return workshops;
    }

    // ---- units ----

    /** The units the user may switch to: the branch holding the user's own unit, and all below it. */
    private List<JSONObject> switchableUnits(JSONObject user) {
        String own = user.getString("domainid");
        for (Object o : store.list("domains")) {
            JSONObject branch = (JSONObject) o;
            List<JSONObject> units = new ArrayList<>();
            flatten(branch, units);
            for (JSONObject unit : units) {
                if (unit.getString("code_id").equals(own)) {
                    return units;
                }
            }
        }
        return new ArrayList<>();
    }

    private static void flatten(JSONObject unit, List<JSONObject> into) {
        into.add(unit);
        JSONArray children = unit.getJSONArray("domain_children");
        if (children != null) {
            for (Object child : children) {
                flatten((JSONObject) child, into);
            }
        }
    }

    /** The unit asked for in the domainid header when the user may see it, else the user's own. */
    private String currentUnit(JSONObject user, String asked) {
        if (asked != null && !asked.isEmpty()) {
            for (JSONObject unit : switchableUnits(user)) {
                if (unit.getString("code_id").equals(asked)) {
                    return asked;
                }
            }
        }
        return user.getString("domainid");
    }

    private String unitName(String code) {
        for (Object o : store.list("domains")) {
            List<JSONObject> units = new ArrayList<>();
            flatten((JSONObject) o, units);
            for (JSONObject unit : units) {
                if (unit.getString("code_id").equals(code)) {
                    return unit.getString("code_name");
                }
            }
        }
        return null;
    }

    private Object personDomains(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONArray units = new JSONArray();
        for (JSONObject unit : switchableUnits(user)) {
            JSONObject item = new JSONObject(true);
            item.put("code_id", unit.getString("code_id"));
            item.put("code_name", unit.getString("code_name"));
            units.add(item);
        }
        return StubServer.ok(units);
    }

    // ---- mine ----

    private Object mine(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        long me = user.getLongValue("pk_person");
        JSONArray board = new JSONArray();
        int points = 0;
        for (JSONObject record : records("pointRecords", me)) {
            board.add(pair(record.getString("name"), String.valueOf(record.getIntValue("point"))));
            points += record.getIntValue("point");
        }
        int courseMinutes = 0;
        SimpleDateFormat year = new SimpleDateFormat("yyyy");
        String thisYear = year.format(new Date());
        for (JSONObject record : records("courseRecords", me)) {
            // This year's study time, as getCourseInfo dates a record: by its last opening.
            if (record.containsKey("timeof_lastopen")
                    && year.format(new Date(record.getLongValue("timeof_lastopen"))).equals(thisYear)) {
                courseMinutes += record.getIntValue("minutes");
            }
        }
        int liveMinutes = 0;
        for (JSONObject record : records("liveRecords", me)) {
            liveMinutes += record.getIntValue("minutes");
        }
        JSONArray studyInfo = new JSONArray();
        studyInfo.add(pair("年积分", String.valueOf(points)));
        studyInfo.add(pair("本年课程时长", courseMinutes + "分钟"));
        studyInfo.add(pair("本年直播时长", liveMinutes + "分钟"));
        JSONObject data = new JSONObject(true);
        data.put("person_study_info", studyInfo);
        data.put("person_board", board);
        data.put("positionType", store.find("positionTypes", "pkid", user.getIntValue("pk_pos_type")));
        data.put("logout_permission", logoutPermission(user));
        data.put("androidupdateInfo", store.value("androidUpdate"));
        data.put("about", about(user.getString("domainid")));
        return StubServer.ok(links(r, data));
    }

    private List<JSONObject> records(String list, long person) {
        List<JSONObject> records = new ArrayList<>();
        for (Object o : store.list(list)) {
            if (((JSONObject) o).getLongValue("pk_person") == person) {
                records.add((JSONObject) o);
            }
        }
        return records;
    }

    private static JSONObject pair(String name, String value) {
        JSONObject pair = new JSONObject(true);
        pair.put("name", name);
        pair.put("value", value);
        return pair;
    }

    // ---- page visits ----

    private Object addLog(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject log = new JSONObject(true);
        log.putAll(r.params);
        String sessionid = String.valueOf(store.nextId("operatingLogs", "sessionid"));
        log.put("sessionid", sessionid);
        log.put("pk_person", user.getLongValue("pk_person"));
        log.put("timeof_start", System.currentTimeMillis());
        store.list("operatingLogs").add(log);
        return StubServer.ok(sessionid);
    }

    private Object updateLog(StubServer.Request r) {
        JSONObject log = store.find("operatingLogs", "sessionid", r.param("sessionid"));
        if (log == null) {
            return StubServer.fail("没有这次访问的记录");
        }
        log.put("timeof_end", System.currentTimeMillis());
        return StubServer.ok(log.getString("sessionid"));
    }

    // ---- files ----

    /**
     * Stores an uploaded file; a person's picture (object_type dap_person) becomes the avatar, a
     * discussion's cover (ecp_group_discuss_cover) the cover its author chose.
     */
    private Object upload(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        byte[] bytes = r.files.get("file");
        if (bytes == null || bytes.length == 0) {
            return StubServer.fail("没有收到文件");
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        store.files.put(id, bytes);
        String path = "/mvc/file/" + id;
        if ("dap_person".equals(r.param("object_type"))
                && String.valueOf(user.getLongValue("pk_person")).equals(r.param("pk_object"))) {
            user.put("img_url", path);
        }
        JSONObject discuss = store.find("groupDiscusses", "pkid", r.param("pk_object"));
        if ("ecp_group_discuss_cover".equals(r.param("object_type")) && discuss != null
                && discuss.getLongValue("pk_author") == user.getLongValue("pk_person")) {
            discuss.put("cover_img_url", path);
        }
        return StubServer.ok(base(r) + path);
    }

    private Object file(StubServer.Request r) {
        byte[] bytes = store.files.get(r.path.substring(r.path.lastIndexOf('/') + 1));
        return bytes == null ? StubServer.fail("文件不存在") : bytes;
    }

    /** A plain picture for a name the data uses (cover, icon, banner): a tile in the name's colour. */
    private Object image(StubServer.Request r) throws IOException {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, 320, 180);
        g.setColor(Color.WHITE);
        g.fillOval(130, 60, 60, 60);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- log out ----

    private Object logout(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            user = store.user(r.param("username"));
        }
        if (user == null || (r.param("pk_person") != null
                && !r.param("pk_person").equals(String.valueOf(user.getLongValue("pk_person"))))) {
            return StubServer.fail("用户不存在");
        }
        JSONObject permission = logoutPermission(user);
        if (!permission.getBooleanValue("allowed")) {
            return StubServer.fail(permission.getString("message"));
        }
        store.signOutAll(user);
        return StubServer.ok(null);
    }

    // ---- helpers ----

    /** The items of a list shown in this unit: those of no unit, and those of this unit. */
    private List<JSONObject> visible(String list, String unit) {
        List<JSONObject> items = new ArrayList<>();
        for (Object o : store.list(list)) {
            JSONObject item = (JSONObject) o;
            String only = item.getString("domainid");
            if (only == null || only.equals(unit)) {
                items.add(item);
            }
        }
        return items;
    }

    private static List<JSONObject> sorted(List<JSONObject> items) {
        items.sort(Comparator.comparingInt(i -> i.getIntValue("seq")));
        return items;
    }

    private static List<JSONObject> limit(List<JSONObject> items) {
        return items.size() > MODULE_SIZE ? new ArrayList<>(items.subList(0, MODULE_SIZE)) : items;
    }

    private static JSONObject copy(JSONObject item) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(item);
        return copy;
    }

    private static boolean contains(JSONArray list, long value) {
        if (list != null) {
            for (Object o : list) {
                if (((Number) o).longValue() == value) {
                    return true;
                }
            }
        }
        return false;
    }

    /** http://host:port of the server as the app reached it. */
    static String base(StubServer.Request r) {
        return "http://" + r.header("Host");
    }

    /** A copy of the reply in which every path of this server ("/mvc/...") is a full URL. */
    static Object links(StubServer.Request r, Object node) {
        if (node instanceof JSONObject) {
            JSONObject copy = new JSONObject(true);
            for (Map.Entry<String, Object> e : ((JSONObject) node).entrySet()) {
                copy.put(e.getKey(), links(r, e.getValue()));
            }
            return copy;
        }
        if (node instanceof List) {
            JSONArray copy = new JSONArray();
            for (Object item : (List<?>) node) {
                copy.add(links(r, item));
            }
            return copy;
        }
        if (node instanceof String && ((String) node).startsWith("/mvc/")) {
            return base(r) + node;
        }
        return node;
    }
}
