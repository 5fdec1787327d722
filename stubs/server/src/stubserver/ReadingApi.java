/*
 * Part of the stub server (see StubServer): the files the app downloads and opens (PDF documents
 * made from the pages data.json gives them, e-books as EPUB made from their chapters), chat-room
 * notices, the posts under an object (an article, a course, a group discussion) with their replies
 * and the user's points page.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class ReadingApi {

    private static final String SIGNED_OUT = "登录已失效，请重新登录";

    private final Store store;

    ReadingApi(StubServer server, Store store) {
        this.store = store;
        server.route("page/file/*", this::pdf);
        server.route("page/ebook/*", this::epub);
        server.service("postService/doService.json", this::posts);
        server.route("/templates/default/wap/point.html", this::pointPage);
        server.service("chatnoticeService/getChatNotices.json", this::notices);
        server.service("chatnoticeService/getChatNotic.json", this::notice);
        server.service("chatnoticeService/addChatNotice.json", this::addNotice);
        server.service("chatnoticeService/updateChatNotice.json", this::updateNotice);
        server.service("chatnoticeService/deleteChatNotice.json", this::deleteNotice);
    }

    // ---- files ----

    /** A PDF of data.json's "files" entry of that name: one page per entry of its "pages". */
    private Object pdf(StubServer.Request r) throws IOException {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        JSONObject file = store.find("files", "name", name);
        if (file == null) {
            throw new FileNotFoundException(name);
        }
        return pdf(file.getJSONArray("pages"));
    }

    private static byte[] pdf(JSONArray pages) {
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            kids.append(4 + 2 * i).append(" 0 R ");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages.size() + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < pages.size(); i++) {
            String text = pages.getString(i).replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
            String stream = "BT /F1 24 Tf 72 720 Td (" + text + ") Tj ET";
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 3 0 R >> >>"
                    + " /Contents " + (5 + 2 * i) + " 0 R >>");
            objects.add("<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream");
        }
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format("%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The e-book {pkid}.epub: an EPUB with one XHTML document per chapter of the book. */
    private Object epub(StubServer.Request r) throws IOException {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        JSONObject book = store.find("ebooks", "pkid", name.replaceFirst("\\.epub$", ""));
        if (book == null || book.getJSONArray("chapters") == null) {
            throw new FileNotFoundException(name);
        }
        JSONArray chapters = book.getJSONArray("chapters");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            byte[] mimetype = "application/epub+zip".getBytes(StandardCharsets.US_ASCII);
            ZipEntry first = new ZipEntry("mimetype");
            first.setMethod(ZipEntry.STORED);
            first.setSize(mimetype.length);
            CRC32 crc = new CRC32();
            crc.update(mimetype);
            first.setCrc(crc.getValue());
            zip.putNextEntry(first);
            zip.write(mimetype);
            put(zip, "META-INF/container.xml", "<?xml version=\"1.0\"?><container version=\"1.0\""
                    + " xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\"><rootfiles>"
                    + "<rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/>"
                    + "</rootfiles></container>");
            StringBuilder manifest = new StringBuilder();
            StringBuilder spine = new StringBuilder();
            for (int i = 0; i < chapters.size(); i++) {
                manifest.append("<item id=\"c").append(i).append("\" href=\"c").append(i)
                        .append(".xhtml\" media-type=\"application/xhtml+xml\"/>");
                spine.append("<itemref idref=\"c").append(i).append("\"/>");
            }
            put(zip, "OEBPS/content.opf", "<?xml version=\"1.0\" encoding=\"utf-8\"?><package version=\"2.0\""
                    + " xmlns=\"http://www.idpf.org/2007/opf\"><metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\">"
                    + "<dc:title>" + escape(book.getString("ebook_name")) + "</dc:title></metadata><manifest>"
                    + manifest + "</manifest><spine>" + spine + "</spine></package>");
            for (int i = 0; i < chapters.size(); i++) {
                JSONObject chapter = chapters.getJSONObject(i);
                put(zip, "OEBPS/c" + i + ".xhtml", "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                        + "<html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>"
                        + escape(chapter.getString("title")) + "</title></head><body><h2>"
                        + escape(chapter.getString("title")) + "</h2><p>" + escape(chapter.getString("text"))
                        + "</p></body></html>");
            }
        }
        return bytes.toByteArray();
    }

    private static void put(ZipOutputStream zip, String name, String text) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- chat-room notices ----

    /** One page ("_p" = "page.size") of a room's notices, newest first, and how many the user has not read. */
    private Object notices(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        long room = Long.parseLong(r.param("pk_chatroom"));
        List<JSONObject> all = new ArrayList<>();
        int unread = 0;
        for (Object o : store.list("chatNotices")) {
            JSONObject notice = (JSONObject) o;
            if (notice.getLongValue("pk_chatroom") == room) {
                JSONObject item = new JSONObject(true);
                item.putAll(notice);
                boolean read = readBy(notice, user);
                item.put("unread_count", read ? 0 : 1);
                unread += read ? 0 : 1;
                all.add(item);
            }
        }
        all.sort((a, b) -> Long.compare(b.getLongValue("createon"), a.getLongValue("createon")));
        int page = 1;
        int size = 20;
        String p = r.param("_p");
        if (p != null && p.contains(".")) {
            page = Math.max(1, Integer.parseInt(p.substring(0, p.indexOf('.'))));
            size = Math.max(1, Integer.parseInt(p.substring(p.indexOf('.') + 1)));
        }
        JSONObject pageBean = new JSONObject(true);
        pageBean.put("currentPage", page);
        pageBean.put("recordCount", all.size());
        pageBean.put("recordList", new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * size),
                Math.min(all.size(), page * size))));
        JSONObject data = new JSONObject(true);
        data.put("pageBean", pageBean);
        data.put("unreadCount", unread);
        return StubServer.ok(data);
    }

    /** A notice, which the user has now read; its author may edit and delete it. */
    private Object notice(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject notice = store.find("chatNotices", "pkid", r.param("pkid"));
        if (notice == null) {
            return StubServer.fail("通知不存在或已删除");
        }
        if (!readBy(notice, user)) {
            JSONArray readers = notice.getJSONArray("readers");
            if (readers == null) {
                readers = new JSONArray();
                notice.put("readers", readers);
            }
            readers.add(user.getLongValue("pk_person"));
        }
        JSONObject data = new JSONObject(true);
        data.put("chatNotice", notice);
        data.put("canEditNotice", canEdit(notice, user));
        return StubServer.ok(data);
    }

    private Object addNotice(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject notice = new JSONObject(true);
        notice.put("pkid", store.nextId("chatNotices", "pkid"));
        notice.put("pk_chatroom", Long.parseLong(r.param("pk_chatroom")));
        notice.put("title", r.param("title"));
        notice.put("str_content", r.param("str_content"));
        notice.put("pk_author", user.getLongValue("pk_person"));
        notice.put("createby", user.getString("psnname"));
        notice.put("createon", System.currentTimeMillis());
        notice.put("readers", new JSONArray());
        store.list("chatNotices").add(notice);
        return StubServer.ok(notice.getLongValue("pkid"));
    }

    private Object updateNotice(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject notice = store.find("chatNotices", "pkid", r.param("pkid"));
        if (notice == null || !canEdit(notice, user)) {
            return StubServer.fail(notice == null ? "通知不存在或已删除" : "没有权限修改此通知");
        }
        notice.put("title", r.param("title"));
        notice.put("str_content", r.param("str_content"));
        notice.put("modifiedon", System.currentTimeMillis());
        return StubServer.ok(null);
    }

    private Object deleteNotice(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject notice = store.find("chatNotices", "pkid", r.param("pkid"));
        if (notice == null || !canEdit(notice, user)) {
            return StubServer.fail(notice == null ? "通知不存在或已删除" : "没有权限删除此通知");
        }
        store.list("chatNotices").remove(notice);
        return StubServer.ok(null);
    }

    private static boolean readBy(JSONObject notice, JSONObject user) {
        if (notice.getLongValue("pk_author") == user.getLongValue("pk_person")) {
            return true;
        }
        JSONArray readers = notice.getJSONArray("readers");
        for (int i = 0; readers != null && i < readers.size(); i++) {
            if (readers.getLongValue(i) == user.getLongValue("pk_person")) {
                return true;
            }
        }
        return false;
    }

    private static boolean canEdit(JSONObject notice, JSONObject user) {
        return notice.getLongValue("pk_author") == user.getLongValue("pk_person");
    }

    // ---- posts under an article ----

    /** The posts ("posts", as answers and comments store them) on one object, oldest first, with their photos. */
    private Object posts(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        String type = r.param("object_type");
        long object = Long.parseLong(r.param("pk_object"));
        JSONArray posts = new JSONArray();
        for (Object o : store.list("posts")) {
            JSONObject post = (JSONObject) o;
            if (type != null && type.equals(post.getString("object_type")) && post.getLongValue("pk_parent") == object) {
                JSONObject item = new JSONObject(true);
                item.putAll(post);
                item.put("post_author_name", name(post.getLongValue("pk_author")));
                JSONArray thumbups = post.getJSONArray("thumbups");
                item.put("thumbup_count", thumbups == null ? 0 : thumbups.size());
                item.put("is_agree", thumbups != null && thumbups.stream().anyMatch(p -> ((Number) p).longValue() == user.getLongValue("pk_person")));
                item.put("postcomment", replies(post.getLongValue("pkid")));
                item.put("att_list", store.attachments("ecp_post", post.getLongValue("pkid")));
                posts.add(item);
            }
        }
        posts.sort((a, b) -> Long.compare(((JSONObject) a).getLongValue("createon"), ((JSONObject) b).getLongValue("createon")));
        return StubServer.ok(HomeApi.links(r, posts));
    }

    /** The replies to a post, oldest first, with the names of their authors and of whom they answer. */
    private JSONArray replies(long post) {
        JSONArray replies = new JSONArray();
        for (Object o : store.list("postComments")) {
            JSONObject c = (JSONObject) o;
            if (c.getLongValue("pk_post") == post) {
                JSONObject reply = new JSONObject(true);
                reply.putAll(c);
                reply.put("comment_author_name", name(c.getLongValue("pk_author")));
                if (c.containsKey("pk_replied")) {
                    reply.put("replied_author_name", name(c.getLongValue("pk_replied")));
                }
                replies.add(reply);
            }
        }
        return replies;
    }

    private String name(long person) {
        JSONObject author = store.find("users", "pk_person", person);
        return author == null ? "" : author.getString("psnname");
    }

    // ---- the points page ----

    /** The signed-in user's point records (?ck=) and their total, as a page. */
    private Object pointPage(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><p>请先登录</p></body></html>";
        }
        StringBuilder rows = new StringBuilder();
        int total = 0;
        for (Object o : store.list("pointRecords")) {
            JSONObject record = (JSONObject) o;
            if (record.getLongValue("pk_person") == user.getLongValue("pk_person")) {
                rows.append("<tr><td>").append(escape(record.getString("name"))).append("</td><td>")
                        .append(record.getIntValue("point")).append("</td></tr>");
                total += record.getIntValue("point");
            }
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>积分明细</title></head><body>"
                + "<h2>" + escape(user.getString("psnname")) + " 年积分 " + total + "</h2><table>" + rows
                + "</table></body></html>";
    }
}
