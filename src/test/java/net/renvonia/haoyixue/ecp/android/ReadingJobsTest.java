/*
 * Covers the reading and media screens: home-screen articles, PDFs and e-books, chat-room notices,
 * the shared web screens and the links they route, the PDF reader's page report, the camera and
 * the photo viewers. Each test logs in and drives screens by visible text or view id through the
 * inherited device. It then checks the screen shown, view state and the test server's store, such
 * as view counts and read records. For web screens, the tests read the loaded URL from the
 * WebView's Robolectric shadow and call its client callbacks directly. The private helpers at the
 * end find a list item from its title, work the home banner and the pull-down, and look up records
 * in the store.
 */
package net.renvonia.haoyixue.ecp.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.github.barteksc.pdfviewer.PDFView;

import net.renvonia.haoyixue.ecp.android.activity.CommonWebViewActivity;
import net.renvonia.haoyixue.ecp.android.activity.NoticeList.NoticeActivity;
import net.renvonia.haoyixue.ecp.android.activity.NoticeList.NoticeEditActivity;
import net.renvonia.haoyixue.ecp.android.activity.NoticeList.NoticesDetailActivity;
import net.renvonia.haoyixue.ecp.android.activity.H5Activitys;
import net.renvonia.haoyixue.ecp.android.activity.PDFReaderActivity;
import net.renvonia.haoyixue.ecp.android.activity.PhotoActivity;
import net.renvonia.haoyixue.ecp.android.activity.PhotoLargeActivity;
import net.renvonia.haoyixue.ecp.android.activity.CamerasActivity;
import net.renvonia.haoyixue.ecp.android.activity.Chat.ChatActivity;
import net.renvonia.haoyixue.ecp.android.activity.CommonWebViewNewActivity;
import net.renvonia.haoyixue.ecp.android.activity.PointH5Activity;
import net.renvonia.haoyixue.ecp.android.activity.knowledge.KnowledgeDetailedActivity;
import net.renvonia.haoyixue.ecp.android.adapter.ChatAdapter;
import net.renvonia.haoyixue.ecp.android.activity.QuestionSearch.QuestionSearchActivity;
import net.renvonia.haoyixue.ecp.android.activity.wenda.post.AnswerActivity;
import net.renvonia.haoyixue.ecp.android.utils.Utils;
import net.renvonia.haoyixue.ecp.android.activity.main.MainActivity;
import net.renvonia.haoyixue.ecp.android.activity.news.NewsActivity;

import org.geometerplus.android.fbreader.FBReader;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

/** Articles, PDFs, e-books, notices, the shared web screens, photos and capture. */
@Config(shadows = Device.TextToast.class)
public class ReadingJobsTest extends JobTest {

    @Test
    public void articlePdfAndEbookOpenFromHomeAndNewsAndReportBack() throws Exception {
        logIn("zhangsan", "Passw0rd!2024");
        String home = device.screenText();
        // Screen text comes as id-and-text lines, so this pins the article title and its unread
        // label next to each other.
        assertTrue(home, home.contains("公司召开年度安全生产工作会议\nlabel_finished: 未读"));

        tapBanner(0).waitFor(1000);
        assertScreen(CommonWebViewActivity.class);
        device.back().waitFor(500);
        // The new toasts must not include the article-missing one, which shows that the banner's
        // article was found.
        List<String> toasts = device.newToasts();
        assertTrue(toasts.toString(), !toasts.contains("文章不存在"));
        // Each opening adds one view: the count is 13 after the banner and 14 after the list tap
        // below.
        assertEquals(13, article(101).getIntValue("view_count"));

        tapItem("公司召开年度安全生产工作会议", R.id.image);
        assertScreen(CommonWebViewActivity.class);
        device.back().waitFor(500);
        assertScreen(MainActivity.class);
        // Leaving the article must have stored a read record for person 1 and article 101.
        assertTrue(readBy(1, 101));
        assertEquals(14, article(101).getIntValue("view_count"));

        // The third banner slide holds a PDF: a confirm dialog comes first, then a reader showing
        // three pages.
        tapBanner(2).click("确定").waitFor(1000);
        assertScreen(PDFReaderActivity.class);
        assertEquals(3, ((PDFView) device.find("pdf_view")).getPageCount());
        device.back().waitFor(500);
        // Like the article, the PDF records the read and raises its view count, here to 6.
        assertTrue(readBy(1, 108));
        assertEquals(6, article(108).getIntValue("view_count"));

        // After the refresh, the home list shows a notice line between the article title and its
        // label.
        pullDown("scroll_view");
        home = device.screenText();
        assertTrue(home, home.contains("公司召开年度安全生产工作会议\nintroduce: 关于元旦放假安排的通知\nlabel_finished: 未读"));

        // The e-book opens in the reader after confirming and leaves a reading-history record with
        // pk_ebook 801.
        tapItem("安全生产手册", R.id.layout);
        device.click("确定").waitFor(1000);
        assertScreen(FBReader.class);
        assertTrue(device.screenText(), device.screenText().contains("安全生产，人人有责。"));
        assertTrue(server.store().list("ebookHistory").toString().contains("\"pk_ebook\":801"));
        device.back();

        device.click("img", 1).waitFor(1500); // 栏目信息
        assertScreen(NewsActivity.class);
        // The list item's image must be a loaded picture, not the news_empty placeholder.
        assertTrue(showsPicture("公司召开年度安全生产工作会议", R.id.news_image, R.drawable.news_empty));
        // Dragging up by 80% of the list's height brings the PDF item on screen.
        device.drag(device.find("recycler_news"), 0, -device.find("recycler_news").getHeight() * 0.8f);
        device.click("设备维护手册（PDF）").click("确定").waitFor(1000);
        assertScreen(PDFReaderActivity.class);
        assertEquals(2, ((PDFView) device.find("pdf_view")).getPageCount());
    }

    @Test
    public void chatRoomNoticesListOpenEditDeleteAndAdd() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(500).click("notice").waitFor(500);
        assertScreen(NoticeActivity.class);
        // The count in brackets is gone once the notice has been opened, as the title check after
        // back shows.
        assertEquals("通知（1）", text("title"));
        device.click("周五集中学习").waitFor(500);
        assertScreen(NoticesDetailActivity.class);
        assertTrue(device.screenText().contains("notice_content: 本周五下午两点在三楼会议室集中学习。"));
        // This notice offers no edit button, unlike the one edited next.
        assertNull(device.find("edit"));
        device.back().waitFor(500);
        assertEquals("通知", text("title"));

        device.click("交学习心得").waitFor(500).click("edit").click("编辑");
        assertScreen(NoticeEditActivity.class);
        // A title of one space is refused as empty, so blank titles count as none.
        device.type("ed_title", " ").click("edit");
        assertToast("标题不能为空");
        device.type("ed_title", "交学习心得（周二前）").type("ed_content", "").click("edit");
        assertToast("内容不能为空");
        device.type("ed_content", "请各位周二前提交学习心得。").click("edit").waitFor(500);
        assertToast("修改成功");
        assertScreen(NoticesDetailActivity.class);
        assertEquals("请各位周二前提交学习心得。", text("notice_content"));
        // Deleting goes through the edit menu and a confirm step, then returns to the list without
        // the notice.
        device.click("edit").click("删除").click("确认").waitFor(500);
        assertToast("删除成功");
        assertScreen(NoticeActivity.class);
        assertTrue(device.screenText().contains("周五集中学习") && !device.screenText().contains("学习心得"));

        device.back().waitFor(1000);
        device.click("安全管理工作室").waitFor(500).click("btn_tools");
        // The chat screen (another area's) lays its tool row out below a small screen: its
        // notice button is pressed through the button itself.
        device.find("btn_notice").performClick();
        // settle lets the notice form open before its title is read.
        device.settle(400);
        assertEquals("发送通知", text("title"));
        device.type("ed_title", "周六安全检查").type("ed_content", "周六上午检查各班组安全设施。").click("edit").waitFor(500);
        assertToast("发送成功");
        // The 查看公告 link opens the notice list, which must hold the new notice.
        device.click("查看公告").waitFor(500);
        assertScreen(NoticeActivity.class);
        assertTrue(device.screenText().contains("tv_title: 周六安全检查"));
    }

    @Test
    public void anArticlesPostListStaysOneAfterATurn() throws Exception {
        logIn("zhangsan", "Passw0rd!2024");
        tapItem("新员工入职培训圆满结束", R.id.image);
        // The wait lets the post list attach before rotation recreates the screen.
        device.waitFor(500).rotate().waitFor(1000);
        assertScreen(CommonWebViewNewActivity.class);
        // Exactly one PostListNewFragment among the activity's fragments shows that the recreated
        // screen did not stack a second list on the restored one.
        assertEquals(1, ((android.support.v4.app.FragmentActivity) device.current()).getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof net.renvonia.haoyixue.ecp.android.fragment.post.PostListNewFragment).count());
        assertTrue(device.find("no_answer") != null);
    }

    @Test
    public void sharedWebScreensShowArticlePostsLinksAndPoints() throws Exception {
        logIn("zhangsan", "Passw0rd!2024");
        tapItem("新员工入职培训圆满结束", R.id.image);
        assertScreen(CommonWebViewNewActivity.class);
        WebView web = (WebView) device.find("commonWebView");
        // The loaded URL read from the WebView's shadow is article 102's page with the ck
        // appended.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/mvc/page/article/102.htm?ck="));
        // The page loads (the device tells its client so, as the web engine would), then its post
        // list shows below it, still empty.
        WebViewClient client = shadowOf(web).getWebViewClient();
        device.waitFor(500);
        assertTrue(device.find("no_answer") != null);
        // With no posts the empty view shows, and edit opens the answer screen.
        device.click("edit");
        assertScreen(AnswerActivity.class);
        // finish closes the answer screen directly, and settle lets the web screen come back
        // before the link calls.
        device.current().finish();
        device.settle(300);

        // Links in the page: the page's WebViewClient decides where a tapped link leads.
        WebViewClient links = client;
        String server = Utils.getServerUrl();
        // Each call hands the client a URL as if the link were tapped: exam 303 opens the practice
        // search screen with its name, article 104 the plain article screen, and course 201 the
        // course detail.
        links.shouldOverrideUrlLoading(web, server + "/mvc/page/exam/303");
        device.settle(400);
        assertScreen(QuestionSearchActivity.class);
        assertEquals("安全规程每日练习", ((TextView) device.find("tvNamess")).getText().toString());
        device.current().finish();
        device.settle(300);
        links.shouldOverrideUrlLoading(web, server + "/mvc/page/article/104");
        device.settle(400);
        assertScreen(CommonWebViewActivity.class);
        device.back();
        links.shouldOverrideUrlLoading(web, server + "/mvc/page/course/201");
        device.settle(400);
        assertScreen(KnowledgeDetailedActivity.class);
        device.current().finish();
        device.settle(300);
        // A link whose last segment is no number (a page name) leaves the screen as it is.
        assertTrue(links.shouldOverrideUrlLoading(web, server + "/mvc/page/article/104.htm"));
        device.settle(400);
        assertScreen(CommonWebViewNewActivity.class);
        device.back().waitFor(500);
        assertScreen(MainActivity.class);

        // The settings tab's year-points entry opens the points screen, which must show a
        // course-learning line with 40.
        device.click("navigation_setting").click("年积分").waitFor(500);
        assertScreen(PointH5Activity.class);
        String points = device.screenText();
        assertTrue(points, points.contains("课程学习") && points.contains("40"));
    }

    @Test
    public void pdfPagesTurnInEitherDirectionAndBackTellsThePageSeen() throws Exception {
        logIn("zhangsan", "Passw0rd!2024");
        tapItem("安全操作规程（PDF）", R.id.image).click("确定").waitFor(1000);
        assertScreen(PDFReaderActivity.class);
        PDFView pdf = (PDFView) device.find("pdf_view");
        // Pages count from 0, and one left swipe moves to page 1.
        assertEquals(0, pdf.getCurrentPage());
        device.swipeLeft("pdf_view");
        assertEquals(1, pdf.getCurrentPage());
        // Switching to vertical swiping keeps the current page; after the switch, drags move along
        // the other axis.
        device.click("choose_model").click("纵向");
        assertTrue(pdf.isSwipeVertical());
        assertEquals(1, pdf.getCurrentPage());
        // An upward drag of 80% of the view's height reaches page 2; the drag back down lets the
        // result show the furthest page rather than the current one.
        device.drag(pdf, 0, -pdf.getHeight() * 0.8f);
        assertEquals(2, pdf.getCurrentPage());
        device.drag(pdf, 0, pdf.getHeight() * 0.8f);
        // The reader is kept before back because device.current() no longer returns it afterwards.
        Activity reader = device.current();
        device.back().waitFor(500);
        assertScreen(MainActivity.class);
        // As the values show, position is the furthest page counted from 1: index 2 gives 3 even
        // after dragging back, and the second run, which saw only index 0, gives 1.
        assertEquals(3, shadowOf(reader).getResultIntent().getIntExtra("position", 0));
        assertEquals(2, shadowOf(reader).getResultIntent().getIntExtra("state", 0));

        tapItem("安全操作规程（PDF）", R.id.image).click("确定").waitFor(1000);
        reader = device.current();
        device.back().waitFor(500);
        assertEquals(1, shadowOf(reader).getResultIntent().getIntExtra("position", 0));
        assertEquals(1, shadowOf(reader).getResultIntent().getIntExtra("state", 0));
    }

    @Test
    public void cameraTakesAPhotoAndAVideoFromTheChatScreen() throws Exception {
        // The user let the app use storage, the camera and the microphone before.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        logIn("zhangsan", "Passw0rd!2024").waitFor(500).click("安全管理工作室").waitFor(500)
                .click("btn_tools").click("btn_camera").waitFor(300);
        assertScreen(CamerasActivity.class);
        Activity camera = device.current();
        // Each capture returns to the chat screen with a result code for its kind, PHOTO or VIDEO,
        // and a file path that must exist.
        device.click("拍照").waitFor(300);
        assertScreen(ChatActivity.class);
        assertEquals(CamerasActivity.PHOTO, shadowOf(camera).getResultCode());
        assertTrue(new File(shadowOf(camera).getResultIntent().getData().getPath()).isFile());

        device.click("btn_tools").click("btn_camera").waitFor(300);
        camera = device.current();
        device.click("录像").waitFor(300);
        assertScreen(ChatActivity.class);
        assertEquals(CamerasActivity.VIDEO, shadowOf(camera).getResultCode());
        assertTrue(new File(shadowOf(camera).getResultIntent().getData().getPath()).isFile());
        // The video goes up to the store and comes back as a video message of the room.
        ChatAdapter room = (ChatAdapter) ((RecyclerView) device.find("recylerChat")).getAdapter();
        // Polls up to 20 times at 300 ms for a message_type 2 entry in the adapter's messages.
        for (int i = 0; i < 20 && room.getMessage().stream().noneMatch(m -> m.getMessage_type() == 2); i++) {
            device.waitFor(300);
        }
        assertTrue(room.getMessage().stream().anyMatch(m -> m.getMessage_type() == 2 && m.getUrl_content().endsWith(".mp4")));
        // The drag up brings the newest messages into view so the video's view can be found.
        device.drag("recylerChat", 0, -3000);
        assertTrue(device.find("video_message") != null);
    }

    @Test
    public void aPostsPhotosPageInTheViewerAndAChatPictureOpensLarge() throws Exception {
        // Seeds a message of message_type 1 with an image URL in room 601 before logging in, so
        // the room loads it and message_img can be tapped later.
        JSONObject picture = new JSONObject();
        picture.put("pkid", 1598);
        picture.put("pk_chatroom", 601);
        picture.put("pk_author", 2);
        picture.put("message_type", 1);
        picture.put("url_content", "/mvc/page/image/chat-1598.png");
        picture.put("createon", System.currentTimeMillis());
        server.store().list("chatMessages").add(picture);
        logIn("zhangsan", "Passw0rd!2024");
        openEntry("分组讨论").click("班前会怎样开才有效").waitFor(1500);
        View post = device.find("班前会要讲清当天的危险点。");
        // Climbs to the list's direct child, the post item, so the photo grid found is this post's
        // own.
        while (!(post.getParent() instanceof RecyclerView)) {
            post = (View) post.getParent();
        }
        ViewGroup photos = post.findViewById(R.id.image_grid);
        assertEquals(2, photos.getChildCount());
        // The first cell's image is clicked directly; the viewer's title then shows position over
        // count, 1/2, and 2/2 after a swipe.
        photos.getChildAt(0).findViewById(R.id.studio_result_image_content).performClick();
        device.settle(300);
        assertScreen(PhotoActivity.class);
        assertEquals("1/2", text("title"));
        device.swipeLeft("photo_viewpager");
        assertEquals("2/2", text("title"));
        // back on the viewer, then two device backs, out of the post and the discussion list to
        // the home screen.
        device.click("back").back().back().waitFor(500);
        assertScreen(MainActivity.class);

        device.click("安全管理工作室").waitFor(500).click("message_img").waitFor(300);
        assertScreen(PhotoLargeActivity.class);
        // A chat picture opens with img_message shown and image_large absent, and tapping it
        // closes the viewer.
        assertTrue(device.find("img_message") != null && device.find("image_large") == null);
        device.click("img_message").waitFor(300);
        assertScreen(ChatActivity.class);
    }

    @Test
    public void anExamsIntroPageOpensOnceAndItsConfirmationReachesTheServer() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(500).click("navigation_exam").waitFor(1000)
                .click("安全生产知识考试").waitFor(800);
        assertScreen(H5Activitys.class);
        // The WebView sits two levels inside webContainer, as the first child of its first child.
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) device.find("webContainer")).getChildAt(0)).getChildAt(0);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("/mvc/page/examarrange/examintro.htm?pk_arrange=301&ck="));
        // The same URL is fetched over HTTP to read the page's text; the exam record must then
        // list person 1 among those who confirmed the intro.
        String page = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page, page.contains("闭卷考试，限时 60 分钟"));
        assertTrue(server.store().find("exams", "pkid", 301).getJSONArray("intro_confirmed_by").toJavaList(Long.class).contains(1L));
        // The page's title, as the web engine would tell it once the page is in.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "考试说明");
        assertEquals("考试说明", text("title"));
        device.click("btnBack").waitFor(300);
        assertScreen(QuestionSearchActivity.class);
        // Going back from the search screen and picking the exam again skips the intro and goes
        // straight to the search screen.
        device.back().waitFor(300).click("安全生产知识考试").waitFor(800);
        assertScreen(QuestionSearchActivity.class);
    }

    private String text(String idName) {
        return ((TextView) device.find(idName)).getText().toString();
    }

    // ---- the finger on lists, the banner and the pull-down ----

    /** Taps the view with that id in the list item that shows the title. */
    private Device tapItem(String title, int id) throws Exception {
        // Climbs from the view showing the title to the RecyclerView's direct child, so the title
        // must sit inside a list item.
        View view = device.find(title);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        // performClick calls the view's listener without a touch, and settle lets the screen it
        // opens start.
        view.findViewById(id).performClick();
        device.settle(400);
        return device;
    }

    /** Whether the image with that id in the list item that shows the title shows a picture other than the placeholder. */
    private boolean showsPicture(String title, int id, int placeholder) {
        View view = device.find(title);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        Drawable shown = ((ImageView) view.findViewById(id)).getDrawable();
        // A null drawable counts as no picture; otherwise the resource it was made from is
        // compared with the placeholder.
        return shown != null && shadowOf(shown).getCreatedFromResId() != placeholder;
    }

    /** Swipes the home banner to the page and taps it there. */
    private Device tapBanner(int page) throws Exception {
        ViewGroup banner = (ViewGroup) device.find("banner");
        ViewPager pager = null;
        // The banner's ViewPager is found among its direct children; if there are several, the
        // last one is used.
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager) {
                pager = (ViewPager) banner.getChildAt(i);
            }
        }
        // Up to four left swipes until the pager reaches the page, so page 2 from page 0 takes
        // two; the assert fails if the page is not reached.
        for (int i = 0; i < 4 && pager.getCurrentItem() != page; i++) {
            device.swipeLeft("banner");
        }
        assertEquals(page, pager.getCurrentItem());
        device.click("banner");
        return device;
    }

    /** Drags a finger down the view from near its top, as to refresh it, and lets the reload arrive. */
    private void pullDown(String idName) throws Exception {
        // Drags down by 85% of the view's height, then waits 1.5 s for the reload.
        device.drag(idName, 0, device.find(idName).getHeight() * 0.85f).waitFor(1500);
    }

    // ---- the server's records ----

    private JSONObject article(long pkid) {
        return server.store().find("articles", "pkid", pkid);
    }

    private boolean readBy(long person, long article) {
        // Scans the article read records in the store and returns true on the first one with both
        // ids, false when none match.
        for (Object o : server.store().list("articleRecords")) {
            JSONObject record = (JSONObject) o;
            if (record.getLongValue("pk_person") == person && record.getLongValue("pk_article") == article) {
                return true;
            }
        }
        return false;
    }
}
