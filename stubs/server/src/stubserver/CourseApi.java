/*
 * Part of the stub server (see StubServer): the course catalog (folders, courses, tags, sort,
 * search, pages), a course's page (detail, read record, thumb up), the study of its chapters
 * (their videos with their length, sessions, progress, state, the player's position reports, also
 * a live playback's), its
 * ratings, assessment exams and appraisal, and "my courses". Live broadcasts, e-books, rankings
 * and the posts (QaApi, ReadingApi) are in other files.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

class CourseApi {

    private static final String SIGNED_OUT = "登录已失效，请重新登录";

    private final Store store;

    CourseApi(StubServer server, Store store) {
        this.store = store;
        server.service("courseService/getCatalogDetail.json", this::catalog);
        server.service("json/courseService/getCatalogDetail.json", this::catalog);
        server.service("courseTagService/getCourseTags.json", this::tags);
        server.service("courseService/getCourseDetail.json", this::detail);
        server.service("readRecordService/addReadRecord.json", this::readRecord);
        server.service("courseService/courseThumbsup.json", this::thumbUp);
        server.service("recordService/insertActionRecord.json", this::openSession);
        server.service("recordService/updateActionRecord.json", this::updateSession);
        server.service("recordService/updatePosition.json", this::playerPosition);
        server.service("videoDurationService/updateVideoDuration.json", this::addMinute);
        server.route("page/pdf/*", this::pdf);
        server.route("page/video/*", this::video);
        server.service("examArrangeService/getExamArrangesByCourse.json", this::courseExams);
        server.service("evaluateService/getEvaluates.json", this::evaluates);
        server.service("appraiseQuestionService/getMyAppraiseQuestions.json", this::appraiseQuestions);
        server.service("appraiseRecordService/addAppraiseRecord.json", this::appraiseScore);
        server.service("appraiseMemberService/completeAppraise.json", this::completeAppraise);
        server.service("json/evaluatePersonService/addEvaluateGrades", this::addGrades);
        server.service("courseService/getMyForcedCoursesPage.json", r -> myCourses(r, true));
        server.service("courseService/getMyHistoryCoursesPage.json", r -> myCourses(r, false));
        server.service("courseService/getMyAppraiseCourses.json", this::appraiseCourses);
    }

    // ---- catalog ----

    /**
     * One level of the catalog: its sub-folders and one page ("_p" = "page.size") of the courses
     * in it and below it, filtered by name (pname) and tags (__json {'tags':[…]}), sorted by
     * sort_type (0 as given, 1 newest, 2 most read, 3 best rated, 4 most discussed).
     */
    private Object catalog(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        long catalog = r.param("pk_catalog") == null ? 0 : Long.parseLong(r.param("pk_catalog"));
        String name = r.param("pname") == null ? "" : r.param("pname");
        JSONArray tags = r.param("__json") == null ? null : JSON.parseObject(r.param("__json")).getJSONArray("tags");
        JSONArray folders = new JSONArray();
        for (Object o : store.list("courseCatalogs")) {
            JSONObject folder = (JSONObject) o;
            if (folder.getLongValue("parent") == catalog && folder.getString("code_name").contains(name)) {
                JSONObject item = new JSONObject(true);
                item.put("pkid", folder.getLongValue("pkid"));
                item.put("code_name", folder.getString("code_name"));
                item.put("contain", coursesUnder(folder.getLongValue("pkid"), "", null).size());
                item.put("img_url", folder.getString("img_url"));
                folders.add(item);
            }
        }
        List<JSONObject> courses = coursesUnder(catalog, name, tags);
        int sort = r.param("sort_type") == null ? 0 : Integer.parseInt(r.param("sort_type"));
        if (sort == 1) {
            courses.sort(Comparator.comparingLong((JSONObject c) -> c.getLongValue("createon")).reversed());
        } else if (sort == 2) {
            courses.sort(Comparator.comparingInt((JSONObject c) -> c.getIntValue("read_count")).reversed());
        } else if (sort == 3) {
            courses.sort(Comparator.comparingDouble((JSONObject c) -> averageGrade(c.getLongValue("pkid"))).reversed());
        } else if (sort == 4) {
            courses.sort(Comparator.comparingInt((JSONObject c) -> postCount(c.getLongValue("pkid"))).reversed());
        }
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject course : courses) {
            mine.add(course(user, course));
        }
        JSONObject data = new JSONObject(true);
        data.put("catalogs", folders);
        data.put("courses", page(r, mine));
        return StubServer.ok(HomeApi.links(r, data));
    }

    /** The courses of a catalog and of its sub-catalogs (all courses for 0) matching name and tags. */
    private List<JSONObject> coursesUnder(long catalog, String name, JSONArray tags) {
        List<JSONObject> courses = new ArrayList<>();
        for (Object o : store.list("courses")) {
            JSONObject course = (JSONObject) o;
            if ((catalog == 0 || within(course.getLongValue("pk_catagory"), catalog))
                    && course.getString("course_name").contains(name) && tagged(course, tags)) {
                courses.add(course);
            }
        }
        return courses;
    }

    private boolean within(long catalog, long ancestor) {
        for (int depth = 0; catalog != 0 && depth < 10; depth++) {
            if (catalog == ancestor) {
                return true;
            }
            JSONObject folder = store.find("courseCatalogs", "pkid", catalog);
            catalog = folder == null ? 0 : folder.getLongValue("parent");
        }
        return false;
    }

    /** With tags chosen, a course carrying any of them. */
    private static boolean tagged(JSONObject course, JSONArray tags) {
        if (tags == null || tags.isEmpty()) {
            return true;
        }
        JSONArray own = course.getJSONArray("tags");
        if (own != null) {
            for (Object tag : tags) {
                if (own.contains(((Number) tag).intValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    private Object tags(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONArray groups = new JSONArray();
        for (Object o : store.list("courseTags")) {
            JSONObject group = copy((JSONObject) o);
            JSONArray children = group.getJSONArray("courseTags");
            group.put("children_count", children == null ? 0 : children.size());
            groups.add(group);
        }
        return StubServer.ok(groups);
    }

    // ---- a course ----

    private Object detail(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject course = store.find("courses", "pkid", r.param("pk_course"));
        if (course == null) {
            return StubServer.fail("课程不存在");
        }
        JSONObject data = course(user, course);
        data.put("cover_pic", course.getString("img_url"));
        data.put("is_agree", thumbedUp(user, course.getLongValue("pkid")));
        JSONArray episodes = new JSONArray();
        for (JSONObject episode : episodes(course.getLongValue("pkid"))) {
            JSONObject item = copy(episode);
            JSONObject record = episodeRecord(user, episode.getLongValue("pkid"));
            item.put("episode_state", record == null ? 0 : record.getIntValue("episode_state"));
            episodes.add(item);
        }
        data.put("episodes", episodes);
        JSONArray experts = new JSONArray();
        JSONArray lecturers = course.getJSONArray("experts");
        for (int i = 0; lecturers != null && i < lecturers.size(); i++) {
            JSONObject expert = store.find("experts", "pkid", lecturers.get(i));
            if (expert != null) {
                JSONObject item = new JSONObject(true);
                item.put("pkid", i + 1);
                item.put("pk_expert", expert.getLongValue("pkid"));
                item.put("pname", expert.getString("psnname"));
                experts.add(item);
            }
        }
        data.put("experts", experts);
        return StubServer.ok(HomeApi.links(r, data));
    }

    /** Marks the course seen by the user and counts the read. */
    private Object readRecord(StubServer.Request r) {
        JSONObject user = store.session(r);
        JSONObject course = store.find("courses", "pkid", r.param("pk_object"));
        if (user == null || course == null || !"lms_course".equals(r.param("object_type"))) {
            return StubServer.fail(user == null ? SIGNED_OUT : "课程不存在");
        }
        course.put("read_count", course.getIntValue("read_count") + 1);
        record(user, course.getLongValue("pkid")).put("readed", true);
        return StubServer.ok(null);
    }

    /** Thumbs the course up once per user; the reply is the new count. */
    private Object thumbUp(StubServer.Request r) {
        JSONObject user = store.session(r);
        JSONObject course = store.find("courses", "pkid", r.param("pk_course"));
        if (user == null || course == null) {
            return StubServer.fail(user == null ? SIGNED_OUT : "课程不存在");
        }
        long pk = course.getLongValue("pkid");
        if (!thumbedUp(user, pk)) {
            JSONObject thumb = new JSONObject(true);
            thumb.put("pk_person", user.getLongValue("pk_person"));
            thumb.put("pk_course", pk);
            store.list("courseThumbs").add(thumb);
            course.put("thumbup_count", course.getIntValue("thumbup_count") + 1);
        }
        return StubServer.ok(course.getIntValue("thumbup_count"));
    }

    private boolean thumbedUp(JSONObject user, long course) {
        for (Object o : store.list("courseThumbs")) {
            JSONObject thumb = (JSONObject) o;
            if (thumb.getLongValue("pk_person") == user.getLongValue("pk_person") && thumb.getLongValue("pk_course") == course) {
                return true;
            }
        }
        return false;
    }

    // ---- chapters ----

    /** Opens a study session of a chapter; the reply carries its key and the last saved positions. */
    private Object openSession(StubServer.Request r) {
        JSONObject user = store.session(r);
        JSONObject episode = store.find("courseEpisodes", "pkid", r.param("pk_episode"));
        if (user == null || episode == null || !String.valueOf(episode.getLongValue("pk_course")).equals(r.param("pk_course"))) {
            return StubServer.fail(user == null ? SIGNED_OUT : "章节不存在");
        }
        JSONObject record = episodeRecord(user, episode.getLongValue("pkid"));
        if (record == null) {
            record = new JSONObject(true);
            record.put("pk_person", user.getLongValue("pk_person"));
            record.put("pk_episode", episode.getLongValue("pkid"));
            record.put("pk_course", episode.getLongValue("pk_course"));
            record.put("episode_state", 1);
            store.list("episodeRecords").add(record);
        }
        record(user, episode.getLongValue("pk_course"));
        record.put("idkey", UUID.randomUUID().toString().replace("-", ""));
        JSONObject data = new JSONObject(true);
        data.put("idkey", record.getString("idkey"));
        data.put("video_position", record.getIntValue("video_position"));
        data.put("slide_position", record.getIntValue("slide_position"));
        data.put("other_position", record.getIntValue("other_position"));
        return StubServer.ok(data);
    }

    /**
     * Saves a session's state (2 = finished, never taken back) and position; when every chapter
     * of the course is finished, so is the course (reg_state 2).
     */
    private Object updateSession(StubServer.Request r) {
        JSONObject record = store.find("episodeRecords", "idkey", r.param("sessionid"));
        if (record == null) {
            return StubServer.fail("学习记录不存在");
        }
        int state = Integer.parseInt(r.param("episode_state"));
        if (record.getIntValue("episode_state") != 2) {
            record.put("episode_state", state);
        }
        for (String key : new String[]{"video_position", "slide_position", "other_position"}) {
            if (r.param(key) != null) {
                record.put(key, Long.parseLong(r.param(key)));
            }
        }
        long course = record.getLongValue("pk_course");
        JSONObject person = personOf(record);
        boolean all = true;
        for (JSONObject episode : episodes(course)) {
            JSONObject mine = episodeRecord(person, episode.getLongValue("pkid"));
            all &= mine != null && mine.getIntValue("episode_state") == 2;
        }
        if (all) {
            record(person, course).put("reg_state", 2);
        }
        return StubServer.ok(r.param("sessionid"));
    }

    /**
     * The player's report every 30 s (ck, video_position in seconds, episode_state, sessionid):
     * each is kept (videoPositions), also of a playback outside a course (a live's, no session);
     * a course chapter's session takes the position and state as updateActionRecord does.
     */
    private Object playerPosition(StubServer.Request r) {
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
        return store.find("episodeRecords", "idkey", r.param("sessionid")) == null ? StubServer.ok(null) : updateSession(r);
    }

    /** A minute more of the user's study time on the course. */
    private Object addMinute(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null || store.find("courses", "pkid", r.param("pk_object")) == null) {
            return StubServer.fail(user == null ? SIGNED_OUT : "课程不存在");
        }
        JSONObject record = record(user, Long.parseLong(r.param("pk_object")));
        record.put("minutes", record.getIntValue("minutes") + 1);
        return StubServer.ok(null);
    }

    /** The few bytes of an MP4 header, as a video is served. */
    private static final byte[] MP4 = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
            'i', 's', 'o', 'm', 'm', 'p', '4', '1'};

    /**
     * A courseware video: the few bytes of an MP4 header, with the courseware's length (duration,
     * seconds) in an X-Content-Duration header; a live broadcast's playback (playback_url) as
     * long as the broadcast ran.
     */
    private Object video(StubServer.Request r) throws java.io.FileNotFoundException {
        for (Object o : store.list("courseEpisodes")) {
            JSONObject ware = ((JSONObject) o).getJSONObject("courseware");
            String url = ware == null ? null : ware.getString("url");
            if (url != null && !url.isEmpty() && r.path.endsWith(url)) {
                r.exchange.getResponseHeaders().set("X-Content-Duration", String.valueOf(ware.getIntValue("duration")));
                return MP4;
            }
        }
        JSONObject live = store.find("liveBroadcasts", "playback_url", r.path);
        if (live != null) {
            long seconds = (live.getLongValue("end_datetime") - live.getLongValue("start_datetime")) / 1000;
            r.exchange.getResponseHeaders().set("X-Content-Duration", String.valueOf(seconds));
            return MP4;
        }
        throw new java.io.FileNotFoundException(r.path);
    }

    /** A courseware document: a one-page PDF naming the file. */
    private Object pdf(StubServer.Request r) {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        String page = "BT /F1 18 Tf 40 100 Td (" + name + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 200] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + page.length() + " >>\nstream\n" + page + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    private JSONObject personOf(JSONObject record) {
        JSONObject person = new JSONObject(true);
        person.put("pk_person", record.getLongValue("pk_person"));
        return person;
    }

    private List<JSONObject> episodes(long course) {
        List<JSONObject> episodes = new ArrayList<>();
        for (Object o : store.list("courseEpisodes")) {
            if (((JSONObject) o).getLongValue("pk_course") == course) {
                episodes.add((JSONObject) o);
            }
        }
        episodes.sort(Comparator.comparingInt(e -> e.getIntValue("seq")));
        return episodes;
    }

    private JSONObject episodeRecord(JSONObject user, long episode) {
        for (Object o : store.list("episodeRecords")) {
            JSONObject record = (JSONObject) o;
            if (record.getLongValue("pk_person") == user.getLongValue("pk_person") && record.getLongValue("pk_episode") == episode) {
                return record;
            }
        }
        return null;
    }

    // ---- rating ----

    /** The rating items of a course: each with the average of all grades and the user's own (0: none). */
    private Object evaluates(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        long course = Long.parseLong(r.param("pk_course"));
        JSONArray items = new JSONArray();
        for (Object o : store.list("evaluates")) {
            JSONObject evaluate = (JSONObject) o;
            double sum = 0;
            int count = 0;
            int own = 0;
            for (Object g : store.list("evaluateGrades")) {
                JSONObject grade = (JSONObject) g;
                if (grade.getLongValue("pk_course") == course && grade.getLongValue("pk_evaluate") == evaluate.getLongValue("pkid")) {
                    sum += grade.getIntValue("grade");
                    count++;
                    if (grade.getLongValue("pk_person") == user.getLongValue("pk_person")) {
                        own = grade.getIntValue("grade");
                    }
                }
            }
            JSONObject item = new JSONObject(true);
            item.put("pkid", evaluate.getLongValue("pkid"));
            item.put("content", evaluate.getString("content"));
            item.put("avg_grade", count == 0 ? 0 : sum / count);
            item.put("grade", own);
            items.add(item);
        }
        return StubServer.ok(items);
    }

    /** Stores the user's grades ("course,pk_evaluate,grade"), the last given for an item counting. */
    private Object addGrades(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        for (Object o : JSON.parseObject(r.param("__json")).getJSONArray("gradeArray")) {
            String[] parts = String.valueOf(o).split(",");
            JSONObject grade = null;
            for (Object g : store.list("evaluateGrades")) {
                JSONObject given = (JSONObject) g;
                if (given.getLongValue("pk_person") == user.getLongValue("pk_person")
                        && given.getString("pk_course").equals(parts[0]) && given.getString("pk_evaluate").equals(parts[1])) {
                    grade = given;
                }
            }
            if (grade == null) {
                grade = new JSONObject(true);
                grade.put("pk_person", user.getLongValue("pk_person"));
                grade.put("pk_course", Long.parseLong(parts[0]));
                grade.put("pk_evaluate", Long.parseLong(parts[1]));
                store.list("evaluateGrades").add(grade);
            }
            grade.put("grade", Integer.parseInt(parts[2]));
        }
        return StubServer.ok(null);
    }

    // ---- appraisal ----

    /** The appraisal questions of a course open to appraisal, each with the user's score so far. */
    private Object appraiseQuestions(StubServer.Request r) {
        JSONObject user = store.session(r);
        JSONObject course = store.find("courses", "pkid", r.param("pk_course"));
        if (user == null || course == null || !course.getBooleanValue("is_appraise")) {
            return StubServer.fail(user == null ? SIGNED_OUT : "该课程不参与评优");
        }
        JSONArray questions = new JSONArray();
        for (Object o : store.list("appraiseQuestions")) {
            JSONObject item = copy((JSONObject) o);
            JSONObject score = appraiseRecord(user, course.getLongValue("pkid"), item.getLongValue("pkid"));
            item.put("my_score", score == null ? 0 : score.getIntValue("score"));
            questions.add(item);
        }
        return StubServer.ok(questions);
    }

    /** Saves the user's score of one question (within its maximum). */
    private Object appraiseScore(StubServer.Request r) {
        JSONObject user = store.session(r);
        JSONObject question = store.find("appraiseQuestions", "pkid", r.param("pk_appraise_question"));
        int score = Integer.parseInt(r.param("score"));
        if (user == null || question == null || score < 0 || score > question.getIntValue("max_score")) {
            return StubServer.fail(user == null ? SIGNED_OUT : "评分无效");
        }
        long course = Long.parseLong(r.param("pk_course"));
        JSONObject record = appraiseRecord(user, course, question.getLongValue("pkid"));
        if (record == null) {
            record = new JSONObject(true);
            record.put("pk_person", user.getLongValue("pk_person"));
            record.put("pk_course", course);
            record.put("pk_appraise_question", question.getLongValue("pkid"));
            store.list("appraiseRecords").add(record);
        }
        record.put("score", score);
        return StubServer.ok(null);
    }

    /** Completes the user's appraisal of the course with the total of the saved scores. */
    private Object completeAppraise(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        long course = Long.parseLong(r.param("pk_course"));
        int total = 0;
        for (Object o : store.list("appraiseQuestions")) {
            JSONObject score = appraiseRecord(user, course, ((JSONObject) o).getLongValue("pkid"));
            total += score == null ? 0 : score.getIntValue("score");
        }
        JSONObject record = record(user, course);
        record.put("is_complete", true);
        record.put("appraise_score", total);
        return StubServer.ok(total);
    }

    private JSONObject appraiseRecord(JSONObject user, long course, long question) {
        for (Object o : store.list("appraiseRecords")) {
            JSONObject record = (JSONObject) o;
            if (record.getLongValue("pk_person") == user.getLongValue("pk_person") && record.getLongValue("pk_course") == course
                    && record.getLongValue("pk_appraise_question") == question) {
                return record;
            }
        }
        return null;
    }

    // ---- assessment exams ----

    /** The exams arranged for a course, with their times as the list shows them. */
    private Object courseExams(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
        JSONArray exams = new JSONArray();
        for (Object o : store.list("courseExams")) {
            JSONObject exam = (JSONObject) o;
            if (String.valueOf(exam.getLongValue("pk_course")).equals(r.param("pk_course"))) {
                JSONObject item = copy(exam);
                item.put("start_time", format.format(new java.util.Date(exam.getLongValue("timeof_start"))));
                item.put("end_time", format.format(new java.util.Date(exam.getLongValue("timeof_end"))));
                item.put("sys_time", System.currentTimeMillis());
                JSONObject taken = null;
                for (Object t : store.list("courseExamScores")) {
                    JSONObject score = (JSONObject) t;
                    if (score.getLongValue("pk_person") == user.getLongValue("pk_person")
                            && score.getLongValue("pk_arrange") == exam.getLongValue("pkid")) {
                        taken = score;
                    }
                }
                // The user's own state: 0 not yet taken, 2 answered (with the score).
                item.put("exam_status", taken == null ? "0" : "2");
                item.put("stu_score", taken == null ? 0 : taken.getDoubleValue("score"));
                exams.add(item);
            }
        }
        return StubServer.ok(exams);
    }

    // ---- my courses ----

    /**
     * One page of the user's courses: the forced ones (forced, or for the user's position), or
     * those the user has joined, last opened first.
     */
    private Object myCourses(StubServer.Request r, boolean forced) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        List<JSONObject> mine = new ArrayList<>();
        for (Object o : store.list("courses")) {
            JSONObject course = (JSONObject) o;
            JSONObject record = existingRecord(user, course.getLongValue("pkid"));
            if (forced ? isForced(course, user) : record != null) {
                JSONObject item = course(user, course);
                item.put("timeof_lastopen", record == null ? 0 : record.getLongValue("timeof_lastopen"));
                mine.add(item);
            }
        }
        if (!forced) {
            mine.sort(Comparator.comparingLong((JSONObject c) -> c.getLongValue("timeof_lastopen")).reversed());
        }
        return StubServer.ok(HomeApi.links(r, page(r, mine)));
    }

    private static boolean isForced(JSONObject course, JSONObject user) {
        Object forced = course.get("forced");
        if (Boolean.TRUE.equals(forced) || (forced instanceof Number && ((Number) forced).intValue() == 1)) {
            return true;
        }
        JSONArray positions = course.getJSONArray("coursePositions");
        for (int i = 0; positions != null && i < positions.size(); i++) {
            if (positions.getJSONObject(i).getLongValue("pk_pos_type") == user.getLongValue("pk_pos_type")) {
                return true;
            }
        }
        return false;
    }

    /** The courses open to appraisal; as a judge (is_judges) those the user is to appraise. */
    private Object appraiseCourses(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        boolean judge = Boolean.parseBoolean(r.param("is_judges"));
        JSONArray courses = new JSONArray();
        for (Object o : store.list("courses")) {
            JSONObject course = (JSONObject) o;
            JSONArray judges = course.getJSONArray("judges");
            if (course.getBooleanValue("is_appraise")
                    && (!judge || (judges != null && judges.contains(user.getIntValue("pk_person"))))) {
                courses.add(course(user, course));
            }
        }
        return StubServer.ok(HomeApi.links(r, courses));
    }

    // ---- helpers ----

    /** A course with the user's own state: joined and finished (reg_state), seen. */
    private JSONObject course(JSONObject user, JSONObject course) {
        JSONObject item = copy(course);
        JSONObject record = existingRecord(user, course.getLongValue("pkid"));
        item.put("readed", record != null && record.getBooleanValue("readed"));
        item.put("reg_state", record == null ? 0 : record.getIntValue("reg_state"));
        item.put("is_complete", record != null && record.getBooleanValue("is_complete"));
        item.remove("experts");
        item.remove("tags");
        return item;
    }

    private JSONObject existingRecord(JSONObject user, long course) {
        for (Object o : store.list("courseRecords")) {
            JSONObject record = (JSONObject) o;
            if (record.getLongValue("pk_person") == user.getLongValue("pk_person") && record.getLongValue("pk_course") == course) {
                return record;
            }
        }
        return null;
    }

    /** The user's record of the course, made (joined, reg_state 1) on first use. */
    private JSONObject record(JSONObject user, long course) {
        JSONObject record = existingRecord(user, course);
        if (record == null) {
            record = new JSONObject(true);
            record.put("pk_person", user.getLongValue("pk_person"));
            record.put("pk_course", course);
            record.put("reg_state", 1);
            record.put("readed", false);
            record.put("minutes", 0);
            store.list("courseRecords").add(record);
        }
        record.put("timeof_lastopen", System.currentTimeMillis());
        return record;
    }

    private double averageGrade(long course) {
        double sum = 0;
        int count = 0;
        for (Object o : store.list("evaluateGrades")) {
            JSONObject grade = (JSONObject) o;
            if (grade.getLongValue("pk_course") == course) {
                sum += grade.getDoubleValue("grade");
                count++;
            }
        }
        return count == 0 ? 0 : sum / count;
    }

    private int postCount(long course) {
        int count = 0;
        for (Object o : store.list("posts")) {
            JSONObject post = (JSONObject) o;
            if ("lms_course".equals(post.getString("object_type")) && post.getLongValue("pk_object") == course) {
                count++;
            }
        }
        return count;
    }

    private static JSONObject copy(JSONObject item) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(item);
        return copy;
    }

    /** One page ("_p" = "page.size") of the items: currentPage, pageCount, recordCount, recordList. */
    static JSONObject page(StubServer.Request r, List<JSONObject> all) {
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
}
