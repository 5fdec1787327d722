/*
 * Part of the stub server (see StubServer): the work of a class (workshop) beside its home and
 * members: attendance (signing in and out at the class's place, a member's sign-ins, make-up and leave applications and their approval,
 * sessions and who signed, the class analysis figures with the class's exams), the training
 * schedule (modules and their items, an item with its files, the grades of a practical work), and
 * work summaries (folders with their
 * covers, the works of a folder or the tasks of a class, a work with its likes, plays and
 * comments).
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
    /** What QaApi answers for posts that are not on a work (questions, discussions). */
    private final StubServer.Handler otherPosts;
    private final StubServer.Handler otherPostDeletes;
    /** ExamApi's summary of an exam (pk_arrange), which a schedule item of type exam opens. */
    private final StubServer.Handler examInfo;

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
        server.service("workshopAttendanceService/getAttendance.json", this::todaysSignIn);
        server.service("workshopAttendanceService/signin.json", this::signIn);
        server.service("workshopScheduleService/getSchedultData.json", this::analysis);
        server.service("workshopScheduleService/getScheduleListAndAttendance.json", this::schedules);
        server.service("workshopScheduleService/getPersonAttend.json", this::personAttend);
        server.service("workshopModuleService/getModuleList.json", this::modules);
        server.service("workshopScheduleService/getWorkshopSchedule.json", this::scheduleItem);
        examInfo = server.service("examArrangeService/getExamDetailInfo.json");
        server.service("examArrangeService/getExamInfoByPkArrange.json", r -> examInfo.handle(r));
        server.service("liveBroadcastService/getLiveBroadcast.json", this::live);
        server.service("json/workshopActualOperationService/addActualOperation.json", r -> grade(r, true));
        server.service("json/workshopActualOperationService/updateActualOperation.json", r -> grade(r, false));
        server.service("workshopActualOperationService/deleteActualOperation.json", this::deleteGrade);
        server.service("worksService/getWorksCatalogs.json", this::catalogs);
        server.service("fileService/listFile.json", this::listFile);
        server.service("worksService/addWorksCatalog.json", this::addCatalog);
        server.service("worksService/updateWorkscatalog.json", this::updateCatalog);
        server.service("json/fileService/saveFileInfoByObject.json", this::saveFileInfo);
        server.service("worksService/getWorkses.json", this::works);
        server.service("worksService/addWorksWithTitle.json", this::addWork);
        server.service("worksService/updateTitle.json", this::updateWorkTitle);
        server.service("worksService/getWorksDetail.json", this::workDetail);
        server.service("worksService/doThumbsup.json", this::thumbsUp);
        server.service("worksService/addPlayLogInfo.json", this::addPlay);
        server.service("worksService/deleteById.json", this::deleteWork);
        server.service("worksService/updateContent.json", this::updateContent);
        server.service("worksService/clearContent.json", this::clearContent);
        otherPosts = server.service("postService/addPost.json");
        otherPostDeletes = server.service("postService/deletePost.json");
        server.service("postService/addPost.json", this::addPost);
        server.service("postService/deletePost.json", this::deletePost);
        server.service("psnScoreService/getMyScoreList.json", this::myScores);
        server.service("psnScoreService/getOneScore.json", this::oneScore);
        server.service("dapCodeitemService/getCodeItemsAndChildren.json", this::scoreItems);
        server.service("scoreValueService/getScoreValueList.json", this::scoreValues);
        server.service("psnScoreService/insertPsnScore.json", this::insertScore);
        server.service("psnScoreService/updatePsnScore.json", this::updateScore);
        server.service("psnScoreService/deleteById.json", this::deleteScore);
        server.service("banRecordService/getMyBanRecords.json", this::myBanRecords);
        server.service("personService/getPersonsByPage.json", this::persons);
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
                JSONObject item = apply.clone();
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

    /** Today's sign-in of the user in a class: attend_type 0 signed in, 1 signed out; no data before signing in. */
    private Object todaysSignIn(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject today = null;
        for (JSONObject sign : rows("workshopSignIns")) {
            if (sign.getLongValue("pk_workshop") == number(r, "pk_workshop") && sign.getLongValue("pk_person") == user.getLongValue("pk_person")
                    && sameDay(sign.getLongValue("time"), System.currentTimeMillis())) {
                today = new JSONObject(true);
                today.put("attend_type", sign.getBooleanValue("in") ? 0 : 1);
            }
        }
        return StubServer.ok(today);
    }

    /**
     * Signs the user in (in=true) or out of a class at the position sent (latitude, longtitude,
     * pos_name), only within the radius (metres) of the class's place ("workshopPlaces"), and
     * signing out only after signing in that day.
     */
    private Object signIn(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject place = store.find("workshopPlaces", "pk_workshop", number(r, "pk_workshop"));
        if (place == null) {
            return StubServer.fail("班级未设置签到地点");
        }
        double lat1 = Math.toRadians(Double.parseDouble(r.param("latitude")));
        double lat2 = Math.toRadians(place.getDoubleValue("latitude"));
        double dLng = Math.toRadians(Double.parseDouble(r.param("longtitude")) - place.getDoubleValue("longitude"));
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        double metres = 2 * 6371000 * Math.asin(Math.sqrt(a));
        if (metres > place.getDoubleValue("radius")) {
            return StubServer.fail("您不在签到范围内（距" + place.getString("pos_name") + (int) metres + "米）");
        }
        boolean in = Boolean.parseBoolean(r.param("in"));
        if (!in) {
            JSONObject today = (JSONObject) ((JSONObject) todaysSignIn(r)).getJSONObject("resultBean").get("data");
            if (today == null || today.getIntValue("attend_type") != 0) {
                return StubServer.fail("您尚未签到");
            }
        }
        JSONObject sign = new JSONObject(true);
        sign.put("pk_workshop", number(r, "pk_workshop"));
        sign.put("pk_person", user.getLongValue("pk_person"));
        sign.put("in", in);
        sign.put("time", System.currentTimeMillis());
        sign.put("pos_name", r.param("pos_name"));
        store.list("workshopSignIns").add(sign);
        return StubServer.ok(null);
    }

    private static boolean sameDay(long a, long b) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        return day.format(new Date(a)).equals(day.format(new Date(b)));
    }

    /** Members, attendance rate over the class's sessions, study minutes of the class, and the exams arranged for it. */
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
        JSONArray exams = new JSONArray();
        for (JSONObject exam : rows("exams")) {
            if (exam.getLongValue("pk_workshop") == workshop) {
                JSONObject item = new JSONObject(true);
                item.put("pk_arrange", exam.getLongValue("pkid"));
                item.put("pk_paper", exam.getLongValue("pk_paper"));
                item.put("arrange_name", exam.getString("arrange_name"));
                exams.add(item);
            }
        }
        data.put("schedultExam", exams);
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

    // ---- work summaries ----

    /** The code set new folders belong to: the work-summary module's ("MWRK"). */
    private static final String WORK_CODESET = "MWRK";

    /** Folders (of one code set when "codesetid" is sent), with their works and this month's likes. */
    private Object catalogs(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        String codeset = r.param("codesetid");
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject catalog : rows("workCatalogs")) {
            if (codeset == null || codeset.equals(catalog.getString("codesetid"))) {
                JSONObject item = new JSONObject(true);
                item.put("pkid", catalog.getLongValue("pkid"));
                item.put("code_name", catalog.getString("code_name"));
                item.put("img_url", catalog.getString("img_url"));
                int count = 0;
                int likes = 0;
                for (JSONObject work : rows("works")) {
                    if (work.getLongValue("pk_catalog") == catalog.getLongValue("pkid")) {
                        count++;
                        likes += thumbups(work, true);
                    }
                }
                item.put("count", count);
                item.put("thumbupcount", likes);
                all.add(item);
            }
        }
        return StubServer.ok(HomeApi.links(r, page(r, all)));
    }

    /** The files stored for an object type (e.g. the default covers, "lms_works_defcover"). */
    /**
     * The files of one kind (object_type): the default covers of works, or the files attached to
     * one object (pk_object) such as a question, an expert's or a studio's show.
     */
    private Object listFile(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONArray data = new JSONArray();
        for (String list : new String[]{"workFiles", "attachments"}) {
            for (JSONObject file : rows(list)) {
                if (file.getString("object_type").equals(r.param("object_type"))
                        && (r.param("pk_object") == null || file.getLongValue("pk_object") == number(r, "pk_object"))) {
                    data.add(file);
                }
            }
        }
        return StubServer.ok(HomeApi.links(r, data));
    }

    private Object addCatalog(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        String name = r.param("code_name");
        if (name == null || name.trim().isEmpty()) {
            return StubServer.fail("标题不能为空");
        }
        JSONObject catalog = new JSONObject(true);
        catalog.put("pkid", store.nextId("workCatalogs", "pkid"));
        catalog.put("code_name", name.trim());
        catalog.put("codesetid", WORK_CODESET);
        store.list("workCatalogs").add(catalog);
        return StubServer.ok(catalog.getLongValue("pkid"));
    }

    private Object updateCatalog(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject catalog = store.find("workCatalogs", "pkid", r.param("pkid"));
        String name = r.param("code_name");
        if (catalog == null || name == null || name.trim().isEmpty()) {
            return StubServer.fail("目录不存在或标题为空");
        }
        catalog.put("code_name", name.trim());
        return StubServer.ok(catalog.getLongValue("pkid"));
    }

    /** Names a stored picture as the cover of a folder (dap_codeitem) or a work (lms_works). */
    private Object saveFileInfo(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject file = JSONObject.parseObject(r.param("__json")).getJSONObject("file");
        String list = "dap_codeitem".equals(file.getString("object_type")) ? "workCatalogs"
                : "lms_works".equals(file.getString("object_type")) ? "works" : null;
        JSONObject owner = list == null ? null : store.find(list, "pkid", file.getLong("pk_object"));
        if (owner == null) {
            return StubServer.fail("对象不存在");
        }
        owner.put("img_url", file.getString("url").replaceFirst("^https?://[^/]+", ""));
        return StubServer.ok(null);
    }

    /**
     * The works of a folder (pk_catalog) or the tasks of a class (object_type lms_workshop,
     * pk_object), of one author when pk_author is not 0, newest first, one page ("_p").
     */
    private Object works(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        long author = number(r, "pk_author");
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject work : rows("works")) {
            boolean inside = r.param("pk_catalog") != null
                    ? work.getLongValue("pk_catalog") == number(r, "pk_catalog")
                    : "lms_workshop".equals(work.getString("object_type")) && work.getLongValue("pk_object") == number(r, "pk_object");
            if (inside && (author == 0 || work.getLongValue("pk_author") == author)) {
                all.add(work);
            }
        }
        all.sort((a, b) -> Long.compare(b.getLongValue("createon"), a.getLongValue("createon")));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject work : all) {
            JSONObject item = new JSONObject(true);
            item.put("pkid", work.getLongValue("pkid"));
            item.put("title", work.getString("title"));
            item.put("author_name", name(work.getLongValue("pk_author")));
            item.put("img_url", work.getString("img_url"));
            item.put("createon", work.getLongValue("createon"));
            item.put("thumbup_count", thumbups(work, false));
            item.put("view_count", work.getIntValue("view_count"));
            rows.add(item);
        }
        return StubServer.ok(HomeApi.links(r, page(r, rows)));
    }

    /** A new work with its title only, in a folder (lms_works, pk_catalog) or a class (lms_workshop, pk_object). */
    private Object addWork(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        String title = r.param("title");
        if (title == null || title.trim().isEmpty()) {
            return StubServer.fail("标题不可为空");
        }
        JSONObject work = new JSONObject(true);
        work.put("pkid", store.nextId("works", "pkid"));
        work.put("title", title.trim());
        work.put("object_type", r.param("object_type"));
        if (r.param("pk_catalog") != null) {
            work.put("pk_catalog", number(r, "pk_catalog"));
        } else {
            work.put("pk_object", number(r, "pk_object"));
        }
        work.put("pk_author", user.getLongValue("pk_person"));
        work.put("createon", System.currentTimeMillis());
        work.put("view_count", 0);
        store.list("works").add(work);
        JSONObject data = new JSONObject(true);
        data.put("pkid", work.getLongValue("pkid"));
        data.put("title", work.getString("title"));
        return StubServer.ok(data);
    }

    private Object updateWorkTitle(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject work = ownWork(r, user);
        String title = r.param("title");
        if (work == null || title == null || title.trim().isEmpty()) {
            return StubServer.fail("作品不存在或标题为空");
        }
        work.put("title", title.trim());
        return StubServer.ok(null);
    }

    /** A work with its content, the user's like and its comments; each opening counts as a view. */
    private Object workDetail(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject work = store.find("works", "pkid", r.param("pk_works"));
        if (work == null) {
            return StubServer.fail("作品不存在");
        }
        work.put("view_count", work.getIntValue("view_count") + 1);
        JSONObject works = new JSONObject(true);
        works.put("title", work.getString("title"));
        works.put("author_name", name(work.getLongValue("pk_author")));
        JSONObject author = store.find("users", "pk_person", work.getLongValue("pk_author"));
        works.put("author_img_url", author == null ? null : author.getString("img_url"));
        works.put("img_url", work.getString("img_url"));
        works.put("thumbup_count", thumbups(work, false));
        works.put("view_count", work.getIntValue("view_count"));
        works.put("pk_author", work.getLongValue("pk_author"));
        JSONObject courseware = null;
        if (work.getString("url") != null) {
            courseware = new JSONObject(true);
            courseware.put("url", work.getString("url"));
            courseware.put("content_format", work.getIntValue("content_format"));
        }
        JSONArray posts = new JSONArray();
        for (JSONObject post : rows("workPosts")) {
            if (post.getLongValue("pk_parent") == work.getLongValue("pkid")) {
                JSONObject item = post.clone();
                item.put("post_author_name", name(post.getLongValue("pk_author")));
                posts.add(0, item);
            }
        }
        JSONObject postPage = new JSONObject(true);
        postPage.put("recordList", posts);
        JSONObject data = new JSONObject(true);
        data.put("works", works);
        data.put("courseware", courseware);
        data.put("posts", postPage);
        data.put("is_agree", liked(work, user) != null);
        data.put("is_allow", true);
        return StubServer.ok(HomeApi.links(r, data));
    }

    /** Likes (to_add true) or unlikes the work for the user; the work's like count after. */
    private Object thumbsUp(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject work = store.find("works", "pkid", r.param("pk_works"));
        if (work == null) {
            return StubServer.fail("作品不存在");
        }
        JSONObject like = liked(work, user);
        if (Boolean.parseBoolean(r.param("to_add")) && like == null) {
            JSONObject row = new JSONObject(true);
            row.put("pk_works", work.getLongValue("pkid"));
            row.put("pk_person", user.getLongValue("pk_person"));
            row.put("createon", System.currentTimeMillis());
            store.list("workThumbups").add(row);
        } else if (!Boolean.parseBoolean(r.param("to_add")) && like != null) {
            store.list("workThumbups").remove(like);
        }
        return StubServer.ok(thumbups(work, false));
    }

    private Object addPlay(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        if (store.find("works", "pkid", r.param("pk_works")) == null) {
            return StubServer.fail("作品不存在");
        }
        JSONObject play = new JSONObject(true);
        play.put("pk_works", number(r, "pk_works"));
        play.put("pk_person", user.getLongValue("pk_person"));
        play.put("url", r.param("url"));
        store.list("workPlays").add(play);
        return StubServer.ok(null);
    }

    /** Deletes the user's own work (or any, for a manager) with its comments and likes. */
    private Object deleteWork(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject work = ownWork(r, user);
        if (work == null) {
            return StubServer.fail("无权删除该作品");
        }
        store.list("works").remove(work);
        store.list("workPosts").removeIf(o -> ((JSONObject) o).getLongValue("pk_parent") == work.getLongValue("pkid"));
        store.list("workThumbups").removeIf(o -> ((JSONObject) o).getLongValue("pk_works") == work.getLongValue("pkid"));
        return StubServer.ok(null);
    }

    /** A comment on a work (object_type lms_works, pk_parent = the work). */
    private Object addPost(StubServer.Request r) throws Exception {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        String content = r.param("content");
        if (!"lms_works".equals(r.param("object_type"))) {
            return otherPosts.handle(r);
        }
        if (store.find("works", "pkid", r.param("pk_parent")) == null) {
            return StubServer.fail("作品不存在");
        }
        if (content == null || content.trim().isEmpty()) {
            return StubServer.fail("消息为空");
        }
        JSONObject post = new JSONObject(true);
        post.put("pkid", store.nextId("workPosts", "pkid"));
        post.put("pk_parent", number(r, "pk_parent"));
        post.put("pk_author", user.getLongValue("pk_person"));
        post.put("content", content);
        post.put("createon", System.currentTimeMillis());
        store.list("workPosts").add(post);
        return StubServer.ok(null);
    }

    private Object deletePost(StubServer.Request r) throws Exception {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject post = store.find("workPosts", "pkid", r.param("pk_post"));
        if (post == null) {
            return otherPostDeletes.handle(r);
        }
        if (post.getLongValue("pk_author") != user.getLongValue("pk_person")) {
            return StubServer.fail("无权删除该评论");
        }
        store.list("workPosts").remove(post);
        return StubServer.ok(null);
    }

    /** Sets the work's content (url, content_format) and gives it a courseware key. */
    private Object updateContent(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject work = ownWork(r, user);
        String url = r.param("url");
        if (work == null || url == null || url.isEmpty()) {
            return StubServer.fail("作品不存在或内容为空");
        }
        work.put("url", url);
        work.put("content_format", r.param("content_format") == null ? 1 : Integer.parseInt(r.param("content_format")));
        work.put("pk_courseware", store.nextId("works", "pk_courseware"));
        JSONObject data = new JSONObject(true);
        data.put("pk_courseware", work.getLongValue("pk_courseware"));
        return StubServer.ok(data);
    }

    private Object clearContent(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject work = ownWork(r, user);
        if (work == null) {
            return StubServer.fail("作品不存在");
        }
        work.remove("url");
        work.remove("content_format");
        work.remove("pk_courseware");
        return StubServer.ok(null);
    }

    /** The work named by pk_works if the user wrote it or is a manager, else null. */
    private JSONObject ownWork(StubServer.Request r, JSONObject user) {
        JSONObject work = store.find("works", "pkid", r.param("pk_works"));
        boolean manager = user.getJSONArray("roles") != null && user.getJSONArray("roles").contains("ADMIN_");
        return work != null && (manager || work.getLongValue("pk_author") == user.getLongValue("pk_person")) ? work : null;
    }

    private JSONObject liked(JSONObject work, JSONObject user) {
        for (JSONObject like : rows("workThumbups")) {
            if (like.getLongValue("pk_works") == work.getLongValue("pkid")
                    && like.getLongValue("pk_person") == user.getLongValue("pk_person")) {
                return like;
            }
        }
        return null;
    }

    /** Likes of a work, only those of the current month when thisMonth. */
    private int thumbups(JSONObject work, boolean thisMonth) {
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        int count = 0;
        for (JSONObject like : rows("workThumbups")) {
            if (like.getLongValue("pk_works") == work.getLongValue("pkid") && (!thisMonth
                    || month.equals(new SimpleDateFormat("yyyy-MM").format(new Date(like.getLongValue("createon")))))) {
                count++;
            }
        }
        return count;
    }

    private String name(long person) {
        JSONObject user = store.find("users", "pk_person", person);
        return user == null ? "" : user.getString("psnname");
    }

    // ---- self-reported credit scores ----

    /** The user's entries, newest first, with their item, parent item and value names. */
    private Object myScores(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONArray data = new JSONArray();
        for (JSONObject entry : rows("workPsnScores")) {
            if (entry.getLongValue("pk_person") == user.getLongValue("pk_person")) {
                data.add(0, scoreEntry(entry));
            }
        }
        return StubServer.ok(data);
    }

    private Object oneScore(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject entry = ownScore(r, user);
        if (entry == null) {
            return StubServer.fail("记录不存在");
        }
        JSONObject data = scoreEntry(entry);
        data.put("notes", entry.getString("notes"));
        data.put("files", store.attachments("lms_psnscore", entry.getLongValue("pkid")));
        return StubServer.ok(HomeApi.links(r, data));
    }

    /** The items of a code set under parent_code ("_top": the top ones), each with its children. */
    private Object scoreItems(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        String parent = "_top".equals(r.param("parent_code")) ? null : r.param("parent_code");
        JSONArray data = new JSONArray();
        for (JSONObject item : rows("workScoreItems")) {
            if (item.getString("codesetid").equals(r.param("codesetid"))
                    && java.util.Objects.equals(parent, item.getString("parent_code"))) {
                JSONObject top = item.clone();
                JSONArray children = new JSONArray();
                for (JSONObject child : rows("workScoreItems")) {
                    if (item.getString("code_id").equals(child.getString("parent_code"))) {
                        children.add(child);
                    }
                }
                top.put("children_count", children.size());
                top.put("child_codeItems", children);
                data.add(top);
            }
        }
        return StubServer.ok(data);
    }

    private Object scoreValues(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONArray data = new JSONArray();
        for (JSONObject value : rows("workScoreValues")) {
            if (value.getLongValue("pk_scoreitem") == number(r, "pk_scoreitem")) {
                data.add(value);
            }
        }
        return StubServer.ok(data);
    }

    /** A new entry (status 0 saved, 1 submitted); its id. */
    private Object insertScore(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject entry = new JSONObject(true);
        entry.put("pkid", store.nextId("workPsnScores", "pkid"));
        entry.put("pk_person", user.getLongValue("pk_person"));
        entry.put("createon", System.currentTimeMillis());
        String problem = fillScore(entry, r);
        if (problem != null) {
            return StubServer.fail(problem);
        }
        store.list("workPsnScores").add(entry);
        return StubServer.ok(entry.getLongValue("pkid"));
    }

    /** Changes a saved or returned entry of the user; status 1 submits it for review. */
    private Object updateScore(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject entry = ownScore(r, user);
        if (entry == null) {
            return StubServer.fail("记录不存在");
        }
        if (entry.getIntValue("status") == 1 || entry.getIntValue("status") == 2) {
            return StubServer.fail("该状态无法编辑");
        }
        JSONObject changed = entry.clone();
        String problem = fillScore(changed, r);
        if (problem != null) {
            return StubServer.fail(problem);
        }
        entry.putAll(changed);
        return StubServer.ok(null);
    }

    private Object deleteScore(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject entry = ownScore(r, user);
        if (entry == null || entry.getIntValue("status") == 1 || entry.getIntValue("status") == 2) {
            return StubServer.fail("该状态下无法删除");
        }
        store.list("workPsnScores").remove(entry);
        return StubServer.ok(null);
    }

    /** Sets item, value, self score, status and notes from the request; a problem, or null. */
    private String fillScore(JSONObject entry, StubServer.Request r) {
        JSONObject value = store.find("workScoreValues", "pkid", r.param("pk_scorevalue"));
        if (store.find("workScoreItems", "pkid", r.param("pk_scoreitem")) == null) {
            return "请选择积分项目";
        }
        if (value == null || value.getLongValue("pk_scoreitem") != number(r, "pk_scoreitem")) {
            return "请选择积分项目值";
        }
        int status = (int) number(r, "status");
        if (status != 0 && status != 1) {
            return "状态有误";
        }
        entry.put("pk_scoreitem", number(r, "pk_scoreitem"));
        entry.put("pk_scorevalue", value.getLongValue("pkid"));
        String self = r.param("self_score");
        entry.put("self_score", self == null || self.isEmpty() ? value.getDoubleValue("value") : Double.parseDouble(self));
        entry.put("status", status);
        entry.put("notes", r.param("notes"));
        return null;
    }

    private JSONObject ownScore(StubServer.Request r, JSONObject user) {
        JSONObject entry = store.find("workPsnScores", "pkid", r.param("pkid"));
        return entry != null && entry.getLongValue("pk_person") == user.getLongValue("pk_person") ? entry : null;
    }

    private JSONObject scoreEntry(JSONObject entry) {
        JSONObject item = store.find("workScoreItems", "pkid", entry.getLongValue("pk_scoreitem"));
        JSONObject parent = item == null ? null : store.find("workScoreItems", "code_id", item.getString("parent_code"));
        JSONObject value = store.find("workScoreValues", "pkid", entry.getLongValue("pk_scorevalue"));
        JSONObject data = new JSONObject(true);
        for (String key : new String[]{"pkid", "pk_person", "pk_scoreitem", "pk_scorevalue", "self_score", "real_score",
                "status", "createon", "approve_time"}) {
            if (entry.containsKey(key)) {
                data.put(key, entry.get(key));
            }
        }
        data.put("parent_name", parent == null ? null : parent.getString("code_name"));
        data.put("child_name", item == null ? null : item.getString("code_name"));
        data.put("value_name", value == null ? null : value.getString("item_name"));
        return data;
    }

    // ---- persons ----

    /** The persons whose name contains psnname (all when it is empty), one page ("_p"). */
    private Object persons(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        String name = r.param("psnname") == null ? "" : r.param("psnname").trim();
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject user : rows("users")) {
            if (user.getString("psnname").contains(name)) {
                JSONObject item = new JSONObject(true);
                item.put("pkid", user.getLongValue("pk_person"));
                item.put("psnname", user.getString("psnname"));
                item.put("img_url", user.getString("img_url"));
                all.add(item);
            }
        }
        return StubServer.ok(HomeApi.links(r, page(r, all)));
    }

    // ---- ban records ----

    /** The user's bans and lifts (ban_operation true: banned), newest first. */
    private Object myBanRecords(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONArray data = new JSONArray();
        for (JSONObject record : rows("banRecords")) {
            if (record.getLongValue("pk_person") == user.getLongValue("pk_person")) {
                JSONObject item = record.clone();
                item.put("psnname", user.getString("psnname"));
                item.put("username", user.getString("username"));
                item.put("study_point", user.getIntValue("study_point"));
                data.add(item);
            }
        }
        data.sort((a, b) -> Long.compare(((JSONObject) b).getLongValue("dateof_ban"), ((JSONObject) a).getLongValue("dateof_ban")));
        return StubServer.ok(data);
    }

    // ---- training schedule ----

    /** The modules of a class (pk_workshop), one page, each with its items in time order. */
    private Object modules(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        long workshop = number(r, "pk_workshop");
        if (store.find("workshops", "pkid", workshop) == null) {
            return StubServer.fail("班级不存在");
        }
        List<JSONObject> modules = new ArrayList<>();
        for (JSONObject module : rows("workshopModules")) {
            if (module.getLongValue("pk_workshop") == workshop) {
                JSONObject item = module.clone();
                List<JSONObject> items = new ArrayList<>();
                for (JSONObject schedule : rows("workshopSchedules")) {
                    if (schedule.getLongValue("pk_module") == module.getLongValue("pkid")) {
                        items.add(schedule);
                    }
                }
                items.sort((a, b) -> Long.compare(a.getLongValue("timeof_begin"), b.getLongValue("timeof_begin")));
                item.put("workshopSchedules", items);
                modules.add(item);
            }
        }
        modules.sort((a, b) -> Integer.compare(a.getIntValue("seq"), b.getIntValue("seq")));
        return StubServer.ok(page(r, modules));
    }

    /**
     * One schedule item (pkid) with its module's title and its files; a practical work (type 2)
     * also lists the class's members with the grade each has for it.
     */
    private Object scheduleItem(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject schedule = store.find("workshopSchedules", "pkid", number(r, "pkid"));
        if (schedule == null) {
            return StubServer.fail("排班不存在");
        }
        JSONObject item = schedule.clone();
        JSONObject module = store.find("workshopModules", "pkid", schedule.getLongValue("pk_module"));
        item.put("module_title", module == null ? null : module.getString("title"));
        JSONArray files = new JSONArray();
        for (JSONObject file : rows("scheduleFiles")) {
            if (file.getLongValue("pk_object") == schedule.getLongValue("pkid")) {
                files.add(file);
            }
        }
        JSONArray members = new JSONArray();
        JSONObject workshop = store.find("workshops", "pkid", schedule.getLongValue("pk_workshop"));
        if (schedule.getIntValue("schedule_type") == 2 && workshop != null) {
            long room = workshop.getJSONObject("chatRoom").getLongValue("pkid");
            for (JSONObject member : rows("chatMembers")) {
                if (member.getLongValue("pk_chatroom") != room) {
                    continue;
                }
                JSONObject row = member.clone();
                row.put("pk_workshop", workshop.getLongValue("pkid"));
                JSONObject person = store.find("users", "pk_person", member.getLongValue("pk_person"));
                row.put("img_url", person == null ? null : person.getString("img_url"));
                for (JSONObject grade : rows("actualOperations")) {
                    if (grade.getLongValue("pk_schedule") == schedule.getLongValue("pkid")
                            && grade.getLongValue("pk_person") == member.getLongValue("pk_person")) {
                        row.put("pk_actualoperation", grade.getLongValue("pkid"));
                        row.put("actualoperation_score", grade.getDoubleValue("score"));
                        row.put("actualoperation_comments", grade.getString("comments"));
                    }
                }
                members.add(row);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("workshopSchedule", item);
        data.put("files", files);
        data.put("actualoperationMembers", members);
        return StubServer.ok(HomeApi.links(r, data));
    }

    /** One live broadcast (pkid), with its room password (live_code) where it has one. */
    private Object live(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject live = store.find("liveBroadcasts", "pkid", number(r, "pkid"));
        return live == null ? StubServer.fail("直播不存在") : StubServer.ok(HomeApi.links(r, live));
    }

    /**
     * {"workshopActualOperation":{score,comments,pk_person,pk_schedule,pk_workshop[,pkid]}}: a
     * class admin grades a member's practical work (a new grade, or the grade pkid changed).
     */
    private Object grade(StubServer.Request r, boolean add) {
        JSONObject work = JSONObject.parseObject(r.param("__json")).getJSONObject("workshopActualOperation");
        JSONObject schedule = store.find("workshopSchedules", "pkid", work.getLongValue("pk_schedule"));
        if (schedule == null || !classAdmin(store.session(r), schedule.getLongValue("pk_workshop"))) {
            return StubServer.fail("您没有该权限");
        }
        JSONObject grade = add ? new JSONObject(true) : store.find("actualOperations", "pkid", work.getLongValue("pkid"));
        if (grade == null) {
            return StubServer.fail("成绩不存在");
        }
        if (add) {
            grade.put("pkid", store.nextId("actualOperations", "pkid"));
            grade.put("pk_schedule", schedule.getLongValue("pkid"));
            grade.put("pk_person", work.getLongValue("pk_person"));
            store.list("actualOperations").add(grade);
        }
        grade.put("score", work.getDoubleValue("score"));
        grade.put("comments", work.getString("comments"));
        grade.put("actualoperation_time", add ? System.currentTimeMillis() : work.getLongValue("actualoperation_time"));
        return StubServer.ok(grade.getLongValue("pkid"));
    }

    private Object deleteGrade(StubServer.Request r) {
        JSONObject grade = store.find("actualOperations", "pkid", number(r, "pkid"));
        JSONObject schedule = grade == null ? null : store.find("workshopSchedules", "pkid", grade.getLongValue("pk_schedule"));
        if (schedule == null || !classAdmin(store.session(r), schedule.getLongValue("pk_workshop"))) {
            return StubServer.fail("成绩不存在");
        }
        store.list("actualOperations").remove(grade);
        return StubServer.ok(null);
    }

    /** Whether the user is an admin (member_role 3, 4 or 5) of the class's chat room. */
    private boolean classAdmin(JSONObject user, long workshop) {
        JSONObject shop = store.find("workshops", "pkid", workshop);
        if (user == null || shop == null) {
            return false;
        }
        for (JSONObject member : rows("chatMembers")) {
            if (member.getLongValue("pk_chatroom") == shop.getJSONObject("chatRoom").getLongValue("pkid")
                    && member.getLongValue("pk_person") == user.getLongValue("pk_person")) {
                return member.getIntValue("member_role") >= 3;
            }
        }
        return false;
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
