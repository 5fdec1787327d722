/*
 * Fetches supervision data from the dudaoService remote service and turns it into objects for the
 * chart. loadData requests one year's data and, on success, parseJson builds a SparseArray of
 * PartyBranch keyed by pkid, holding per-month article flags, required courses and unfinished
 * counts. loadUnFinishNumber fetches the names of members who have not finished one course in one
 * branch. Both methods report a result or a BusiException only through the callback passed in; the
 * start and finish hooks are empty.
 */
package net.renvonia.haoyixue.ecp.android.activity.supervisechart;

import android.util.SparseArray;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.PartyBranch;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.netmodel.SuperviseChart;
import net.renvonia.haoyixue.ecp.android.rpc.Method;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCaller;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCallerCallback;

class SuperviseChartModel implements SuperviseChartContract.Model {
    @Override
    public void loadData(final int year, final BranchCallback callback) {
        Map<String, Object> param = new HashMap<>();
        // Only the year is sent to the server; parseJson still filters every date in the reply by
        // this year.
        param.put("year", year);

        ServiceCaller.callCommonService("dudaoService", "getDuDaoData",
                param,
                Method.GET,
                new ServiceCallerCallback() {
                    @Override
                    public void onStartRequest() {

                    }

                    @Override
                    public void onFailure(JSONObject rawJSON, BusiException exception) {
                        callback.onFailed(exception);
                    }

                    @Override
                    public void onSuccess(JSONObject rawJSON) {
                        // The whole raw reply is mapped to SuperviseChart and reduced to the
                        // branch map before the callback runs.
                        SuperviseChart superviseChart = JSONObject.toJavaObject(rawJSON, SuperviseChart.class);
                        SparseArray<PartyBranch> branchSparseArray = parseJson(superviseChart, year);
                        callback.onSuccess(branchSparseArray);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void loadUnFinishNumber(int branchPkid, int coursePkid, final UnFinishCallback callback) {
        Map<String, Object> params = new HashMap<>();
        // 课程pkid
        params.put("pk_course", coursePkid);

        // 党支部pkid
        params.put("pk_party_org", branchPkid);

        ServiceCaller.callCommonService("dudaoService", "getOrgPersonByCourseUnfinsh", params, Method.GET, new ServiceCallerCallback() {
            @Override
            public void onStartRequest() {

            }

            @Override
            public void onFailure(JSONObject rawJSON, BusiException exception) {
                callback.onFailed(exception);
            }

            @Override
            public void onSuccess(JSONObject rawJSON) {
                List<String> names = new ArrayList<>();
                // Reads the resultBean.data array entry by entry, collecting each psnname in the
                // order the server sent them.
                JSONArray person = rawJSON.getJSONObject("resultBean").getJSONArray("data");
                for (int i=0; i<person.size(); i++) {
                    final String name = person.getJSONObject(i).getString("psnname");
                    names.add(name);
                }
                callback.onSuccess(names);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Builds the branch map in four passes, and their order matters. Branches must exist before
     * articles, courses and learning records can be attached, and courses must be added before the
     * fourth pass can set their unfinished counts. The Calendar uses the device's default time
     * zone, so a timestamp near a year or month boundary is placed by local time.
     */
    private SparseArray<PartyBranch> parseJson(SuperviseChart superviseChart, int year) {
        SuperviseChart.ResultBeanBean.DataBean data = superviseChart.getResultBean().getData();

        List<SuperviseChart.ResultBeanBean.DataBean.PartyOrgsBean> partyOrgs = data.getPartyOrgs();
        List<SuperviseChart.ResultBeanBean.DataBean.CoursesBean> courses = data.getCourses();
        List<SuperviseChart.ResultBeanBean.DataBean.PartyArticlesBean> partyArticles = data.getPartyArticles();
        List<SuperviseChart.ResultBeanBean.DataBean.PartyOrgLearningBean> partyOrgLearnings = data.getPartyOrgLearnings();

        Calendar calendar = Calendar.getInstance();

        SparseArray<PartyBranch> branch = new SparseArray<>();

        // 基础信息
        for (SuperviseChart.ResultBeanBean.DataBean.PartyOrgsBean partyOrg : partyOrgs) {
            // The later passes index this branch's group-learning list by month - 1, which needs
            // an entry for each month from 1 to 12.
            final PartyBranch partyBranch = new PartyBranch(12);
            partyBranch.setName(partyOrg.getCode_name());
            partyBranch.setNumber(partyOrg.getPsn_count());
            int pkid = partyOrg.getPkid();
            partyBranch.setPkid(pkid);
            // Branches whose code_id equals this literal are flagged as main. They still get
            // article flags, but no required courses or unfinished counts.
            partyBranch.setMainParty(partyOrg.getCode_id().equals("001"));

            // Keyed by pkid; a duplicate pkid replaces the earlier branch.
            branch.put(pkid, partyBranch);
        }

        // 更新党员交流情况
        for (SuperviseChart.ResultBeanBean.DataBean.PartyArticlesBean partyArticle : partyArticles) {
            // Example: an approve_time in March of the requested year gives Calendar.MONTH 2, so
            // month is 3 and list index 2 is marked. Articles from other years, or for a branch
            // not in the map, are ignored.
            calendar.setTimeInMillis(partyArticle.getApprove_time());
            int preYear = calendar.get(Calendar.YEAR);
            // 先按年察看，再按月查看
            if (preYear == year) {
                int month = calendar.get(Calendar.MONTH) + 1;
                PartyBranch partyBranch = branch.get(partyArticle.getPk_branch());
                if (null != partyBranch) {
                    List<PartyBranch.GroupLearning> groupLearning = partyBranch.getGroupLearning();
                    final PartyBranch.GroupLearning learning = groupLearning.get(month - 1);
                    learning.setPublishedArticles(true);
                }
            }
        }

        // 获取必修课程
        for (SuperviseChart.ResultBeanBean.DataBean.CoursesBean course : courses) {
            long end = course.getDateof_end();
            calendar.setTimeInMillis(end);
            int preYear = calendar.get(Calendar.YEAR);
            // 先按年察看，再按月查看
            if (preYear == year) {
                int month = calendar.get(Calendar.MONTH) + 1;
                // Each course of the year becomes a separate RequiredCourse object in that month
                // of every non-main branch, so each branch can hold its own unfinished count.
                for (int i=0; i < branch.size(); i++) {
                    int key = branch.keyAt(i);
                    PartyBranch partyBranch = branch.get(key);

                    if (!partyBranch.isMainParty()) {
                        List<PartyBranch.GroupLearning> groupLearning = partyBranch.getGroupLearning();
                        final PartyBranch.GroupLearning monthLearning = groupLearning.get(month - 1);

                        PartyBranch.RequiredCourse requiredCourse = new PartyBranch.RequiredCourse();
                        requiredCourse.setCourseNumber(course.getSeq());
                        requiredCourse.setCoursePkid(course.getPkid());
                        requiredCourse.setCurrentMonth(month);
                        requiredCourse.setDeadline(end);
                        monthLearning.getRequiredCourse().add(requiredCourse);
                    }
                }
            }
        }

        // 更新必修课完成情况
        for (SuperviseChart.ResultBeanBean.DataBean.PartyOrgLearningBean orgLearning : partyOrgLearnings) {
            // Records for unknown branches or for the main branch are skipped.
            PartyBranch partyBranch = branch.get(orgLearning.getPk_party_org());

            if (null != partyBranch && !partyBranch.isMainParty()) {
                List<PartyBranch.GroupLearning> groupLearning = partyBranch.getGroupLearning();
                for (PartyBranch.GroupLearning learning : groupLearning) {
                    List<PartyBranch.RequiredCourse> requiredCourse = learning.getRequiredCourse();

                    for (PartyBranch.RequiredCourse course : requiredCourse) {
                        // Courses are matched by seq across all months, so every course with that
                        // seq gets the count. A later record for the same branch and seq
                        // overwrites an earlier one.
                        if (course.getCourseNumber() == orgLearning.getCourse_seq()) {
                            course.setUnFinishedNumber(orgLearning.getAbsents());
                        }
                    }
                }

            }
        }

        return branch;
    }
}
