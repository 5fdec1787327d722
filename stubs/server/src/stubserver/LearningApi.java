/*
 * Part of the stub server (see StubServer): live broadcasts (list, enter/leave records, watch
 * time; the player's position reports are CourseApi's), yearly study time, e-books, required
 * courses, learning exchange articles, class and expert course lists, rankings and credits.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

class LearningApi {

    private static final String SIGNED_OUT = "登录已失效，请重新登录";

    private final Store store;

    LearningApi(StubServer server, Store store) {
        this.store = store;
        server.service("liveBroadcastService/getLiveBroadcastsPages.json", this::lives);
        server.service("liveRecordService/insertRecord.json", this::liveRecord);
        server.service("liveRecordService/refreshLiveRecord.json", r -> refreshLive(r, false));
        server.service("videoDurationService/updateLiveDuration.json", r -> refreshLive(r, true));
        server.service("barrageRecordService/addBarrageRecord.json", this::barrage);
        server.service("videoDurationService/getCourseInfo.json", r -> studyTime(r, false));
        server.service("videoDurationService/getLiveInfo.json", r -> studyTime(r, true));
        server.service("ebookCatalogService/getCatalogs.json", this::ebookCatalogs);
        server.service("ebookService/listPageEbook.json", this::ebooks);
        server.service("ebookService/listPageMyHistoryEbook.json", this::myEbooks);
        server.service("ebookHistoryService/updateMyHistoryEbook.json", this::readEbook);
        server.service("ebookHistoryService/deleteMyHistoryEbook.json", this::deleteEbookHistory);
        server.service("coursePortalService/getCourseList.json", this::requiredCourses);
        server.service("coursePortalService/getCourseDetail.json", this::requiredCourse);
        server.service("forumService/getPostsByCourseId.json", this::coursePosts);
        server.service("forumService/newCourseComment.json", this::newComment);
        server.service("forumService/updateCourseComment.json", this::updateComment);
        server.service("forumService/thumbupPost.json", r -> thumb(r, true));
        server.service("forumService/unthumbupPost.json", r -> thumb(r, false));
        server.service("articleService/getArticlePersonPic.json", this::exchangeArticles);
        server.service("workshopService/getWorkshopCourses.json", this::workshopCourses);
        server.service("courseService/getCourseByTeacher.json", this::teacherCourses);
        server.service("personService/getBranchBoard.json", r -> branchBoard(r));
        server.service("personService/getBranchYearBoard.json", r -> branchBoard(r));
        server.service("personService/getMemberBoard.json", this::memberBoard);
        server.service("personService/getMemberYearBoard.json", this::memberBoard);
        server.service("personService/getQuarterMemberBoard.json", this::memberBoard);
        server.service("pointRankService/getPersonRanks.json", this::personRanks);
        server.service("pointRankService/getCorpRanks.json", this::corpRanks);
        server.service("workshopPointService/getPersonPointRank.json", this::workshopPointRank);
        server.service("workshopPointService/getArranges.json", this::workshopArranges);
        server.service("studyDetailService/getRanks.json", this::creditRanks);
        server.service("studyDetailService/getStudyDetailByPerson.json", this::creditDetail);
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

    /** Keeps a text that the user sent to the room's barrage. */
    private Object barrage(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject live = store.find("liveBroadcasts", "pkid", r.param("pk_live_broadcast"));
        if (live == null) {
            return StubServer.fail("直播不存在");
        }
        JSONObject record = new JSONObject(true);
        record.put("pk_person", user.getLongValue("pk_person"));
        record.put("pk_live_broadcast", live.getLongValue("pkid"));
        record.put("text", r.param("text"));
        record.put("time", System.currentTimeMillis());
        store.list("barrageRecords").add(record);
        return StubServer.ok(true);
    }

    /**
     * A watcher still in the room: refreshLiveRecord marks the user's record as refreshed now,
     * updateLiveDuration (minute) counts one more minute of watch time.
     */
    private Object refreshLive(StubServer.Request r, boolean minute) {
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
        if (minute) {
            record.put("minutes", record.getIntValue("minutes") + 1);
        } else {
            record.put("refreshed", System.currentTimeMillis());
        }
        return StubServer.ok(null);
    }

    // ---- yearly study time ----

    /**
     * The user's study time of courses (courseRecords, dated by their last opening) or of lives
     * (liveRecords, dated by the live's start) in the months begin_date..end_date ("yyyy-MM").
     */
    private Object studyTime(StubServer.Request r, boolean lives) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        String begin = r.param("begin_date");
        String end = r.param("end_date");
        JSONArray infos = new JSONArray();
        int sum = 0;
        for (Object o : store.list(lives ? "liveRecords" : "courseRecords")) {
            JSONObject record = (JSONObject) o;
            if (record.getLongValue("pk_person") != user.getLongValue("pk_person")) {
                continue;
            }
            JSONObject info = new JSONObject(true);
            long when;
            if (lives) {
                JSONObject live = store.find("liveBroadcasts", "pkid", record.getLong("pk_live_broadcast"));
                if (live == null) {
                    continue;
                }
                when = live.getLongValue("start_datetime");
                for (String key : new String[]{"pkid", "title", "url", "playback_url", "start_datetime", "end_datetime", "introduce"}) {
                    info.put(key, live.get(key));
                }
                info.put("pk_live_broadcast", live.getLongValue("pkid"));
            } else {
                JSONObject course = store.find("courses", "pkid", record.getLong("pk_course"));
                if (course == null || !record.containsKey("timeof_lastopen")) {
                    continue;
                }
                when = record.getLongValue("timeof_lastopen");
                info.put("pk_course", course.getLongValue("pkid"));
                info.put("course_name", course.getString("course_name"));
                info.put("reg_state", record.getString("reg_state"));
            }
            String month = new SimpleDateFormat("yyyy-MM").format(new Date(when));
            if ((begin != null && month.compareTo(begin) < 0) || (end != null && month.compareTo(end) > 0)) {
                continue;
            }
            info.put("pk_person", user.getLongValue("pk_person"));
            info.put("createon", when);
            info.put("duration", record.getIntValue("minutes"));
            sum += record.getIntValue("minutes");
            infos.add(info);
        }
        JSONObject data = new JSONObject(true);
        data.put(lives ? "liveinfos" : "courseinfos", infos);
        data.put("sumduration", sum);
        return StubServer.ok(HomeApi.links(r, data));
    }

    // ---- e-books ----

    private Object ebookCatalogs(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONArray catalogs = new JSONArray();
        for (Object o : store.list("ebookCatalogs")) {
            JSONObject catalog = copy((JSONObject) o);
            catalog.put("contain", visible("ebooks", unit(r, user),
                    b -> b.getLongValue("pk_catalog") == catalog.getLongValue("pkid")).size());
            catalogs.add(catalog);
        }
        return StubServer.ok(HomeApi.links(r, catalogs));
    }

    /** The books of a catalog (pk_catalog 0: of all) whose name or introduction has the keyword. */
    private Object ebooks(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        long catalog = r.param("pk_catalog") == null ? 0 : Long.parseLong(r.param("pk_catalog"));
        String keyword = r.param("keywordtext") == null ? "" : r.param("keywordtext");
        List<JSONObject> books = visible("ebooks", unit(r, user),
                b -> (catalog == 0 || b.getLongValue("pk_catalog") == catalog) && hasKeyword(b, keyword));
        return StubServer.ok(HomeApi.links(r, page(r, books)));
    }

    /** The user's reading history, last read first, each book with its history key. */
    private Object myEbooks(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        String keyword = r.param("keywordtext") == null ? "" : r.param("keywordtext");
        List<JSONObject> books = new ArrayList<>();
        for (JSONObject history : mine("ebookHistory", user)) {
            JSONObject book = store.find("ebooks", "pkid", history.getLong("pk_ebook"));
            if (book != null && hasKeyword(book, keyword)) {
                JSONObject item = copy(book);
                item.put("pk_ebook_history", history.getLongValue("pkid"));
                item.put("read_time", history.getLongValue("read_time"));
                books.add(item);
            }
        }
        books.sort((a, b) -> Long.compare(b.getLongValue("read_time"), a.getLongValue("read_time")));
        return StubServer.ok(HomeApi.links(r, page(r, books)));
    }

    private Object readEbook(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        if (store.find("ebooks", "pkid", r.param("pk_ebook")) == null) {
            return StubServer.fail("图书不存在");
        }
        JSONObject history = null;
        for (JSONObject item : mine("ebookHistory", user)) {
            if (item.getString("pk_ebook").equals(r.param("pk_ebook"))) {
                history = item;
            }
        }
        if (history == null) {
            history = new JSONObject(true);
            history.put("pkid", store.nextId("ebookHistory", "pkid"));
            history.put("pk_person", user.getLongValue("pk_person"));
            history.put("pk_ebook", Long.parseLong(r.param("pk_ebook")));
            store.list("ebookHistory").add(history);
        }
        history.put("read_time", System.currentTimeMillis());
        return StubServer.ok(null);
    }

    private Object deleteEbookHistory(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        boolean removed = store.list("ebookHistory").removeIf(o -> ((JSONObject) o).getString("pkid").equals(r.param("pkid"))
                && ((JSONObject) o).getLongValue("pk_person") == user.getLongValue("pk_person"));
        return removed ? StubServer.ok(null) : StubServer.fail("阅读记录不存在");
    }

    private static boolean hasKeyword(JSONObject book, String keyword) {
        return keyword.isEmpty() || String.valueOf(book.getString("ebook_name")).contains(keyword)
                || String.valueOf(book.getString("introduce")).contains(keyword);
    }

    // ---- required courses ----

    private Object requiredCourses(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONArray list = new JSONArray();
        for (JSONObject course : visible("requiredCourses", unit(r, user), c -> true)) {
            list.add(requiredCourse(user, course));
        }
        return StubServer.ok(HomeApi.links(r, list));
    }

    /** A required course as a row, with the user's finished mark (reg_state 1). */
    static JSONObject requiredCourse(JSONObject user, JSONObject course) {
        JSONObject item = new JSONObject(true);
        for (String key : new String[]{"pkid", "course_name", "cover_pic", "highlights", "dateof_start", "dateof_end", "seq"}) {
            item.put(key, course.get(key));
        }
        item.put("published", true);
        item.put("reg_state", contains(course.getJSONArray("finishedBy"), user.getLongValue("pk_person")) ? 1 : 0);
        return item;
    }

    private Object requiredCourse(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject course = store.find("requiredCourses", "pkid", r.param("pkid"));
        if (course == null) {
            return StubServer.fail("课程不存在");
        }
        JSONObject detail = new JSONObject(true);
        detail.put("course", requiredCourse(user, course));
        detail.put("expired", course.getLongValue("dateof_end") < System.currentTimeMillis());
        detail.put("readmores", course.getJSONArray("readmores"));
        detail.put("episodes", course.getJSONArray("episodes"));
        detail.put("testArrangeId", course.getIntValue("testArrangeId"));
        JSONObject score = null;
        for (JSONObject record : mine("requiredTestRecords", user)) {
            if (record.getLongValue("pk_course") == course.getLongValue("pkid")) {
                score = record;
            }
        }
        detail.put("testRecord", score);
        detail.put("posts", posts(user, course.getLongValue("pkid")));
        JSONObject myComment = null;
        for (JSONObject post : mine("courseComments", user)) {
            if (post.getLongValue("pk_topic") == course.getLongValue("pkid")) {
                myComment = post(user, post);
            }
        }
        detail.put("myComment", myComment);
        return StubServer.ok(HomeApi.links(r, detail));
    }

    /** The comments on a course, most thumbs first, each with the user's own thumb mark. */
    private JSONArray posts(JSONObject user, long course) {
        List<JSONObject> posts = new ArrayList<>();
        for (Object o : store.list("courseComments")) {
            JSONObject post = (JSONObject) o;
            if (post.getLongValue("pk_topic") == course) {
                posts.add(post(user, post));
            }
        }
        posts.sort((a, b) -> b.getIntValue("thumbupcount") - a.getIntValue("thumbupcount"));
        return new JSONArray(new ArrayList<>(posts));
    }

    private JSONObject post(JSONObject user, JSONObject post) {
        JSONObject item = copy(post);
        JSONArray thumbers = post.getJSONArray("thumbers");
        item.remove("thumbers");
        item.put("thumbupcount", thumbers == null ? 0 : thumbers.size());
        item.put("ithumbup", contains(thumbers, user.getLongValue("pk_person")));
        JSONObject author = store.find("users", "pk_person", post.getLong("pk_author"));
        item.put("psnname", author == null ? "" : author.getString("psnname"));
        item.putIfAbsent("modifiedon", post.getLongValue("createon"));
        return item;
    }

    private Object coursePosts(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        return StubServer.ok(HomeApi.links(r, posts(user, Long.parseLong(r.param("pkCourse")))));
    }

    private Object newComment(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject course = store.find("requiredCourses", "pkid", r.param("pkCourse"));
        if (course == null) {
            return StubServer.fail("课程不存在");
        }
        if (course.getLongValue("dateof_end") < System.currentTimeMillis()) {
            return StubServer.fail("课程已结束");
        }
        JSONObject post = new JSONObject(true);
        post.put("pkid", store.nextId("courseComments", "pkid"));
        post.put("pk_topic", course.getLongValue("pkid"));
        post.put("pk_author", user.getLongValue("pk_person"));
        post.put("content", r.param("content"));
        post.put("createon", System.currentTimeMillis());
        post.put("thumbers", new JSONArray());
        store.list("courseComments").add(post);
        return StubServer.ok(post(user, post));
    }

    private Object updateComment(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject post = store.find("courseComments", "pkid", r.param("pkPost"));
        if (post == null || post.getLongValue("pk_author") != user.getLongValue("pk_person")) {
            return StubServer.ok(false);
        }
        post.put("content", r.param("content"));
        post.put("modifiedon", System.currentTimeMillis());
        return StubServer.ok(true);
    }

    /** Thumbs a comment up or takes the thumb back; data is the new count. */
    private Object thumb(StubServer.Request r, boolean up) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject post = store.find("courseComments", "pkid", r.param("pkPost"));
        if (post == null) {
            return StubServer.fail("评论不存在");
        }
        JSONArray thumbers = post.getJSONArray("thumbers");
        if (thumbers == null) {
            thumbers = new JSONArray();
            post.put("thumbers", thumbers);
        }
        long me = user.getLongValue("pk_person");
        thumbers.removeIf(p -> ((Number) p).longValue() == me);
        if (up) {
            thumbers.add(me);
        }
        return StubServer.ok(thumbers.size());
    }

    // ---- learning exchange articles ----

    /** One page of a catalog's articles, newest first, with their authors' pictures. */
    private Object exchangeArticles(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        long catalog = Long.parseLong(r.param("pk_catalog"));
        String unit = unit(r, user);
        List<JSONObject> articles = new ArrayList<>();
        for (JSONObject article : visible("articles", unit, a -> a.getLongValue("pk_catalog") == catalog)) {
            JSONObject item = copy(article);
            item.remove("content");
            item.put("approve_time", article.getLongValue("createon"));
            JSONObject author = store.find("users", "psnname", article.getString("author_psnname"));
            item.put("author_img", author == null ? null : author.getString("img_url"));
            articles.add(item);
        }
        articles.sort((a, b) -> Long.compare(b.getLongValue("createon"), a.getLongValue("createon")));
        return StubServer.ok(HomeApi.links(r, page(r, articles)));
    }

    // ---- course lists ----

    private Object workshopCourses(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject workshop = store.find("workshops", "pkid", r.param("pk_workshop"));
        if (workshop == null) {
            return StubServer.fail("工作室不存在");
        }
        JSONArray courses = new JSONArray();
        JSONArray ids = workshop.getJSONArray("courses");
        for (int i = 0; ids != null && i < ids.size(); i++) {
            JSONObject course = store.find("courses", "pkid", ids.get(i));
            if (course != null) {
                courses.add(courseRow(user, course));
            }
        }
        return StubServer.ok(HomeApi.links(r, courses));
    }

    /** A course as a HomeTypeFive row (its server keys), with the user's state (reg_state) and last opening. */
    private JSONObject courseRow(JSONObject user, JSONObject course) {
        JSONObject row = new JSONObject(true);
        row.put("pkid", course.getLongValue("pkid"));
        row.put("course_name", course.getString("course_name"));
        row.put("img_url", course.getString("img_url"));
        row.put("read_count", course.getIntValue("read_count"));
        row.put("thumbup_count", course.getIntValue("thumbup_count"));
        row.put("forced", course.get("forced"));
        row.put("coursePositions", course.get("coursePositions"));
        row.put("pk_catagory", course.getIntValue("pk_catagory"));
        for (JSONObject record : mine("courseRecords", user)) {
            if (record.getLongValue("pk_course") == course.getLongValue("pkid")) {
                row.put("reg_state", record.getIntValue("reg_state"));
                row.put("timeof_lastopen", record.getLongValue("timeof_lastopen"));
            }
        }
        return row;
    }

    /** The courses an expert teaches: linked to the expert in courseExperts, or naming the expert as their own. */
    private Object teacherCourses(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        if (store.find("experts", "pkid", r.param("pk_expert")) == null) {
            return StubServer.fail("讲师不存在");
        }
        JSONArray courses = new JSONArray();
        for (Object o : store.list("courses")) {
            JSONObject course = (JSONObject) o;
            boolean linked = String.valueOf(course.getLongValue("pk_expert")).equals(r.param("pk_expert"));
            for (Object l : store.list("courseExperts")) {
                JSONObject link = (JSONObject) l;
                linked |= link.getLongValue("pk_course") == course.getLongValue("pkid")
                        && link.getString("pk_expert").equals(r.param("pk_expert"));
            }
            if (linked) {
                JSONObject row = new JSONObject(true);
                row.put("pkid", course.getLongValue("pkid"));
                row.put("course_name", course.getString("course_name"));
                row.put("img_url", course.getString("img_url"));
                courses.add(row);
            }
        }
        return StubServer.ok(HomeApi.links(r, courses));
    }

    // ---- rankings and credits ----

    /** Points of a person earned in [from, to) (pointLog). */
    private int points(long person, long from, long to) {
        int sum = 0;
        for (Object o : store.list("pointLog")) {
            JSONObject entry = (JSONObject) o;
            long time = entry.getLongValue("time");
            if (entry.getLongValue("pk_person") == person && time >= from && time < to) {
                sum += entry.getIntValue("point");
            }
        }
        return sum;
    }

    /** [start, end) of the month (1-12) or else the quarter (1-4) of the year; of the whole year when both are 0. */
    private static long[] period(int year, int month, int quarter) {
        Calendar from = Calendar.getInstance();
        from.clear();
        from.set(Calendar.YEAR, year);
        Calendar to = (Calendar) from.clone();
        if (month > 0) {
            from.set(Calendar.MONTH, month - 1);
            to.set(Calendar.MONTH, month);
        } else if (quarter > 0) {
            from.set(Calendar.MONTH, (quarter - 1) * 3);
            to.set(Calendar.MONTH, quarter * 3);
        } else {
            to.set(Calendar.YEAR, year + 1);
        }
        return new long[]{from.getTimeInMillis(), to.getTimeInMillis()};
    }

    private static int now(int field) {
        return Calendar.getInstance().get(field) + (field == Calendar.MONTH ? 1 : 0);
    }

    /** The units (leaf domains), this month's and this year's points of their people, by the function's period. */
    private Object branchBoard(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        boolean year = r.path.endsWith("getBranchYearBoard.json");
        String keyword = r.param("keywords") == null ? "" : r.param("keywords");
        long[] month = period(now(Calendar.YEAR), now(Calendar.MONTH), 0);
        long[] wholeYear = period(now(Calendar.YEAR), 0, 0);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject unit : units()) {
            if (!unit.getString("code_name").contains(keyword)) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            row.put("code_name", unit.getString("code_name"));
            int score = 0;
            int scoreYear = 0;
            for (JSONObject person : people(unit.getString("code_id"))) {
                score += points(person.getLongValue("pk_person"), month[0], month[1]);
                scoreYear += points(person.getLongValue("pk_person"), wholeYear[0], wholeYear[1]);
            }
            row.put("score", score);
            row.put("score_year", scoreYear);
            rows.add(row);
        }
        rows.sort((a, b) -> b.getIntValue(year ? "score_year" : "score") - a.getIntValue(year ? "score_year" : "score"));
        return StubServer.ok(limit(rows, r.param("num")));
    }

    /** The people of the user's unit by this month's, quarter's or year's points; keywords: in the name. */
    private Object memberBoard(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        String function = r.path.substring(r.path.lastIndexOf('/') + 1);
        long[] span = function.startsWith("getMemberYear") ? period(now(Calendar.YEAR), 0, 0)
                : function.startsWith("getQuarter") ? period(now(Calendar.YEAR), 0, (now(Calendar.MONTH) + 2) / 3)
                : period(now(Calendar.YEAR), now(Calendar.MONTH), 0);
        long[] wholeYear = period(now(Calendar.YEAR), 0, 0);
        String keyword = r.param("keywords") == null ? "" : r.param("keywords");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject person : people(unit(r, user))) {
            if (person.getString("psnname").contains(keyword)) {
                JSONObject row = new JSONObject(true);
                row.put("psnname", person.getString("psnname"));
                row.put("score", points(person.getLongValue("pk_person"), span[0], span[1]));
                row.put("score_year", points(person.getLongValue("pk_person"), wholeYear[0], wholeYear[1]));
                rows.add(row);
            }
        }
        String key = function.startsWith("getMemberYear") ? "score_year" : "score";
        rows.sort((a, b) -> b.getIntValue(key) - a.getIntValue(key));
        return StubServer.ok(limit(rows, r.param("num")));
    }

    /** The top hundred people of all units by their points in the year and month or quarter asked. */
    private Object personRanks(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        long[] span = period(Integer.parseInt(r.param("year")), intParam(r, "month"), intParam(r, "quarter"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject unit : units()) {
            for (JSONObject person : people(unit.getString("code_id"))) {
                JSONObject row = new JSONObject(true);
                row.put("name", person.getString("psnname"));
                row.put("corp", unit.getString("code_name"));
                row.put("point", points(person.getLongValue("pk_person"), span[0], span[1]));
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Double.compare(b.getDoubleValue("point"), a.getDoubleValue("point")));
        return StubServer.ok(limit(rows, "100"));
    }

    /** The units by their people's points in the quarter of the year asked. */
    private Object corpRanks(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        long[] span = period(Integer.parseInt(r.param("year")), 0, intParam(r, "quarter"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject unit : units()) {
            int sum = 0;
            for (JSONObject person : people(unit.getString("code_id"))) {
                sum += points(person.getLongValue("pk_person"), span[0], span[1]);
            }
            JSONObject row = new JSONObject(true);
            row.put("name", unit.getString("code_name"));
            row.put("corp", unit.getString("code_name"));
            row.put("point", sum);
            rows.add(row);
        }
        rows.sort((a, b) -> Double.compare(b.getDoubleValue("point"), a.getDoubleValue("point")));
        return StubServer.ok(rows);
    }

    /**
     * People by their on-site learning points (workshopPoints) in pyear and pmonth or pquarter,
     * against the points planned for such a period; the user's own row (or null) comes first.
     */
    private Object workshopPointRank(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        int month = intParam(r, "pmonth");
        int quarter = intParam(r, "pquarter");
        long[] span = period(Integer.parseInt(r.param("pyear")), month, quarter);
        float should = ((JSONObject) store.value("workshopPointPlan")).getFloatValue(month > 0 ? "month" : quarter > 0 ? "quarter" : "year");
        List<JSONObject> rows = new ArrayList<>();
        JSONObject mine = null;
        for (Object o : store.list("users")) {
            JSONObject person = (JSONObject) o;
            float sum = 0;
            for (JSONObject arrange : arranges(person.getLongValue("pk_person"))) {
                if (arrange.getLongValue("dateof_get") >= span[0] && arrange.getLongValue("dateof_get") < span[1]) {
                    sum += arrange.getFloatValue("point");
                }
            }
            if (sum > 0) {
                JSONObject row = new JSONObject(true);
                row.put("pk_person", person.getLongValue("pk_person"));
                row.put("psnname", person.getString("psnname"));
                row.put("username", person.getString("username"));
                row.put("get_point", sum);
                row.put("should_point", should);
                row.put("percent", Math.round(Math.min(100, sum * 100 / should)) + "%");
                rows.add(row);
                if (person == user) {
                    mine = row;
                }
            }
        }
        return StubServer.ok(withMine(ranked(rows, "get_point"), mine));
    }

    /** The ranking with the user's own row (null when the user has none) put first. */
    private static List<JSONObject> withMine(List<JSONObject> rows, JSONObject mine) {
        List<JSONObject> all = new ArrayList<>();
        all.add(mine == null ? null : copy(mine));
        all.addAll(rows);
        return all;
    }

    private Object workshopArranges(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        return StubServer.ok(arranges(Long.parseLong(r.param("pk_person"))));
    }

    private List<JSONObject> arranges(long person) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : store.list("workshopPoints")) {
            if (((JSONObject) o).getLongValue("pk_person") == person) {
                rows.add((JSONObject) o);
            }
        }
        rows.sort((a, b) -> Long.compare(b.getLongValue("dateof_get"), a.getLongValue("dateof_get")));
        return rows;
    }

    /**
     * The people of a continuing-education project by the credits they got (study_score), with
     * those asked of them; the user's own row (or null) comes first.
     */
    private Object creditRanks(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject project = store.find("studyProjects", "pkid", r.param("pk_project"));
        if (project == null) {
            return StubServer.fail("项目不存在");
        }
        float should = project.getFloatValue("should_point");
        List<JSONObject> rows = new ArrayList<>();
        JSONObject mine = null;
        for (Object o : project.getJSONArray("members")) {
            JSONObject person = store.find("users", "pk_person", o);
            float got = 0;
            for (JSONObject detail : credits(project, person.getLongValue("pk_person"))) {
                got += detail.getFloatValue("study_score");
            }
            JSONObject row = new JSONObject(true);
            row.put("pk_person", person.getLongValue("pk_person"));
            row.put("psnname", person.getString("psnname"));
            row.put("username", person.getString("username"));
            row.put("should_point", should);
            row.put("study_score", got);
            rows.add(row);
            if (person == user) {
                mine = row;
            }
        }
        return StubServer.ok(withMine(ranked(rows, "study_score"), mine));
    }

    private Object creditDetail(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject project = store.find("studyProjects", "pkid", r.param("pk_project"));
        if (project == null) {
            return StubServer.fail("项目不存在");
        }
        return StubServer.ok(credits(project, Long.parseLong(r.param("pk_person"))));
    }

    private List<JSONObject> credits(JSONObject project, long person) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : store.list("studyDetails")) {
            JSONObject detail = (JSONObject) o;
            if (detail.getLongValue("pk_project") == project.getLongValue("pkid") && detail.getLongValue("pk_person") == person) {
                rows.add(detail);
            }
        }
        return rows;
    }

    /** The rows sorted by the key, highest first, each with its rank (1, 2, …). */
    private static List<JSONObject> ranked(List<JSONObject> rows, String key) {
        rows.sort((a, b) -> Float.compare(b.getFloatValue(key), a.getFloatValue(key)));
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).put("rank", i + 1);
        }
        return rows;
    }

    /** The units people belong to: the leaves of the domain tree. */
    private List<JSONObject> units() {
        List<JSONObject> units = new ArrayList<>();
        for (Object o : store.list("domains")) {
            JSONArray children = ((JSONObject) o).getJSONArray("domain_children");
            for (int i = 0; children != null && i < children.size(); i++) {
                units.add(children.getJSONObject(i));
            }
        }
        return units;
    }

    private List<JSONObject> people(String unit) {
        List<JSONObject> people = new ArrayList<>();
        for (Object o : store.list("users")) {
            if (unit.equals(((JSONObject) o).getString("domainid"))) {
                people.add((JSONObject) o);
            }
        }
        return people;
    }

    private static int intParam(StubServer.Request r, String name) {
        String value = r.param(name);
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    private static List<JSONObject> limit(List<JSONObject> rows, String num) {
        int n = num == null || num.isEmpty() ? rows.size() : Integer.parseInt(num);
        return rows.size() > n ? new ArrayList<>(rows.subList(0, n)) : rows;
    }

    /** The rows of a list that belong to the user (pk_person). */
    private List<JSONObject> mine(String list, JSONObject user) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : store.list(list)) {
            if (((JSONObject) o).getLongValue("pk_person") == user.getLongValue("pk_person")
                    || ((JSONObject) o).getLongValue("pk_author") == user.getLongValue("pk_person")) {
                rows.add((JSONObject) o);
            }
        }
        return rows;
    }

    private static JSONObject copy(JSONObject item) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(item);
        return copy;
    }

    private static boolean contains(JSONArray list, long value) {
        for (int i = 0; list != null && i < list.size(); i++) {
            if (((Number) list.get(i)).longValue() == value) {
                return true;
            }
        }
        return false;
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
