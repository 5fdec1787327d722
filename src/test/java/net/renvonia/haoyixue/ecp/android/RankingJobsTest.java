/*
 * Checks the ranking and points screens behind the home screen's more-button menu. Each test
 * starts with open, which logs in, opens the menu and the named entry, and waits. It then reads
 * the top row with firstRow, or the whole screen text, and compares it with the scores seeded on
 * the test server. Two lists are read with LiveJobsTest's static list helpers. The last test
 * rotates the device to check that the rankings and the month or year switch still work on the
 * recreated screens.
 */
package net.renvonia.haoyixue.ecp.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import net.renvonia.haoyixue.ecp.android.activity.insertscoreuser.InsterScoreActivity;
import net.renvonia.haoyixue.ecp.android.activity.creditpoint.CreditPointActivity;
import net.renvonia.haoyixue.ecp.android.activity.creditpoint.CreditPointInformationActivity;
import net.renvonia.haoyixue.ecp.android.activity.jumplist.BranchJumpListActivity;
import net.renvonia.haoyixue.ecp.android.activity.jumplist.LearnScoreJumpListActivity;
import net.renvonia.haoyixue.ecp.android.activity.jumplist.LearnScoreListActivity;
import net.renvonia.haoyixue.ecp.android.activity.jumplist.SquarterListAcitivity;
import net.renvonia.haoyixue.ecp.android.activity.learnscore.LearnScoreActivity;
import net.renvonia.haoyixue.ecp.android.activity.learnscore.LearnScoreInformationActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Branch and member rankings, on-site learning points, continuing-education credits. */
@Config(shadows = Device.TextToast.class)
public class RankingJobsTest extends JobTest {

    /**
     * Returns the device after a one-second wait so callers can chain clicks on the opened screen.
     */
    private Device open(String button) throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1500).click("more_button_layout");
        openEntry(button);
        return device.waitFor(1000);
    }

    /**
     * Reads the views device.find returns for the ids name and score and joins them with one
     * space; the tests expect these to be the list's top row.
     */
    private String firstRow() {
        return ((TextView) device.find("name")).getText() + " " + ((TextView) device.find("score")).getText();
    }

    @Test
    public void branchRankingByMonthAndYear() throws Exception {
        open("支委名册");
        assertScreen(BranchJumpListActivity.class);
        assertEquals("天津站 45分", firstRow());
        String month = device.screenText();
        assertTrue(month, month.contains("北京站") && month.contains("40分"));
        // year switches the period; the year list must still show a 45-point entry.
        device.click("year").waitFor(1000);
        assertTrue(device.screenText().contains("45分"));
    }

    @Test
    public void memberRankingsOfTheUnitTheTopHundredAndTheUnitsAndTheManagersPoints() throws Exception {
        open("党员名册");
        assertScreen(LearnScoreListActivity.class);
        assertTrue(device.screenText().contains("党员名册"));
        device.click("本单位学员排名").waitFor(1000);
        assertScreen(LearnScoreJumpListActivity.class);
        assertEquals("张三 30分", firstRow());
        // Typing and then sending the keyboard's search action filters the list, so its top row
        // becomes the match.
        device.type("ed_search_score", "王");
        device.key("ed_search_score", "search");
        device.waitFor(1000);
        assertEquals("王五 10分", firstRow());
        device.click("edit").click("批量添加积分").waitFor(500);
        assertScreen(InsterScoreActivity.class);
        // Two backs close the insert screen and the unit ranking, returning to the member menu.
        device.back().back().click("学院百强榜单").waitFor(1000);
        // The name view on this list carries the unit in brackets after a space, which gives two
        // spaces in the joined row.
        assertEquals("李四  (天津站) 45分", firstRow());
        device.back().click("学院各单位季度排名").waitFor(1000);
        assertScreen(SquarterListAcitivity.class);
        assertEquals("天津站 45分", firstRow());
        device.click("btnBack");
        assertScreen(LearnScoreListActivity.class);
    }

    @Test
    public void onSitePointsRankingOpensAPersonsArranges() throws Exception {
        open("现场学习登记");
        assertScreen(LearnScoreActivity.class);
        String month = LiveJobsTest.listTexts(device, "recyclerLive");
        assertTrue(month, month.contains("张三") && month.contains("100%(6分/4分)") && month.contains("李四"));
        device.click("year").waitFor(1000);
        // The year figure is 6 of 48 rounded, so 12.5% shows as 13%; the month figure above stays
        // at 100% even though 6 is more than 4.
        assertTrue(device.screenText().contains("13%(6分/48分)"));
        // The row may be off screen, so the list is scrolled to it before the tap.
        LiveJobsTest.scrollTo(device, "recyclerLive", "李四").click("李四").waitFor(1000);
        assertScreen(LearnScoreInformationActivity.class);
        String arranges = device.screenText();
        assertTrue(arranges, arranges.contains("李四") && arranges.contains("班组安全交底") && arranges.contains("3分"));
    }

    @Test
    public void continuingEducationCreditsAndAPersonsDetail() throws Exception {
        open("继续教育申请");
        assertScreen(CreditPointActivity.class);
        String ranks = LiveJobsTest.listTexts(device, "recycler_live");
        assertTrue(ranks, ranks.contains("张三") && ranks.contains("10分") && ranks.contains("李四") && ranks.contains("15分"));
        LiveJobsTest.scrollTo(device, "recycler_live", "李四").click("李四").waitFor(1000);
        assertScreen(CreditPointInformationActivity.class);
        String detail = device.screenText();
        // The detail must show this person's 15-point course and leave out the other course title.
        assertTrue(detail, detail.contains("高效沟通技巧") && detail.contains("15分") && !detail.contains("安全生产法规解读"));
    }

    @Test
    public void rankingsStayAfterATurn() throws Exception {
        open("支委名册").click("year").waitFor(1000);
        // Rotation recreates the screen; the top row must come back with the same value, and the
        // year switch must still respond.
        device.rotate().waitFor(1000);
        assertEquals("天津站 45分", firstRow());
        device.click("year").waitFor(1000);
        assertTrue(device.screenText().contains("45分"));
        device.back().waitFor(500);
        openEntry("党员名册").click("本单位学员排名").waitFor(1000);
        device.rotate().waitFor(1000);
        assertScreen(LearnScoreJumpListActivity.class);
        assertEquals("张三 30分", firstRow());
        device.click("year").waitFor(1000);
        // Only checks that some score is shown after the switch on the rotated screen.
        assertTrue(device.screenText(), device.screenText().contains("分"));
    }
}
