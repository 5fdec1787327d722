package net.renvonia.haoyixue.ecp.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import net.renvonia.haoyixue.ecp.android.activity.H5Activity;
import net.renvonia.haoyixue.ecp.android.activity.QuestionSearch.QuestionSearchActivity;
import net.renvonia.haoyixue.ecp.android.activity.RankManage.RankManageActivity;
import net.renvonia.haoyixue.ecp.android.activity.Result.ResultActivity;
import net.renvonia.haoyixue.ecp.android.activity.accesses.AccessesActivity;
import net.renvonia.haoyixue.ecp.android.activity.accesslist.AccessListActivity;
import net.renvonia.haoyixue.ecp.android.activity.accesspersonal.AccessPersonActivity;
import net.renvonia.haoyixue.ecp.android.activity.calendar.CalendarActivity;
import net.renvonia.haoyixue.ecp.android.activity.certificatesearch.CertificateSearchActivity;
import net.renvonia.haoyixue.ecp.android.activity.creditpoint.CreditPointActivity;
import net.renvonia.haoyixue.ecp.android.activity.ebooklist.EbookButtonListActivity;
import net.renvonia.haoyixue.ecp.android.activity.ebooklist.EbookListActivity;
import net.renvonia.haoyixue.ecp.android.activity.exam.ExamlistActivity;
import net.renvonia.haoyixue.ecp.android.activity.examenter.ExamEnterActivity;
import net.renvonia.haoyixue.ecp.android.activity.expert.ExpertListActivity;
import net.renvonia.haoyixue.ecp.android.activity.groupdiscuss.GroupDiscussActivity;
import net.renvonia.haoyixue.ecp.android.activity.jobpromote.JobpromoteActivity;
import net.renvonia.haoyixue.ecp.android.activity.jumplist.BranchJumpListActivity;
import net.renvonia.haoyixue.ecp.android.activity.jumplist.LearnScoreListActivity;
import net.renvonia.haoyixue.ecp.android.activity.jumplist.MyCourseActivity;
import net.renvonia.haoyixue.ecp.android.activity.knowledge.KnowledgeShareActivity;
import net.renvonia.haoyixue.ecp.android.activity.learningexchange.LearningExchangeListActivity;
import net.renvonia.haoyixue.ecp.android.activity.learnscore.LearnScoreActivity;
import net.renvonia.haoyixue.ecp.android.activity.liveList.LiveListActivity;
import net.renvonia.haoyixue.ecp.android.activity.newpoint.NewpointActivity;
import net.renvonia.haoyixue.ecp.android.activity.news.NewsActivity;
import net.renvonia.haoyixue.ecp.android.activity.oldexam.ExamOldActivity;
import net.renvonia.haoyixue.ecp.android.activity.questionwrong.QuestionWrongActivity;
import net.renvonia.haoyixue.ecp.android.activity.ranklist.RankListActivity;
import net.renvonia.haoyixue.ecp.android.activity.report.notice.NoticeReportActivity;
import net.renvonia.haoyixue.ecp.android.activity.report.train.TrainingReportActivity;
import net.renvonia.haoyixue.ecp.android.activity.reportlist.ReportListActivity;
import net.renvonia.haoyixue.ecp.android.activity.requiredcourse.list.RequiredCourseListActivity;
import net.renvonia.haoyixue.ecp.android.activity.studio.ExpertStudioActivity;
import net.renvonia.haoyixue.ecp.android.activity.supervisechart.SuperviseChartActivity;
import net.renvonia.haoyixue.ecp.android.activity.taskbook.TaskBookActivity;
import net.renvonia.haoyixue.ecp.android.activity.wenda.QuestionAnswerActivity;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Scratch: every screen the home tab's entry buttons and "more" links start opens. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ScratchOpenScreensTest {

    private final String name;
    private final Class<? extends Activity> cls;
    private final Object[] extras;

    public ScratchOpenScreensTest(String name, Class<? extends Activity> cls, Object[] extras) {
        this.name = name;
        this.cls = cls;
        this.extras = extras;
    }

    private static Object[] gotoBtn(String code, Class<?> cls, Object... more) {
        Object[] base = {"title", "T-" + code, "action", code,
                "statecrazy", code.equals("WORKSS") ? "1" : "statenull"};
        Object[] all = new Object[base.length + more.length];
        System.arraycopy(base, 0, all, 0, base.length);
        System.arraycopy(more, 0, all, base.length, more.length);
        return new Object[]{"goto " + code, cls, all};
    }

    private static Object[] more(String code, Class<?> cls, Object... ex) {
        return new Object[]{"more " + code, cls, ex};
    }

    @Parameters(name = "{0}")
    public static Collection<Object[]> data() {
        List<Object[]> l = new ArrayList<>();
        l.add(gotoBtn("EXPSTU", ExpertStudioActivity.class));
        l.add(gotoBtn("KNLWSH", KnowledgeShareActivity.class, "pkid", 5L));
        l.add(gotoBtn("WENDAA", QuestionAnswerActivity.class));
        l.add(gotoBtn("PROBSO", QuestionAnswerActivity.class));
        l.add(gotoBtn("STYSCR", CreditPointActivity.class, "pk_project", "1"));
        l.add(gotoBtn("WKPPIT", LearnScoreActivity.class));
        l.add(gotoBtn("GRPDSC", GroupDiscussActivity.class));
        l.add(gotoBtn("DUDAOA", SuperviseChartActivity.class));
        l.add(gotoBtn("STUCAL", CalendarActivity.class));
        l.add(gotoBtn("PARBOD", BranchJumpListActivity.class));
        l.add(gotoBtn("MEMBOD", LearnScoreListActivity.class));
        l.add(gotoBtn("INFOMA", NewsActivity.class, "type", "1"));
        l.add(gotoBtn("TEACHR", ExpertListActivity.class));
        l.add(gotoBtn("WKTEAC", ExpertListActivity.class, "expertlist", 1));
        l.add(gotoBtn("TOEXAM", ExamOldActivity.class));
        l.add(gotoBtn("WORKSS", ResultActivity.class));
        l.add(gotoBtn("REPORT", TrainingReportActivity.class));
        l.add(gotoBtn("NOTICE", NoticeReportActivity.class));
        l.add(gotoBtn("CLSMNG", RankManageActivity.class));
        l.add(gotoBtn("EXAMIN", ExamlistActivity.class));
        l.add(gotoBtn("PRACTC", ExamlistActivity.class));
        l.add(gotoBtn("UPSCOR", NewpointActivity.class));
        l.add(gotoBtn("JOBPRO", JobpromoteActivity.class));
        l.add(gotoBtn("TASKBK", TaskBookActivity.class));
        l.add(gotoBtn("RFORMS", ReportListActivity.class));
        l.add(gotoBtn("WXJGPJ", AccessListActivity.class));
        l.add(gotoBtn("TALENT", AccessPersonActivity.class));
        l.add(gotoBtn("CUOTIJ", QuestionWrongActivity.class));
        l.add(gotoBtn("DLYPRC", QuestionSearchActivity.class, "surveyorexam", 1));
        l.add(gotoBtn("SLTEST", QuestionSearchActivity.class, "surveyorexam", 2));
        l.add(gotoBtn("ENLIST", ExamEnterActivity.class));
        l.add(gotoBtn("SEARCH", CertificateSearchActivity.class));
        l.add(gotoBtn("EBOOKS", EbookButtonListActivity.class));
        l.add(gotoBtn("ASSESS", AccessesActivity.class));
        l.add(new Object[]{"goto SABOUT", H5Activity.class, new Object[]{
                "url", "http://127.0.0.1:1/portal/templates/default/wap/about.html", "needShowTitle", true}});
        l.add(new Object[]{"goto MANAGE", H5Activity.class, new Object[]{
                "url", "http://127.0.0.1:1/portal/mvc/page/manager/getworkcatalogs.htm?ck=x",
                "needShowTitle", true, "title", "Manage"}});
        l.add(new Object[]{"goto STARTS", H5Activity.class, new Object[]{
                "url", "http://127.0.0.1:1/performance.jsp?ck=x", "needShowTitle", true}});
        l.add(more("CTCURS", KnowledgeShareActivity.class, "title", "Courses", "pkid", 7L));
        l.add(more("SLDCRS", KnowledgeShareActivity.class, "title", "Courses", "pkid", 7L));
        l.add(more("PLCURS", RequiredCourseListActivity.class));
        l.add(more("LRARTL", LearningExchangeListActivity.class));
        l.add(more("APCURS", MyCourseActivity.class, "ifapprise", true, "title", "Appraise", "ref", 3));
        l.add(more("MYCURS", MyCourseActivity.class));
        l.add(more("EBOOKS", EbookListActivity.class, "title", "Books"));
        l.add(more("LIVEBD", LiveListActivity.class, "title", "Live", "pname", "Zhang"));
        l.add(more("WRKSHP", RankListActivity.class, "title", "Workshops"));
        l.add(more("EXPERT", ExpertListActivity.class, "title", "Experts"));
        l.add(more("EXAMIN", ExamlistActivity.class, "title", "Exams", "action", "EXAMIN"));
        l.add(more("SURVEY", ExamlistActivity.class, "title", "Surveys", "action", "SURVEY"));
        l.add(more("PRACTC", ExamlistActivity.class, "title", "Practice", "action", "PRACTC"));
        l.add(more("TPNEWS", NewsActivity.class, "title", "News", "pkid", 2, "type", "1"));
        return l;
    }

    private static void dump(android.view.View v, StringBuilder sb) {
        if (v.getVisibility() != android.view.View.VISIBLE) return;
        if (v instanceof android.widget.TextView) {
            CharSequence t = ((android.widget.TextView) v).getText();
            if (t != null && t.length() > 0) sb.append('[').append(t).append(']');
        }
        if (v.getId() != android.view.View.NO_ID && v.getId() > 0x7f000000) {
            try {
                String n = v.getResources().getResourceEntryName(v.getId());
                if (n.contains("error") || n.contains("empty") || n.contains("loading") || n.contains("mask")) sb.append('{').append(n).append('}');
            } catch (Exception ignored) { }
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), sb);
        }
    }

    private static android.view.View findShown(android.view.View v, int id) {
        if (v.getVisibility() != android.view.View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View r = findShown(g.getChildAt(i), id);
                if (r != null) return r;
            }
        }
        return null;
    }

    @Test
    public void opens() throws Throwable {
        ShadowLog.stream = System.out;
        Context ctx = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.saveServerAddress(ctx, "127.0.0.1:1");
        SharedPreferencesUtil.saveCK(ctx, "x");
        SharedPreferencesUtil.saveHttpCache(ctx, "HomeFragment",
                "{\"data\":{\"person\":{\"psnname\":\"Zhang\",\"pkid\":1,\"username\":\"zhang\"}}}");
        Intent intent = new Intent(ctx, cls);
        for (int i = 0; i < extras.length; i += 2) {
            String k = (String) extras[i];
            Object v = extras[i + 1];
            if (v instanceof String) intent.putExtra(k, (String) v);
            else if (v instanceof Long) intent.putExtra(k, (long) (Long) v);
            else if (v instanceof Integer) intent.putExtra(k, (int) (Integer) v);
            else if (v instanceof Boolean) intent.putExtra(k, (boolean) (Boolean) v);
        }
        try {
            Activity a = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < 10; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("TOAST " + name + ": " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
                    + " finishing=" + a.isFinishing());
            StringBuilder sb = new StringBuilder();
            dump(a.getWindow().getDecorView(), sb);
            System.out.println("VIEW " + name + ": " + sb);
            int eid = a.getResources().getIdentifier("simple_view_error", "id", a.getPackageName());
            android.view.View ev = findShown(a.getWindow().getDecorView(), eid);
            if (ev != null) {
                ev.performClick();
                for (int i = 0; i < 10; i++) {
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                sb.setLength(0);
                dump(a.getWindow().getDecorView(), sb);
                System.out.println("RETRY " + name + ": " + sb);
            }
        } catch (Throwable t) {
            System.out.println("CRASH " + name + ": " + t);
            throw t;
        }
        System.out.println("OK " + name);
    }
}
