/*
 * Walks the expert studio screens: catalog tabs and search on the list, a studio's detail with its
 * web-rendered introduction, result and skill pages, and a member's description. page reads the
 * HTML last given to a WebView through loadDataWithBaseURL via its Robolectric shadow, so web
 * content is checked apart from the screen text. Each test logs in and opens the 专家工作室 entry
 * first; the detail tests then open 刘工安全创新工作室.
 */
package net.renvonia.haoyixue.ecp.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import net.renvonia.haoyixue.ecp.android.activity.expert.ExpertPersonalActivity;
import net.renvonia.haoyixue.ecp.android.activity.studio.ExpertStudioActivity;
import net.renvonia.haoyixue.ecp.android.activity.studio.ExpertStudioDetailedActivity;
import net.renvonia.haoyixue.ecp.android.activity.studio.ExpertStudioResultDetailActivity;
import net.renvonia.haoyixue.ecp.android.activity.studio.ExpertStudioStudentActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The expert studios screen, a studio's detail, a result or skill, a member. */
@Config(shadows = Device.TextToast.class)
public class StudioJobsTest extends JobTest {

    private String page(String webView) {
        // The shadow returns null when the view never got loadDataWithBaseURL, so reading .data
        // would then throw NullPointerException.
        return shadowOf((WebView) device.find(webView)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void studiosByCatalogAndSearchingDoesNotBreakTheScreen() throws Exception {
        logIn("zhangsan", "Passw0rd!2024");
        openEntry("专家工作室");
        assertScreen(ExpertStudioActivity.class);
        String studios = device.screenText();
        assertTrue(studios, studios.contains("工作室") && studios.contains("设备维护")
                && studios.contains("刘工安全创新工作室") && studios.contains("刘工领衔") && !studios.contains("孙工设备检修工作室"));
        device.click("设备维护").waitFor(1000);
        String equipment = device.screenText();
        assertTrue(equipment, equipment.contains("孙工设备检修工作室") && !equipment.contains("刘工安全创新工作室"));
        device.type("search", "检修");
        // A touch on the title while the search box holds text must leave the list screen open
        // with the equipment studio still listed.
        ExpertJobsTest.touch(device, "tv_title");
        device.waitFor(1000);
        assertScreen(ExpertStudioActivity.class);
        assertTrue(device.screenText(), device.screenText().contains("孙工设备检修工作室"));
        device.click("安全管理").waitFor(1000);
        String safety = device.screenText();
        // The 安全管理 catalog holds neither studio.
        assertTrue(safety, !safety.contains("孙工设备检修工作室") && !safety.contains("刘工安全创新工作室"));
        // The search key action on the search field runs the query for 创新, and the resulting 刘工
        // studio is opened.
        device.type("search", "创新").key("search", "search").waitFor(1000);
        device.click("刘工安全创新工作室").waitFor(1500);
        assertScreen(ExpertStudioDetailedActivity.class);
    }

    @Test
    public void studioDetailShowsIntroMembersHonoursAndOpensItsLeader() throws Exception {
        logIn("zhangsan", "Passw0rd!2024");
        openEntry("专家工作室").click("刘工安全创新工作室").waitFor(1500);
        assertScreen(ExpertStudioDetailedActivity.class);
        String detail = device.screenText();
        assertTrue(detail, detail.contains("领衔人：刘工") && detail.contains("简介") && detail.contains("成果展示")
                && detail.contains("技巧绝活") && detail.contains("联系我们") && detail.contains("陈工")
                && detail.contains("2025年度先进班组"));
        // The introduction is loaded into the introduce WebView, not a TextView.
        assertTrue(page("introduce").contains("工作室专注现场安全创新。"));
        device.click("head_image").waitFor(1500);
        assertScreen(ExpertPersonalActivity.class);
        String expert = device.screenText();
        assertTrue(expert, expert.contains("刘工") && expert.contains("expert-401-show.png"));
    }

    @Test
    public void resultAndSkillOpenTheirDetail() throws Exception {
        logIn("zhangsan", "Passw0rd!2024");
        openEntry("专家工作室").click("刘工安全创新工作室").waitFor(1500)
                .click("成果展示").waitFor(500).click("带电作业工具改进").waitFor(1000);
        assertScreen(ExpertStudioResultDetailActivity.class);
        assertTrue(device.screenText().contains("成果展示"));
        device.back().click("技巧绝活").waitFor(500).click("快速验电法").waitFor(1000);
        assertScreen(ExpertStudioResultDetailActivity.class);
        assertTrue(device.screenText().contains("技巧绝活"));
    }

    @Test
    public void memberDescriptionOrNoData() throws Exception {
        logIn("zhangsan", "Passw0rd!2024");
        openEntry("专家工作室").click("刘工安全创新工作室").waitFor(1500).click("陈工").waitFor(1000);
        assertScreen(ExpertStudioStudentActivity.class);
        // 陈工 has a description, while 孙工 has none, so the same view shows the 暂无数据 placeholder.
        assertTrue(page("tv_content").contains("陈工负责工作室的现场检查。"));
        device.back().click("孙工").waitFor(1000);
        assertTrue(page("tv_content").contains("暂无数据"));
    }
}
