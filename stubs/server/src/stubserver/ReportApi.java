/*
 * Part of the stub server (see StubServer): reports and the other screens. The
 * training report by unit and by tenant, a unit's or tenant's learners and the learners online in
 * a period, all counted from reportUnits/reportTenants/reportLearners for the year and month asked
 * (a learner's online_months_ago names the months, counted back from now, in which they were
 * online); the process-record report pages; a person's task book, its current score summed
 * from their pointRecords; the branch supervision chart of a year (partyOrgs, partyArticles,
 * partyCourses, each branch's absents counted from partyMembers and a course's finished list); the
 * study calendar (required courses I have not finished, and those whose reminder I have not sent
 * yet: calendarEvents holds the reminders sent); my skill-promotion path (skillProfiles, jobLevels of
 * my job type) and the courses of a job level (jobCourses); the job-position tree (positionTypes,
 * each below its parent's code) and setting my position; institution assessments I take part in
 * and have not submitted, their questions with my stored scores, scoring and submitting; the monthly
 * institution and yearly personnel evaluations of the period asked (evaluations; exam_status 2 once
 * I have evaluated); my practice settings (examConfigs) and the question banks whose name holds the
 * words typed (examCatalogs); the exam or survey arrangements of a type a class admin picks to
 * post into the class chat (exams).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

class ReportApi {

    private static final String SIGNED_OUT = "登录已失效，请重新登录";

    private final Store store;

    ReportApi(StubServer server, Store store) {
        this.store = store;
        server.service("trainingReportService/reportOrgList.json", this::unitReport);
        server.service("trainingReportService/reportPerList.json", this::unitLearners);
        server.service("trainingReportService/getTenantReport.json", this::tenantReport);
        server.service("trainingReportService/getTenantPsnReport.json", this::tenantLearners);
        server.service("trainingReportService/getPsnTrainReport.json", this::onlineLearners);
        server.service("reportService/getReportsByCustomer.json", this::reports);
        server.service("taskBookService/getTaskBookByOwner.json", this::taskBook);
        server.service("dudaoService/getDuDaoData.json", this::supervision);
        server.service("dudaoService/getOrgPersonByCourseUnfinsh.json", this::unfinished);
        server.service("calendarEventPortalService/getCalendarEvents.json", this::calendar);
        server.service("calendarEventPortalService/addCalendarEvent.json", this::remindSent);
        server.service("personService/getSkillPromotion.json", this::skillPromotion);
        server.service("coursePortalService/getJobCourses.json", this::jobCourses);
        server.service("positionTypeService/getPositionTypes.json", this::positionTypes);
        server.service("personService/updatePositionType.json", this::setPositionType);
        server.service("assessService/getMyAssesses.json", this::myAssesses);
        server.service("assessQuestionService/getMyAssessQuestions.json", this::assessQuestions);
        server.service("assessRecordService/addAssessRecord.json", this::scoreQuestion);
        server.service("assessMemberService/completeAssess.json", this::completeAssess);
        server.service("examArrangeService/getMonthlyList.json", r -> evaluations(r, "monthly"));
        server.service("examArrangeService/getRCPJList.json", r -> evaluations(r, "personnel"));
        server.service("examArrangeConfigService/getMyExamConfigInfo.json", this::practiceConfig);
        server.service("examCatalogService/getExamCatalog.json", this::findCatalogs);
        server.service("examArrangeConfigService/saveExamConfig.json", this::savePracticeConfig);
        server.service("examManageService/getExamArranges.json", this::arranges);
        server.route("page/report.htm", r -> "<html><body><h3>过程记录 " + r.param("pkid") + "</h3></body></html>");
    }

    /**
     * One page of the arrangements of a type (type), the latest start first; with unpublished=0
     * only the published ones.
     */
    private Object arranges(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject exam : all(store, "exams", e -> String.valueOf(e.getIntValue("type")).equals(r.param("type"))
                && (!"0".equals(r.param("unpublished")) || !e.containsKey("published") || e.getBooleanValue("published")))) {
            JSONObject item = new JSONObject(true);
            item.put("pkid", exam.getLongValue("pkid"));
            item.put("arrange_name", exam.getString("arrange_name"));
            item.put("timeof_start", exam.getLongValue("timeof_start"));
            item.put("timeof_end", exam.getLongValue("timeof_end"));
            rows.add(item);
        }
        rows.sort(Comparator.comparingLong((JSONObject e) -> e.getLongValue("timeof_start")).reversed());
        return StubServer.ok(page(rows, r.param("_p")));
    }

    // ---- helpers ----

    /** The rows of one page of _p ("page.size", e.g. "2.20"), and the page number. */
    static JSONObject page(List<?> rows, String p) {
        int page = 1;
        int size = 20;
        if (p != null && p.contains(".")) {
            page = Integer.parseInt(p.substring(0, p.indexOf('.')));
            size = Integer.parseInt(p.substring(p.indexOf('.') + 1));
        }
        JSONObject result = new JSONObject(true);
        result.put("currentPage", page);
        result.put("pageSize", size);
        result.put("totalCount", rows.size());
        int from = Math.min(rows.size(), (page - 1) * size);
        result.put("recordList", new JSONArray(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)))));
        return result;
    }

    private static List<JSONObject> all(Store store, String list, Predicate<JSONObject> keep) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : store.list(list)) {
            if (keep.test((JSONObject) o)) {
                rows.add((JSONObject) o);
            }
        }
        return rows;
    }

    /** Whether the learner was online in the year, and in the month if it is 1..12. */
    private static boolean online(JSONObject learner, String year, String month) {
        YearMonth now = YearMonth.now();
        JSONArray months = learner.getJSONArray("online_months_ago");
        for (int i = 0; months != null && i < months.size(); i++) {
            YearMonth at = now.minusMonths(months.getIntValue(i));
            if (String.valueOf(at.getYear()).equals(year)) {
                int m = month == null || month.isEmpty() ? 0 : Integer.parseInt(month);
                if (m < 1 || m > 12 || at.getMonthValue() == m) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String percent(int part, int whole) {
        return whole == 0 ? "0.00%" : String.format(Locale.ROOT, "%.2f%%", part * 100.0 / whole);
    }

    /** A learner as a report row. */
    private static JSONObject learnerRow(StubServer.Request r, JSONObject learner) {
        JSONObject row = new JSONObject(true);
        for (String key : new String[]{"psnname", "username", "course_count", "exam_count", "point", "img_url"}) {
            row.put(key, learner.get(key));
        }
        return (JSONObject) HomeApi.links(r, row);
    }

    /** Counts of a group of learners for the period: psn_count, online_count, per, per_point. */
    private static JSONObject counts(List<JSONObject> learners, StubServer.Request r) {
        int online = 0;
        double points = 0;
        for (JSONObject learner : learners) {
            if (online(learner, r.param("year"), r.param("month"))) {
                online++;
            }
            points += learner.getDoubleValue("point");
        }
        JSONObject counts = new JSONObject(true);
        counts.put("psn_count", learners.size());
        counts.put("online_count", online);
        counts.put("per", percent(online, learners.size()));
        counts.put("per_point", learners.isEmpty() ? 0 : Math.round(points * 100 / learners.size()) / 100.0);
        return counts;
    }

    /** Rows ranked by online rate, then online count, then their order in data.json. */
    private static void rank(List<JSONObject> rows) {
        rows.sort(Comparator.comparingDouble((JSONObject row) -> row.getIntValue("psn_count") == 0 ? 0
                : row.getIntValue("online_count") / (double) row.getIntValue("psn_count"))
                .thenComparingInt(row -> row.getIntValue("online_count")).reversed());
    }

    /** Learners ranked by points, best first. */
    private static List<JSONObject> byPoints(List<JSONObject> learners) {
        learners.sort(Comparator.comparingDouble((JSONObject l) -> l.getDoubleValue("point")).reversed());
        return learners;
    }

    private List<JSONObject> learnerRows(StubServer.Request r, List<JSONObject> learners) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject learner : byPoints(learners)) {
            rows.add(learnerRow(r, learner));
        }
        return rows;
    }

    // ---- by unit ----

    private Object unitReport(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject unit : all(store, "reportUnits", u -> true)) {
            long pk = unit.getLongValue("pkid");
            JSONObject row = counts(all(store, "reportLearners", l -> l.getLongValue("pk_corp") == pk), r);
            row.put("pkid", pk);
            row.put("code_name", unit.getString("code_name"));
            rows.add(row);
        }
        rank(rows);
        JSONObject organization = counts(all(store, "reportLearners", l -> true), r);
        organization.put("org_count", rows.size());
        JSONObject data = new JSONObject(true);
        data.put("organization", organization);
        data.put("orglist", page(rows, r.param("_p")));
        return StubServer.ok(data);
    }

    private Object unitLearners(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        String unit = r.param("pk_corp");
        List<JSONObject> learners = all(store, "reportLearners", l -> l.getString("pk_corp").equals(unit));
        JSONObject data = counts(learners, r);
        data.put("personPage", page(learnerRows(r, learners), r.param("_p")));
        return StubServer.ok(data);
    }

    // ---- by tenant ----

    private Object tenantReport(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject tenant : all(store, "reportTenants", t -> true)) {
            String name = tenant.getString("data_name");
            JSONObject row = counts(all(store, "reportLearners", l -> name.equals(l.getString("data_name"))), r);
            row.put("data_name", name);
            row.put("data_source_name", tenant.getString("data_source_name"));
            rows.add(row);
        }
        rank(rows);
        JSONObject total = counts(all(store, "reportLearners", l -> true), r);
        JSONObject data = new JSONObject(true);
        data.put("tenantCount", rows.size());
        data.put("total_psn_count", total.getIntValue("psn_count"));
        data.put("total_online_count", total.getIntValue("online_count"));
        data.put("tenantList", rows);
        return StubServer.ok(data);
    }

    private Object tenantLearners(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        String tenant = r.param("data_name");
        List<JSONObject> learners = all(store, "reportLearners", l -> l.getString("data_name").equals(tenant));
        JSONObject data = counts(learners, r);
        data.put("psnList", page(learnerRows(r, learners), r.param("_p")));
        return StubServer.ok(data);
    }

    // ---- learners online in a period ----

    private Object onlineLearners(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        String unit = r.param("pk_corp");
        List<JSONObject> learners = all(store, "reportLearners", l -> (unit == null || l.getString("pk_corp").equals(unit))
                && online(l, r.param("year"), r.param("month")));
        return StubServer.ok(page(learnerRows(r, learners), r.param("_p")));
    }

    // ---- process-record report pages ----

    private Object reports(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        String type = r.param("customer_type");
        JSONArray rows = new JSONArray();
        for (JSONObject report : all(store, "reports", x -> x.getString("customer_type").equals(type))) {
            JSONObject row = new JSONObject(true);
            row.putAll(report);
            // The app prefixes "http://" itself: the address without the scheme.
            row.put("url_report", r.header("Host") + report.getString("url_report"));
            rows.add(row);
        }
        return StubServer.ok(rows);
    }

    // ---- task book ----

    private Object taskBook(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject book = store.find("taskBooks", "pk_owner", r.param("pk_owner"));
        if (book == null) {
            return StubServer.ok(null);
        }
        double current = 0;
        for (JSONObject record : all(store, "pointRecords", x -> x.getString("pk_person").equals(r.param("pk_owner")))) {
            current += record.getDoubleValue("point");
        }
        JSONObject data = new JSONObject(true);
        data.putAll(book);
        data.put("current_score", current);
        return StubServer.ok(data);
    }

    // ---- supervision chart ----

    private static boolean inYear(long time, String year) {
        java.util.Calendar at = java.util.Calendar.getInstance();
        at.setTimeInMillis(time);
        return String.valueOf(at.get(java.util.Calendar.YEAR)).equals(year);
    }

    /** Members of the branch who have not finished the course. */
    private List<JSONObject> absents(long branch, JSONObject course) {
        JSONArray finished = course.getJSONArray("finished");
        return all(store, "partyMembers", m -> m.getLongValue("pk_party_org") == branch
                && !finished.contains(m.getIntValue("pk_person")));
    }

    private Object supervision(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        String year = r.param("year");
        JSONArray orgs = new JSONArray();
        JSONArray learnings = new JSONArray();
        List<JSONObject> courses = all(store, "partyCourses", c -> inYear(c.getLongValue("dateof_end"), year));
        for (JSONObject branch : all(store, "partyOrgs", b -> true)) {
            long pk = branch.getLongValue("pkid");
            JSONObject org = new JSONObject(true);
            org.putAll(branch);
            org.put("psn_count", all(store, "partyMembers", m -> m.getLongValue("pk_party_org") == pk).size());
            orgs.add(org);
            for (JSONObject course : courses) {
                JSONObject learning = new JSONObject(true);
                learning.put("pk_party_org", pk);
                learning.put("pk_course", course.getIntValue("pkid"));
                learning.put("course_seq", course.getIntValue("seq"));
                learning.put("absents", absents(pk, course).size());
                learnings.add(learning);
            }
        }
        JSONArray courseRows = new JSONArray();
        for (JSONObject course : courses) {
            JSONObject row = new JSONObject(true);
            row.putAll(course);
            row.remove("finished");
            courseRows.add(row);
        }
        JSONObject data = new JSONObject(true);
        data.put("partyOrgs", orgs);
        data.put("courses", courseRows);
        data.put("partyArticles", all(store, "partyArticles", a -> inYear(a.getLongValue("approve_time"), year)));
        data.put("partyOrgLearnings", learnings);
        return StubServer.ok(data);
    }

    private Object unfinished(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject course = store.find("partyCourses", "pkid", r.param("pk_course"));
        JSONArray names = new JSONArray();
        if (course != null) {
            for (JSONObject member : absents(Long.parseLong(r.param("pk_party_org")), course)) {
                JSONObject row = new JSONObject(true);
                row.put("psnname", member.getString("psnname"));
                names.add(row);
            }
        }
        return StubServer.ok(names);
    }

    // ---- study calendar ----

    private static JSONObject calendarRow(JSONObject course) {
        JSONObject row = new JSONObject(true);
        for (String key : new String[]{"pkid", "seq", "course_name", "dateof_end"}) {
            row.put(key, course.get(key));
        }
        return row;
    }

    private Object calendar(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONArray notRegistered = new JSONArray();
        JSONArray notReminded = new JSONArray();
        for (JSONObject course : all(store, "partyCourses", c -> true)) {
            if (!course.getJSONArray("finished").contains(user.getIntValue("pk_person"))) {
                notRegistered.add(calendarRow(course));
            }
            if (all(store, "calendarEvents", e -> e.getString("username").equals(user.getString("username"))
                    && e.getString("pk_course").equals(course.getString("pkid"))).isEmpty()) {
                notReminded.add(calendarRow(course));
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("noNotify", notReminded);
        data.put("psnNoReg", notRegistered);
        return StubServer.ok(data);
    }

    private Object remindSent(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject event = new JSONObject(true);
        event.put("username", r.param("username"));
        event.put("pk_course", Integer.parseInt(r.param("pk_courses")));
        store.list("calendarEvents").add(event);
        return StubServer.ok(null);
    }

    // ---- skill promotion ----

    private Object skillPromotion(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject profile = store.find("skillProfiles", "pk_person", user.getIntValue("pk_person"));
        JSONObject data = new JSONObject(true);
        if (profile != null) {
            JSONObject person = new JSONObject(true);
            person.putAll(profile);
            person.put("psnname", user.getString("psnname"));
            data.put("personInfo", HomeApi.links(r, person));
            List<JSONObject> levels = all(store, "jobLevels", l -> l.getString("pk_jobtypepro").equals(profile.getString("pk_jobtypepro")));
            levels.sort(Comparator.comparingInt(l -> l.getIntValue("seq")));
            data.put("levels", levels);
        }
        return StubServer.ok(data);
    }

    private Object jobCourses(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject link : all(store, "jobCourses", j -> j.getString("pk_jobType").equals(r.param("pk_jobType"))
                && j.getString("pk_jobLevel").equals(r.param("pk_jobLevel")))) {
            JSONObject course = store.find("courses", "pkid", link.getIntValue("pk_course"));
            JSONObject row = new JSONObject(true);
            for (String key : new String[]{"pkid", "course_name", "img_url", "read_count", "thumbup_count"}) {
                row.put(key, course.get(key));
            }
            rows.add((JSONObject) HomeApi.links(r, row));
        }
        return StubServer.ok(page(rows, r.param("_p")));
    }

    // ---- job position ----

    /** Every position type: the top level and the ones below a parent code. */
    private List<JSONObject> positions() {
        return all(store, "positionTypes", p -> true);
    }

    private Object positionTypes(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        String parent = r.param("parentCode");
        JSONArray rows = new JSONArray();
        for (JSONObject type : positions()) {
            if (parent == null ? type.getString("parent") == null : parent.equals(type.getString("parent"))) {
                JSONObject row = new JSONObject(true);
                row.putAll(type);
                row.put("children_count", positions().stream().filter(c -> type.getString("code_id").equals(c.getString("parent"))).count());
                rows.add(row);
            }
        }
        return StubServer.ok(rows);
    }

    private Object setPositionType(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject person = store.find("users", "pk_person", r.param("pkid"));
        if (person == null) {
            return StubServer.fail("人员不存在");
        }
        person.put("pk_pos_type", Integer.parseInt(r.param("pkPositionType")));
        return StubServer.ok(null);
    }

    // ---- institution assessments ----

    private Object myAssesses(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        int me = user.getIntValue("pk_person");
        JSONArray rows = new JSONArray();
        for (JSONObject assess : all(store, "assesses", a -> a.getJSONArray("members").contains(me))) {
            if (all(store, "assessCompleted", c -> c.getIntValue("pk_person") == me
                    && c.getIntValue("pk_assess") == assess.getIntValue("pkid")).isEmpty()) {
                JSONObject row = new JSONObject(true);
                row.put("pkid", assess.getIntValue("pkid"));
                row.put("title", assess.getString("title"));
                rows.add(row);
            }
        }
        return StubServer.ok(rows);
    }

    private JSONObject myRecord(int me, int question) {
        List<JSONObject> records = all(store, "assessRecords", x -> x.getIntValue("pk_person") == me
                && x.getIntValue("pk_assess_question") == question);
        return records.isEmpty() ? null : records.get(0);
    }

    private Object assessQuestions(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONArray rows = new JSONArray();
        for (JSONObject question : all(store, "assessQuestions", q -> q.getString("pk_assess").equals(r.param("pk_assess")))) {
            JSONObject row = new JSONObject(true);
            row.putAll(question);
            JSONObject record = myRecord(user.getIntValue("pk_person"), question.getIntValue("pkid"));
            row.put("my_score", record == null ? 0 : record.getIntValue("score"));
            rows.add(row);
        }
        return StubServer.ok(rows);
    }

    private Object scoreQuestion(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject question = store.find("assessQuestions", "pkid", r.param("pk_assess_question"));
        int score = Integer.parseInt(r.param("score"));
        if (question == null || score < 0 || score > question.getIntValue("max_score")) {
            return StubServer.fail("分数不在范围内");
        }
        int me = user.getIntValue("pk_person");
        JSONObject record = myRecord(me, question.getIntValue("pkid"));
        if (record == null) {
            record = new JSONObject(true);
            record.put("pk_person", me);
            record.put("pk_assess_question", question.getIntValue("pkid"));
            store.list("assessRecords").add(record);
        }
        record.put("score", score);
        return StubServer.ok(null);
    }

    private Object completeAssess(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject done = new JSONObject(true);
        done.put("pk_person", user.getIntValue("pk_person"));
        done.put("pk_assess", Integer.parseInt(r.param("pk_assess")));
        store.list("assessCompleted").add(done);
        return StubServer.ok(null);
    }

    // ---- monthly institution and yearly personnel evaluations ----

    private Object evaluations(StubServer.Request r, String kind) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        String period = r.param("date_param");
        YearMonth now = YearMonth.now();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject evaluation : all(store, "evaluations", e -> kind.equals(e.getString("kind")))) {
            String of = "monthly".equals(kind)
                    ? String.format(Locale.ROOT, "%1$tY%1$tm", now.minusMonths(evaluation.getIntValue("months_ago")).atDay(1))
                    : String.valueOf(now.getYear() - evaluation.getIntValue("years_ago"));
            if (!of.equals(period)) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            row.put("pkid", evaluation.getIntValue("pkid"));
            row.put("arrange_name", evaluation.getString("arrange_name"));
            row.put("type", 1);
            row.put("exam_status", evaluation.getJSONArray("evaluated").contains(user.getIntValue("pk_person")) ? 2 : -1);
            row.put("timeof_start", evaluation.getLongValue("timeof_start"));
            row.put("timeof_end", evaluation.getLongValue("timeof_end"));
            row.put("sys_time", System.currentTimeMillis());
            rows.add(row);
        }
        JSONObject data = page(rows, r.param("_p"));
        return StubServer.ok(data);
    }

    // ---- practice settings ----

    private Object practiceConfig(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject config = store.find("examConfigs", "pk_person", user.getIntValue("pk_person"));
        JSONObject data = new JSONObject(true);
        data.put("pk_catalog", config == null ? 0 : config.getIntValue("pk_catalog"));
        JSONObject catalog = config == null ? null : store.find("examCatalogs", "pkid", config.getIntValue("pk_catalog"));
        data.put("catalog_name", catalog == null ? null : catalog.getString("code_name"));
        data.put("question_count", config == null ? 0 : config.getIntValue("question_count"));
        data.put("sim_question_count", config == null ? 0 : config.getIntValue("sim_question_count"));
        return StubServer.ok(data);
    }

    private Object findCatalogs(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        String words = r.param("code_name") == null ? "" : r.param("code_name");
        return StubServer.ok(all(store, "examCatalogs", c -> c.getString("code_name").contains(words)));
    }

    private Object savePracticeConfig(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject config = store.find("examConfigs", "pk_person", user.getIntValue("pk_person"));
        if (config == null) {
            config = new JSONObject(true);
            config.put("pk_person", user.getIntValue("pk_person"));
            store.list("examConfigs").add(config);
        }
        config.put("pk_catalog", Integer.parseInt(r.param("pk_catalog")));
        config.put("question_count", Integer.parseInt(r.param("question_count")));
        config.put("sim_question_count", Integer.parseInt(r.param("sim_question_count")));
        return StubServer.ok(null);
    }
}
