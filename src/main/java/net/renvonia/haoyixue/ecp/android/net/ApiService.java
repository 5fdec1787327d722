/*
 * Declares the HTTP endpoints the Android client calls, as a Retrofit interface: each abstract
 * method maps an annotation-given relative path, resolved against the base URL of the Retrofit
 * instance that builds the implementation, to an RxJava Observable of the parsed reply. GET
 * methods put their arguments in the query string through @Query or @QueryMap, and POST methods
 * send them as url-encoded form fields through @Field or @FieldMap. Most replies are typed as
 * DXHttpResult of a bean, except insertuser (bare HttpResult), getCalendarEvents (raw
 * ResponseBody) and getStudentObject (Object). Several endpoints under the json/ prefix take one
 * __json field holding a JSON string the caller has already serialized. The methods share no state
 * and need no call order; a request is built and sent only when its Observable is subscribed.
 */
package net.renvonia.haoyixue.ecp.android.net;

import io.reactivex.Observable;

import java.util.Map;

import net.renvonia.haoyixue.ecp.android.activity.oldexam.Test;
import net.renvonia.haoyixue.ecp.android.bean.AnalysisBean;
import net.renvonia.haoyixue.ecp.android.bean.AnswerBeanTabs;
import net.renvonia.haoyixue.ecp.android.bean.AssessesBean;
import net.renvonia.haoyixue.ecp.android.bean.AssessesInformationBean;
import net.renvonia.haoyixue.ecp.android.bean.Attend;
import net.renvonia.haoyixue.ecp.android.bean.AttendanceBean;
import net.renvonia.haoyixue.ecp.android.bean.BanRecordBean;
import net.renvonia.haoyixue.ecp.android.bean.BoardcasttimelistBean;
import net.renvonia.haoyixue.ecp.android.bean.BooBean;
import net.renvonia.haoyixue.ecp.android.bean.CertificateBean;
import net.renvonia.haoyixue.ecp.android.bean.CertificateInforBean;
import net.renvonia.haoyixue.ecp.android.bean.ChapterSessionPosition;
import net.renvonia.haoyixue.ecp.android.bean.ChooseScoreStudent;
import net.renvonia.haoyixue.ecp.android.bean.ClassListName;
import net.renvonia.haoyixue.ecp.android.bean.ClassManagent;
import net.renvonia.haoyixue.ecp.android.bean.ComSignBean;
import net.renvonia.haoyixue.ecp.android.bean.Course;
import net.renvonia.haoyixue.ecp.android.bean.CourseCategory;
import net.renvonia.haoyixue.ecp.android.bean.CourseDetail;
import net.renvonia.haoyixue.ecp.android.bean.CourseListByTeacherBean;
import net.renvonia.haoyixue.ecp.android.bean.CourseTagBean;
import net.renvonia.haoyixue.ecp.android.bean.CoursesListBean;
import net.renvonia.haoyixue.ecp.android.bean.CoursetimelistBean;
import net.renvonia.haoyixue.ecp.android.bean.CreditPointBean;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.DomainsBean;
import net.renvonia.haoyixue.ecp.android.bean.EbookCatalog;
import net.renvonia.haoyixue.ecp.android.bean.EpubDataBean;
import net.renvonia.haoyixue.ecp.android.bean.EvaluateBean;
import net.renvonia.haoyixue.ecp.android.bean.ExamBeanManage;
import net.renvonia.haoyixue.ecp.android.bean.ExamEnterBean;
import net.renvonia.haoyixue.ecp.android.bean.ExamGotoBean;
import net.renvonia.haoyixue.ecp.android.bean.ExamListBean;
import net.renvonia.haoyixue.ecp.android.bean.ExpertStudentBean;
import net.renvonia.haoyixue.ecp.android.bean.GroupName;
import net.renvonia.haoyixue.ecp.android.bean.Home;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.InsertUser;
import net.renvonia.haoyixue.ecp.android.bean.IntBean;
import net.renvonia.haoyixue.ecp.android.bean.JobBean;
import net.renvonia.haoyixue.ecp.android.bean.JobTypeBean;
import net.renvonia.haoyixue.ecp.android.bean.JobinforBean;
import net.renvonia.haoyixue.ecp.android.bean.KnowledgePost;
import net.renvonia.haoyixue.ecp.android.bean.LiveBroadcasts;
import net.renvonia.haoyixue.ecp.android.bean.LiveListBean;
import net.renvonia.haoyixue.ecp.android.bean.LongBean;
import net.renvonia.haoyixue.ecp.android.bean.Members;
import net.renvonia.haoyixue.ecp.android.bean.MembersUser;
import net.renvonia.haoyixue.ecp.android.bean.Message;
import net.renvonia.haoyixue.ecp.android.bean.MineBean;
import net.renvonia.haoyixue.ecp.android.bean.MyCertificatesBean;
import net.renvonia.haoyixue.ecp.android.bean.NewChooseScoreBean;
import net.renvonia.haoyixue.ecp.android.bean.NewScoreBean;
import net.renvonia.haoyixue.ecp.android.bean.NewpointBean;
import net.renvonia.haoyixue.ecp.android.bean.NewpointItemBean;
import net.renvonia.haoyixue.ecp.android.bean.NewsContent;
import net.renvonia.haoyixue.ecp.android.bean.NewsContentnew;
import net.renvonia.haoyixue.ecp.android.bean.NewsType;
import net.renvonia.haoyixue.ecp.android.bean.NoticeDetail;
import net.renvonia.haoyixue.ecp.android.bean.NoticeList;
import net.renvonia.haoyixue.ecp.android.bean.OperatingLog;
import net.renvonia.haoyixue.ecp.android.bean.PersonAttendBean;
import net.renvonia.haoyixue.ecp.android.bean.PicFile;
import net.renvonia.haoyixue.ecp.android.bean.PicList;
import net.renvonia.haoyixue.ecp.android.bean.PostSurveyBean;
import net.renvonia.haoyixue.ecp.android.bean.PracticBeanManage;
import net.renvonia.haoyixue.ecp.android.bean.PracticExamBean;
import net.renvonia.haoyixue.ecp.android.bean.QuestionPersonBean;
import net.renvonia.haoyixue.ecp.android.bean.QustionWrongBean;
import net.renvonia.haoyixue.ecp.android.bean.Rank;
import net.renvonia.haoyixue.ecp.android.bean.RankListBean;
import net.renvonia.haoyixue.ecp.android.bean.ReNoticeBean;
import net.renvonia.haoyixue.ecp.android.bean.ReNoticeinBean;
import net.renvonia.haoyixue.ecp.android.bean.ReportlistBean;
import net.renvonia.haoyixue.ecp.android.bean.ResultDetailShow;
import net.renvonia.haoyixue.ecp.android.bean.ResultDetails;
import net.renvonia.haoyixue.ecp.android.bean.ResultFolder;
import net.renvonia.haoyixue.ecp.android.bean.SeacchApplyBean;
import net.renvonia.haoyixue.ecp.android.bean.SearchExamBean;
import net.renvonia.haoyixue.ecp.android.bean.ShareDataBean;
import net.renvonia.haoyixue.ecp.android.bean.SignBean;
import net.renvonia.haoyixue.ecp.android.bean.SkillBean;
import net.renvonia.haoyixue.ecp.android.bean.StringBean;
import net.renvonia.haoyixue.ecp.android.bean.StuReport;
import net.renvonia.haoyixue.ecp.android.bean.StudentDetail;
import net.renvonia.haoyixue.ecp.android.bean.StudentReport;
import net.renvonia.haoyixue.ecp.android.bean.SumpointBean;
import net.renvonia.haoyixue.ecp.android.bean.SupplyQuestionListBean;
import net.renvonia.haoyixue.ecp.android.bean.SurveySetBean;
import net.renvonia.haoyixue.ecp.android.bean.TaskBookBean;
import net.renvonia.haoyixue.ecp.android.bean.TeacherScheduleList;
import net.renvonia.haoyixue.ecp.android.bean.ThumbSuccess;
import net.renvonia.haoyixue.ecp.android.bean.TitleResult;
import net.renvonia.haoyixue.ecp.android.bean.Train;
import net.renvonia.haoyixue.ecp.android.bean.TraindateBean;
import net.renvonia.haoyixue.ecp.android.bean.TraindateinforBean;
import net.renvonia.haoyixue.ecp.android.bean.VideoContent;
import net.renvonia.haoyixue.ecp.android.bean.Wenda;
import net.renvonia.haoyixue.ecp.android.localmodel.Teacher;
import net.renvonia.haoyixue.ecp.android.netmodel.ExpertStudioType;
import net.renvonia.haoyixue.ecp.android.netmodel.WenDaDetailed;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The annotation sits on the interface itself, so the suppression applies to every method declared
 * below rather than to a single member; the request behaviour of the methods is decided entirely
 * by the Retrofit annotations and is not affected by it.
 */
@SuppressWarnings("ALL")
public interface ApiService {

    @GET("mainService/getData.json")
    Observable<DXHttpResult<Home>> getHome(@Header("domainid") String data);

    /**
     * Uses the same domainid header mechanism as getHome but asks mainService for the person's
     * domain list, typed as DomainsBean. A null argument again drops the header entirely instead
     * of sending an empty value. Unlike getMine, which shares the mainService prefix, this method
     * carries the header, so any change to the header name must be made in both getHome and here.
     */
    @GET("mainService/getPersonDomains.json")
    Observable<DXHttpResult<DomainsBean>> getDomins(@Header("domainid") String data);

    /**
     * 任务书
     *
     * @param pkOwner
     * @return
     */
    @GET("taskBookService/getTaskBookByOwner.json")
    Observable<DXHttpResult<TaskBookBean>> getTaskBookByOwer(@Query("pk_owner") int pkOwner);


    /**
     * 获取我的资料
     *
     * @return
     */
    @GET("mainService/getMine.json")
    Observable<DXHttpResult<MineBean>> getMine();

    /**
     * 获取课程列表
     *
     * @return
     */
    @GET("courseService/{function}.json")
    Observable<DXHttpResult<Course>> getMyCourse(
            @Path("function") String function,
            @Query("_p") String p
    );

    /**
     * 获取本月考试安排
     *
     * @return
     */
    @GET("examArrangeService/getMonthlyList.json")
    Observable<DXHttpResult<ExamListBean>> getAccesslist(
            @Query("date_param") String date_param,
            @Query("_p") String p
    );

    /**
     * 获取日常评价列表
     *
     * @return
     */
    @GET("examArrangeService/getRCPJList.json")
    Observable<DXHttpResult<ExamListBean>> getRCPJlist(
            @Query("date_param") String date_param,
            @Query("_p") String p
    );

    /**
     * 获取评价课程
     *
     * @return
     */
    @GET("courseService/{function}.json")
    Observable<DXHttpResult<CoursesListBean>> getMyAppraiseCourses(
            @Path("function") String function,
            @Query("is_judges") boolean judge
    );


    /**
     * 获取评价题目
     *
     * @return
     */
    @GET("appraiseQuestionService/getMyAppraiseQuestions.json")
    Observable<DXHttpResult<AssessesInformationBean>> getMyAppraiseQuestions(
            @Query("pk_course") int pk_course
    );

    /**
     * 获取考试安排
     *
     * @return
     */
    @GET("examArrangeService/{function}.json")
    Observable<DXHttpResult<ExamListBean>> getExamBean(
            @Path("function") String function,
            @Query("_p") String p
    );

    /**
     * 获取电子书分类
     *
     * @return
     */
    @GET("ebookCatalogService/getCatalogs.json")
    Observable<DXHttpResult<EbookCatalog>> getAllEbookCatalog();

    /**
     * 获取全部电子书籍
     *
     * @return
     */
    @GET("ebookService/listPageEbook.json")
    Observable<DXHttpResult<EpubDataBean>> getAllEbookList(
            @Query("_p") String _p,
            @Query("keywordtext") String keywordtext,
            @Query("pk_catalog") int pk_catalog
    );

    /**
     * 获取我的阅读历史
     *
     * @return
     */
    @GET("ebookService/listPageMyHistoryEbook.json")
    Observable<DXHttpResult<EpubDataBean>> getMyEbookList(
            @Query("_p") String _p,
            @Query("keywordtext") String keywordtext
    );

    /**
     * 按分类获取文章
     *
     * @param pk_catalog
     * @return
     */
    @GET("articleService/getArticles.json")
    Observable<DXHttpResult<NewsContent>> getArticleNews(
            @Query("pk_catalog") long pk_catalog,
            @Query("_p") String _p);

    /**
     * 更新阅读历史
     *
     * @return
     */
    @FormUrlEncoded
    @POST("ebookHistoryService/updateMyHistoryEbook.json")
    Observable<DXHttpResult<HttpResult>> updateMyHistoryEbook(@Field("pk_ebook") int pk_ebook
    );


    /**
     * 删除指定阅读历史记录
     *
     * @param pkid
     * @return
     */
    @FormUrlEncoded
    @POST("ebookHistoryService/deleteMyHistoryEbook.json")
    Observable<DXHttpResult<HttpResult>> deleteMyHistoryEbook(@Field("pkid") int pkid
    );

    /**
     * 获取新闻和活动
     *
     * @param map
     * @return
     */
    @GET("articleService/getArticles.json")
    Observable<DXHttpResult<NewsContent>> getNews(
            @QueryMap Map<String, String> map
    );


    /**
     * 班级讨论
     *
     * @return
     */
    @GET("postService/listPagePost.json")
    Observable<DXHttpResult<KnowledgePost>> getCourseDiscussion(
            @QueryMap Map<String, String> map
    );

    /**
     * 操作日志插入后台
     *
     * @return
     */
    @FormUrlEncoded
    @POST("operatingLogService/{function}.json")
    Observable<DXHttpResult<OperatingLog>> operatingToServer(
            @Path("function") String foucntion,
            @FieldMap Map<String, String> map
    );


    /**
     * 点赞、踩
     *
     * @return
     */
    @FormUrlEncoded
    @POST("thumbsupService/postThumbsup.json")
    Observable<DXHttpResult<OperatingLog>> postThumbsup(
            @FieldMap Map<String, String> map
    );

    /**
     * 插入一条操作记录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("recordService/insertActionRecord.json")
    Observable<DXHttpResult<ChapterSessionPosition>> recordCourseChapter(
            @FieldMap Map<String, String> map
    );

    /**
     * /recordService/updateActionRecord.json
     * 更新一条操作记录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("recordService/updateActionRecord.json")
    Observable<DXHttpResult<OperatingLog>> updateCourseChapter(
            @FieldMap Map<String, String> map
    );

    /**
     * 获取课程分类
     *
     * @return
     */
    @FormUrlEncoded
    @POST("courseService/getCatalogDetail.json")
    Observable<DXHttpResult<CourseCategory>> getCourseList(
            @FieldMap Map<String, String> map
    );

    @FormUrlEncoded
    @POST("json/courseService/getCatalogDetail.json")
    Observable<DXHttpResult<CourseCategory>> getCourseListjson(
            @FieldMap Map<String, String> map
    );

    /**
     * 课程详情
     *
     * @return
     */
    @GET("courseService/getCourseDetail.json")
    Observable<DXHttpResult<CourseDetail>> getCourseDetail(
            @QueryMap Map<String, Object> map
    );

    /**
     * 获取短信验证码
     *
     * @param map
     * @return
     */
    @GET("smsService/sendMessage.json")
    Observable<DXHttpResult<StringBean>> getMessagecode(
            @QueryMap Map<String, Object> map
    );

    /**
     * 绑定手机号
     *
     * @param map
     * @return
     */
    @GET("personService/updateMobileBysms.json")
    Observable<DXHttpResult<HttpResult>> bindPhone(
            @QueryMap Map<String, Object> map
    );

    /**
     * 修改密码
     *
     * @param map
     * @return
     */
    @GET("securityService/updatePasswordBysms.json")
    Observable<DXHttpResult<HttpResult>> updatePassword(
            @QueryMap Map<String, Object> map
    );

    /**
     * 获取所有工作室
     *
     * @return
     */
    @GET("codeitemService/getByCodesetid.json")
    Observable<DXHttpResult<ExpertStudioType>> getAllType(
            @QueryMap Map<String, String> map
    );

    /**
     * 搜索专家
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("expertService/expertList.json")
    Observable<DXHttpResult<Teacher>> getTeacherList(
            @FieldMap Map<String, String> map
    );

    /**
     * 添加申请
     *
     * @return
     */
    @FormUrlEncoded
    @POST("workshopAttendApplyService/addApply.json")
    Observable<DXHttpResult<HttpResult>> addApplyReg(
            @FieldMap Map<String, Object> map
    );

    /**
     * 申请查询
     *
     * @return
     */
    @GET("workshopAttendApplyService/getAttendApply.json")
    Observable<DXHttpResult<SeacchApplyBean>> searchApply(
            @QueryMap Map<String, Object> map
    );

    /**
     * 审批申请
     *
     * @return
     */
    @FormUrlEncoded
    @POST("workshopAttendApplyService/approveApply.json")
    Observable<DXHttpResult<HttpResult>> approveApply(
            @Field("pkid") int id,
            @Field("apply_state") int state
    );

    /**
     * 更新状态
     *
     * @return
     */
    @FormUrlEncoded
    @POST("articleRecordService/addArticleRecord.json")
    Observable<DXHttpResult<HttpResult>> updateArticleStatus(
            @Field("pk_article") int pkArticle,
            @Field("client_type") int clientType);

    /**
     * 考试课程安排
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("examArrangeService/getExamApplySuccess.json")
    Observable<DXHttpResult<BooBean>> setExamEnter(
            @Field("pkExamArrange") int id
    );

    /**
     * 获取个人考试安排
     *
     * @return
     */
    @GET("examArrangeService/getExamArrangesByPkPerson.json")
    Observable<DXHttpResult<ExamEnterBean>> getExamEnter();

    /**
     * 讨论回复
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("postService/addPost.json")
    Observable<DXHttpResult<HttpResult>> addPost(
            @FieldMap Map<String, String> map
    );

    /**
     * Deletes a discussion post by id, sent as the form field pk_post. The long argument is
     * written with its decimal text, so deletePost(42L) sends the body pk_post=42 with no type
     * suffix. Because it is a primitive it can never be null, so the field is always present in
     * the body.
     */
    @FormUrlEncoded
    @POST("postService/deletePost.json")
    Observable<DXHttpResult<HttpResult>> deletePost(
            @Field("pk_post") long pk_post
    );

    /**
     * Targets the same deletePost.json action with the same pk_post field as deletePost, differing
     * only in taking an int. For equal numbers the two produce identical requests: deletePosts(7)
     * and deletePost(7L) both post pk_post=7. An int caller could also use deletePost through
     * widening; the separate name keeps the two from being overloads of each other.
     */
    @FormUrlEncoded
    @POST("postService/deletePost.json")
    Observable<DXHttpResult<HttpResult>> deletePosts(
            @Field("pk_post") int pk_post
    );

    /**
     * 添加评论
     */
    @FormUrlEncoded
    @POST("postCommentService/addPostComment.json")
    Observable<DXHttpResult<HttpResult>> addPostComment(
            @FieldMap Map<String, String> map
    );

    /**
     * 删除评论
     */
    @FormUrlEncoded
    @POST("postCommentService/deletePostComment.json")
    Observable<DXHttpResult<HttpResult>> deletePostComment(
            @Field("pk_postcomment") long pk_post_comment
    );

    //添加记录
    @FormUrlEncoded
    @POST("readRecordService/addReadRecord.json")
    Observable<DXHttpResult<HttpResult>> addReadRecord(
            @FieldMap Map<String, Object> map
    );


    /**
     * 评价
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appraiseRecordService/addAppraiseRecord.json")
    Observable<DXHttpResult<HttpResult>> addApprside(
            @FieldMap Map<String, Object> map
    );

    /**
     * 评价完成
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appraiseMemberService/completeAppraise.json")
    Observable<DXHttpResult<HttpResult>> completeApprside(
            @FieldMap Map<String, Object> map
    );

    /**
     * 提交评价
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("evaluatePersonService/addEvaluateGrade.json")
    Observable<DXHttpResult<HttpResult>> postEvaluateGrade(
            @FieldMap Map<String, Object> map
    );

    /**
     * 获取所有打分的题目
     *
     * @return
     */
    @GET("evaluateService/getEvaluates.json")
    Observable<DXHttpResult<EvaluateBean>> getEvaluates(
            @Query("pk_course") int id
    );

    /**
     * 提交所有打分的题目
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("json/evaluatePersonService/addEvaluateGrades")
    Observable<DXHttpResult<HttpResult>> addEvaluateGrades(
            @Field("__json") String id
    );

    /**
     * 获取考试倒计时
     *
     * @param pk_person
     * @param pk_arrange
     * @return
     */
    @GET("examService/synTime.json")
    Observable<DXHttpResult<LongBean>> getExamtime(
            @Query("pk_person") long pk_person,
            @Query("pk_arrange") int pk_arrange
    );

    /**
     * 获取考试详情
     *
     * @param pk_arrange
     * @return
     */
    @GET("examArrangeService/getExamInfoByPkArrange.json")
    Observable<DXHttpResult<ExamGotoBean>> getExam(
            @Query("pk_arrange") int pk_arrange
    );

    /**
     * 获取课程练习信息
     *
     * @param cofig_type
     * @param pk_course
     * @return
     */
    @GET("practiceService/getCoursePracticeInfo.json")
    Observable<DXHttpResult<PracticExamBean>> getCoursePraceticeinfo(
            @Query("cofig_type") int cofig_type,
            @Query("pk_course") int pk_course
    );

    /**
     * 获取考试详情信息
     *
     * @param pk_arrange
     * @return
     */
    @GET("examArrangeService/getExamDetailInfo.json")
    Observable<DXHttpResult<PracticExamBean>> getExaminfo(
            @Query("pk_arrange") int pk_arrange
    );

    /**
     * 获取练习考试信息
     *
     * @param pk_arrange
     * @return
     */
    @GET("practiceService/getPracticeExamInfo.json")
    Observable<DXHttpResult<PracticExamBean>> getPracticExam(
            @Query("pk_arrange") int pk_arrange
    );

    /**
     * 最新获取已发布的问卷
     *
     * @param pk_arrange
     * @return
     */
    @GET("examArrangeService/getWeChatExamArrange.json")
    Observable<DXHttpResult<PracticExamBean>> getSurveyinfo(
            @Query("pk_arrange") int pk_arrange
    );

    /**
     * 获取配置的练习信息
     *
     * @param cofig_type
     * @return
     */
    @GET("practiceService/getConfigPracticeInfo.json")
    Observable<DXHttpResult<PracticExamBean>> getNewSurveyinfo(
            @Query("cofig_type") int cofig_type
    );

    /**
     * 提交打分
     *
     * @param pk_assess_question
     * @param score
     * @return
     */
    @FormUrlEncoded
    @POST("assessRecordService/addAssessRecord.json")
    Observable<DXHttpResult<HttpResult>> addAssessRecord(
            @Field("pk_assess_question") int pk_assess_question,
            @Field("score") int score
    );

    /**
     * 获取所有问卷的问题列表
     *
     * @param pk_assess
     * @return
     */
    @GET("assessQuestionService/getMyAssessQuestions.json")
    Observable<DXHttpResult<AssessesInformationBean>> getMyAssessesInformation(
            @Query("pk_assess") int pk_assess
    );

    /**
     * 获取所有问卷列表
     *
     * @return
     */
    @GET("assessService/getMyAssesses.json")
    Observable<DXHttpResult<AssessesBean>> getMyAssessesList();

    /**
     * 完成问卷
     *
     * @param pk_assess
     * @return
     */
    @FormUrlEncoded
    @POST("assessMemberService/completeAssess.json")
    Observable<DXHttpResult<HttpResult>> completeAssess(
            @Field("pk_assess") int pk_assess
    );

    /**
     * 获取报表列表
     *
     * @param type
     * @return
     */
    @GET("reportService/getReportsByCustomer.json")
    Observable<DXHttpResult<ReportlistBean>> getReportlist(
            @Query("customer_type") int type);


    /**
     * 获取班级是否已经通知完成
     *
     * @param map
     * @return
     */
    @GET("trainingReportService/getTenantReport.json")
    Observable<DXHttpResult<ReNoticeBean>> getNoticeReport(
            @QueryMap Map<String, String> map);

    /**
     * 学生的为完成情况
     *
     * @param map
     * @return
     */
    @GET("trainingReportService/getTenantPsnReport.json")
    Observable<DXHttpResult<ReNoticeinBean>> getNoticeStudentReport(
            @QueryMap Map<String, String> map);

    /**
     * 获取通知列表
     *
     * @param pk_chatroom
     * @return
     */
    @GET("chatnoticeService/getChatNotices.json")
    Observable<DXHttpResult<NoticeList>> getChatNotices(
            @Query("pk_chatroom") int pk_chatroom,
            @Query("_p") String _p
    );

    /**
     * 获取通知详情
     *
     * @param pkid
     * @return
     */
    @GET("chatnoticeService/getChatNotic.json")
    Observable<DXHttpResult<NoticeDetail>> getChatNotic(
            @Query("pkid") int pkid
    );

    /**
     * 添加通知
     *
     * @param pk_chatroom
     * @param pkid
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("chatnoticeService/addChatNotice.json")
    Observable<DXHttpResult<HttpResult>> addChatNotice(
            @Field("pk_chatroom") int pk_chatroom, @Field("title") String pkid,
            @Field("str_content") String content
    );

    /**
     * 删除通知
     *
     * @param pkid
     * @return
     */
    @FormUrlEncoded
    @POST("chatnoticeService/deleteChatNotice.json")
    Observable<DXHttpResult<HttpResult>> deleteChatNotice(
            @Field("pkid") int pkid
    );

    /**
     * 更新通知
     *
     * @param pkid
     * @param title
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("chatnoticeService/updateChatNotice.json")

    Observable<DXHttpResult<HttpResult>> updateChatNotice(
            @Field("pkid") int pkid, @Field("title") String title,
            @Field("str_content") String content
    );

    /**
     * 获取积分明细
     *
     * @param pkProject
     * @param pkPerson
     * @return
     */
    @GET("studyDetailService/getStudyDetailByPerson.json")
    Observable<DXHttpResult<CreditPointBean>> getCreditDetailList(
            @Query("pk_project") String pkProject,
            @Query("pk_person") int pkPerson
    );

    /***
     * 获取积分排名
     *
     * @param pkProject
     * @return
     */
    @GET("studyDetailService/getRanks.json")
    Observable<DXHttpResult<CreditPointBean>> getCreditPoingList(
            @Query("pk_project") String pkProject
    );

    /***
     * 获取班级列表
     *
     * @return
     */
    @GET("workshopService/getWorkShops.json")
    Observable<DXHttpResult<ClassListName>> getClassList(@Query("_p") String _p);

    /***
     * 获取班级列表
     *
     * @return
     */
    @GET("workshopService/getWorkShops.json")
    Observable<DXHttpResult<RankListBean>> getRanklist(@Query("_p") String _p);

    /***
     * 获取班级管理
     *
     * @param pkid
     * @return
     */
    @GET("workshopService/mngWorkShop.json")
    Observable<DXHttpResult<ClassManagent>> getClassManagent(
            @Query("pkid") int pkid
    );

    /***
     * 获取背景板数据
     *
     * @param
     * @return
     */
    @GET("personService/getBoardInfos.json")
    Observable<DXHttpResult<SumpointBean>> getPointInfos();

    /***
     * 修改班级主题
     *
     * @param pk_workshop
     * @param title
     * @return
     */
    @FormUrlEncoded
    @POST("workshopService/updateTitle.json")
    Observable<DXHttpResult<HttpResult>> updateclassTitle(
            @Field("pk_workshop") int pk_workshop,
            @Field("title") String title
    );

    /***
     * 获取班级管理
     *
     * @return
     */
    @GET("workshopService/mngWorkShop.json")
    Observable<DXHttpResult<ClassManagent>> getClassManagent();


    /**
     * 获取所有的职务类型
     *
     * @param
     * @return
     */
    @GET("positionTypeService/getPositionTypes.json")
    Observable<DXHttpResult<JobTypeBean>> getJobTypeList(
            @Query("parentCode") String parentCode
    );

    /**
     * 获取岗位课程
     *
     * @param
     * @return
     */
    @GET("coursePortalService/getJobCourses.json")
    Observable<DXHttpResult<JobinforBean>> getJobCourse(
            @Query("pk_jobType") int pk_jobType,
            @Query("pk_jobLevel") int pk_jobLevel,
            @Query("_p") String _p
    );

    /**
     * 获取个人任职情况
     *
     * @param
     * @return
     */
    @GET("personService/getSkillPromotion.json")
    Observable<DXHttpResult<JobBean>> getJobPromote();

    /**
     * 更新职务类型
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("personService/updatePositionType.json")
    Observable<DXHttpResult<HttpResult>> updatejobtype(
            @FieldMap Map<String, Object> map
    );

    /**
     * 获取邀请列表
     *
     * @param pkChatroom
     * @return
     */
    @GET("chatmemberService/getPersons.json")
    Observable<DXHttpResult<InsertUser>> getUserList(
            @Query("pk_chatroom") int pkChatroom
    );

    /**
     * 获取邀请列表
     *
     * @param pk_chatroom
     * @param pk_group
     * @return
     */
    @GET("chatmemberService/getPersons.json")
    Observable<DXHttpResult<InsertUser>> getUserList(
            @Query("pk_chatroom") int pk_chatroom, @Query("pk_group") int pk_group
    );

    /**
     * 添加队员
     */
    @FormUrlEncoded
    @POST("json/workshopService/updateGroupMembers.json")
    Observable<DXHttpResult<HttpResult>> insertGroupMembers(
            @Field("__json") String string
    );


    /**
     * 添加班级管理员
     */
    @FormUrlEncoded
    @POST("json/workshopService/insertChatroomMembers.json")
    Observable<DXHttpResult<HttpResult>> insertAllMembers(
            @Field("__json") String insertedGroup
    );

    /**
     * 删除队员
     */
    @FormUrlEncoded
    @POST("workshopService/removeFromGroup.json")
    Observable<DXHttpResult<HttpResult>> removeFromGroup(
            @Field("pk_member") int pk_member
    );

    /**
     * 班额管理里面的删除
     */
    @FormUrlEncoded
    @POST("workshopService/removeFromChatRoom.json")
    Observable<DXHttpResult<HttpResult>> removeFromChatRoom(
            @Field("pk_member") int pk_member
    );

    /**
     * 获取队列列表
     *
     * @param pk_chatroom
     * @return
     */
    @GET("chatmemberService/getChatMember.json")
    Observable<DXHttpResult<Members>> getChatMember(
            @Query("pk_chatroom") int pk_chatroom,
            @Query("pk_group") int pk_group
    );

    /**
     * 获取队列列表
     *
     * @param pkGroup
     * @return
     */
    @GET("chatmemberService/getChatMember.json")
    Observable<DXHttpResult<Members>> getChatMember(
            @Query("pk_chatroom") int pkGroup,
            @Query("_p") String pkId
    );

    /**
     * 更新权限信息
     */
    @FormUrlEncoded
    @POST("chatmemberService/updateMemberRole.json")
    Observable<DXHttpResult<HttpResult>> updatejob(
            @Field("pk_member") int pkId,
            @Field("member_role") int role
    );


    /**
     * 更新班内职务
     */
    @FormUrlEncoded
    @POST("chatmemberService/updateClassRole.json")
    Observable<DXHttpResult<HttpResult>> updatezhiwu(
            @Field("pk_member") int pkId,
            @Field("class_role") String role
    );

    //code_name
    @FormUrlEncoded
    @POST("worksService/updateWorkscatalog.json")
    Observable<DXHttpResult<IntBean>> updateWorkscatalog(
            @Field("code_name") String code_name,
            @Field("pkid") int pkid
    );

    /**
     * 班额管理里面群的建立
     */
    @FormUrlEncoded
    @POST("chatGroupService/insertGroup.json")
    Observable<DXHttpResult<IntBean>> insertGroup(
            @Field("pk_chatroom") int pk_chatroom,
            @Field("groupname") String groupname,
            @Field("seq") int seq
    );

    /**
     * 班额管理里面群的修改
     */
    @FormUrlEncoded
    @POST("chatGroupService/updateGroup.json")
    Observable<DXHttpResult<HttpResult>> updateGroupName(
            @Field("pkid") int pkid,
            @Field("groupname") String groupname,
            @Field("seq") int seq
    );

    //adapter 更新点赞的数字
    @FormUrlEncoded
    @POST("worksService/doThumbsup.json")
    Observable<DXHttpResult<IntBean>> doThumbsup(
            @Field("pk_works") int pkid,
            @Field("to_add") boolean isAdd
    );

    //删除作品
    @FormUrlEncoded
    @POST("worksService/deleteById.json")
    Observable<DXHttpResult<HttpResult>> deleteByid(
            @Field("pk_works") int pkWorks
    );

    /**
     * 获取出勤率
     *
     * @param pk_workshop
     * @return
     */
    @GET("workshopScheduleService/getSchedultData.json")
    Observable<DXHttpResult<AnalysisBean>> getSchedultData(
            @Query("pk_workshop") int pk_workshop);

    /**
     * 获取课程安排
     *
     * @param pk_workshop
     * @return
     */
    @GET("workshopScheduleService/getScheduleListAndAttendance.json")
    Observable<DXHttpResult<AttendanceBean>> getSchedultList(
            @Query("pk_workshop") int pk_workshop,
            @Query("_p") String _p
    );

    /**
     * 获取个人出勤
     *
     * @param pk_workshop
     * @return
     */
    @GET("workshopScheduleService/getPersonAttend.json")
    Observable<DXHttpResult<PersonAttendBean>> getPersonAttend(
            @Query("pk_workshop") int pk_workshop,
            @Query("pk_schedule") int pk_schedule
    );

    /**
     * 获取考试学员
     *
     * @param map
     * @return
     */
    @GET("examStudentService/getExamStudent.json")
    Observable<DXHttpResult<ExamBeanManage>> getExamBeanManage(
            @QueryMap Map<String, String> map
    );

    /**
     * 获取班级讲师
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("workshopScheduleTeacherService/getWorkshopTeacherBoard.json")
    Observable<DXHttpResult<Teacher>> getTeacherLists(
            @FieldMap Map<String, String> map
    );

    /**
     * 获取练习学员
     *
     * @param map
     * @return
     */
    @GET("examStudentService/getPracticeStudents.json")
    Observable<DXHttpResult<PracticBeanManage>> getPracticBeanManage(
            @QueryMap Map<String, String> map
    );

    /**
     * Renames a works entry: pk_works picks the item and title carries the new text. It posts to
     * worksService, not to workshopService/updateTitle.json used by updateclassTitle, so the two
     * title updates reach different services even though their action names match. A null title is
     * skipped by Retrofit, leaving only pk_works in the form body.
     */
    @FormUrlEncoded
    @POST("worksService/updateTitle.json")
    Observable<DXHttpResult<HttpResult>> updateTitle(
            @Field("pk_works") int pkWorks,
            @Field("title") String title
    );


    /**
     * Creates a works catalog from a single code_name form field and returns its reply as IntBean,
     * whose number the caller can then pass as pk_catalog to addWorkWithTitles or getResultDetail.
     * The related updateWorkscatalog sends the same code_name together with a pkid to rename an
     * existing catalog. A null code_name is dropped from the body, so the server then receives an
     * empty form.
     */
    @FormUrlEncoded
    @POST("worksService/addWorksCatalog.json")
    Observable<DXHttpResult<IntBean>> addWorkCatalog(
            @Field("code_name") String code_name
    );


    /**
     * Adds a titled works item filed under a catalog, sending object_type, pk_catalog and title.
     * It shares the endpoint with addWorkWithTitle, which sends pk_object instead of pk_catalog.
     * Both take (String, int, String), and Java cannot overload two methods with identical
     * parameter types, so the trailing s is what tells them apart; picking the wrong one sends the
     * number under the other key. Example: addWorkWithTitles("a", 3, "t") posts object_type=a,
     * pk_catalog=3, title=t.
     */
    @FormUrlEncoded
    @POST("worksService/addWorksWithTitle.json")
    Observable<DXHttpResult<TitleResult>> addWorkWithTitles(
            @Field("object_type") String object_type,
            @Field("pk_catalog") int pk_catalog,
            @Field("title") String title
    );

    /**
     * Sends the same object_type and title as addWorkWithTitles, but ties the new works item to an
     * object id in pk_object rather than to a catalog. The reply is TitleResult in both cases.
     * Example: addWorkWithTitle("a", 3, "t") posts object_type=a, pk_object=3, title=t to the same
     * addWorksWithTitle.json action. The getResultDetail overloads that take object_type and
     * pk_object read items back by the same pair of keys.
     */
    @FormUrlEncoded
    @POST("worksService/addWorksWithTitle.json")
    Observable<DXHttpResult<TitleResult>> addWorkWithTitle(
            @Field("object_type") String object_type,
            @Field("pk_object") int pk_object,
            @Field("title") String title
    );


    /**
     * Posts the device_id string to the exam service's student check and returns an IntBean whose
     * meaning is decided by the server. A null device_id is skipped by Retrofit, which leaves the
     * form body empty rather than sending an empty value, so callers should make sure the string
     * is set before subscribing.
     */
    @FormUrlEncoded
    @POST("examService/checkExamStudents.json")
    Observable<DXHttpResult<IntBean>> checkCode(@Field("device_id") String device_id);

    /**
     * 删除指定文件
     *
     * @return
     */
    @FormUrlEncoded
    @POST("fileService/deleteFile.json")
    Observable<DXHttpResult<HttpResult>> deleteFile(
            @Field("pkid") long pkid
    );

    /**
     * 修改结果
     *
     * @return
     */
    @FormUrlEncoded
    @POST("worksService/updateContent.json")
    Observable<DXHttpResult<HttpResult>> postvideo(
            @Field("pk_works") int pkid,
            @Field("content_format") int is_link,
            @Field("url") String url
    );

    /**
     * 修改结果
     *
     * @return
     */
    @FormUrlEncoded
    @POST("worksService/updateContent.json")
    Observable<DXHttpResult<VideoContent>> postvideos(
            @Field("pk_works") int pkid,
            @Field("content_format") int is_link,
            @Field("url") String url
            , @Field("ref1") String id
    );

    /***
     * 修改结果
     * @param pkid
     * @param is_link
     * @param url
     * @return
     */
    @FormUrlEncoded
    @POST("worksService/updateContent.json")
    Observable<DXHttpResult<VideoContent>> postvideos(
            @Field("pk_works") int pkid,
            @Field("content_format") int is_link,
            @Field("url") String url
    );

    /***
     * 按目录获取作品
     * @param pk_catalog
     * @param pk_author
     * @param p
     * @return
     */
    @GET("worksService/getWorkses.json")
    Observable<DXHttpResult<ResultDetails>> getResultDetail(
            @Query("pk_catalog") int pk_catalog,
            @Query("pk_author") int pk_author,
            @Query("_p") String p
    );

    /**
     * Lists the works of one catalog without filtering by author. The other int-first overload
     * adds pk_author between pk_catalog and _p. Java picks between the overloads by argument count
     * and types: (int, String) selects this one, while a String first argument selects the
     * object-based variants. Example: getResultDetail(4, "1") requests
     * worksService/getWorkses.json?pk_catalog=4&_p=1.
     */
    @GET("worksService/getWorkses.json")
    Observable<DXHttpResult<ResultDetails>> getResultDetail(
            @Query("pk_catalog") int pk_catalog,
            @Query("_p") String p
    );

    /***
     * 按对象获取作品
     * @param object_type
     * @param pk_object
     * @param pk_author
     * @param p
     * @return
     */
    @GET("worksService/getWorkses.json")
    Observable<DXHttpResult<ResultDetails>> getResultDetail(
            @Query("object_type") String object_type,
            @Query("pk_object") int pk_object,
            @Query("pk_author") int pk_author,
            @Query("_p") String p
    );

    /**
     * Lists the works attached to an object, without an author filter; the four-argument overload
     * above adds pk_author. Because the first parameter is a String, a call such as
     * getResultDetail("x", 9, "2") resolves here rather than to the (int, int, String) catalog
     * overload and requests object_type=x&pk_object=9&_p=2. A null object_type or _p is omitted
     * from the query string, while pk_object, a primitive, is always sent.
     */
    @GET("worksService/getWorkses.json")
    Observable<DXHttpResult<ResultDetails>> getResultDetail(
            @Query("object_type") String object_type,
            @Query("pk_object") int pk_object,
            @Query("_p") String p
    );

    /***
     * //获取结果详情暂时按类别获取1
     * @param p
     * @return
     */
    @GET("worksService/getWorksCatalogs.json")
    Observable<DXHttpResult<ResultFolder>> getResultFolder(
            @Query("_p") String p
    );

    /***
     * ///暂时按类别获取
     * @param p
     * @param codesetid
     * @return
     */
    @GET("worksService/getWorksCatalogs.json")
    Observable<DXHttpResult<ResultFolder>> getResultFolderref(
            @Query("_p") String p,
            @Query("codesetid") String codesetid
    );

    /**
     * 获取点击后的结果详情
     *
     * @param pk_works
     * @return
     */
    @GET("worksService/getWorksDetail.json")
    Observable<DXHttpResult<ResultDetailShow>> getWorksDetail(
            @Query("pk_works") int pk_works
    );

    /***
     * 按分类获取文章
     * @param map
     * @return
     */
    @GET("articleService/getCatalogArticles.json")
    Observable<DXHttpResult<NewsContentnew>> getRoleNews(
            @QueryMap Map<String, String> map
    );


    /***
     * 获取手册类型
     * @return
     */
    @GET("articleCatalogService/getManualCatalog.json")
    Observable<DXHttpResult<NewsType>> getNewsTypes();

    /***
     * 获取所有新闻类型
     * @return
     */
    @GET("articleCatalogService/getAllCatalog.json")
    Observable<DXHttpResult<NewsType>> getNewsType();

    /***
     * 获取二级新闻类型
     * @return
     */
    @GET("articleCatalogService/getRoleCatalog.json")
    Observable<DXHttpResult<NewsType>> getNewsRoleTypes(
            @Query("parent_code") String parent_code,
            @Query("catalogType") String catalogType
    );

    /**
     * 打卡
     *
     * @param pk_workshop
     * @param stratchname
     * @param longtutu
     * @param latitude
     * @param sign
     * @return
     */

    @FormUrlEncoded
    @POST("workshopAttendanceService/signin.json")
    Observable<DXHttpResult<HttpResult>> signin(
            @Field("pk_workshop") int pk_workshop,
            @Field("pos_name") String stratchname,
            @Field("longtitude") double longtutu,
            @Field("latitude") double latitude,
            @Field("in") boolean sign
    );

    /**
     * 获取打卡
     *
     * @param pkWorkshop
     * @return
     */
    @GET("workshopAttendanceService/getAttendances.json")
    Observable<DXHttpResult<Attend>> getAttendances(
            @Query("pk_workshop") int pkWorkshop,
            @Query("pk_person") int Pkpearon
    );


    //--------------------------聊天接口--------------------------------------
    //获取最新的聊天数据
    @GET("chatMessageListService/getLastMessagesByCount.json")
    Observable<DXHttpResult<Message>> getMessage(
            @Query("pk_chatroom") int pk_chatroom
    );

    //自动刷新最新的聊天数据
    @GET("chatMessageListService/getLastMessagesByTime.json")
    Observable<DXHttpResult<Message>> getrefreshMessage(
            @Query("until") long until,
            @Query("pk_chatroom") int pk_chatroom
    );

    //获取加载更多的类的数据
    @GET("chatMessageListService/getMessagesByTime.json")
    Observable<DXHttpResult<Message>> getmoreMessage(
            @Query("from") long from,
            @Query("pk_chatroom") int pk_chatroom
    );

    //发送word 回复
    @FormUrlEncoded
    @POST("chatMessageSendService/sendTextMessage.json")
    Observable<DXHttpResult<Message>> sendTextMessage(
            @Field("message_time") long message_time,
            @Field("text") String textmessage,
            @Field("pk_chatroom") int pk_chatroom
    );

    //发送问答的word 回复
    @FormUrlEncoded
    @POST("chatMessageSendService/sendGeneralTextMessage.json")
    Observable<DXHttpResult<Message>> sendSurveyMessage(
            @Field("message_time") long message_time,
            @Field("text") String textmessage,
            @Field("pk_chatroom") int pk_chatroom,
            @Field("refid") int refid,
            @Field("message_type") int type
    );


    //video回复
    @FormUrlEncoded
    @POST("chatMessageSendService/sendVideoMessage.json")
    Observable<DXHttpResult<Message>> sendVideoMessage(
            @Field("message_time") long message_time,
            @Field("url") String textmessage,
            @Field("pk_chatroom") int pk_chatroom
    );

    //获取工作室信息
    @GET("studioCommoninfoService/getByStudio.json")
    Observable<DXHttpResult<SkillBean>> getSkill(
            @Query("pk_studio") int pk_studio
    );

    //获取成员信息
    @GET("studioMemberService/getOneStudioMember.json")
    Observable<DXHttpResult<ExpertStudentBean>> getExpertMember(
            @Query("pk_studio") String pk_studio,
            @Query("pk_person") int pk_person);

    //插入问题
    @FormUrlEncoded
    @POST("questionFeedbackService/addQtFeedback.json")
    Observable<DXHttpResult<HttpResult>> addQuestion(
            @FieldMap Map<String, String> map
    );

    //删除错题
    @FormUrlEncoded
    @POST("questionWrongService/deleteQuestionWrongByPkid.json")
    Observable<DXHttpResult<HttpResult>> deleteWrongById(
            @Field("pkid") int pkid
    );

    //保存错题
    @FormUrlEncoded
    @POST("questionWrongService/addQuestionWrong.json")
    Observable<DXHttpResult<IntBean>> saveQueWrong(
            @FieldMap() Map<String, String> map
    );

    //获取错题
    @GET("questionWrongService/getQuestionWrongs.json")
    Observable<DXHttpResult<QustionWrongBean>> getQueswrongData(
    );

    //获取问答
    @GET("wendaService/listWenda.json")
    Observable<DXHttpResult<Wenda>> getWenDa(
            @QueryMap() Map<String, Object> map
    );

    //获取详情
    @GET("wendaService/wendaDetail.json")
    Observable<DXHttpResult<WenDaDetailed>> getWenDaDetail(
            @QueryMap() Map<String, String> map
    );

    //点赞，踩回复等等
    @FormUrlEncoded
    @POST("wendaService/wendaThumbsup.json")
    Observable<DXHttpResult<OperatingLog>> wendaThumbsup(
            @FieldMap() Map<String, String> map
    );

    //获取是否有提问权限
    @GET("wendaService/isAllow.json")
    Observable<DXHttpResult<BooBean>> checkQuestion(
            @Query("pk_person") int pk_person
    );

    //删除问题
    @FormUrlEncoded
    @POST("wendaService/deleteWenda.json")
    Observable<DXHttpResult<HttpResult>> deleteWenda(
            @Field("pkid") long pkid
    );

    //周报输入数据接口
    @FormUrlEncoded
    @POST("pointService/insertPoints.json")
    Observable<HttpResult> insertuser(
            @Field("points") String participants
    );

    //周报输入数据接口
    @FormUrlEncoded
    @POST("json/pointService/addWorkshopPoint.json")
    Observable<DXHttpResult<HttpResult>> insertuserbody(
            @Field("__json") String participants
    );

    //周报输入数据接口
    @FormUrlEncoded
    @POST("json/pointService/insertPoints.json")
    Observable<DXHttpResult<HttpResult>> setScore(
            @Field("__json") String participants
    );

    //周报输入数据接口
    @FormUrlEncoded
    @POST("json/pointService/updatePoint.json")
    Observable<DXHttpResult<HttpResult>> updatePoint(
            @Field("__json") String participants
    );


    //删除积分
    @FormUrlEncoded
    @POST("pointService/delWorkshopPoint.json")
    Observable<DXHttpResult<HttpResult>> deletePoint(
            @Field("pkid") int pkid
    );

    //扫码操作
    @FormUrlEncoded
    @POST("qr/actiongate.json")
    Observable<DXHttpResult<HttpResult>> postqrcode(
            @Field("action") String action,
            @Field("url") String url,
            @Field("qrcontent") String qrcontent,
            @Field("pk_works") int pk_works,
            @Field("ck") String ck
    );


    //课程直播倒计时
    @GET("videoDurationService/getCourseInfo.json")
    Observable<DXHttpResult<CoursetimelistBean>> getCoursetimeList(
            @QueryMap Map<String, String> map
    );

    //直播倒计时
    @GET("videoDurationService/getLiveInfo.json")
    Observable<DXHttpResult<BoardcasttimelistBean>> getBoardcasttimeList(
            @QueryMap Map<String, String> map
    );

    //删除个人成绩
    @FormUrlEncoded
    @POST("psnScoreService/deleteById.json")
    Observable<DXHttpResult<HttpResult>> deleteWorkScore(
            @Field("pkid") int pkid
    );

    //清空内容
    @FormUrlEncoded
    @POST("worksService/clearContent.json")
    Observable<DXHttpResult<HttpResult>> deleteContent(
            @Field("pk_works") int pk_works
    );

    //获取文件列表
    @GET("fileService/listFile.json")
    Observable<DXHttpResult<PicList>> getPiclist(
            @Query("object_type") String object_type
    );

    //保存文件管理
    @FormUrlEncoded
    @POST("json/fileService/saveFileInfoByObject.json")
    Observable<DXHttpResult<PicFile>> postPic(
            @Field("__json") String pk_person
    );

    //培训积分管理
    @GET("psnScoreService/getMyScoreList.json")
    Observable<DXHttpResult<NewpointBean>> getScoreList(
    );

    /***
     * 获取手册文章
     * @param map
     * @return
     */
    @GET("articleService/getManuals.json")
    Observable<DXHttpResult<NewsContent>> getNewses(
            @QueryMap Map<String, String> map
    );

    //获取单个积分
    @GET("psnScoreService/getOneScore.json")
    Observable<DXHttpResult<NewpointItemBean>> getItemData(
            @Query("pkid") int pkid
    );

    //获取积分名称
    @GET("pointItemManagementService/getPointItems.json")
    Observable<DXHttpResult<GroupName>> getPointItems(
            @Query("object_type") int object_type
    );

    //获取积分名称
    @GET("dapCodeitemService/getCodeItemsAndChildren.json")
    Observable<DXHttpResult<NewScoreBean>> getNewScore(
            @Query("codesetid") String codesetid,
            @Query("parent_code") String parent_code
    );

    //积分的分类
    @GET("scoreValueService/getScoreValueList.json")
    Observable<DXHttpResult<NewChooseScoreBean>> getScoreValue(
            @Query("pk_scoreitem") int pkid
    );

    //更新积分
    @FormUrlEncoded
    @POST("psnScoreService/updatePsnScore.json")
    Observable<DXHttpResult<HttpResult>> updateWorkScore(
            @Field("pkid") int pkid,
            @Field("pk_scoreitem") int scoreitem,
            @Field("pk_scorevalue") int scorevalue,
            @Field("self_score") double selfScore,
            @Field("status") int status,
            @Field("notes") String notes,
            @Field("audit") int audit
    );

    //插入积分
    @FormUrlEncoded
    @POST("psnScoreService/insertPsnScore.json")
    Observable<DXHttpResult<IntBean>> insertWorkScore(
            @Field("pk_scoreitem") int scoreitem,
            @Field("pk_scorevalue") int scorevalue,
            @Field("self_score") double selfScore,
            @Field("status") int status,
            @Field("notes") String notes
    );

    //直播的的列表
    @GET("liveBroadcastService/getLiveBroadcastsPages.json")
    Observable<DXHttpResult<LiveListBean>> getLiveList(
            @QueryMap Map<String, Object> map
    );

    //获取直播的列表
    @GET("liveBroadcastService/getLiveBroadcast.json")
    Observable<DXHttpResult<LiveBroadcasts>> getLiveBroadcasts(
            @Query("pkid") int pkid
    );

    //直播数据插入直播
    @FormUrlEncoded
    @POST("liveRecordService/insertRecord.json")
    Observable<DXHttpResult<BooBean>> insertRecord(
            @FieldMap Map<String, String> map
    );

    //刷新直播记录
    @FormUrlEncoded
    @POST("liveRecordService/refreshLiveRecord.json")
    Observable<DXHttpResult<HttpResult>> refreshLiveRecord(
            @Field("pk_live_broadcast") int pk_live_broadcast
    );

    //直播考勤
    @FormUrlEncoded
    @POST("videoDurationService/updateLiveDuration.json")
    Observable<DXHttpResult<HttpResult>> updateLiveDuration(
            @Field("pk_object") int pkid
    );

    //直播课程的列表
    @GET("courseService/getCourseByTeacher.json")
    Observable<DXHttpResult<CourseListByTeacherBean>> getCourseByTeacher(
            @Query("pk_expert") int pk_expert
    );


    //学生的总数和完成的总数
    @GET("trainingReportService/reportOrgList.json")
    Observable<DXHttpResult<Train>> getTrainReport(
            @QueryMap Map<String, String> map
    );

    //课程的标签
    @GET("courseTagService/getCourseTags.json")
    Observable<DXHttpResult<CourseTagBean>> getCourseTags(
    );

    //获取考试答案和解析
    @GET("practiceService/getPracticeExplanationAndCorrectAnswer.json")
    Observable<DXHttpResult<AnswerBeanTabs>> getPracticeAnswer(
            @Query("pkid") int pkid,
            @Query("pk_arrange_stu") int pk_arrange_stu,
            @Query("pk_paper") int pk_paper
    );

    //答题
    @FormUrlEncoded
    @POST("examStudentService/setExamStatus.json")
    Observable<DXHttpResult<HttpResult>> setExamStatus(
            @Field("pk_arrange") int pk_arrange,
            @Field("pkid") int pkid,
            @Field("pk_student") int pk_student,
            @Field("exam_status") int exam_status
    );

    //获取考试安排列表
    @GET("examManageService/getExamArranges.json")
    Observable<DXHttpResult<PostSurveyBean>> getPostsurvey(
            @Query("type") int type,
            @Query("_p") String p,
            @Query("unpublished") int unpublished
    );

    //搜索考试
    @GET("examCatalogService/getExamCatalog.json")
    Observable<DXHttpResult<SearchExamBean>> searchSurveyData(
            @Query("code_name") String code_name

    );

    //提交考试问卷配置页面
    @FormUrlEncoded
    @POST("examArrangeConfigService/saveExamConfig.json")
    Observable<DXHttpResult<HttpResult>> saveSurveyData(
            @FieldMap Map<String, String> map

    );

    //考试问卷配置列表查询
    @GET("examArrangeConfigService/getMyExamConfigInfo.json")
    Observable<DXHttpResult<SurveySetBean>> getSurveyData(
    );

    //提交我的考试答案
    @FormUrlEncoded
    @POST("examStudentService/setExamStatus.json")
    Observable<DXHttpResult<HttpResult>> setExamStatus(
            @Field("answerJson") String answerJson,
            @Field("pk_arrange") int pk_arrange
    );


    /**
     * Fetches a teacher's schedule list for the given pk_person, which is always sent because it
     * is a primitive int. The service prefix matches getTeacherLists, but this is a GET with a
     * query parameter, whereas getTeacherLists posts a form map to fetch the workshop teacher
     * board.
     */
    @GET("workshopScheduleTeacherService/getTeacherScheduleList.json")
    Observable<DXHttpResult<TeacherScheduleList>> getTeacherScheduleList(
            @Query("pk_person") int pk_person
    );


    @POST("{service}/{function}.json")
    Observable<DXHttpResult<HttpResult>> requestServerWhenTestBack(
            @Path("service") String service,
            @Path("function") String function
    );


    //更新播放历史
    @FormUrlEncoded
    @POST("worksService/addPlayLogInfo.json")
    Observable<DXHttpResult<HttpResult>> addPlay(
            @Field("pk_works") int pkid,
            @Field("title") String title,
            @Field("url") String url,
            @Field("clientversion") String clientversion,
            @Field("appversion") String version,
            @Field("clienttype") int clienttype
    );

    //更新视频考勤
    @FormUrlEncoded
    @POST("videoDurationService/updateVideoDuration.json")
    Observable<DXHttpResult<HttpResult>> updateVideoDuration(
            @FieldMap Map<String, Object> map
    );

    //添加实操
    @FormUrlEncoded
    @POST("json/workshopActualOperationService/addActualOperation.json")
    Observable<DXHttpResult<IntBean>> addActualOperation(
            @Field("__json") String json
    );

    //更新实操
    @FormUrlEncoded
    @POST("json/workshopActualOperationService/updateActualOperation.json")
    Observable<DXHttpResult<HttpResult>> updateActualOperation(
            @Field("__json") String json
    );

    //删除实操
    @FormUrlEncoded
    @POST("workshopActualOperationService/deleteActualOperation.json")
    Observable<DXHttpResult<HttpResult>> deleteActualOperation(
            @Field("pkid") int pkid
    );

    //增加文章阅读数
    @FormUrlEncoded
    @POST("articleService/addViewCount.json")
    Observable<DXHttpResult<HttpResult>> addArticleConut(
            @Field("pkid") int pkid
    );

    //添加班级安排
    @FormUrlEncoded
    @POST("json/workshopArrangeService/addWorkshopArrange.json")
    Observable<DXHttpResult<HttpResult>> addworkshop(
            @Field("__json") String json
    );

    //确认考试说明
    @FormUrlEncoded
    @POST("examService/confirmExamIntro.json")
    Observable<DXHttpResult<HttpResult>> confirmExamIntro(
            @Field("pk_arrange") int pk_arrange
    );

    /**
     * Overloads confirmExamIntro by adding pk_person next to pk_arrange, so the form body can name
     * the person explicitly. Java resolves by argument count: confirmExamIntro(5) sends
     * pk_arrange=5, while confirmExamIntro(5, 8) sends pk_arrange=5&pk_person=8. Both post to the
     * same examService action and read the same reply type.
     */
    @FormUrlEncoded
    @POST("examService/confirmExamIntro.json")
    Observable<DXHttpResult<HttpResult>> confirmExamIntro(
            @Field("pk_arrange") int pk_arrange,
            @Field("pk_person") int pk_person
    );

    @FormUrlEncoded
    @POST("calendarEventPortalService/addCalendarEvent.json")
    Observable<DXHttpResult<HttpResult>> deleteCalendarEvents(
            @FieldMap Map<String, String> map
    );

    //删除课件
    @FormUrlEncoded
    @POST("coursewareService/deleteCourseware.json")
    Observable<DXHttpResult<HttpResult>> deleteCourseware(
            @Field("pk_courseware") int pk_courseware
    );

    //删除分组
    @FormUrlEncoded
    @POST("chatGroupService/deleteGroup.json")
    Observable<DXHttpResult<HttpResult>> deleteGroup(
            @Field("pk_chatroom") int pk_chatroom,
            @Field("pk_group") int pk_group
    );

    //删除图片
    @FormUrlEncoded
    @POST("fileService/deleteFile.json")
    Observable<DXHttpResult<HttpResult>> deletePicture(
            @Field("pkid") long pkid
    );

    //获取签到
    @GET("workshopAttendanceService/getAttendance.json")
    Observable<DXHttpResult<SignBean>> getAttendance(
            @Query("pk_workshop") int pk_workshop,
            @Query("date") long date
    );

    /**
     * Overloads getAttendance with an in flag placed between the workshop and the date. Retrofit
     * writes the boolean as the text true or false, so getAttendance(2, true, d) queries
     * pk_workshop=2&in=true&date= followed by the decimal digits of d. The two-argument overload
     * sends no in parameter at all, which leaves the server's default in force. Overload
     * resolution is by argument count, (int, long) versus (int, boolean, long).
     */
    @GET("workshopAttendanceService/getAttendance.json")
    Observable<DXHttpResult<SignBean>> getAttendance(
            @Query("pk_workshop") int pk_workshop,
            @Query("in") boolean in,
            @Query("date") long date
    );

    //获取禁言记录
    @GET("banRecordService/getMyBanRecords.json")
    Observable<DXHttpResult<BanRecordBean>> getBanRecord();

    //获取日历事件
    @GET("calendarEventPortalService/getCalendarEvents.json")
    Observable<ResponseBody> getCalendarEvents();

    //获取证书
    @GET("certificateRecordService/getCertificatesFromRedord.json")
    Observable<DXHttpResult<CertificateBean>> getCertification(
            @Query("text") String text
    );

    //获取证书详情
    @GET("certificateRecordService/getCertificateRecord.json")
    Observable<DXHttpResult<CertificateInforBean>> getCertificationInformation(
            @Query("pkid") int pkid
    );

    //获取班级课程
    @GET("workshopService/getWorkshopCourses.json")
    Observable<DXHttpResult<CoursesListBean>> getCoursesList(
            @Query("pk_workshop") int pk_workshop
    );

    /**
     * Reads a person's point arrangements from workshopPointService and parses them as
     * CreditPointBean, the same bean that getCreditDetailList and getCreditPoingList fill from
     * studyDetailService. Any change to that bean therefore affects all three calls. pk_person is
     * a primitive and is always present in the query.
     */
    @GET("workshopPointService/getArranges.json")
    Observable<DXHttpResult<CreditPointBean>> getLearnScoreInformation(
            @Query("pk_person") int pk_person
    );

    /**
     * Queries the person point rank with a caller-built map. Values are typed Object and turned
     * into query text by Retrofit's string conversion, so an Integer 10 becomes 10 and a Boolean
     * becomes true or false. A null map, key or value makes Retrofit throw an
     * IllegalArgumentException when the request is built, so optional filters must be left out of
     * the map rather than set to null.
     */
    @GET("workshopPointService/getPersonPointRank.json")
    Observable<DXHttpResult<CreditPointBean>> getLearnScoreList(
            @QueryMap Map<String, Object> map
    );

    //获取分组详情
    @GET("workshopChatGroupService/getChatGroupDetail.json")
    Observable<DXHttpResult<MembersUser>> getMembersUser(
            @Query("pk_chatgroup") int pk_chatgroup
    );

    //获取我的证书
    @GET("certificateRecordCommonsService/getMyCertificates.json")
    Observable<DXHttpResult<MyCertificatesBean>> getMyCertificates();

    /**
     * Looks up persons by the psnname query text and returns ChooseScoreStudent. A null psnname is
     * omitted from the URL, which sends the request with no name filter at all. getPersonsByPage
     * calls a separate paged action with the same filter plus _p.
     */
    @GET("personService/getPersons.json")
    Observable<DXHttpResult<ChooseScoreStudent>> getPersons(
            @Query("psnname") String psnname
    );

    /**
     * Paged variant of getPersons: it targets getPersonsByPage.json and adds the _p string next to
     * psnname. Either value may be null, and Retrofit then leaves that parameter out of the query
     * string. The reply type is the same ChooseScoreStudent, so both methods feed the same
     * parsing.
     */
    @GET("personService/getPersonsByPage.json")
    Observable<DXHttpResult<ChooseScoreStudent>> getPersonsByPage(
            @Query("psnname") String psnname,
            @Query("_p") String p
    );

    /**
     * Fetches question feedback for a paper and a person. Unlike most endpoints here, the query
     * keys are camelCase, pkPaper and pkPerson, and the server matches keys exactly, so they must
     * not be rewritten to the snake_case pk_ style used elsewhere. Both are primitives, so they
     * are always sent.
     */
    @GET("questionFeedbackService/getFeedbacks.json")
    Observable<DXHttpResult<SupplyQuestionListBean>> getQuestionList(
            @Query("pkPaper") int pkPaper,
            @Query("pkPerson") int pkPerson
    );

    /**
     * Returns the persons linked to one wenda question, keyed by pk_wenda, as QuestionPersonBean.
     * The same pk_wenda key is posted by setEnd, and the reply here is read-only, so the two calls
     * can be made in any order.
     */
    @GET("wendaService/getHardQtPerson.json")
    Observable<DXHttpResult<QuestionPersonBean>> getQuestionPerson(
            @Query("pk_wenda") int pk_wenda
    );

    /**
     * Chooses the personService action at call time through the function path segment, and always
     * sends num and keywords as query parameters. Example: getRank("f", 10, "k") requests
     * personService/f.json?num=10&keywords=k. A null function makes Retrofit throw, while a null
     * keywords is simply omitted. The same Rank reply type is shared with getRanks and
     * getSquaRanks.
     */
    @GET("personService/{function}.json")
    Observable<DXHttpResult<Rank>> getRank(
            @Path("function") String function,
            @Query("num") int num,
            @Query("keywords") String keywords
    );

    /**
     * Requests person rankings from pointRankService with a caller-built query map. getSquaRanks
     * uses the same map form and the same Rank type but calls getCorpRanks.json, so the two differ
     * only in path. Null map entries are rejected by Retrofit when the request is built.
     */
    @GET("pointRankService/getPersonRanks.json")
    Observable<DXHttpResult<Rank>> getRanks(
            @QueryMap Map<String, Object> map
    );

    //获取文章分享
    @GET("articleService/getArticleShare.json")
    Observable<DXHttpResult<ShareDataBean>> getShare(
            @Query("pkid") long pkid
    );

    /**
     * Corporation-level counterpart to getRanks: the same map-to-query conversion and the same
     * Rank reply, aimed at getCorpRanks.json. Because values are typed Object, numbers and
     * booleans are written out as text; a null key or value throws an IllegalArgumentException
     * before any request is sent.
     */
    @GET("pointRankService/getCorpRanks.json")
    Observable<DXHttpResult<Rank>> getSquaRanks(
            @QueryMap Map<String, Object> map
    );

    /**
     * Fetches one person's training report from trainingReportService using a string query map,
     * and parses it as StuReport. getStudentReport calls the list action reportPerList.json in the
     * same service with the same map form; whatever keys the caller puts in the map become the
     * query parameters unchanged.
     */
    @GET("trainingReportService/getPsnTrainReport.json")
    Observable<DXHttpResult<StuReport>> getStuData(
            @QueryMap Map<String, String> map
    );

    /**
     * Reads one chat member's details, keyed by pk_member, into the typed StudentDetail wrapper.
     * getStudentObject calls the identical URL but declares Object as its result, so only the
     * reply parsing differs between the two.
     */
    @GET("workshopChatMemberService/getChatMemberDetail.json")
    Observable<DXHttpResult<StudentDetail>> getStudentDetail(
            @Query("pk_member") int pk_member
    );

    /**
     * Same request as getStudentDetail, but the reply is declared as plain Object, so its runtime
     * shape is whatever the registered converter yields for Object instead of a DXHttpResult bean.
     * Callers must inspect that value themselves, and fields renamed in StudentDetail have no
     * effect on it.
     */
    @GET("workshopChatMemberService/getChatMemberDetail.json")
    Observable<Object> getStudentObject(
            @Query("pk_member") int pk_member
    );

    /**
     * Lists per-person training reports, using the same map-to-query form as getStuData and
     * getTrainReport in trainingReportService. A null map entry is rejected by Retrofit; an empty
     * map sends the bare path with no query string.
     */
    @GET("trainingReportService/reportPerList.json")
    Observable<DXHttpResult<StudentReport>> getStudentReport(
            @QueryMap Map<String, String> map
    );

    /**
     * Lists exam arrangements for one course, keyed by pk_course. The reply type Test comes from
     * the activity.oldexam package rather than the bean package that supplies every other reply
     * type here, so changes to that activity-side class alter how this reply is parsed.
     */
    @GET("examArrangeService/getExamArrangesByCourse.json")
    Observable<DXHttpResult<Test>> getTest(
            @Query("pk_course") int pk_course
    );

    /**
     * Pages through a workshop's module list: pk_workshop selects the workshop and _p carries the
     * page string, which Retrofit omits when it is null. Single entries are then fetched with
     * getTraindateinfor.
     */
    @GET("workshopModuleService/getModuleList.json")
    Observable<DXHttpResult<TraindateBean>> getTraindate(
            @Query("pk_workshop") int pk_workshop,
            @Query("_p") String p
    );

    /**
     * Fetches one workshop schedule entry by pkid and parses it as TraindateinforBean. The id is a
     * primitive int, so it is always present in the query string.
     */
    @GET("workshopScheduleService/getWorkshopSchedule.json")
    Observable<DXHttpResult<TraindateinforBean>> getTraindateinfor(
            @Query("pkid") int pkid
    );

    //获取签到申请
    @GET("workshopAttendApplyService/getApplies.json")
    Observable<DXHttpResult<ComSignBean>> getsignApplies(
            @Query("pk_workshop") int pk_workshop
    );

    //添加获奖信息
    @FormUrlEncoded
    @POST("awardInfoService/addAwardInfo.json")
    Observable<DXHttpResult<HttpResult>> postAward(
            @FieldMap Map<String, String> map
    );

    /**
     * Searches the chat room's persons by the vname text, using the same getPersons.json action as
     * the one-argument getUserList. When vname is null Retrofit drops it, so searchAlluser(3,
     * null) sends exactly the same request as getUserList(3), namely pk_chatroom=3. The reply is
     * the same InsertUser type in both cases.
     */
    @GET("chatmemberService/getPersons.json")
    Observable<DXHttpResult<InsertUser>> searchAlluser(
            @Query("pk_chatroom") int pk_chatroom,
            @Query("vname") String vname
    );

    /**
     * Narrows the person search to one group by sending pk_chatroom, pk_group and vname. With a
     * null vname the request matches the two-argument getUserList; example: searchGroupuser(3, 5,
     * null) queries pk_chatroom=3&pk_group=5. All of these methods share the same InsertUser
     * parsing.
     */
    @GET("chatmemberService/getPersons.json")
    Observable<DXHttpResult<InsertUser>> searchGroupuser(
            @Query("pk_chatroom") int pk_chatroom,
            @Query("pk_group") int pk_group,
            @Query("vname") String vname
    );

    /**
     * Posts a chat message with the timestamp, the text under the field message and the room id to
     * sendMessage.json. The other send methods in this interface call different actions and carry
     * their content in a text or url field instead, so the field name must stay message for this
     * action. A null message is omitted, leaving only message_time and pk_chatroom in the body.
     */
    @FormUrlEncoded
    @POST("chatMessageSendService/sendMessage.json")
    Observable<DXHttpResult<Message>> sendMessage(
            @Field("message_time") long message_time,
            @Field("message") String message,
            @Field("pk_chatroom") int pk_chatroom
    );

    //结束难题
    @FormUrlEncoded
    @POST("wendaService/endHardQuestion.json")
    Observable<DXHttpResult<HttpResult>> setEnd(
            @Field("pk_wenda") int pk_wenda
    );

    //课程点赞
    @FormUrlEncoded
    @POST("courseService/courseThumbsup.json")
    Observable<DXHttpResult<ThumbSuccess>> thumbCourse(
            @Field("pk_course") int pk_course,
            @Field("is_agree") boolean is_agree
    );
}
