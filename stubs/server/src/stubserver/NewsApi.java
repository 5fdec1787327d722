/*
 * Part of the stub server (see StubServer): news catalogs and articles, the article page, and the
 * read marks and view counts of articles.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;

class NewsApi {

    private static final String SIGNED_OUT = "登录已失效，请重新登录";

    private final Store store;

    NewsApi(StubServer server, Store store) {
        this.store = store;
        server.service("articleCatalogService/getRoleCatalog.json", this::catalogs);
        server.service("articleService/getCatalogArticles.json", this::catalogArticles);
        server.service("articleService/getArticles.json", this::articles);
        server.service("articleRecordService/addArticleRecord.json", this::markRead);
        server.service("articleService/addViewCount.json", this::addViewCount);
        server.route("page/article/*", this::page);
    }

    /** The catalogs under parent_code ("_top": the top ones) of one catalogType ("0": any). */
    private Object catalogs(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        String parentCode = r.param("parent_code");
        Long parent = null;
        if (parentCode != null && !parentCode.equals("_top")) {
            JSONObject catalog = store.find("articleCatalogs", "code_id", parentCode);
            if (catalog == null) {
                return StubServer.fail("栏目不存在");
            }
            parent = catalog.getLong("pkid");
        }
        String type = r.param("catalogType");
        JSONArray catalogs = new JSONArray();
        for (JSONObject catalog : children(parent)) {
            if (type == null || type.isEmpty() || type.equals("0") || type.equals(catalog.getString("catalog_type"))) {
                JSONObject item = new JSONObject(true);
                item.put("pkid", catalog.getLongValue("pkid"));
                item.put("code_id", catalog.getString("code_id"));
                item.put("code_name", catalog.getString("code_name"));
                catalogs.add(item);
            }
        }
        return StubServer.ok(catalogs);
    }

    /**
     * The articles of a catalog with its sub-catalogs; when it has sub-catalogs, the articles are
     * those of the first one (the one the screen shows as chosen).
     */
    private Object catalogArticles(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject catalog = store.find("articleCatalogs", "pkid", r.param("pk_catalog"));
        if (catalog == null) {
            catalog = store.find("articleCatalogs", "code_id", r.param("code_id"));
        }
        if (catalog == null) {
            return StubServer.fail("栏目不存在");
        }
        List<JSONObject> children = children(catalog.getLong("pkid"));
        JSONObject shown = children.isEmpty() ? catalog : children.get(0);
        JSONObject data = new JSONObject(true);
        data.put("articles", page(r, user, shown.getLongValue("pkid")));
        data.put("articleCatalogs", children);
        return StubServer.ok(HomeApi.links(r, data));
    }

    private Object articles(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        if (store.find("articleCatalogs", "pkid", r.param("pk_catalog")) == null) {
            return StubServer.fail("栏目不存在");
        }
        return StubServer.ok(HomeApi.links(r, page(r, user, Long.parseLong(r.param("pk_catalog")))));
    }

    /** One page ("_p" = "page.size") of a catalog's articles, newest first. */
    private JSONObject page(StubServer.Request r, JSONObject user, long catalog) {
        String unit = unit(r, user);
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject article : sortedArticles()) {
            if (article.getLongValue("pk_catalog") == catalog && visible(article, unit)) {
                all.add(article);
            }
        }
        int page = 1;
        int size = 20;
        String p = r.param("_p");
        if (p != null && p.contains(".")) {
            page = Math.max(1, Integer.parseInt(p.substring(0, p.indexOf('.'))));
            size = Math.max(1, Integer.parseInt(p.substring(p.indexOf('.') + 1)));
        }
        JSONArray records = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            records.add(record(store, user, all.get(i)));
        }
        JSONObject data = new JSONObject(true);
        data.put("currentPage", page);
        data.put("pageCount", (all.size() + size - 1) / size);
        data.put("recordCount", all.size());
        data.put("recordList", records);
        return data;
    }

    /**
     * The article page. One for every unit is public, as the app links it without ck (a banner, a
     * course's web chapter or buy link); one limited to a unit needs the reader's session key (?ck=).
     */
    private Object page(StubServer.Request r) {
        JSONObject user = store.session(r);
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        JSONObject article = store.find("articles", "pkid", name.replaceFirst("\\.htm$", ""));
        if (article == null) {
            return html("文章不存在", "<p>文章不存在或已删除。</p>");
        }
        if (user == null && article.getString("domainid") != null) {
            return html("请先登录", "<p>登录后才能阅读文章。</p>");
        }
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(article.getLongValue("createon")));
        String body = "<h1>" + escape(article.getString("title")) + "</h1>"
                + "<p class=\"info\">" + escape(Objects.toString(article.getString("author_psnname"), ""))
                + " " + date + " 阅读 " + article.getIntValue("view_count") + "</p>"
                + Objects.toString(article.getString("content"), "");
        return html(article.getString("title"), body);
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + escape(title) + "</title></head><body>" + body + "</body></html>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Marks the article read by the signed-in user. */
    private Object markRead(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject article = store.find("articles", "pkid", r.param("pk_article"));
        if (article == null) {
            return StubServer.fail("文章不存在");
        }
        if (!isRead(store, user, article)) {
            JSONObject record = new JSONObject(true);
            record.put("pk_person", user.getLongValue("pk_person"));
            record.put("pk_article", article.getLongValue("pkid"));
            record.put("client_type", r.param("client_type"));
            store.list("articleRecords").add(record);
        }
        return StubServer.ok(null);
    }

    private Object addViewCount(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject article = store.find("articles", "pkid", r.param("pkid"));
        if (article == null) {
            return StubServer.fail("文章不存在");
        }
        article.put("view_count", article.getIntValue("view_count") + 1);
        return StubServer.ok(article.getIntValue("view_count"));
    }

    // ---- shared with the home screen ----

    /** The newest articles of the catalogs of one type (TPNEWS, LRARTL modules), as home items. */
    static List<JSONObject> latestOfType(Store store, JSONObject user, String unit, String type) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject article : sortedArticles(store)) {
            JSONObject catalog = store.find("articleCatalogs", "pkid", article.getLong("pk_catalog"));
            if (catalog != null && Objects.equals(type, catalog.getString("catalog_type")) && visible(article, unit)) {
                JSONObject item = record(store, user, article);
                item.put("pk_catalog", article.getLongValue("pk_catalog"));
                item.put("thumbnail", article.getString("thumbnail"));
                item.put("author_psnname", article.getString("author_psnname"));
                item.put("approve_time", article.getLongValue("createon"));
                items.add(item);
            }
        }
        return items;
    }

    /** An article as a list row (its thumbnail as img_url), with the user's read mark. */
    private static JSONObject record(Store store, JSONObject user, JSONObject article) {
        JSONObject item = new JSONObject(true);
        for (String key : new String[]{"pkid", "title", "sub_title", "createon", "view_count",
                "content_src", "content_format", "url", "allow_comment"}) {
            if (article.containsKey(key)) {
                item.put(key, article.get(key));
            }
        }
        item.put("img_url", article.getString("thumbnail"));
        item.put("unread", !isRead(store, user, article));
        return item;
    }

    private static boolean isRead(Store store, JSONObject user, JSONObject article) {
        for (Object o : store.list("articleRecords")) {
            JSONObject record = (JSONObject) o;
            if (record.getLongValue("pk_person") == user.getLongValue("pk_person")
                    && record.getLongValue("pk_article") == article.getLongValue("pkid")) {
                return true;
            }
        }
        return false;
    }

    private static boolean visible(JSONObject item, String unit) {
        String only = item.getString("domainid");
        return only == null || only.equals(unit);
    }

    private List<JSONObject> sortedArticles() {
        return sortedArticles(store);
    }

    private static List<JSONObject> sortedArticles(Store store) {
        List<JSONObject> articles = new ArrayList<>();
        for (Object o : store.list("articles")) {
            articles.add((JSONObject) o);
        }
        articles.sort(Comparator.comparingLong((JSONObject a) -> a.getLongValue("createon")).reversed());
        return articles;
    }

    /** The sub-catalogs of a catalog (null: the top ones), in their order. */
    private List<JSONObject> children(Long parent) {
        List<JSONObject> children = new ArrayList<>();
        for (Object o : store.list("articleCatalogs")) {
            JSONObject catalog = (JSONObject) o;
            if (Objects.equals(parent, catalog.getLong("parent"))) {
                children.add(catalog);
            }
        }
        children.sort(Comparator.comparingInt(c -> c.getIntValue("seq")));
        return children;
    }

    /** The unit the request is for (domainid header), else the user's own. */
    private static String unit(StubServer.Request r, JSONObject user) {
        String unit = r.header("domainid");
        return unit == null || unit.isEmpty() ? user.getString("domainid") : unit;
    }
}
