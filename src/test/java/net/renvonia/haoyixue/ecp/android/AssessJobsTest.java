package net.renvonia.haoyixue.ecp.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import net.renvonia.haoyixue.ecp.android.activity.accesses.AccessesActivity;
import net.renvonia.haoyixue.ecp.android.activity.accessesinformation.AccessesInformationActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Slice 06, jobs 16-21: institution assessments, evaluations, exam arrangements, practice settings. */
@Config(shadows = Device.TextToast.class)
public class AssessJobsTest extends JobTest {

    /** Drags a finger along the slider from its start to the given share of its width. */
    private void slide(SeekBar bar, float share) throws Exception {
        View root = bar.getRootView();
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        float y = at[1] + bar.getHeight() / 2f;
        float from = at[0] + bar.getPaddingLeft();
        float to = at[0] + bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * share;
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE,
                    from + (to - from) * i / 10, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, to, y, 0));
        device.waitFor(600);
    }

    @Test
    public void assessmentIsScoredQuestionByQuestionAndSubmitted() throws Exception {
        ReportJobsTest.openModule(this, "机构考评");
        assertScreen(AccessesActivity.class);
        String screen = device.screenText();
        assertTrue(screen, screen.contains("2026年度安全管理考评") && screen.contains("2026年度培训工作考评"));
        device.click("2026年度安全管理考评").waitFor(800);
        assertScreen(AccessesInformationActivity.class);
        screen = device.screenText();
        assertTrue(screen, screen.contains("1、制度建设") && screen.contains("2、现场管理"));
        slide((SeekBar) device.find("seek_score"), 1f);
        assertTrue(device.screenText(), device.screenText().contains("10分"));
        assertEquals(10, server.store().find("assessRecords", "pk_assess_question", 1201).getIntValue("score"));
        device.click("提交").waitFor(800);
        assertScreen(AccessesActivity.class);
        screen = device.screenText();
        assertTrue(screen, !screen.contains("2026年度安全管理考评") && screen.contains("2026年度培训工作考评"));
        device.click("2026年度培训工作考评").waitFor(800);
        server.store().signOutAll(server.store().user("zhangsan"));
        slide((SeekBar) device.find("seek_score"), 0.5f);
        assertToast("评分失败");
        device.click("提交").waitFor(800);
        assertToast("提交失败");
    }
}
