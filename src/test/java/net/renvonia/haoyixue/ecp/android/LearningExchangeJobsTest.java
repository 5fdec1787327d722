/*
 * Checks that the learning-exchange list, opened by the "more" of its home module, loads its
 * articles a page of 20 at a time as the list is scrolled to its end.
 */
package net.renvonia.haoyixue.ecp.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import net.renvonia.haoyixue.ecp.android.activity.learningexchange.LearningExchangeListActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Learning-exchange articles, a page of 20 at a time. */
@Config(shadows = Device.TextToast.class)
public class LearningExchangeJobsTest extends JobTest {

    /** Drags the list up as far as it goes, as a finger does to see its end. */
    private RecyclerView scrollToEnd() throws Exception {
        // Scrolls up to 30 times by 2000 px and stops once the list cannot scroll down further;
        // the settle lets the load-more footer fire between steps.
        RecyclerView list = (RecyclerView) device.find("recyclerView");
        for (int i = 0; i < 30 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, 2000);
            device.settle(50);
        }
        // The wait lets the next page's response arrive and be appended.
        device.waitFor(1000);
        return list;
    }

    @Test
    public void articlesLoadPageByPage() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1500);
        LiveJobsTest.moreOf(device, "学习交流");
        device.waitFor(1000);
        assertScreen(LearningExchangeListActivity.class);
        String first = device.screenText();
        assertTrue(first, first.contains("学习与交流") && first.contains("公司召开年度安全生产工作会议"));
        RecyclerView list = scrollToEnd();
        // The inner adapter is counted because the wrapping adapter also counts its header and
        // footer rows; 23 is the first page of 20 plus 3 more from the second.
        assertEquals(23, ((net.renvonia.haoyixue.ecp.android.widget.loadMoreRecycleView.HeaderAndFooterRecyclerViewAdapter)
                list.getAdapter()).getInnerAdapter().getItemCount());
        // A second scroll to the new end brings the last article into view.
        scrollToEnd();
        assertTrue(device.screenText().contains("安全生产周报 第1期"));
    }
}
