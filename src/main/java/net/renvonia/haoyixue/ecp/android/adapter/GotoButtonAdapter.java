/*
 * Shows home-screen shortcut buttons as an icon with a title, and turns a tap on the icon into
 * navigation. While collapsed, at most four buttons are shown, and setShowMore reveals all of
 * them. On a tap, gotoButtonClick maps the module's action code to an activity class. For a few
 * codes it instead opens an H5 page directly, or first fetches a value over the network and then
 * opens the page. When a class was chosen, an intent is built that carries the title, the action
 * and extras specific to that action.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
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
import net.renvonia.haoyixue.ecp.android.activity.exam.ExamlistActivity;
import net.renvonia.haoyixue.ecp.android.activity.examenter.ExamEnterActivity;
import net.renvonia.haoyixue.ecp.android.activity.expert.ExpertListActivity;
import net.renvonia.haoyixue.ecp.android.activity.groupdiscuss.GroupDiscussActivity;
import net.renvonia.haoyixue.ecp.android.activity.jobpromote.JobpromoteActivity;
import net.renvonia.haoyixue.ecp.android.activity.jumplist.BranchJumpListActivity;
import net.renvonia.haoyixue.ecp.android.activity.jumplist.LearnScoreListActivity;
import net.renvonia.haoyixue.ecp.android.activity.knowledge.KnowledgeShareActivity;
import net.renvonia.haoyixue.ecp.android.activity.learnscore.LearnScoreActivity;
import net.renvonia.haoyixue.ecp.android.activity.newpoint.NewpointActivity;
import net.renvonia.haoyixue.ecp.android.activity.news.NewsActivity;
import net.renvonia.haoyixue.ecp.android.activity.oldexam.ExamOldActivity;
import net.renvonia.haoyixue.ecp.android.activity.oldexam.TestModel;
import net.renvonia.haoyixue.ecp.android.activity.questionwrong.QuestionWrongActivity;
import net.renvonia.haoyixue.ecp.android.activity.report.notice.NoticeReportActivity;
import net.renvonia.haoyixue.ecp.android.activity.report.train.TrainingReportActivity;
import net.renvonia.haoyixue.ecp.android.activity.reportlist.ReportListActivity;
import net.renvonia.haoyixue.ecp.android.activity.studio.ExpertStudioActivity;
import net.renvonia.haoyixue.ecp.android.activity.supervisechart.SuperviseChartActivity;
import net.renvonia.haoyixue.ecp.android.activity.taskbook.TaskBookActivity;
import net.renvonia.haoyixue.ecp.android.activity.wenda.QuestionAnswerActivity;
import net.renvonia.haoyixue.ecp.android.application.AppContext;
import net.renvonia.haoyixue.ecp.android.bean.Home;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.utils.Utils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GotoButtonAdapter extends RecyclerView.Adapter<GotoButtonAdapter.ViewHolder> {

    /**
     * Used for inflating rows, for loading icons and as the context that starts activities.
     */
    private Context context;
    private List<Home.DataBean.GotoModulesBean> buttonList;
    /**
     * False by default, so a fresh adapter shows at most four buttons.
     */
    private boolean showMore = false;

    public GotoButtonAdapter(Context context, List<Home.DataBean.GotoModulesBean> button) {
        this.context = context;
        this.buttonList = button;
    }

    /**
     * Changes only what getItemCount reports, so the caller must notify the adapter for the grid
     * to grow or shrink.
     */
    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }


    /**
     * Replaces the reference without notifying, just as setShowMore does.
     */
    public void setButtonList(List<Home.DataBean.GotoModulesBean> buttonList) {
        this.buttonList = buttonList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_button_goto, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final Home.DataBean.GotoModulesBean gotoModule = buttonList.get(position);
        // If the icon cannot be loaded, the goto_studio resource is used as its placeholder.
        ImageLoaderUtils.loadImage(context, gotoModule.getIconUrl(), holder.imageView, R.mipmap.goto_studio);
        holder.title.setText(gotoModule.getTittle());

        // Only the icon is clickable. Taps on the title do nothing.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not captured at bind time, and
                // gotoButtonClick uses it only in the fallback toast.
                gotoButtonClick(holder.getAdapterPosition(), gotoModule);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: with 7 modules the count is 4 while collapsed and 7 when expanded, and with 3
        // modules it is 3 either way.
        int size = buttonList.size();
        if (showMore) {
            return size;
        } else {
            return size > 4 ? 4 : size;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.img);
            title = (TextView) itemView.findViewById(R.id.title);

        }
    }

    /**
     * Works in two stages. First, the switch on the action code either picks a target class,
     * starts a page itself and leaves aClass null, or does nothing. Second, only a non-null class
     * leads to building and starting an intent. The action must be non-null, because a switch on a
     * null String throws a NullPointerException.
     */
    private void gotoButtonClick(int position, Home.DataBean.GotoModulesBean clickGotoButton) {


        String action = clickGotoButton.getAction();
        Class aClass = null;
        switch (action) {
            case "EXPSTU":
                //"专家工作室"
                aClass = ExpertStudioActivity.class;
                break;
            case "KNLWSH":
                //"知识分享"
                aClass = KnowledgeShareActivity.class;
                break;
            case "WENDAA":
                //"问答平台"
                aClass = QuestionAnswerActivity.class;
                break;
            case "STYSCR":
                //"继续教育申请"
                aClass = CreditPointActivity.class;
                break;
            case "WKPPIT":
                //"现场学习登记"
                aClass = LearnScoreActivity.class;
                break;
            case "GRPDSC":
                //"分组讨论"
                aClass = GroupDiscussActivity.class;
                break;
            case "DUDAOA":
                //"督导于办"
                aClass = SuperviseChartActivity.class;
                break;
            case "STUCAL":
                //"学习日程"
                aClass = CalendarActivity.class;
                break;
            case "PARBOD":
                //"支委名册"
                aClass = BranchJumpListActivity.class;
                break;
            case "MEMBOD":
                //"党员名册"
                aClass = LearnScoreListActivity.class;
                break;
            case "INFOMA":
                //"栏目信息"
                aClass = NewsActivity.class;
                break;
            case "TEACHR":
                //"专家团队"
                aClass = ExpertListActivity.class;
                break;
            // This code uses the same screen as TEACHR, and the expertlist extra added below is
            // the only thing that tells the two apart.
            case "WKTEAC":
                //专家巡诊
                aClass = ExpertListActivity.class;
                break;
            case "TOEXAM":
                //"考试管理"
                aClass = ExamOldActivity.class;
                break;
            case "WORKSS":
                //“工作总结”
                aClass = ResultActivity.class;
                break;
            // The about page opens at once inside H5Activity, and aClass stays null, so no intent
            // is built below.
            case "SABOUT":
                //“关于我们”
                H5Activity.start(context, Utils.getServerUrl().concat("/templates/default/wap/about.html"));
                break;
            case "MANAGE":
                //任务管理管理页面"
                String titless = clickGotoButton.getTittle();
                // The page URL carries the CK value from Utils, and the button's title and a true
                // flag are passed to H5Activity along with it.
                H5Activity.start(context, Utils.getServerUrl().concat("/mvc/page/manager/getworkcatalogs.htm?ck=").concat(Utils.getCK()), titless, true);
                break;
            // Runs asynchronously. The request URL is built from the portal base and the user name
            // saved in shared preferences, and the call is queued on OkHttp, so the tap handler
            // returns before any reply arrives. onFailure is empty, which means a failed request
            // leaves the tap with no visible effect.
            case "STARTS":
                //开展情况
                String userName = SharedPreferencesUtil.getUserName(AppContext.getContext());
                String academy = TestModel.portal("http://www.academy.example/");
                String url = academy + "mlearn/mobi/test/getck.jsp?username=" + userName;
                OkHttpClient mOkHttpClient = new OkHttpClient();
                Request request = new Request.Builder()
                        .url(url)
                        .build();
                //new call
                Call call = mOkHttpClient.newCall(request);
                //请求加入调度
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read in full as a string and parsed as a JSON object, and
                        // its "data" field becomes the ck parameter of the performance page URL.
                        String s = response.body().string();
                        String cks = JSONObject.parseObject(s).getString("data");
                        //这里是连接
                        H5Activity.start(context, academy.concat("delearn/deval/mlearn/performance.jsp?ck=").concat(cks));
                    }
                });
                break;

            // No extra beyond the common title, action and statecrazy is added for this code.
            case "REPORT":
                aClass = TrainingReportActivity.class;
                break;
            case "NOTICE":
                //通知公告
                aClass = NoticeReportActivity.class;
                break;
            case "CLSMNG":
                //排班管理
                aClass = RankManageActivity.class;
                break;
            // No class is set for this code, so tapping it neither navigates nor shows the
            // fallback toast.
            case "WRKSHW"://微课展同步练习
                break;
            case "EXAMIN"://同步练习
                // EXAMIN and PRACTC open the same list screen, which can tell them apart only by
                // the action extra.
                aClass = ExamlistActivity.class;
                break;

            case "PRACTC"://案例练习
                aClass = ExamlistActivity.class;
                break;
            case "UPSCOR"://学分登记
                aClass = NewpointActivity.class;
                break;
            case "JOBPRO"://晋升信息
                aClass = JobpromoteActivity.class;
                break;
            case "TASKBK":
                aClass = TaskBookActivity.class;
                break;
            case "PROBSO":   //提问
                // This code shares its screen with WENDAA and receives only the common extras.
                aClass = QuestionAnswerActivity.class;
                break;
            case "RFORMS":   //过程记录
                aClass = ReportListActivity.class;
                break;
            case "WXJGPJ"://微信群考评--------机构评价
                aClass = AccessListActivity.class;
                break;
            case "TALENT":  //微信群考评---------人员评价
                aClass = AccessPersonActivity.class;
                break;
            case "CUOTIJ":  //我的错题集
                aClass = QuestionWrongActivity.class;
                break;
            case "DLYPRC":  //护士每日一练
                // DLYPRC and SLTEST open the same screen, and the surveyorexam extra added below
                // tells them apart.
                aClass = QuestionSearchActivity.class;
                break;
            case "SLTEST":  //医生康复自测
                aClass = QuestionSearchActivity.class;
                break;
            case "ENLIST": //我要报名
                aClass = ExamEnterActivity.class;
                break;
            case "SEARCH": //证书查询
                aClass = CertificateSearchActivity.class;
                break;
            case "EBOOKS": //电子图书
                aClass = EbookButtonListActivity.class;
                break;
            case "ASSESS": //机构考评
                aClass = AccessesActivity.class;
                break;
            default:
                // Any unknown action code only shows a toast containing the position. Nothing is
                // started.
                ToastUtil.showMessage("点击了" + position);
        }
        if (aClass != null) {
            // The application context here only names the target component, while the launch
            // itself goes through the adapter's own context.
            Intent intent = new Intent(context.getApplicationContext(), aClass);
            // Every launched screen receives the button title and its action code.
            intent.putExtra("title", clickGotoButton.getTittle());
            intent.putExtra("action", clickGotoButton.getAction());//action:动作
            // statecrazy is always set. A WORKSS button with a non-null ref1 passes that value,
            // and every other case passes the marker "statenull".
            if (clickGotoButton.getAction().equals("WORKSS") && clickGotoButton.getRef1() != null) {
                intent.putExtra("statecrazy", clickGotoButton.getRef1());
            } else {
                intent.putExtra("statecrazy", "statenull");
            }
            // A refid of 0 means that no pkid extra is sent for KNLWSH.
            if (clickGotoButton.getAction().equals("KNLWSH") && clickGotoButton.getRefid() != 0) {
                long refid = clickGotoButton.getRefid();
                intent.putExtra("pkid", refid);
            }
            // Example: DLYPRC launches with surveyorexam 1 and SLTEST with 2, while other actions
            // carry no such extra.
            if (clickGotoButton.getAction().equals("DLYPRC")) {
                intent.putExtra("surveyorexam", 1);
            } else if (clickGotoButton.getAction().equals("SLTEST")) {
                intent.putExtra("surveyorexam", 2);
            }
            // Only WKTEAC adds expertlist = 1. TEACHR opens the same screen without it.
            if (clickGotoButton.getAction().equals("WKTEAC")) {
                //视为专家巡诊
                intent.putExtra("expertlist", 1);
            }
            // ref1 is passed as is, so it can be null.
            if (clickGotoButton.getAction().equals("INFOMA")) {
                intent.putExtra("type", clickGotoButton.getRef1());
            }
            // The project key for STYSCR also comes from ref1, passed without any check.
            if (clickGotoButton.getAction().equals("STYSCR")) {
                intent.putExtra("pk_project", clickGotoButton.getRef1());
            }
            context.startActivity(intent);
        }
    }

}
