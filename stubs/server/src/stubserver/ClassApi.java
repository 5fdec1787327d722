/*
 * Part of the stub server (see StubServer): classes (workshops) and their chat rooms. The class
 * list, the class home (mngWorkShop), the chat messages (list, poll, older, text/image/video/survey
 * sends), survey arrangements, groups, members (add, role, post title, remove), point items and the
 * points given to members and groups. A member's or group's point is the sum of its stored points.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;

class ClassApi {

    private static final String SIGNED_OUT = "登录已失效，请重新登录";
    private static final String NO_RIGHT = "您没有该权限";
    /** How many messages the first load and each pull for older messages give. */
    private static final int MESSAGE_PAGE = 10;

    private final Store store;

    ClassApi(StubServer server, Store store) {
        this.store = store;
        server.service("workshopService/getWorkShops.json", this::workshops);
        server.service("workshopService/mngWorkShop.json", this::manage);
        server.service("workshopService/updateTitle.json", this::rename);
        server.service("chatMessageListService/getLastMessagesByCount.json", this::lastMessages);
        server.service("chatMessageListService/getLastMessagesByTime.json", this::newMessages);
        server.service("chatMessageListService/getMessagesByTime.json", this::olderMessages);
        server.service("chatMessageSendService/sendTextMessage.json", r -> send(r, 0, r.param("text"), null, 0));
        server.service("chatMessageSendService/sendVideoMessage.json", r -> send(r, 2, null, r.param("url"), 0));
        server.service("chatMessageSendService/sendGeneralTextMessage.json",
                r -> send(r, intParam(r, "message_type"), r.param("text"), null, intParam(r, "refid")));
        server.route("service/file/sendimgmessage", this::sendImage);
        server.service("json/workshopArrangeService/addWorkshopArrange.json", this::addArrange);
        server.service("chatmemberService/getChatMember.json", this::members);
        server.service("workshopChatGroupService/getChatGroupDetail.json", this::groupDetail);
        server.service("chatGroupService/insertGroup.json", this::insertGroup);
        server.service("chatGroupService/updateGroup.json", this::updateGroup);
        server.service("chatGroupService/deleteGroup.json", this::deleteGroup);
        server.service("chatmemberService/getPersons.json", this::persons);
        server.service("json/workshopService/insertChatroomMembers.json", r -> addMembers(r, false));
        server.service("json/workshopService/updateGroupMembers.json", r -> addMembers(r, true));
        server.service("workshopService/removeFromGroup.json", r -> removeMember(r, false));
        server.service("workshopService/removeFromChatRoom.json", r -> removeMember(r, true));
        server.service("chatmemberService/updateMemberRole.json", r -> updateMember(r, "member_role"));
        server.service("chatmemberService/updateClassRole.json", r -> updateMember(r, "class_role"));
        server.service("workshopChatMemberService/getChatMemberDetail.json", this::memberDetail);
        server.service("pointItemManagementService/getPointItems.json", this::pointItems);
        server.service("json/pointService/addWorkshopPoint.json", this::addPoints);
        server.service("json/pointService/updatePoint.json", this::updatePoint);
        server.service("pointService/delWorkshopPoint.json", this::deletePoint);
    }

    // ---- classes ----

    /** All classes, paged by _p ("page.size"), each marked as the user's own and as not signed in today. */
    private Object workshops(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        long me = user.getLongValue("pk_person");
        List<JSONObject> all = new ArrayList<>();
        for (Object o : store.list("workshops")) {
            JSONObject workshop = (JSONObject) o;
            JSONObject item = copy(workshop);
            item.remove("members");
            boolean mine = contains(workshop.getJSONArray("members"), me);
            item.put("is_mine", mine);
            item.put("unsignined", mine && !signedToday(store, workshop, me));
            all.add(item);
        }
        return StubServer.ok(HomeApi.links(r, page(r, all)));
    }

    /** The class home: the class asked for, else the first class the user belongs to. */
    private Object manage(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        long me = user.getLongValue("pk_person");
        JSONObject workshop = null;
        if (r.param("pkid") != null) {
            workshop = store.find("workshops", "pkid", r.param("pkid"));
        } else {
            for (Object o : store.list("workshops")) {
                if (contains(((JSONObject) o).getJSONArray("members"), me)) {
                    workshop = (JSONObject) o;
                    break;
                }
            }
        }
        if (workshop == null) {
            return StubServer.fail("暂无数据");
        }
        long room = room(workshop);
        JSONObject ext = copy(workshop);
        ext.remove("members");
        ext.put("pk_chatroom", room);
        ext.put("is_mine", contains(workshop.getJSONArray("members"), me));
        JSONObject data = new JSONObject(true);
        data.put("workshopExt", ext);
        JSONArray members = new JSONArray();
        JSONObject mine = null;
        for (JSONObject member : roomMembers(room, -1)) {
            JSONObject item = member(member, workshop);
            members.add(item);
            if (member.getLongValue("pk_person") == me) {
                mine = item;
            }
        }
        data.put("chatMembersCount", members.size());
        data.put("chatMembers", members);
        JSONArray groups = new JSONArray();
        for (JSONObject group : groups(room)) {
            JSONObject item = copy(group);
            JSONArray inGroup = new JSONArray();
            for (JSONObject member : roomMembers(room, group.getLongValue("pkid"))) {
                inGroup.add(member(member, workshop));
            }
            item.put("chatMembers", inGroup);
            item.put("group_count", inGroup.size());
            item.put("gourp_info", inGroup.size() + "人");
            item.put("group_point", groupPoint(group.getLongValue("pkid")));
            groups.add(item);
        }
        data.put("chatGroups", groups);
        JSONArray arranges = new JSONArray();
        for (Object o : store.list("workshopArranges")) {
            if (((JSONObject) o).getLongValue("pk_workshop") == workshop.getLongValue("pkid")) {
                arranges.add(o);
            }
        }
        data.put("workShopArrange", arranges);
        data.put("mine", mine);
        return StubServer.ok(HomeApi.links(r, data));
    }

    private Object rename(StubServer.Request r) {
        JSONObject workshop = store.find("workshops", "pkid", r.param("pk_workshop"));
        if (workshop == null) {
            return StubServer.fail("班级不存在");
        }
        JSONObject member = memberOf(store.session(r), room(workshop));
        if (!isAdmin(member)) {
            return StubServer.fail(NO_RIGHT);
        }
        String title = r.param("title");
        if (title == null || title.trim().isEmpty()) {
            return StubServer.fail("名称不能为空");
        }
        workshop.put("title", title.trim());
        return StubServer.ok(null);
    }

    // ---- chat ----

    private Object lastMessages(StubServer.Request r) {
        List<JSONObject> all = messages(r, m -> true);
        List<JSONObject> last = all.subList(Math.max(0, all.size() - MESSAGE_PAGE), all.size());
        return messageReply(r, last, last.size() == all.size());
    }

    private Object newMessages(StubServer.Request r) {
        long until = Long.parseLong(r.param("until"));
        return messageReply(r, messages(r, m -> m.getLongValue("createon") > until), false);
    }

    private Object olderMessages(StubServer.Request r) {
        long from = Long.parseLong(r.param("from"));
        List<JSONObject> older = messages(r, m -> m.getLongValue("createon") < from);
        List<JSONObject> page = older.subList(Math.max(0, older.size() - MESSAGE_PAGE), older.size());
        return messageReply(r, page, page.size() == older.size());
    }

    /** The room's messages passing the filter, oldest first, each with its author's name, picture and role. */
    private List<JSONObject> messages(StubServer.Request r, java.util.function.Predicate<JSONObject> filter) {
        long room = Long.parseLong(r.param("pk_chatroom"));
        List<JSONObject> list = new ArrayList<>();
        for (Object o : store.list("chatMessages")) {
            JSONObject message = (JSONObject) o;
            if (message.getLongValue("pk_chatroom") == room && filter.test(message)) {
                JSONObject item = copy(message);
                JSONObject author = store.find("users", "pk_person", message.get("pk_author"));
                JSONObject member = memberOf(author, room);
                item.put("author_nick", member != null ? member.getString("nickname")
                        : author != null ? author.getString("psnname") : "");
                item.put("sender_thumb_url", author == null ? null : author.getString("img_url"));
                item.put("member_role", member == null ? 0 : member.getIntValue("member_role"));
                list.add(item);
            }
        }
        list.sort(Comparator.comparingLong(m -> m.getLongValue("createon")));
        return list;
    }

    private Object messageReply(StubServer.Request r, List<JSONObject> messages, boolean first) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        long room = Long.parseLong(r.param("pk_chatroom"));
        long me = user.getLongValue("pk_person");
        JSONObject data = new JSONObject(true);
        data.put("messages", new JSONArray(new ArrayList<>(messages)));
        data.put("count", messages.size());
        data.put("is_first", first);
        JSONObject newest = null;
        int unread = 0;
        for (Object o : store.list("chatNotices")) {
            JSONObject notice = (JSONObject) o;
            if (notice.getLongValue("pk_chatroom") != room) {
                continue;
            }
            if (newest == null || notice.getLongValue("createon") > newest.getLongValue("createon")) {
                newest = notice;
            }
            if (!contains(notice.getJSONArray("readers"), me)) {
                unread++;
            }
        }
        data.put("noticeTitle", newest == null ? null : newest.getString("title"));
        data.put("unreadCount", unread);
        data.put("canEditNotice", isAdmin(memberOf(user, room)));
        return StubServer.ok(HomeApi.links(r, data));
    }

    /** Stores a message from the signed-in member; the next poll shows it. */
    private Object send(StubServer.Request r, int type, String text, String url, int refid) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        long room = Long.parseLong(r.param("pk_chatroom"));
        if (memberOf(user, room) == null) {
            return StubServer.fail("您不是该班级成员");
        }
        if (type != 1 && type != 2 && (text == null || text.isEmpty())) {
            return StubServer.fail("消息为空");
        }
        JSONObject message = new JSONObject(true);
        message.put("pkid", store.nextId("chatMessages", "pkid"));
        message.put("pk_chatroom", room);
        message.put("pk_author", user.getLongValue("pk_person"));
        message.put("message_type", type);
        message.put("str_content", text);
        message.put("url_content", url);
        message.put("refid", refid);
        message.put("createon", Math.max(System.currentTimeMillis(), r.param("message_time") == null ? 0
                : Long.parseLong(r.param("message_time")) + 1));
        store.list("chatMessages").add(message);
        JSONObject workshop = workshopOfRoom(room);
        if (workshop != null && workshop.getJSONObject("chatRoom") != null) {
            JSONObject chatRoom = workshop.getJSONObject("chatRoom");
            chatRoom.put("last_message", type == 1 ? "[图片]" : type == 2 ? "[视频]" : text);
            chatRoom.put("last_message_time", message.getLongValue("createon"));
        }
        return StubServer.ok(null);
    }

    /** An image message: the picture (multipart "file") is stored and served at /mvc/file/{id}. */
    private Object sendImage(StubServer.Request r) {
        byte[] bytes = r.files.get("file");
        if (bytes == null || bytes.length == 0) {
            return StubServer.fail("没有收到文件");
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        store.files.put(id, bytes);
        return send(r, 1, null, "/mvc/file/" + id, 0);
    }

    /** {"workshopArrange":{pk_workshop,pk_arrange}}: a survey arranged for the class. */
    private Object addArrange(StubServer.Request r) {
        JSONObject arrange = JSON.parseObject(r.param("__json")).getJSONObject("workshopArrange");
        JSONObject workshop = store.find("workshops", "pkid", arrange.get("pk_workshop"));
        if (workshop == null) {
            return StubServer.fail("班级不存在");
        }
        if (!isAdmin(memberOf(store.session(r), room(workshop)))) {
            return StubServer.fail(NO_RIGHT);
        }
        JSONObject exam = store.find("exams", "pkid", arrange.get("pk_arrange"));
        JSONObject row = new JSONObject(true);
        row.put("pkid", store.nextId("workshopArranges", "pkid"));
        row.put("pk_workshop", workshop.getLongValue("pkid"));
        row.put("pk_arrange", arrange.getLongValue("pk_arrange"));
        row.put("arrange_name", exam == null ? null : exam.getString("arrange_name"));
        row.put("seq", store.list("workshopArranges").size());
        store.list("workshopArranges").add(row);
        return StubServer.ok(null);
    }

    // ---- members and groups ----

    /** The members of a room (paged by _p) or of one of its groups (pk_group). */
    private Object members(StubServer.Request r) {
        long room = Long.parseLong(r.param("pk_chatroom"));
        JSONObject workshop = workshopOfRoom(room);
        List<JSONObject> list = new ArrayList<>();
        long group = r.param("pk_group") == null ? -1 : Long.parseLong(r.param("pk_group"));
        for (JSONObject member : roomMembers(room, group)) {
            list.add(member(member, workshop));
        }
        if (r.param("_p") != null) {
            list = page(r, list).getJSONArray("recordList").toJavaList(JSONObject.class);
        }
        return StubServer.ok(HomeApi.links(r, list));
    }

    private Object groupDetail(StubServer.Request r) {
        JSONObject group = store.find("chatGroups", "pkid", r.param("pk_chatgroup"));
        if (group == null) {
            return StubServer.fail("小组不存在");
        }
        long room = group.getLongValue("pk_chatroom");
        JSONObject workshop = workshopOfRoom(room);
        JSONObject chatgroup = copy(group);
        chatgroup.put("group_point", groupPoint(group.getLongValue("pkid")));
        JSONArray members = new JSONArray();
        for (JSONObject member : roomMembers(room, group.getLongValue("pkid"))) {
            members.add(member(member, workshop));
        }
        JSONObject data = new JSONObject(true);
        data.put("chatgroup", chatgroup);
        data.put("members", members);
        data.put("points", points(3, group.getLongValue("pkid"), null));
        return StubServer.ok(HomeApi.links(r, data));
    }

    private Object insertGroup(StubServer.Request r) {
        long room = Long.parseLong(r.param("pk_chatroom"));
        if (!isAdmin(memberOf(store.session(r), room))) {
            return StubServer.fail(NO_RIGHT);
        }
        String name = r.param("groupname");
        if (name == null || name.trim().isEmpty()) {
            return StubServer.fail("小组名称不能为空");
        }
        JSONObject group = new JSONObject(true);
        long pkid = store.nextId("chatGroups", "pkid");
        group.put("pkid", pkid);
        group.put("pk_chatroom", room);
        group.put("groupname", name.trim());
        group.put("seq", intParam(r, "seq"));
        store.list("chatGroups").add(group);
        return StubServer.ok(pkid);
    }

    private Object updateGroup(StubServer.Request r) {
        JSONObject group = store.find("chatGroups", "pkid", r.param("pkid"));
        if (group == null) {
            return StubServer.fail("小组不存在");
        }
        if (!isAdmin(memberOf(store.session(r), group.getLongValue("pk_chatroom")))) {
            return StubServer.fail(NO_RIGHT);
        }
        String name = r.param("groupname");
        if (name == null || name.trim().isEmpty()) {
            return StubServer.fail("小组名称不能为空");
        }
        group.put("groupname", name.trim());
        group.put("seq", intParam(r, "seq"));
        return StubServer.ok(null);
    }

    /** Removes the group; its members stay in the room without a group. */
    private Object deleteGroup(StubServer.Request r) {
        JSONObject group = store.find("chatGroups", "pkid", r.param("pk_group"));
        if (group == null || !String.valueOf(group.getLongValue("pk_chatroom")).equals(r.param("pk_chatroom"))) {
            return StubServer.fail("小组不存在");
        }
        long room = group.getLongValue("pk_chatroom");
        if (!isAdmin(memberOf(store.session(r), room))) {
            return StubServer.fail(NO_RIGHT);
        }
        for (JSONObject member : roomMembers(room, group.getLongValue("pkid"))) {
            member.put("pk_group", 0);
        }
        store.list("chatGroups").remove(group);
        return StubServer.ok(null);
    }

    /**
     * Who can be added: to the room, the persons not in it; to a group (pk_group), the room's
     * members not in that group. vname filters by name.
     */
    private Object persons(StubServer.Request r) {
        long room = Long.parseLong(r.param("pk_chatroom"));
        String name = r.param("vname");
        JSONArray list = new JSONArray();
        for (Object o : store.list("users")) {
            JSONObject user = (JSONObject) o;
            JSONObject member = memberOf(user, room);
            boolean can = r.param("pk_group") == null ? member == null
                    : member != null && !r.param("pk_group").equals(String.valueOf(member.getLongValue("pk_group")));
            if (!can || (name != null && !name.isEmpty() && !user.getString("psnname").contains(name))) {
                continue;
            }
            JSONObject item = new JSONObject(true);
            item.put("pkid", user.getLongValue("pk_person"));
            item.put("psnname", user.getString("psnname"));
            item.put("img_url", user.getString("img_url"));
            item.put("department", unitName(user.getString("domainid")));
            item.put("corp_name", null);
            list.add(item);
        }
        return StubServer.ok(HomeApi.links(r, list));
    }

    /** {"chatmemberexts":[{pk_chatroom,pk_group,pk_person}]}: into the room, or into a group of it. */
    private Object addMembers(StubServer.Request r, boolean toGroup) {
        JSONArray members = JSON.parseObject(r.param("__json")).getJSONArray("chatmemberexts");
        JSONObject user = store.session(r);
        for (Object o : members) {
            JSONObject wanted = (JSONObject) o;
            long room = wanted.getLongValue("pk_chatroom");
            if (!isAdmin(memberOf(user, room))) {
                return StubServer.fail(NO_RIGHT);
            }
            JSONObject person = store.find("users", "pk_person", wanted.get("pk_person"));
            if (person == null) {
                return StubServer.fail("人员不存在");
            }
            JSONObject member = memberOf(person, room);
            if (toGroup) {
                if (member != null) {
                    member.put("pk_group", wanted.getLongValue("pk_group"));
                }
            } else if (member == null) {
                member = new JSONObject(true);
                member.put("pkid", store.nextId("chatMembers", "pkid"));
                member.put("pk_chatroom", room);
                member.put("pk_person", person.getLongValue("pk_person"));
                member.put("nickname", person.getString("psnname"));
                member.put("member_role", 0);
                member.put("pk_group", wanted.getLongValue("pk_group"));
                store.list("chatMembers").add(member);
                JSONObject workshop = workshopOfRoom(room);
                if (workshop != null) {
                    workshop.getJSONArray("members").add(person.getLongValue("pk_person"));
                }
            }
        }
        return StubServer.ok(null);
    }

    private Object removeMember(StubServer.Request r, boolean fromRoom) {
        JSONObject member = store.find("chatMembers", "pkid", r.param("pk_member"));
        if (member == null) {
            return StubServer.fail("成员不存在");
        }
        JSONObject user = store.session(r);
        long room = member.getLongValue("pk_chatroom");
        boolean self = user != null && user.getLongValue("pk_person") == member.getLongValue("pk_person");
        if (!self && !isAdmin(memberOf(user, room))) {
            return StubServer.fail(NO_RIGHT);
        }
        if (fromRoom) {
            store.list("chatMembers").remove(member);
            JSONObject workshop = workshopOfRoom(room);
            if (workshop != null) {
                workshop.getJSONArray("members").removeIf(p -> ((Number) p).longValue() == member.getLongValue("pk_person"));
            }
        } else {
            member.put("pk_group", 0);
        }
        return StubServer.ok(null);
    }

    private Object updateMember(StubServer.Request r, String field) {
        JSONObject member = store.find("chatMembers", "pkid", r.param("pk_member"));
        if (member == null) {
            return StubServer.fail("成员不存在");
        }
        if (!isAdmin(memberOf(store.session(r), member.getLongValue("pk_chatroom")))) {
            return StubServer.fail(NO_RIGHT);
        }
        String value = r.param(field);
        if (value == null || value.trim().isEmpty()) {
            return StubServer.fail("不能为空");
        }
        if (field.equals("member_role")) {
            member.put(field, Integer.parseInt(value));
        } else {
            member.put(field, value.trim());
        }
        return StubServer.ok(null);
    }

    private Object memberDetail(StubServer.Request r) {
        JSONObject member = store.find("chatMembers", "pkid", r.param("pk_member"));
        if (member == null) {
            return StubServer.fail("成员不存在");
        }
        JSONObject workshop = workshopOfRoom(member.getLongValue("pk_chatroom"));
        JSONObject item = member(member, workshop);
        item.put("unsigned_times", item.getBooleanValue("is_attend") ? 0 : 1);
        JSONObject data = new JSONObject(true);
        data.put("member", item);
        data.put("points", points(0, member.getLongValue("pk_person"), workshop == null ? null : workshop.getLong("pkid")));
        return StubServer.ok(HomeApi.links(r, data));
    }

    // ---- points ----

    private Object pointItems(StubServer.Request r) {
        JSONArray items = new JSONArray();
        for (Object o : store.list("pointItems")) {
            if (String.valueOf(((JSONObject) o).getIntValue("object_type")).equals(r.param("object_type"))) {
                items.add(o);
            }
        }
        return StubServer.ok(items);
    }

    /** {"pk_workshop"?,"points":[{pk_pointitem,pk_object,item_value,notes,createon,object_type,point}]}; a blank item_value is kept as 0. */
    private Object addPoints(StubServer.Request r) {
        JSONObject body = JSON.parseObject(r.param("__json"));
        JSONArray points = body.getJSONArray("points");
        if (points == null || points.isEmpty()) {
            return StubServer.fail("请选择成员");
        }
        for (Object o : points) {
            JSONObject point = (JSONObject) o;
            if (store.find("pointItems", "pkid", point.get("pk_pointitem")) == null) {
                return StubServer.fail("积分项目不存在");
            }
            boolean group = point.getIntValue("object_type") == 3;
            if ((group ? store.find("chatGroups", "pkid", point.get("pk_object"))
                    : store.find("users", "pk_person", point.get("pk_object"))) == null) {
                return StubServer.fail(group ? "小组不存在" : "人员不存在");
            }
        }
        for (Object o : points) {
            JSONObject row = copy((JSONObject) o);
            if (body.getLongValue("pk_workshop") == 0 && row.getIntValue("object_type") == 0) {
                // A person's points outside a class are learning points, counted in the rankings at createon.
                row.put("pk_person", row.getLongValue("pk_object"));
                row.put("time", row.getLongValue("createon"));
                store.list("pointLog").add(row);
                continue;
            }
            row.put("pkid", store.nextId("workshopPoints", "pkid"));
            row.put("item_value", row.getIntValue("item_value"));
            if (body.containsKey("pk_workshop")) {
                row.put("pk_workshop", body.getLongValue("pk_workshop"));
            }
            store.list("workshopPoints").add(row);
        }
        return StubServer.ok(null);
    }

    /** {"point":{pkid,pk_pointitem,pk_object,item_value,notes,createon,object_type,pyear,pmonth,point}} */
    private Object updatePoint(StubServer.Request r) {
        JSONObject point = JSON.parseObject(r.param("__json")).getJSONObject("point");
        JSONObject row = store.find("workshopPoints", "pkid", point.get("pkid"));
        if (row == null) {
            return StubServer.fail("积分记录不存在");
        }
        if (store.find("pointItems", "pkid", point.get("pk_pointitem")) == null) {
            return StubServer.fail("积分项目不存在");
        }
        for (String key : point.keySet()) {
            if (!key.equals("pkid") && !key.equals("pk_workshop")) {
                row.put(key, point.get(key));
            }
        }
        row.put("item_value", row.getIntValue("item_value"));
        return StubServer.ok(null);
    }

    private Object deletePoint(StubServer.Request r) {
        JSONObject row = store.find("workshopPoints", "pkid", r.param("pkid"));
        if (row == null) {
            return StubServer.fail("积分记录不存在");
        }
        store.list("workshopPoints").remove(row);
        return StubServer.ok(null);
    }

    /** The point entries given to one member (object_type 0, in that class) or one group (3), newest first. */
    private JSONArray points(int type, long object, Long workshop) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : store.list("workshopPoints")) {
            JSONObject point = (JSONObject) o;
            if (point.getIntValue("object_type") == type && point.getLongValue("pk_object") == object
                    && (workshop == null || workshop == point.getLongValue("pk_workshop"))) {
                JSONObject item = copy(point);
                JSONObject pointItem = store.find("pointItems", "pkid", point.get("pk_pointitem"));
                item.put("item_name", pointItem == null ? null : pointItem.getString("item_name"));
                list.add(item);
            }
        }
        list.sort(Comparator.comparingLong((JSONObject p) -> p.getLongValue("createon")).reversed());
        return new JSONArray(new ArrayList<>(list));
    }

    private double sum(JSONArray points) {
        double sum = 0;
        for (Object o : points) {
            sum += ((JSONObject) o).getDoubleValue("point");
        }
        return sum;
    }

    private double groupPoint(long group) {
        return sum(points(3, group, null));
    }

    // ---- helpers ----

    /** A member row as the app reads it: with picture, group name, point and today's sign-in. */
    private JSONObject member(JSONObject member, JSONObject workshop) {
        JSONObject item = copy(member);
        long person = member.getLongValue("pk_person");
        JSONObject user = store.find("users", "pk_person", person);
        item.put("img_url", user == null ? null : user.getString("img_url"));
        JSONObject group = store.find("chatGroups", "pkid", member.get("pk_group"));
        item.put("groupname", group == null ? null : group.getString("groupname"));
        item.put("point", workshop == null ? 0 : sum(points(0, person, workshop.getLongValue("pkid"))));
        item.put("is_attend", workshop != null && signedToday(store, workshop, person));
        int role = member.getIntValue("member_role");
        item.put("is_master", role == 4);
        item.put("is_teacher", role == 3 || role == 5);
        item.put("is_robot", role == 2);
        item.put("is_admin", role >= 3);
        return item;
    }

    /** The members of a room; of one group when group >= 0 (0: in no group). */
    private List<JSONObject> roomMembers(long room, long group) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : store.list("chatMembers")) {
            JSONObject member = (JSONObject) o;
            if (member.getLongValue("pk_chatroom") == room && (group < 0 || member.getLongValue("pk_group") == group)) {
                list.add(member);
            }
        }
        return list;
    }

    private List<JSONObject> groups(long room) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : store.list("chatGroups")) {
            if (((JSONObject) o).getLongValue("pk_chatroom") == room) {
                list.add((JSONObject) o);
            }
        }
        list.sort(Comparator.comparingInt(g -> g.getIntValue("seq")));
        return list;
    }

    private JSONObject memberOf(JSONObject user, long room) {
        if (user == null) {
            return null;
        }
        for (JSONObject member : roomMembers(room, -1)) {
            if (member.getLongValue("pk_person") == user.getLongValue("pk_person")) {
                return member;
            }
        }
        return null;
    }

    /** Teachers (3), owners (4) and head teachers (5) manage a class. */
    private static boolean isAdmin(JSONObject member) {
        return member != null && member.getIntValue("member_role") >= 3;
    }

    private static long room(JSONObject workshop) {
        JSONObject chatRoom = workshop.getJSONObject("chatRoom");
        return chatRoom == null ? 0 : chatRoom.getLongValue("pkid");
    }

    private JSONObject workshopOfRoom(long room) {
        for (Object o : store.list("workshops")) {
            if (room((JSONObject) o) == room) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private String unitName(String code) {
        List<JSONObject> units = new ArrayList<>();
        for (Object o : store.list("domains")) {
            units.add((JSONObject) o);
        }
        for (int i = 0; i < units.size(); i++) {
            JSONObject unit = units.get(i);
            if (unit.getString("code_id").equals(code)) {
                return unit.getString("code_name");
            }
            JSONArray children = unit.getJSONArray("domain_children");
            if (children != null) {
                children.forEach(c -> units.add((JSONObject) c));
            }
        }
        return null;
    }

    /** One page of the list by _p ("page.size"): {currentPage, endPageIndex, recordList}. */
    private static JSONObject page(StubServer.Request r, List<JSONObject> all) {
        String[] p = r.param("_p") == null ? new String[]{"1", "20"} : r.param("_p").split("\\.");
        int page = Math.max(1, Integer.parseInt(p[0]));
        int size = p.length > 1 ? Math.max(1, Integer.parseInt(p[1])) : 20;
        int end = Math.max(1, (all.size() + size - 1) / size);
        JSONObject data = new JSONObject(true);
        data.put("currentPage", page);
        data.put("endPageIndex", end);
        data.put("recordList", new JSONArray(new ArrayList<>(
                all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)))));
        return data;
    }

    private static int intParam(StubServer.Request r, String name) {
        String value = r.param(name);
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    /** Whether the person has signed in to the class today (workshopSignIns). */
    static boolean signedToday(Store store, JSONObject workshop, long person) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        for (Object o : store.list("workshopSignIns")) {
            JSONObject sign = (JSONObject) o;
            if (sign.getLongValue("pk_workshop") == workshop.getLongValue("pkid") && sign.getLongValue("pk_person") == person
                    && sign.getBooleanValue("in") && day.format(new Date(sign.getLongValue("time"))).equals(day.format(new Date()))) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(JSONArray ids, long id) {
        if (ids == null) {
            return false;
        }
        for (Object o : ids) {
            if (((Number) o).longValue() == id) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject copy(JSONObject item) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(item);
        return copy;
    }
}
