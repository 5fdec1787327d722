/*
 * Loads exam and practice papers for the examination screen and turns the server JSON into
 * ExamPaper objects with the student's saved answers filled in. The four load methods send GET
 * calls through ServiceCaller, read resultBean.data, parse it with parseJson_new, copy
 * resultBean.time into the paper and hand it to the callback, while failures pass the
 * BusiException on. getAnswer and gettimes use a Retrofit ApiService instead, running on the IO
 * scheduler and delivering resultBean on the main thread. parseJson_new first collects the
 * stuQuestions answers, then passes each questions entry to getQuestion, which matches answers by
 * pk_paper_question and recurses for type 6.
 */
package net.renvonia.haoyixue.ecp.android.activity.examination;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.AnswerBeanTabs;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.LongBean;
import net.renvonia.haoyixue.ecp.android.bean.StuoptionBean;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;
import net.renvonia.haoyixue.ecp.android.netmodel.ExamPaper;
import net.renvonia.haoyixue.ecp.android.rpc.Method;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCaller;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCallerCallback;
import net.renvonia.haoyixue.ecp.android.utils.SystemTool;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

/**
 * Keeps no fields of its own; every method works only on its arguments and locals, so one instance
 * can serve overlapping requests without shared state.
 */
public class ExaminationModel implements ExaminationContract.Model {

    @Override
    public void loadExam(int arrangeId, final Callback callback) {
        // pkArrange selects the arrangement, and device_id adds the client code from SystemTool;
        // of the four loaders, only this one sends a device id.
        Map<String, Object> params = new HashMap<>();
        params.put("pkArrange", arrangeId);
        params.put("device_id", SystemTool.getClient_code());
        // examService.getArrangePaper is called with GET; the start and finish hooks are empty, so
        // any loading indicator has to be driven by the caller through its own callback.
        ServiceCaller.callCommonService("examService", "getArrangePaper", params, Method.GET, new ServiceCallerCallback() {
                    @Override
                    public void onStartRequest() {
                    }

                    @Override
                    public void onFailure(JSONObject rawJSON, BusiException exception) {
                      // The BusiException produced by ServiceCaller is passed on as it is; the raw
                      // failure JSON is not looked at.
                      callback.onFailed(exception);
                    }

                    @Override
                    public void onSuccess(JSONObject rawJSON) {
                        // The paper body sits under resultBean.data while the time value sits
                        // beside it under resultBean, so both are read from the raw response
                        // rather than from the data object.
                        JSONObject object = rawJSON.getJSONObject("resultBean").getJSONObject("data");
                        // Writes the whole paper JSON to the log at error level under the tag
                        // exam, which only this loader does.
                        Log.e("exam",object.toString());
                        // parseJson_new catches its own exceptions, so a malformed body still
                        // yields a paper object, possibly with only some fields or questions
                        // filled in.
                        ExamPaper examPaper = parseJson_new(object);
                        // getLongValue gives 0 when time is absent, so the paper then carries an
                        // exam time of 0.
                        long longtime = rawJSON.getJSONObject("resultBean").getLongValue("time");
                        examPaper.setExamtimes(longtime);
                       callback.onSuccess(examPaper);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    @Override
    public void loadExams(int arrangeId, final Callback callback) {
        // Same flow as loadExam, but it asks practiceService.rePractice with only pkArrange,
        // without device_id and without logging the body.
        Map<String, Object> params = new HashMap<>();
        params.put("pkArrange", arrangeId);
        ServiceCaller.callCommonService("practiceService", "rePractice", params, Method.GET, new ServiceCallerCallback() {
                    @Override
                    public void onStartRequest() {
                    }

                    @Override
                    public void onFailure(JSONObject rawJSON, BusiException exception) {
                        callback.onFailed(exception);
                    }

                    @Override
                    public void onSuccess(JSONObject rawJSON) {
                        JSONObject object = rawJSON.getJSONObject("resultBean").getJSONObject("data");
                        // The same parser as the exam loader is used, so practice papers get the
                        // same answer matching and option shuffling.
                        ExamPaper examPaper = parseJson_new(object);
                        long longtime = rawJSON.getJSONObject("resultBean").getLongValue("time");
                        examPaper.setExamtimes(longtime);
                        callback.onSuccess(examPaper);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    @Override
    public void loadNewExams(int type, final Callback callback) {
        Map<String, Object> params = new HashMap<>();
        // The key is spelled cofig_type exactly as it is sent to the server; changing the spelling
        // changes the request parameter.
        params.put("cofig_type", type);
        ServiceCaller.callCommonService("practiceService", "getConfigPracticePaper", params, Method.GET, new ServiceCallerCallback() {
            @Override
            public void onStartRequest() {

            }

            @Override
            public void onFailure(JSONObject rawJSON, BusiException exception) {
         callback.onFailed(exception);
            }

            @Override
            public void onSuccess(JSONObject rawJSON) {
                JSONObject object = rawJSON.getJSONObject("resultBean").getJSONObject("data");
                // As in the other loaders, the paper is built from resultBean.data and the time is
                // attached afterwards, so the callback receives the paper already carrying its
                // exam time.
                ExamPaper examPaper = parseJson_new(object);
                long longtime = rawJSON.getJSONObject("resultBean").getLongValue("time");
                examPaper.setExamtimes(longtime);
                callback.onSuccess(examPaper);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void loadCourseExams(int type, int pk_course, final Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("cofig_type", type);
        // pk_course ties the configured practice paper to one course; apart from this extra
        // parameter and the service method, the flow matches loadNewExams.
        params.put("pk_course", pk_course);
        ServiceCaller.callCommonService("practiceService", "getCoursePracticePaper", params, Method.GET, new ServiceCallerCallback() {
            @Override
            public void onStartRequest() {

            }

            @Override
            public void onFailure(JSONObject rawJSON, BusiException exception) {
                callback.onFailed(exception);
            }

            @Override
            public void onSuccess(JSONObject rawJSON) {
                JSONObject object = rawJSON.getJSONObject("resultBean").getJSONObject("data");
                ExamPaper examPaper = parseJson_new(object);
                long longtime = rawJSON.getJSONObject("resultBean").getLongValue("time");
                examPaper.setExamtimes(longtime);
                // The callback is invoked from the ServiceCaller callback, on whatever thread
                // ServiceCaller uses to report success.
                callback.onSuccess(examPaper);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 答案回填，一次性获取全部答案
     */
    @Override
    public void getAnswer(int pkid, int pk_arrange, int pk_paper,final HttpCallback<AnswerBeanTabs> callback) {

        // A new Retrofit instance and service proxy are created on every call rather than being
        // reused between calls.
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        final Observable<DXHttpResult<AnswerBeanTabs>> practiceAnswer = apiService.getPracticeAnswer(pkid, pk_arrange,pk_paper);
        // The request is subscribed on the IO scheduler and the observer runs on the Android main
        // thread, so the callback may update views directly.
        practiceAnswer.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<AnswerBeanTabs>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<AnswerBeanTabs> answerBeanTabsDXHttpResult) {
                        // Only the resultBean part of the wrapper is handed on; whatever
                        // getResultBean returns, including null, goes to the callback unchanged.
                        callback.onSuccess(answerBeanTabsDXHttpResult.getResultBean());
                }

                    @Override
                    public void onError(Throwable e) {
                    // Network and conversion errors arrive here as a plain Throwable rather than a
                    // BusiException, so callers of this method see a different failure type from
                    // the load methods.
                    callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }

        //查询已经答题过的时间
        @Override
    public void gettimes(long pk_person, int pk_arrange,final HttpCallback<LongBean> callback){
            // Same pattern as getAnswer: a fresh service proxy, subscription on IO and delivery on
            // the main thread.
            ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
            final Observable<DXHttpResult<LongBean>> examtime = apiService.getExamtime(pk_person, pk_arrange);
            examtime.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<DXHttpResult<LongBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(DXHttpResult<LongBean> longBeanDXHttpResult) {
                            LongBean resultBean = longBeanDXHttpResult.getResultBean();
                            // The LongBean is handed on unwrapped; any time value inside it is
                            // read by the caller.
                            callback.onSuccess(resultBean);
                        }

                        @Override
                        public void onError(Throwable e) {

                    // Errors are forwarded as the raw Throwable; onComplete does nothing, so
                    // success is signalled only through onNext.
                    callback.onFailed(e);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
    }

        /**
         * Older parser for a body where stuQuestions holds both the questions and the student's
         * answers; answer state is read from fields on each question and option instead of from a
         * separate answer list. Any exception stops parsing, shows a fixed parse-error toast and
         * returns the paper built up to that point.
         */
        private ExamPaper parseJson(JSONObject object) {
        ExamPaper paper = null;
        try {
            paper = new ExamPaper();
            // A missing examStudent, or a missing field inside it, falls back to 0 for both the
            // record id and the start time.
            if (object.containsKey("examStudent")) {
                JSONObject examStudent = object.getJSONObject("examStudent");
                if (examStudent.containsKey("pkid")) {
                    int pk_pkid = examStudent.getIntValue("pkid");
                    paper.setPk_pkid(pk_pkid);
                } else {
                    paper.setPk_pkid(0);
                }
                if (examStudent.containsKey("timeof_exam_start")) {
                    long exam_start_time = examStudent.getLongValue("timeof_exam_start");
                    paper.setStarttimes(exam_start_time);
                } else {
                    paper.setStarttimes(0);
                }
            } else {
                paper.setPk_pkid(0);
                paper.setStarttimes(0);

            }
            JSONObject arrange = object.getJSONObject("arrange");
            // Without arrange, no questions are read at all and the paper gets no questions from
            // this method.
            if (arrange != null) {
                int pkPaper = arrange.getIntValue("pk_paper");
                int pkArrange = arrange.getIntValue("pkid");
                paper.setPkPaper(pkPaper);
                paper.setPkArrange(pkArrange);
                JSONArray questions = object.getJSONArray("stuQuestions");
                for (int i = 0; i < questions.size(); i++) {
                    JSONObject jsonObject = questions.getJSONObject(i);
                    ExamPaper.Question question = new ExamPaper.Question();
                    question.setPkQuestion(jsonObject.getIntValue("pkid"));
                    question.setPkPaperQuestion(jsonObject.getIntValue("pk_paper_question"));
                    // The score is read as an int here, while getQuestion reads it as a double.
                    question.setQuestionScore(jsonObject.getIntValue("question_score"));
                    question.setQuestionContent(jsonObject.getString("question_content"));
                    int type = jsonObject.getIntValue("question_type");
                    question.setQuestionType(type);
                    if (jsonObject.containsKey("pk_paper")) {
                        question.setPk_paper(jsonObject.getIntValue("pk_paper"));
                    } else {
                        question.setPk_paper(0);
                    }
                    if (jsonObject.containsKey("bool_answer")) {
                        question.setBool_answer(jsonObject.getBooleanValue("bool_answer"));
                    } else {
                        question.setBool_answer(false);
                    }
                    if (jsonObject.containsKey("stu_bool_answer")) {
                        question.setStu_bool_answer(jsonObject.getBooleanValue("stu_bool_answer"));
                    } else {
                        question.setStu_bool_answer(false);
                    }
                    if (jsonObject.containsKey("explanation")) {
                        question.setExplain_string(jsonObject.getString("explanation"));
                    } else {
                        question.setExplain_string("");
                    }
                    if (jsonObject.containsKey("qc1_answer")) {
                        // The answer text is stored with a leading answer label so it can be shown
                        // as it is.
                        question.setAnswer_string("答案：" + jsonObject.getString("qc1_answer"));
                    } else {
                        question.setAnswer_string("");
                    }


                    if (jsonObject.containsKey("config")) {
                        // config arrives as a JSON string inside the question object, so it has to
                        // be parsed a second time.
                        String stringss = jsonObject.getString("config");
                        JSONObject config = JSONObject.parseObject(stringss);
                        if (config.containsKey("ceil")) {
                            int ceil = config.getIntValue("ceil");
                            question.setMaxsum(ceil);
                        } else {
                            question.setMaxsum(0);
                        }
                        if (config.containsKey("pic_url")) {
                            String pic_url = config.getString("pic_url");
                            question.setPic_url(pic_url);
                        } else {
                            // The text "null" marks a missing picture or video, not a Java null
                            // reference.
                            question.setPic_url("null");
                        }
                        if (config.containsKey("video_url")) {
                            String vdieo_url = config.getString("video_url");
                            question.setVdieo_url(vdieo_url);
                        } else {
                            question.setVdieo_url("null");
                        }

                    } else {
                        question.setMaxsum(0);
                        question.setPic_url("null");
                        question.setVdieo_url("null");
                    }
                    // Types 0 and 1 share one option loop; any option with choiced true marks the
                    // whole question as finished.
                    if (type == 0 || type == 1) {
                        JSONArray options = jsonObject.getJSONArray("options");
                        for (int j = 0; j < options.size(); j++) {
                            ExamPaper.Question.Option option = new ExamPaper.Question.Option();
                            JSONObject optionsObject = options.getJSONObject(j);
                            option.setOptionContent(optionsObject.getString("option_content"));
                            option.setOptionPkid(optionsObject.getIntValue("pkid"));
                            option.setOptionSeq(optionsObject.getIntValue("seq"));
                            if (optionsObject.containsKey("choiced")) {
                                // choiced is stored as the text 1 or 0, the same encoding that
                                // getQuestion uses for chose.
                                option.setChose(optionsObject.getBooleanValue("choiced")?"1":"0");
                                if (optionsObject.getBooleanValue("choiced")){
                                    question.setFinished(true);
                                }
                            } else {
                                option.setChose("0");
                            }
                            if (optionsObject.containsKey("is_true")) {
                                option.setIstrue(optionsObject.getBooleanValue("is_true"));
                            } else {
                                option.setIstrue(false);
                            }
                            question.getOptions().add(option);
                        }

                    }
                    // For type 4 the mere presence of stu_bool_answer counts as answered, whatever
                    // its value; when it is absent the choice is -1.
                    if (type == 4) {
                        question.setTrueTitle(jsonObject.getString("true_title"));
                        question.setFalseTitle(jsonObject.getString("false_title"));
                        if (jsonObject.containsKey("stu_bool_answer")) {
                            question.setChose(jsonObject.getBooleanValue("stu_bool_answer") ? "1" : "0");
                            question.setFinished(true);
                        } else {
                            question.setChose("-1");
                        }

                    }
                    if (type == 5 || type == 2) {
                        if (jsonObject.containsKey("stu_completion1_answer")) {
                            question.setQuestrion_answer(jsonObject.getString("stu_completion1_answer"));
                            // For types 5 and 2, the question is finished only when the stored
                            // answer is neither null nor empty.
                            if (jsonObject.getString("stu_completion1_answer")==null||jsonObject.getString("stu_completion1_answer").equals("")){
                            }else {
                                question.setFinished(true);
                            }
                        } else {
                            question.setQuestrion_answer("");
                        }
                    }
                    paper.getQuestions().add(question);
                }
            }
        }catch (Exception e){
            ToastUtil.showMessage("解析出错");
        }

        return paper;
    }
    /**
     * Builds the paper in two passes: first every stuQuestions entry becomes a StuoptionBean
     * answer record, then each questions entry is filled in by getQuestion against that list.
     * option_random is taken from arrange and passed down to every question, sub-questions
     * included. On any exception the message is shown as a toast and logged, and the partly filled
     * paper is returned.
     */
    private   ExamPaper parseJson_new( JSONObject object){
        ExamPaper paper = null;
        List<StuoptionBean> stulist=new ArrayList<>();
        boolean option_random=false;
        try {
            paper = new ExamPaper();
            // When isSame is missing, the paper is treated as the same, defaulting to true.
            if (object.containsKey("isSame")){
                Boolean isSame = object.getBooleanValue("isSame");
                paper.setSame(isSame);
            }else {
                paper.setSame(true);
            }
            if (object.containsKey("examStudent")) {
                JSONObject examStudent = object.getJSONObject("examStudent");
                if (examStudent.containsKey("pkid")) {
                    int pk_pkid = examStudent.getIntValue("pkid");
                    paper.setPk_pkid(pk_pkid);
                } else {
                    paper.setPk_pkid(0);
                }
                if (examStudent.containsKey("timeof_exam_start")) {
                    long exam_start_time = examStudent.getLongValue("timeof_exam_start");
                    paper.setStarttimes(exam_start_time);
                } else {
                    paper.setStarttimes(0);
                }
            } else {
                paper.setPk_pkid(0);
                paper.setStarttimes(0);

            }
            // Keys missing from arrange leave pkPaper and pkArrange unset here, while completed,
            // timeof_end and option_random fall back to false, 0 and false.
            if (object.containsKey("arrange")){
                JSONObject arrange = object.getJSONObject("arrange");
                if (arrange.containsKey("pk_paper")){
                    int pkPaper = arrange.getIntValue("pk_paper");
                    paper.setPkPaper(pkPaper);
                }
                if (arrange.containsKey("pkid")){
                    int pkArrange = arrange.getIntValue("pkid");
                    paper.setPkArrange(pkArrange);
                }
                if (arrange.containsKey("completed")){
                    boolean completes = arrange.getBoolean("completed");
                    paper.setComplete(completes);
                }else {
                    paper.setComplete(false);
                }
                if (arrange.containsKey("timeof_end")){
                    long timeof_end = arrange.getLong("timeof_end");
                    paper.setTimeofend(timeof_end);
                }else {
                    paper.setTimeofend(0);
                }
                if (arrange.containsKey("option_random")){
                    boolean random = arrange.getBoolean("option_random");
                    option_random=random;
                }else {
                    option_random=false;
                }
            }
            if (object.containsKey("stuQuestions")){
                JSONArray stuoption = object.getJSONArray("stuQuestions");
                // A null or empty stuQuestions array leaves stulist empty, which getQuestion
                // treats as having no saved answers.
                if (stuoption==null||stuoption.size()<=0){
                }else {
                    for (int i = 0; i < stuoption.size(); i++) {
                        JSONObject jsonObject = stuoption.getJSONObject(i);
                        // fastjson maps the matching keys of the entry onto StuoptionBean fields.
                        StuoptionBean bean = JSONObject.toJavaObject(jsonObject, StuoptionBean.class);
                        // ifclick records only whether the key stu_bool_answer was present, so a
                        // saved false answer still counts as clicked; type 4 questions depend on
                        // this to tell false apart from unanswered.
                        if (!jsonObject.containsKey("stu_bool_answer")){
                            bean.setIfclick(false);
                        }else {
                            bean.setIfclick(true);
                        }
                        stulist.add(bean);
                    }
                }
            }
            // Questions are added in the order the server sends them; only the options of
            // single-choice questions may be reordered.
            if (object.containsKey("questions")){
                JSONArray questions = object.getJSONArray("questions");
                for (int i = 0; i < questions.size(); i++) {
                    JSONObject jsonObject = questions.getJSONObject(i);
                    ExamPaper.Question question = new ExamPaper.Question();
                    getQuestion(question,jsonObject,stulist,option_random);
                    paper.getQuestions().add(question);

                }
            }


        }catch (Exception e){
            ToastUtil.showMessage(e.getMessage());
            Log.e("examss",e.getMessage());
        }

    return paper;
    }
    /**
     * Scans the whole list and returns the last record whose pk_paper_question matches, or null
     * when none does; getQuestion calls it once per option, so the lookup repeats for every option
     * of a question.
     */
    private StuoptionBean getStu(int pkPaperQuestion, List<StuoptionBean> list) {
        StuoptionBean stuoptionBean = null;
        for (StuoptionBean stu : list) {
            if (pkPaperQuestion == stu.getPk_paper_question()) {
                stuoptionBean = stu;
            }
        }
        return stuoptionBean;
    }
    /**
     * Returns true when any saved option has the given stu_option_seq; an empty list gives false.
     */
    private boolean ifcontain(int seq, List<StuoptionBean.OptionsBean> list) {
        boolean f = false;
        for (StuoptionBean.OptionsBean option : list) {
            if (seq == option.getStu_option_seq()) {
                f = true;
            }
        }
        return f;
    }
    /**
     * Returns true only when the list is non-empty and every question is finished; for example,
     * finished flags true, false, true stop at the second item and give false, and an empty list
     * also gives false.
     */
    private boolean ifFinish(List<ExamPaper.Question> list){
        boolean iffinish=false;
        for (ExamPaper.Question question:list){
            if (!question.isFinished()){
                iffinish=false;
                break;
            }else {
                iffinish=true;
            }
        }
        return iffinish;
    }
    /**
     * Fills one question from its JSON and looks up the student's saved answer by
     * pk_paper_question in stulist; answerpkid becomes the pkid of the matched record, or 0 when
     * nothing matches. Each question type sets chose, questrion_answer and finished in its own
     * way, and type 6 builds its sub-questions by calling this method again.
     */
    private void getQuestion(ExamPaper.Question question ,JSONObject jsonObject ,List<StuoptionBean> stulist,boolean option_random){
                question.setPkQuestion(jsonObject.getIntValue("pkid"));
                question.setPkPaperQuestion(jsonObject.getIntValue("pk_paper_question"));
                // The score is read as a double, so fractional scores are kept.
                question.setQuestionScore(jsonObject.getDoubleValue("question_score"));
                question.setQuestionContent(jsonObject.getString("question_content"));
                int type = jsonObject.getIntValue("question_type");
                question.setQuestionType(type);
                if (jsonObject.containsKey("pk_paper")) {
                    question.setPk_paper(jsonObject.getIntValue("pk_paper"));
                } else {
                    question.setPk_paper(0);
                }
                if (jsonObject.containsKey("bool_answer")) {
                    question.setBool_answer(jsonObject.getBooleanValue("bool_answer"));
                } else {
                    question.setBool_answer(false);
                }
                if (jsonObject.containsKey("stu_bool_answer")) {
                    question.setStu_bool_answer(jsonObject.getBooleanValue("stu_bool_answer"));
                } else {
                    question.setStu_bool_answer(false);
                }
                if (jsonObject.containsKey("explanation")) {
                    question.setExplain_string(jsonObject.getString("explanation"));
                } else {
                    question.setExplain_string("");
                }
                if (jsonObject.containsKey("qc1_answer")) {
                    question.setAnswer_string("答案：" + jsonObject.getString("qc1_answer"));
                } else {
                    question.setAnswer_string("");
                }

                if (jsonObject.containsKey("config")) {
                    String stringss = jsonObject.getString("config");
                    // config is itself a JSON string; when parsing it yields null, the same
                    // defaults as a missing config are applied.
                    JSONObject config = JSONObject.parseObject(stringss);
                    if (config!=null){
                        if (config.containsKey("ceil")) {
                            int ceil = config.getIntValue("ceil");
                            question.setMaxsum(ceil);
                        } else {
                            question.setMaxsum(0);
                        }
                        if (config.containsKey("pic_url")) {
                            String pic_url = config.getString("pic_url");
                            question.setPic_url(pic_url);
                        } else {
                            question.setPic_url("null");
                        }
                        if (config.containsKey("video_url")) {
                            String vdieo_url = config.getString("video_url");
                            question.setVdieo_url(vdieo_url);
                        } else {
                            question.setVdieo_url("null");
                        }
                    }else {
                        question.setMaxsum(0);
                        question.setPic_url("null");
                        question.setVdieo_url("null");
                    }

                } else {
                    question.setMaxsum(0);
                    question.setPic_url("null");
                    question.setVdieo_url("null");
                }
                if (type == 0) {//单选 如果配置了选择选项顺序随机，那么选项排列顺序更改
                    JSONArray options = jsonObject.getJSONArray("options");
                    for (int j = 0; j < options.size(); j++) {
                        ExamPaper.Question.Option option = new ExamPaper.Question.Option();
                        JSONObject optionsObject = options.getJSONObject(j);
                        option.setOptionContent(optionsObject.getString("option_content"));
                        option.setOptionPkid(optionsObject.getIntValue("pkid"));
                        option.setOptionSeq(optionsObject.getIntValue("seq"));
                        int optionseq = optionsObject.getIntValue("seq");
                        // The matched record's stu_choice1_answer_seq picks the single chosen
                        // option: a saved seq of 2 against options with seq 1, 2 and 3 marks only
                        // the second as 1 and sets finished.
                        if (stulist.size()>0){
                            int pkPaperQuestion = question.getPkPaperQuestion();
                            StuoptionBean stu = getStu(pkPaperQuestion, stulist);
                            if (stu!=null){
                                if (optionseq==stu.getStu_choice1_answer_seq()){
                                    option.setChose("1");
                                    question.setFinished(true);
                                }else {
                                    option.setChose("0");
                                }
                                // answerpkid is set again on every pass through the options,
                                // always to the same value, so the result is the same as setting
                                // it once.
                                question.setAnswerpkid(stu.getPkid());
                            }else {
                                option.setChose("0");
                                question.setAnswerpkid(0);
                            }
                        }else {
                            option.setChose("0");
                            question.setAnswerpkid(0);
                        }

                        if (optionsObject.containsKey("is_true")) {
                            option.setIstrue(optionsObject.getBooleanValue("is_true"));
                        } else {
                            option.setIstrue(false);
                        }
                        question.getOptions().add(option);
                        // The shuffle runs after every add, so the options already in the list are
                        // reordered on each pass; the final order is random, and each chose flag
                        // stays with its own option.
                        if (option_random){
                            Collections.shuffle(question.getOptions());
                        }

                    }

                }
                if (type == 1) {
                    JSONArray options = jsonObject.getJSONArray("options");
                    for (int j = 0; j < options.size(); j++) {
                        ExamPaper.Question.Option option = new ExamPaper.Question.Option();
                        JSONObject optionsObject = options.getJSONObject(j);
                        option.setOptionContent(optionsObject.getString("option_content"));
                        option.setOptionPkid(optionsObject.getIntValue("pkid"));
                        option.setOptionSeq(optionsObject.getIntValue("seq"));
                        int optionseq = optionsObject.getIntValue("seq");

                        if (stulist.size()>0){
                            int pkPaperQuestion = question.getPkPaperQuestion();
                            StuoptionBean stu = getStu(pkPaperQuestion, stulist);
                            if (stu!=null){
                                // For multiple choice, every option whose seq appears in the saved
                                // options is marked 1; saved seqs 1 and 3, for example, mark two
                                // options and finish the question. No shuffle is applied to this
                                // type.
                                List<StuoptionBean.OptionsBean> options1 = stu.getOptions();
                                if (options1!=null&&options1.size()>0){
                                    if (ifcontain(optionseq,options1)){
                                        option.setChose("1");
                                        question.setFinished(true);
                                    }else {
                                        option.setChose("0");
                                    }
                                }else {
                                    option.setChose("0");
                                }
                                question.setAnswerpkid(stu.getPkid());
                            }else {
                                option.setChose("0");
                                question.setAnswerpkid(0);
                            }
                        }else {
                            option.setChose("0");
                            question.setAnswerpkid(0);
                        }
                        if (optionsObject.containsKey("is_true")) {
                            option.setIstrue(optionsObject.getBooleanValue("is_true"));
                        } else {
                            option.setIstrue(false);
                        }
                        question.getOptions().add(option);
                    }
                }
                if (type == 4) {
                    question.setTrueTitle(jsonObject.getString("true_title"));
                    question.setFalseTitle(jsonObject.getString("false_title"));
                   if (stulist.size()>0){
                       int pkPaperQuestion = question.getPkPaperQuestion();
                       StuoptionBean stu = getStu(pkPaperQuestion, stulist);
                       // Without the ifclick check, an answer record that lacks stu_bool_answer
                       // would be shown as a false choice and counted as finished.
                       if (stu!=null&&stu.isIfclick()){
                           boolean stu_bool_answer = stu.isStu_bool_answer();
                           if (stu_bool_answer){
                               question.setChose("1");
                               question.setFinished(true);
                           }else {
                               question.setChose("0");
                               question.setFinished(true);
                           }
                           question.setAnswerpkid(stu.getPkid());
                       }else {
                           // -1 means neither the true title nor the false title is chosen.
                           question.setChose("-1");
                           question.setAnswerpkid(0);
                       }
                   }else {
                       question.setChose("-1");
                       question.setAnswerpkid(0);
                   }

                }
                if (type == 5 || type == 2) {
                    if (stulist.size()>0){
                        int pkPaperQuestion = question.getPkPaperQuestion();
                        StuoptionBean stu = getStu(pkPaperQuestion, stulist);
                        if (stu!=null){
                            // The fill-in answer is copied as it is, so a null answer is stored as
                            // null, and finished is set only for a non-empty answer.
                            String stu_completion1_answer = stu.getStu_completion1_answer();
                            question.setQuestrion_answer(stu_completion1_answer);
                            if (stu_completion1_answer==null||stu_completion1_answer.equals("")){
                            }else {
                                question.setFinished(true);
                            }
                            question.setAnswerpkid(stu.getPkid());
                        }else {
                            question.setQuestrion_answer("");
                            question.setAnswerpkid(0);
                        }
                    }else {
                        question.setQuestrion_answer("");
                        question.setAnswerpkid(0);
                    }
                }
                // Type 6 keeps its sub-questions in questionFulls; each one is parsed with the
                // same answer list and option_random, and the parent counts as finished only when
                // ifFinish finds every child finished.
                if (type==6){
                    JSONArray questionlists = jsonObject.getJSONArray("questionFulls");
                    for (int i = 0; i < questionlists.size(); i++) {
                        JSONObject jsonObject1 = questionlists.getJSONObject(i);
                        ExamPaper.Question question1 = new ExamPaper.Question();
                        getQuestion(question1,jsonObject1,stulist,option_random);
                        question.getQuestion1().add(question1);
                    }
                    boolean b = ifFinish(question.getQuestion1());
                    question.setFinished(b);
                }
    }
}
