/*
 * Part of the stub server (see StubServer): questions and answers (question boards, answers,
 * comments, likes, ending), group discussions, experts and their teaching schedules, expert
 * studios (members, honours, results, skills), and the attachments these carry (uploaded files
 * and external URLs listed by object type and object).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

class QaApi {

    private static final String SIGNED_OUT = "登录已失效，请重新登录";

    private final Store store;

    QaApi(StubServer server, Store store) {
        this.store = store;
        server.service("wendaService/listWenda.json", this::listWenda);
        server.service("wendaService/isAllow.json", this::isAllow);
        server.service("wendaService/addWenda.json", this::addWenda);
        server.service("wendaService/updateWenda.json", this::updateWenda);
        server.service("wendaService/wendaDetail.json", this::wendaDetail);
        server.service("wendaService/wendaThumbsup.json", this::wendaThumbsup);
        server.service("wendaService/deleteWenda.json", this::deleteWenda);
        server.service("postService/addPost.json", this::addPost);
        server.service("postService/deletePost.json", this::deletePost);
        server.service("thumbsupService/postThumbsup.json", this::postThumbsup);
        server.service("postCommentService/addPostComment.json", this::addComment);
        server.service("postCommentService/deletePostComment.json", this::deleteComment);
        server.service("fileService/addExternalFile.json", this::addExternalFile);
        server.service("fileService/deleteFile.json", this::deleteFile);
        server.route("service/file/uploadfiles", this::uploadFiles);
        server.service("groupDiscussService/getGroupDiscussByCatalog.json", this::discussByCatalog);
        server.service("groupDiscussService/getGroupDiscussBySedCatalog.json", this::discussBySecondCatalog);
        server.service("groupDiscussService/getByPkid.json", this::discussDetail);
        server.service("groupDiscussService/addGroupDiscuss.json", this::addDiscuss);
        server.service("groupDiscussService/updateGroupDiscuss.json", this::updateDiscuss);
        server.service("groupDiscussService/deleteGroupDiscuss.json", this::deleteDiscuss);
        server.service("codeitemService/getByCodesetid.json", this::codeItems);
        server.service("expertService/expertList.json", this::expertList);
        server.service("workshopScheduleTeacherService/getWorkshopTeacherBoard.json", this::teacherBoard);
        server.service("workshopScheduleTeacherService/getTeacherScheduleList.json", this::teacherSchedules);
        server.route("page/expert/expertbase.htm", this::expertPage);
        server.service("studioService/listStudio.json", this::listStudio);
        server.service("studioService/getById.json", this::studio);
        server.service("studioMemberService/getStudioMember.json", this::studioMembers);
        server.service("studioMemberService/getOneStudioMember.json", this::studioMember);
        server.service("studioCommoninfoService/getByStudio.json", this::studioInfos);
        server.service("fileService/studioProduct.json", this::studioProducts);
    }

    // ---- expert studios ----

    /** The studios of a catalog (none: all) whose name holds pname, paged by _p, with their leader. */
    private Object listStudio(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        long catalog = parseLong(r.param("pk_catalog"));
        List<JSONObject> found = new ArrayList<>();
        for (Object o : store.list("studios")) {
            JSONObject studio = (JSONObject) o;
            if ((catalog == 0 || studio.getLongValue("pk_catalog") == catalog)
                    && (blank(r.param("pname")) || studio.getString("pname").contains(r.param("pname").trim()))) {
                found.add(studio);
            }
        }
        return StubServer.ok(HomeApi.links(r, page(r, found, studio -> {
            JSONObject row = new JSONObject(true);
            for (String key : new String[]{"pkid", "pname", "crop_name", "picture_url"}) {
                row.put(key, studio.get(key));
            }
            JSONObject leader = store.find("experts", "pkid", studio.getLongValue("pk_leader"));
            if (leader != null) {
                JSONObject person = new JSONObject(true);
                person.put("pkid", leader.getLongValue("pkid"));
                person.put("psnname", leader.getString("psnname"));
                person.put("img_url", leader.getString("img_url"));
                row.put("person", person);
            }
            return row;
        })));
    }

    private Object studio(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject studio = store.find("studios", "pkid", r.param("pkid"));
        return studio == null ? StubServer.fail("工作室不存在") : StubServer.ok(HomeApi.links(r, studio));
    }

    /** The studio's members, each with the expert's name, picture and trade. */
    private Object studioMembers(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject studio = store.find("studios", "pkid", r.param("pk_studio"));
        if (studio == null) {
            return StubServer.fail("工作室不存在");
        }
        JSONArray members = new JSONArray();
        for (Object o : studio.getJSONArray("members")) {
            JSONObject member = (JSONObject) o;
            JSONObject expert = store.find("experts", "pkid", member.getLongValue("pk_person"));
            JSONObject row = new JSONObject(true);
            row.put("pkid", member.getLongValue("pk_person"));
            row.put("psnname", expert.getString("psnname"));
            row.put("img_url", expert.getString("img_url"));
            row.put("sex", expert.getString("sex"));
            row.put("career_type", expert.getString("career_type"));
            row.put("corp_name", expert.getString("corp_name"));
            row.put("skilllevel", member.getString("skilllevel"));
            row.put("skill", member.getString("skill"));
            members.add(row);
        }
        return StubServer.ok(HomeApi.links(r, members));
    }

    private Object studioMember(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject studio = store.find("studios", "pkid", r.param("pk_studio"));
        if (studio != null) {
            for (Object o : studio.getJSONArray("members")) {
                JSONObject member = (JSONObject) o;
                if (String.valueOf(member.getLongValue("pk_person")).equals(r.param("pk_person"))) {
                    JSONObject data = new JSONObject(true);
                    data.put("pkid", member.getLongValue("pk_person"));
                    data.put("psnname", store.find("experts", "pkid", member.getLongValue("pk_person")).getString("psnname"));
                    data.put("person_description", member.getString("person_description"));
                    return StubServer.ok(data);
                }
            }
        }
        return StubServer.fail("成员不存在");
    }

    /** The studio's records of one kind (code_id 001 results, 002 honours, 003 skills). */
    private Object studioInfos(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONArray infos = new JSONArray();
        for (Object o : store.list("studioInfos")) {
            JSONObject info = (JSONObject) o;
            if (String.valueOf(info.getLongValue("pk_studio")).equals(r.param("pk_studio"))
                    && Objects.equals(r.param("code_id"), info.getString("code_id"))) {
                infos.add(info);
            }
        }
        return StubServer.ok(infos);
    }

    /** The pictures and videos of the studio's results and skills (each names its record in pk_object). */
    private Object studioProducts(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONArray files = new JSONArray();
        for (Object o : store.list("studioInfos")) {
            JSONObject info = (JSONObject) o;
            if (String.valueOf(info.getLongValue("pk_studio")).equals(r.param("pk_studio"))) {
                files.addAll(store.attachments("ecp_studio_product", info.getLongValue("pkid")));
            }
        }
        return StubServer.ok(HomeApi.links(r, files));
    }

    // ---- experts ----

    /** The code items of one code set (EXP: the experts' majors, STU: the studio screen's tabs), in order. */
    private Object codeItems(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        List<JSONObject> items = new ArrayList<>();
        for (Object o : store.list("codeItems")) {
            if (Objects.equals(r.param("codesetid"), ((JSONObject) o).getString("codesetId"))) {
                items.add((JSONObject) o);
            }
        }
        items.sort(Comparator.comparingInt(c -> c.getIntValue("seq")));
        return StubServer.ok(items);
    }

    /** The experts of a major (pk_catalog, 0: all) whose name holds pname, paged by _p. */
    private Object expertList(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject major = store.find("codeItems", "pkid", r.param("pk_catalog"));
        List<JSONObject> found = new ArrayList<>();
        for (Object o : store.list("experts")) {
            JSONObject e = (JSONObject) o;
            if ((major == null || major.getString("code_name").equals(e.getString("major")))
                    && (blank(r.param("pname")) || e.getString("psnname").contains(r.param("pname").trim()))) {
                found.add(e);
            }
        }
        return StubServer.ok(HomeApi.links(r, page(r, found, this::expertRecord)));
    }

    /** The experts who teach in workshops (name holds pname), with their hours, paged by _p. */
    private Object teacherBoard(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        List<JSONObject> found = new ArrayList<>();
        for (Object o : store.list("experts")) {
            JSONObject e = (JSONObject) o;
            if (!schedules(e.getLongValue("pkid")).isEmpty()
                    && (blank(r.param("pname")) || e.getString("psnname").contains(r.param("pname").trim()))) {
                found.add(e);
            }
        }
        return StubServer.ok(HomeApi.links(r, page(r, found, e -> {
            JSONObject record = expertRecord(e);
            double hours = 0;
            for (JSONObject s : schedules(e.getLongValue("pkid"))) {
                hours += s.getDoubleValue("class_hour");
            }
            record.getJSONObject("person").put("sum_class_hour", hours);
            return record;
        })));
    }

    /** A teacher's schedules grouped by workshop. */
    private Object teacherSchedules(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONArray workshops = new JSONArray();
        for (JSONObject s : schedules(parseLong(r.param("pk_person")))) {
            JSONObject workshop = null;
            for (Object o : workshops) {
                if (((JSONObject) o).getString("workshop_name").equals(s.getString("workshop_name"))) {
                    workshop = (JSONObject) o;
                }
            }
            if (workshop == null) {
                workshop = new JSONObject(true);
                workshop.put("workshop_name", s.getString("workshop_name"));
                workshop.put("schedules", new JSONArray());
                workshops.add(workshop);
            }
            JSONObject item = new JSONObject(true);
            item.put("schedule_name", s.getString("schedule_name"));
            item.put("class_hour", s.getDoubleValue("class_hour"));
            workshop.getJSONArray("schedules").add(item);
        }
        return StubServer.ok(workshops);
    }

    private List<JSONObject> schedules(long expert) {
        List<JSONObject> found = new ArrayList<>();
        for (Object o : store.list("teacherSchedules")) {
            if (((JSONObject) o).getLongValue("pk_expert") == expert) {
                found.add((JSONObject) o);
            }
        }
        return found;
    }

    /** The expert's introduction page (?pkid=, opened with the reader's ?ck=). */
    private Object expertPage(StubServer.Request r) {
        JSONObject e = store.find("experts", "pkid", r.param("pkid"));
        String body = e == null ? "<p>专家不存在</p>"
                : "<h1>" + e.getString("psnname") + "</h1><p>" + Objects.toString(e.getString("introduce"), "") + "</p>";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
    }

    /** An expert as the lists read it: {person:{...}}; the expert's pkid is its person and expert key. */
    private JSONObject expertRecord(JSONObject e) {
        JSONObject person = new JSONObject(true);
        person.put("pkid", e.getLongValue("pkid"));
        person.put("pk_person", e.getLongValue("pkid"));
        person.put("pk_expert", e.getLongValue("pkid"));
        person.put("psnname", e.getString("psnname"));
        person.put("sex", e.getString("sex"));
        person.put("career_type", e.getString("career_type"));
        person.put("head_img_url", e.getString("img_url"));
        person.put("corp_name", e.getString("corp_name"));
        JSONObject record = new JSONObject(true);
        record.put("person", person);
        return record;
    }

    // ---- group discussions ----

    /**
     * The discussions of a top catalog (with its sub-catalogs; all when none is given) whose title
     * holds the search text, the top catalogs, and the chosen one's sub-catalogs.
     */
    private Object discussByCatalog(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        long catalog = parseLong(r.param("pk_catalog"));
        JSONObject data = new JSONObject(true);
        data.put("groupDiscuss", discussions(catalog, r.param("title"), true));
        JSONArray first = new JSONArray();
        JSONArray second = new JSONArray();
        for (Object o : store.list("discussCatalogs")) {
            JSONObject c = (JSONObject) o;
            if (c.getLongValue("parent") == 0) {
                first.add(c);
            } else if (catalog != 0 && c.getLongValue("parent") == catalog) {
                second.add(c);
            }
        }
        data.put("firstCatalog", first);
        data.put("secondCatalog", second);
        return StubServer.ok(HomeApi.links(r, data));
    }

    private Object discussBySecondCatalog(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        return StubServer.ok(HomeApi.links(r, discussions(parseLong(r.param("pk_catalog")), r.param("title"), false)));
    }

    private JSONArray discussions(long catalog, String title, boolean withChildren) {
        List<JSONObject> found = new ArrayList<>();
        for (Object o : store.list("groupDiscusses")) {
            JSONObject d = (JSONObject) o;
            JSONObject in = store.find("discussCatalogs", "pkid", d.getLongValue("pk_catalog"));
            boolean inCatalog = catalog == 0 || d.getLongValue("pk_catalog") == catalog
                    || (withChildren && in != null && in.getLongValue("parent") == catalog);
            if (inCatalog && (blank(title) || d.getString("title").contains(title.trim()))) {
                found.add(d);
            }
        }
        found.sort(Comparator.comparingLong((JSONObject d) -> d.getLongValue("createon")).reversed());
        JSONArray rows = new JSONArray();
        for (JSONObject d : found) {
            JSONObject author = person(d.getLongValue("pk_author"));
            JSONObject row = new JSONObject(true);
            for (String key : new String[]{"pkid", "title", "content", "createon", "pk_author", "cover_src",
                    "preset_cover_index", "cover_img_url"}) {
                row.put(key, d.get(key));
            }
            row.put("author_name", author.getString("psnname"));
            row.put("author_img", author.getString("img_url"));
            row.put("comment_count", posts("ecp_group_discuss", d.getLongValue("pkid")).size());
            rows.add(row);
        }
        return rows;
    }

    private Object discussDetail(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject d = store.find("groupDiscusses", "pkid", r.param("pk_groupdiscuss"));
        if (d == null) {
            return StubServer.fail("讨论不存在");
        }
        JSONObject item = d.clone();
        JSONObject author = person(d.getLongValue("pk_author"));
        item.put("author_name", author.getString("psnname"));
        item.put("att_list", store.attachments("ecp_group_discuss_att", d.getLongValue("pkid")));
        JSONArray posts = new JSONArray();
        for (JSONObject p : posts("ecp_group_discuss", d.getLongValue("pkid"))) {
            posts.add(postRow(p, user));
        }
        item.put("post", posts);
        item.put("group_discuss_dynamics", new JSONArray());
        return StubServer.ok(HomeApi.links(r, item));
    }

    private Object addDiscuss(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        if (blank(r.param("title"))) {
            return StubServer.fail("请输入问题");
        }
        if (store.find("discussCatalogs", "pkid", r.param("pk_catalog")) == null) {
            return StubServer.fail("请选择讨论专栏");
        }
        JSONObject d = new JSONObject(true);
        d.put("pkid", store.nextId("groupDiscusses", "pkid"));
        d.put("pk_catalog", parseLong(r.param("pk_catalog")));
        d.put("pk_author", user.getLongValue("pk_person"));
        d.put("createon", System.currentTimeMillis());
        store.list("groupDiscusses").add(d);
        setDiscuss(d, r);
        return StubServer.ok(d.getLongValue("pkid"));
    }

    private Object updateDiscuss(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject d = store.find("groupDiscusses", "pkid", r.param("pkid"));
        if (d == null) {
            return StubServer.fail("讨论不存在");
        }
        if (d.getLongValue("pk_author") != user.getLongValue("pk_person")) {
            return StubServer.fail("只能修改自己的讨论");
        }
        if (blank(r.param("title"))) {
            return StubServer.fail("请输入问题");
        }
        setDiscuss(d, r);
        return StubServer.ok(d.getLongValue("pkid"));
    }

    private static void setDiscuss(JSONObject d, StubServer.Request r) {
        d.put("title", r.param("title"));
        d.put("content", Objects.toString(r.param("content"), ""));
        d.put("cover_src", (int) parseLong(r.param("cover_src")));
        if (r.param("preset_cover_index") != null) {
            d.put("preset_cover_index", (int) parseLong(r.param("preset_cover_index")));
        }
    }

    private Object deleteDiscuss(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject d = store.find("groupDiscusses", "pkid", r.param("pkid"));
        if (d == null) {
            return StubServer.fail("讨论不存在");
        }
        if (d.getLongValue("pk_author") != user.getLongValue("pk_person")) {
            return StubServer.fail("只能删除自己的讨论");
        }
        store.list("groupDiscusses").remove(d);
        return StubServer.ok(null);
    }

    /** A post as the post lists read it, with the user's like, its comments and attachments. */
    private JSONObject postRow(JSONObject p, JSONObject user) {
        JSONObject by = person(p.getLongValue("pk_author"));
        JSONObject post = new JSONObject(true);
        for (String key : new String[]{"pkid", "pk_parent", "object_type", "content", "createon", "pk_author"}) {
            post.put(key, p.get(key));
        }
        post.put("post_author_name", by.getString("psnname"));
        post.put("post_author_img", by.getString("img_url"));
        post.put("thumbup_count", thumbups(p).size());
        post.put("is_agree", thumbups(p).contains(user.getLongValue("pk_person")));
        post.put("att_list", store.attachments("ecp_post", p.getLongValue("pkid")));
        post.put("postcomment", comments(p.getLongValue("pkid")));
        return post;
    }

    // ---- questions ----

    /** One board's questions (object_type, and pk_object when given), newest first, paged by _p. */
    private Object listWenda(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        String type = r.param("object_type");
        String object = Objects.toString(r.param("pk_object"), "");
        List<JSONObject> all = new ArrayList<>();
        for (Object o : store.list("wendas")) {
            JSONObject q = (JSONObject) o;
            if (Objects.equals(type, q.getString("object_type"))
                    && (object.isEmpty() || object.equals(q.getString("pk_object")))) {
                all.add(q);
            }
        }
        all.sort(Comparator.comparingLong((JSONObject q) -> q.getLongValue("createon")).reversed());
        return StubServer.ok(HomeApi.links(r, page(r, all, q -> {
            JSONObject row = new JSONObject(true);
            JSONObject author = person(q.getLongValue("pk_author"));
            row.put("pkid", q.getLongValue("pkid"));
            row.put("status", q.getIntValue("status"));
            row.put("reward", q.getDoubleValue("reward"));
            row.put("askTime", q.getLongValue("createon"));
            row.put("personName", author.getString("psnname"));
            row.put("personImage", author.getString("img_url"));
            row.put("questionContent", q.getString("title"));
            JSONArray post = new JSONArray();
            List<JSONObject> answers = posts("ecp_wenda", q.getLongValue("pkid"));
            if (!answers.isEmpty()) {
                JSONObject first = answers.get(answers.size() - 1);
                JSONObject by = person(first.getLongValue("pk_author"));
                JSONObject preview = new JSONObject(true);
                preview.put("personImage", by.getString("img_url"));
                preview.put("answerTime", first.getLongValue("createon"));
                preview.put("personName", by.getString("psnname"));
                preview.put("answerContent", first.getString("content"));
                post.add(preview);
            }
            row.put("post", post);
            return row;
        })));
    }

    /** Whether the person may still post a hard question this calendar year (one a year). */
    private Object isAllow(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (Object o : store.list("wendas")) {
            JSONObject q = (JSONObject) o;
            Calendar asked = Calendar.getInstance();
            asked.setTimeInMillis(q.getLongValue("createon"));
            if ("hard_question".equals(q.getString("object_type"))
                    && String.valueOf(q.getLongValue("pk_author")).equals(r.param("pk_person"))
                    && asked.get(Calendar.YEAR) == year) {
                return StubServer.ok(false);
            }
        }
        return StubServer.ok(true);
    }

    private Object addWenda(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        if (blank(r.param("title"))) {
            return StubServer.fail("请输入问题");
        }
        JSONObject q = new JSONObject(true);
        q.put("pkid", store.nextId("wendas", "pkid"));
        q.put("object_type", Objects.toString(r.param("object_type"), "ecp_main"));
        q.put("pk_object", Objects.toString(r.param("pk_object"), ""));
        q.put("title", r.param("title"));
        q.put("content", Objects.toString(r.param("content"), ""));
        q.put("is_public", r.param("is_public"));
        q.put("reward", r.param("reward") == null ? 0 : Double.parseDouble(r.param("reward")));
        q.put("status", 1);
        q.put("pk_author", user.getLongValue("pk_person"));
        q.put("createon", System.currentTimeMillis());
        q.put("thumbups", new JSONArray());
        store.list("wendas").add(q);
        return StubServer.ok(q.getLongValue("pkid"));
    }

    private Object updateWenda(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject q = store.find("wendas", "pkid", r.param("pkid"));
        if (q == null) {
            return StubServer.fail("问题不存在");
        }
        if (q.getLongValue("pk_author") != user.getLongValue("pk_person")) {
            return StubServer.fail("只能修改自己的问题");
        }
        q.put("title", r.param("title"));
        q.put("content", r.param("content"));
        return StubServer.ok(q.getLongValue("pkid"));
    }

    /** The question with its attachments and answers, each answer with its attachments and comments. */
    private Object wendaDetail(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONArray data = new JSONArray();
        JSONObject q = store.find("wendas", "pkid", r.param("pk_object"));
        if (q != null) {
            long me = user.getLongValue("pk_person");
            JSONObject author = person(q.getLongValue("pk_author"));
            JSONObject item = new JSONObject(true);
            for (String key : new String[]{"pkid", "title", "content", "createon", "pk_author", "status"}) {
                item.put(key, q.get(key));
            }
            item.put("wenda_author_name", author.getString("psnname"));
            item.put("wenda_author_img", author.getString("img_url"));
            item.put("thumbup_count", thumbups(q).size());
            item.put("is_agree", thumbups(q).contains(me));
            item.put("att_list", store.attachments("ecp_wenda", q.getLongValue("pkid")));
            JSONArray posts = new JSONArray();
            for (JSONObject p : posts("ecp_wenda", q.getLongValue("pkid"))) {
                JSONObject by = person(p.getLongValue("pk_author"));
                JSONObject post = new JSONObject(true);
                post.put("pkid", p.getLongValue("pkid"));
                post.put("content", p.getString("content"));
                post.put("createon", p.getLongValue("createon"));
                post.put("pk_author", p.getLongValue("pk_author"));
                post.put("post_author_name", by.getString("psnname"));
                post.put("post_author_img", by.getString("img_url"));
                post.put("thumbup_count", thumbups(p).size());
                post.put("is_agree", thumbups(p).contains(me));
                post.put("att_list", store.attachments("ecp_post", p.getLongValue("pkid")));
                post.put("postcomment", comments(p.getLongValue("pkid")));
                posts.add(post);
            }
            item.put("answer_count", posts.size());
            item.put("post", posts);
            data.add(item);
        }
        return StubServer.ok(HomeApi.links(r, data));
    }

    /** Likes or unlikes the question for the user; the new count. */
    private Object wendaThumbsup(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject q = store.find("wendas", "pkid", r.param("pkid"));
        if (q == null) {
            return StubServer.fail("问题不存在");
        }
        return StubServer.ok(String.valueOf(like(q, user, r.param("is_agree"))));
    }

    private Object deleteWenda(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject q = store.find("wendas", "pkid", r.param("pkid"));
        if (q == null) {
            return StubServer.fail("问题不存在");
        }
        if (q.getLongValue("pk_author") != user.getLongValue("pk_person")) {
            return StubServer.fail("只能删除自己的问题");
        }
        store.list("wendas").remove(q);
        return StubServer.ok(null);
    }

    // ---- answers, discussion posts, comments ----

    private Object addPost(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        if (blank(r.param("content"))) {
            return StubServer.fail("请输入回答内容");
        }
        JSONObject p = new JSONObject(true);
        p.put("pkid", store.nextId("posts", "pkid"));
        p.put("object_type", r.param("object_type"));
        p.put("pk_parent", Long.parseLong(r.param("pk_parent")));
        p.put("content", r.param("content"));
        p.put("pk_author", user.getLongValue("pk_person"));
        p.put("createon", System.currentTimeMillis());
        p.put("thumbups", new JSONArray());
        store.list("posts").add(p);
        return StubServer.ok(p.getLongValue("pkid"));
    }

    private Object deletePost(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject p = store.find("posts", "pkid", r.param("pk_post"));
        if (p == null) {
            return StubServer.fail("回答不存在");
        }
        if (p.getLongValue("pk_author") != user.getLongValue("pk_person")) {
            return StubServer.fail("只能删除自己的回答");
        }
        store.list("posts").remove(p);
        return StubServer.ok(null);
    }

    private Object postThumbsup(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject p = store.find("posts", "pkid", r.param("pkid"));
        if (p == null) {
            return StubServer.fail("回答不存在");
        }
        return StubServer.ok(String.valueOf(like(p, user, r.param("is_agree"))));
    }

    private Object addComment(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        if (store.find("posts", "pkid", r.param("pk_post")) == null) {
            return StubServer.fail("回答不存在");
        }
        if (blank(r.param("content"))) {
            return StubServer.fail("请输入内容");
        }
        JSONObject c = new JSONObject(true);
        c.put("pkid", store.nextId("postComments", "pkid"));
        c.put("pk_post", Long.parseLong(r.param("pk_post")));
        c.put("content", r.param("content"));
        c.put("pk_author", user.getLongValue("pk_person"));
        JSONObject replied = store.find("postComments", "pkid", r.param("pk_comment"));
        if (replied != null) {
            c.put("pk_replied", replied.getLongValue("pk_author"));
        }
        c.put("createon", System.currentTimeMillis());
        store.list("postComments").add(c);
        return StubServer.ok(c.getLongValue("pkid"));
    }

    private Object deleteComment(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject c = store.find("postComments", "pkid", r.param("pk_postcomment"));
        if (c == null) {
            return StubServer.fail("评论不存在");
        }
        if (c.getLongValue("pk_author") != user.getLongValue("pk_person")) {
            return StubServer.fail("只能删除自己的评论");
        }
        store.list("postComments").remove(c);
        return StubServer.ok(null);
    }

    // ---- attachments ----

    /** Stores the uploaded files (each part named "file"), in order, as attachments of object_type / pk_object. */
    private Object uploadFiles(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONArray urls = new JSONArray();
        for (Map.Entry<String, byte[]> file : r.files.entrySet()) {
            String id = UUID.randomUUID().toString().replace("-", "");
            store.files.put(id, file.getValue());
            String path = "/mvc/file/" + id;
            // The app names each file after the description the user gave it (<description>.jpg).
            attach(r.param("object_type"), r.param("pk_object"), path, "jpg")
                    .put("filedesc", r.param(file.getKey() + ";filename").replaceFirst("\\.[^.]*$", ""));
            urls.add(HomeApi.base(r) + path);
        }
        if (urls.isEmpty()) {
            return StubServer.fail("没有收到文件");
        }
        return StubServer.ok(urls);
    }

    /** Attaches outside URLs (comma-joined "url", e.g. uploaded videos) to object_type / pk_object. */
    private Object addExternalFile(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        for (String url : Objects.toString(r.param("url"), "").split(",")) {
            if (!url.isEmpty()) {
                attach(r.param("object_type"), r.param("pk_object"), url, url.substring(url.lastIndexOf('.') + 1));
            }
        }
        return StubServer.ok(null);
    }

    private Object deleteFile(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject file = store.find("attachments", "pkid", r.param("pkid"));
        if (file == null) {
            return StubServer.fail("文件不存在");
        }
        store.list("attachments").remove(file);
        return StubServer.ok(null);
    }

    private JSONObject attach(String type, String object, String url, String ext) {
        JSONObject file = new JSONObject(true);
        file.put("pkid", store.nextId("attachments", "pkid"));
        file.put("object_type", type);
        file.put("pk_object", parseLong(object));
        file.put("url", url);
        file.put("fileext", ext);
        file.put("filename", url.substring(url.lastIndexOf('/') + 1));
        store.list("attachments").add(file);
        return file;
    }


    // ---- helpers ----

    /** The posts under a parent, newest first. */
    private List<JSONObject> posts(String type, long parent) {
        List<JSONObject> posts = new ArrayList<>();
        for (Object o : store.list("posts")) {
            JSONObject p = (JSONObject) o;
            if (Objects.equals(type, p.getString("object_type")) && p.getLongValue("pk_parent") == parent) {
                posts.add(p);
            }
        }
        posts.sort(Comparator.comparingLong((JSONObject p) -> p.getLongValue("createon")).reversed());
        return posts;
    }

    private JSONArray comments(long post) {
        JSONArray comments = new JSONArray();
        for (Object o : store.list("postComments")) {
            JSONObject c = (JSONObject) o;
            if (c.getLongValue("pk_post") == post) {
                JSONObject item = new JSONObject(true);
                item.put("pkid", c.getLongValue("pkid"));
                item.put("content", c.getString("content"));
                item.put("pk_author", c.getLongValue("pk_author"));
                item.put("comment_author_name", person(c.getLongValue("pk_author")).getString("psnname"));
                if (c.containsKey("pk_replied")) {
                    item.put("replied_author_name", person(c.getLongValue("pk_replied")).getString("psnname"));
                }
                comments.add(item);
            }
        }
        return comments;
    }

    private static JSONArray thumbups(JSONObject item) {
        JSONArray likes = item.getJSONArray("thumbups");
        if (likes == null) {
            likes = new JSONArray();
            item.put("thumbups", likes);
        }
        likes.replaceAll(p -> ((Number) p).longValue());
        return likes;
    }

    /** Sets the user's like of the item as asked ("true"/"false"); the new count. */
    private static int like(JSONObject item, JSONObject user, String agree) {
        JSONArray likes = thumbups(item);
        long me = user.getLongValue("pk_person");
        likes.removeIf(p -> ((Number) p).longValue() == me);
        if (Boolean.parseBoolean(agree) || "1".equals(agree)) {
            likes.add(me);
        }
        return likes.size();
    }

    /** A person's name and picture, from the users and the experts. */
    private JSONObject person(long pk) {
        JSONObject user = store.find("users", "pk_person", pk);
        return user != null ? user : new JSONObject();
    }

    /** One page ("_p" = "page.size") of the items, each turned into its row. */
    static JSONObject page(StubServer.Request r, List<JSONObject> all, java.util.function.Function<JSONObject, JSONObject> row) {
        int page = 1;
        int size = 20;
        String p = r.param("_p");
        if (p != null && p.contains(".")) {
            page = Math.max(1, Integer.parseInt(p.substring(0, p.indexOf('.'))));
            size = Math.max(1, Integer.parseInt(p.substring(p.indexOf('.') + 1)));
        }
        JSONArray records = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            records.add(row.apply(all.get(i)));
        }
        JSONObject data = new JSONObject(true);
        data.put("currentPage", page);
        data.put("pageCount", (all.size() + size - 1) / size);
        data.put("recordCount", all.size());
        data.put("recordList", records);
        return data;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
