/*
 * Drives the e-book library on the simulated device after a login. One test opens the library from
 * the home module's more link, filters books by catalog, opens a book in the reader and comes
 * back, searches, and deletes a reading-history record from the mine tab. The other test opens the
 * library from the entry-button screen and scrolls the catalog list to reach a catalog. Both tests
 * use the logIn and device provided by JobTest and the list helpers of LiveJobsTest.
 */
package net.renvonia.haoyixue.ecp.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.renvonia.haoyixue.ecp.android.activity.ebooklist.EbookButtonListActivity;
import net.renvonia.haoyixue.ecp.android.activity.ebooklist.EbookListActivity;

import org.geometerplus.android.fbreader.FBReader;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** The e-book library from the home module and from the entry button. */
@Config(shadows = Device.TextToast.class)
public class EbookJobsTest extends JobTest {

    @Test
    public void catalogsBooksReadingAndHistory() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1500);
        LiveJobsTest.moreOf(device, "电子图书");
        device.waitFor(1000);
        assertScreen(EbookListActivity.class);
        // listTexts collects the catalog list's texts into one string so that both catalogs are
        // checked in a single assertion; that string is also the failure message.
        String catalogs = LiveJobsTest.listTexts(device, "recycle_result_catalog");
        assertTrue(catalogs, catalogs.contains("安全生产类") && catalogs.contains("职业素养类"));

        device.click("安全生产类").waitFor(1000);
        String books = device.screenText();
        // The negative check is what proves filtering: a book from the other catalog must not
        // appear once the safety catalog is chosen.
        assertTrue(books, books.contains("安全生产手册") && !books.contains("沟通的艺术"));
        // A confirm tap follows the book tap before the reader opens; the chapter-heading check
        // proves content was loaded, not just that the activity started.
        device.click("安全生产手册").click("确定").waitFor(2000);
        assertScreen(FBReader.class);
        assertTrue(device.screenText().contains("第二章 岗位操作规程"));
        // Two backs leave the reader; the catalog list must still be filled on return.
        device.back().back().waitFor(1000);
        assertScreen(EbookListActivity.class);
        assertTrue(LiveJobsTest.listTexts(device, "recycle_result_catalog").contains("职业素养类"));

        // The search takes over from the catalog filter: the searched book shows and the book from
        // the earlier catalog does not.
        device.type("search", "沟通").waitFor(1000);
        books = device.screenText();
        assertTrue(books, books.contains("沟通的艺术") && !books.contains("安全生产手册"));

        // The mine tab lists reading history holding both books; a long press then asks to confirm
        // deleting one book's record, and only that book disappears.
        device.click("mine").waitFor(1000);
        books = device.screenText();
        assertTrue(books, books.contains("沟通的艺术") && books.contains("安全生产手册"));
        device.longClick("沟通的艺术", 1);
        assertTrue(device.screenText().contains("是否确认删除本书阅读记录"));
        device.click("确定").waitFor(1000);
        books = device.screenText();
        assertTrue(books, books.contains("安全生产手册"));
        assertFalse(books, books.contains("沟通的艺术"));
    }

    @Test
    public void entryButtonOpensTheTitledLibrary() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1500).click("more_button_layout");
        openEntry("电子图书");
        device.waitFor(1000);
        assertScreen(EbookButtonListActivity.class);
        assertTrue(device.screenText().contains("电子图书"));
        // scrollTo brings the catalog row into view first, since it may lie below the visible
        // rows, and returns the device for the chained click.
        LiveJobsTest.scrollTo(device, "recycle_result_catalog", "职业素养类").click("职业素养类").waitFor(1000);
        assertTrue(device.screenText().contains("沟通的艺术"));
    }
}
