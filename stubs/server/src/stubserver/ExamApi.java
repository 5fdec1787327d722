/*
 * Part of the stub server (see StubServer): exams, surveys and practice. The lists of arrangements,
 * a task's summary, the device check, the intro page and its confirmation, a survey's report, the paper of an
 * attempt (started on first fetch), each saved answer, and the submit, which scores the stored
 * answers against the paper's answer key; feedback on a paper's questions and the user's
 * wrong-question book; an exam's candidates for a manager (reset, force submit). Candidates are
 * "examCandidates" rows; registration for exams open to it ("enroll"), kept in "examEnrolls";
 * certificates ("certificates") and who holds them ("certificateRecords"); closing a hard question: its answerers,
 * the reward's points (pointLog), its end; the external exam portal's ck (a session), exam list and entrance page, the academy's 开展情况 page. Attempts are "examStudents" rows, answers "examAnswers" rows, feedback
 * "questionFeedbacks", the book "questionWrongs"; papers with their key are "examPapers". A course's
 * exams ("courseExams") and the evaluations ("evaluations") run as exams do; the daily practice
 * and the self-test ("configPractices") draw their questions from the bank of the practice
 * settings, a course's practice is the arrangement it names; the prize details of an award
 * ("awardInfos"); on return from the portal or a course test the scores are worked out again.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;

class ExamApi {

    private static final String SIGNED_OUT = "登录已失效，请重新登录";
    private static final String NO_TASK = "考试安排不存在";

    private final Store store;

    ExamApi(StubServer server, Store store) {
        this.store = store;
        server.service("examArrangeService/getExams.json", r -> list(r, 0));
        server.service("examArrangeService/getSurveys.json", r -> list(r, 1));
        server.service("examArrangeService/getPractice.json", r -> list(r, 5));
        server.service("examArrangeService/getExamDetailInfo.json", this::info);
        server.service("examArrangeService/getWeChatExamArrange.json", this::info);
        server.service("practiceService/getPracticeExamInfo.json", this::practiceInfo);
        server.service("practiceService/getConfigPracticeInfo.json", r -> configPractice(r, false));
        server.service("practiceService/getConfigPracticePaper.json", r -> configPractice(r, true));
        server.service("practiceService/getCoursePracticeInfo.json", r -> coursePractice(r, false));
        server.service("practiceService/getCoursePracticePaper.json", r -> coursePractice(r, true));
        server.service("awardInfoService/addAwardInfo.json", this::addAward);
        server.service("examService/calculateExamPoint.json", this::calculateExamPoint);
        server.service("courseService/calculateCourseExamPoint.json", this::calculateCourseExamPoint);
        server.service("examService/checkExamStudents.json", this::checkDevice);
        server.service("examService/confirmExamIntro.json", this::confirmIntro);
        server.route("page/examarrange/examintro.htm", this::introPage);
        server.route("page/survey/surveyreport.htm", this::surveyReport);
        server.service("examService/getArrangePaper.json", r -> paper(r, false));
        server.service("practiceService/rePractice.json", r -> paper(r, true));
        server.service("examService/doSaveAnswer.json", this::saveAnswer);
        server.service("examService/doSavePracticeAnswer.json", this::saveAnswer);
        server.service("examService/submitPaper.json", this::submit);
        server.service("examService/submitPracticePaper.json", this::submit);
        server.service("practiceService/getPracticeExplanationAndCorrectAnswer.json", this::answerKey);
        server.service("examStudentService/getExamStudent.json", this::candidates);
        server.service("examStudentService/getPracticeStudents.json", this::practiceStudents);
        server.service("examStudentService/setExamStatus.json", this::setStatus);
        server.service("examArrangeService/getExamArrangesByPkPerson.json", this::enrollable);
        server.service("examArrangeService/getExamApplySuccess.json", this::enroll);
        server.service("certificateRecordService/getCertificatesFromRedord.json", this::searchCertificates);
        server.service("certificateRecordCommonsService/getMyCertificates.json", this::myCertificates);
        server.service("certificateRecordService/getCertificateRecord.json", this::certificateRecord);
        server.service("questionFeedbackService/addQtFeedback.json", this::addFeedback);
        server.service("questionFeedbackService/getFeedbacks.json", this::feedbacks);
        server.service("questionWrongService/addQuestionWrong.json", this::addWrong);
        server.service("questionWrongService/getQuestionWrongs.json", this::wrongs);
        server.service("questionWrongService/deleteQuestionWrongByPkid.json", this::deleteWrong);
        server.service("wendaService/getHardQtPerson.json", this::hardQuestionPersons);
        server.service("json/pointService/insertPoints.json", this::insertPoints);
        server.service("wendaService/endHardQuestion.json", this::endHardQuestion);
        server.route("/mlearn/mobi/test/getck.jsp", this::portalCk);
        server.route("/delearn/eval.service.f", this::portalExams);
        server.route("/delearn/deval/mlearn/performance.jsp", this::performance);
        server.route("/delearn/exam.entrance.f", this::portalEntrance);
    }

    // ---- lists and summaries ----

    /** One page ("_p" = "page.size") of the arrangements of one type (0 exam, 1 survey, 5 practice), newest first. */
    private Object list(StubServer.Request r, int type) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        List<JSONObject> all = new ArrayList<>();
        for (Object o : store.list("exams")) {
            JSONObject exam = (JSONObject) o;
            if (exam.getIntValue("type") == type && visible(exam, user)) {
                all.add(exam);
            }
        }
        all.sort(Comparator.comparingLong((JSONObject e) -> e.getLongValue("timeof_start")).reversed());
        int page = 1;
        int size = 20;
        String p = r.param("_p");
        if (p != null && p.contains(".")) {
            page = Math.max(1, Integer.parseInt(p.substring(0, p.indexOf('.'))));
            size = Math.max(1, Integer.parseInt(p.substring(p.indexOf('.') + 1)));
        }
        JSONArray records = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            records.add(record(all.get(i), user));
        }
        JSONObject data = new JSONObject(true);
        data.put("currentPage", page);
        data.put("pageCount", (all.size() + size - 1) / size);
        data.put("recordCount", all.size());
        data.put("recordList", records);
        return StubServer.ok(data);
    }

    /** An arrangement as the lists show it, with the user's state, and figures from its paper. */
    private JSONObject record(JSONObject exam, JSONObject user) {
        JSONObject item = exam.clone();
        item.remove("category");
        JSONObject attempt = lastAttempt(user, exam);
        boolean evaluated = contains(exam.getJSONArray("evaluated"), user.getLongValue("pk_person"));
        item.put("exam_status", evaluated ? 2 : attempt == null ? -1 : attempt.getIntValue("exam_status"));
        item.put("stu_score", attempt == null ? 0 : attempt.getDoubleValue("stu_score"));
        item.put("ems_student_id", attempt == null ? 0 : attempt.getLongValue("pkid"));
        item.put("expired", exam.getLongValue("timeof_end") < System.currentTimeMillis());
        item.put("sys_time", System.currentTimeMillis());
        JSONObject paper = store.find("examPapers", "pkid", exam.get("pk_paper"));
        if (paper != null) {
            item.put("question_count", paper.getJSONArray("questions").size());
            item.put("sum_score", sumScore(paper));
        }
        return item;
    }

    /** The summary of an exam or survey (pk_arrange). */
    private Object info(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject exam = task(r.param("pk_arrange"));
        if (exam == null || !visible(exam, user)) {
            return StubServer.fail(NO_TASK);
        }
        return timed(StubServer.ok(summary(exam, user)));
    }

    /**
     * The summary of a practice (pk_arrange) with the user's runs; the reply carries the server
     * clock, which the start button reads, also when no such practice exists (data null).
     */
    private Object practiceInfo(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject exam = store.find("exams", "pkid", r.param("pk_arrange"));
        if (exam == null || exam.getIntValue("type") != 5 || !visible(exam, user)) {
            return timed(StubServer.ok(null));
        }
        return timed(StubServer.ok(summary(exam, user)));
    }

    /**
     * The user's practice of cofig_type (0 daily, 1 self-test) from the bank and counts saved in
     * the practice settings (examConfigs): its summary, or (paper) a new run on questions drawn at
     * random from the bank (examPapers' questions of that pk_catalog), question_count of them for
     * the daily practice, sim_question_count for the self-test (0: all).
     */
    private Object configPractice(StubServer.Request r, boolean paper) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject config = store.find("examConfigs", "pk_person", user.get("pk_person"));
        JSONObject bank = config == null ? null : store.find("examCatalogs", "pkid", config.get("pk_catalog"));
        if (bank == null) {
            return StubServer.fail("进行练习配置后方可使用此功能");
        }
        String type = r.param("cofig_type");
        JSONObject practice = null;
        for (Object o : store.list("configPractices")) {
            JSONObject p = (JSONObject) o;
            if (p.getLongValue("pk_person") == user.getLongValue("pk_person") && p.getString("cofig_type").equals(type)) {
                practice = p;
            }
        }
        if (practice == null) {
            practice = new JSONObject(true);
            practice.put("pkid", 5001 + store.list("configPractices").size());
            practice.put("pk_person", user.getLongValue("pk_person"));
            practice.put("cofig_type", type);
            practice.put("type", 5);
            practice.put("allow_repeat", true);
            store.list("configPractices").add(practice);
        }
        practice.put("arrange_name", bank.getString("code_name") + ("0".equals(type) ? "每日一练" : "自测"));
        practice.put("exam_duration", bank.getIntValue("exam_duration"));
        if (paper || store.find("examPapers", "pkid", practice.get("pk_paper")) == null) {
            List<Object> questions = new ArrayList<>();
            for (Object o : store.list("examPapers")) {
                for (Object q : ((JSONObject) o).containsKey("pk_catalog") ? new JSONArray() : ((JSONObject) o).getJSONArray("questions")) {
                    if (bank.getLongValue("pkid") == ((JSONObject) q).getLongValue("pk_catalog")) {
                        questions.add(q);
                    }
                }
            }
            Collections.shuffle(questions);
            int count = config.getIntValue("0".equals(type) ? "question_count" : "sim_question_count");
            JSONObject drawn = new JSONObject(true);
            drawn.put("pkid", store.nextId("examPapers", "pkid"));
            drawn.put("pk_catalog", bank.getLongValue("pkid"));
            drawn.put("questions", new JSONArray(count > 0 && count < questions.size() ? questions.subList(0, count) : questions));
            store.list("examPapers").add(drawn);
            practice.put("pk_paper", drawn.getLongValue("pkid"));
        }
        return paper ? paper(r, practice, true) : timed(StubServer.ok(summary(practice, user)));
    }

    /** The practice a course names (pk_arrange of pk_course): its summary, or (paper) a new run. */
    private Object coursePractice(StubServer.Request r, boolean paper) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject course = store.find("courses", "pkid", r.param("pk_course"));
        JSONObject practice = course == null ? null : store.find("exams", "pkid", course.get("pk_arrange"));
        if (practice == null || practice.getIntValue("type") != 5 || !visible(practice, user)) {
            return StubServer.fail("该课程没有练习");
        }
        return paper ? paper(r, practice, true) : timed(StubServer.ok(summary(practice, user)));
    }

    /** Stores the prize details (name, phoneNumber) of the user who won the award of practice pkArrange. */
    private Object addAward(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject exam = task(r.param("pkArrange"));
        JSONObject attempt = exam == null ? null : lastAttempt(user, exam);
        if (attempt == null || exam.getDoubleValue("award_score") <= 0 || attempt.getDoubleValue("stu_score") < exam.getDoubleValue("award_score")) {
            return StubServer.fail("未获奖");
        }
        JSONObject award = new JSONObject(true);
        award.put("pkid", store.nextId("awardInfos", "pkid"));
        award.put("pk_person", user.getLongValue("pk_person"));
        award.put("pk_arrange", exam.getLongValue("pkid"));
        award.put("score", r.param("score"));
        award.put("name", r.param("name"));
        award.put("phone_number", r.param("phoneNumber"));
        store.list("awardInfos").add(award);
        return StubServer.ok(null);
    }

    /** Scores the user's exams whose time ran out while answering (exam_duration after the start, or the exam's end). */
    private Object calculateExamPoint(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        long now = System.currentTimeMillis();
        int scored = 0;
        for (Object o : store.list("exams")) {
            JSONObject exam = (JSONObject) o;
            JSONObject attempt = lastAttempt(user, exam);
            if (exam.getIntValue("type") == 0 && attempt != null && attempt.getIntValue("exam_status") == 1
                    && (attempt.getLongValue("timeof_exam_start") + exam.getLongValue("exam_duration") * 60_000 < now
                    || exam.getLongValue("timeof_end") < now)) {
                finish(exam, attempt);
                scored++;
            }
        }
        return StubServer.ok(scored);
    }

    /** Keeps the score of each course exam the user has submitted as the course's exam point (courseExamScores). */
    private Object calculateCourseExamPoint(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        for (Object o : store.list("courseExams")) {
            JSONObject exam = (JSONObject) o;
            JSONObject attempt = lastAttempt(user, exam);
            if (attempt == null || attempt.getIntValue("exam_status") != 2) {
                continue;
            }
            JSONObject score = null;
            for (Object s : store.list("courseExamScores")) {
                if (((JSONObject) s).getLongValue("pk_person") == user.getLongValue("pk_person")
                        && ((JSONObject) s).getLongValue("pk_arrange") == exam.getLongValue("pkid")) {
                    score = (JSONObject) s;
                }
            }
            if (score == null) {
                score = new JSONObject(true);
                score.put("pk_person", user.getLongValue("pk_person"));
                score.put("pk_arrange", exam.getLongValue("pkid"));
                store.list("courseExamScores").add(score);
            }
            score.put("score", attempt.getDoubleValue("stu_score"));
        }
        return StubServer.ok(null);
    }

    private JSONObject summary(JSONObject exam, JSONObject user) {
        JSONObject data = record(exam, user);
        data.put("show_intro", exam.getIntValue("show_intro") != 0);
        data.put("intro_confirmed", contains(exam.getJSONArray("intro_confirmed_by"), user.getLongValue("pk_person")));
        JSONArray history = new JSONArray();
        double max = 0;
        double min = 0;
        double sum = 0;
        for (JSONObject attempt : attempts(user, exam)) {
            if (attempt.getIntValue("exam_status") == 2) {
                double score = attempt.getDoubleValue("stu_score");
                max = history.isEmpty() ? score : Math.max(max, score);
                min = history.isEmpty() ? score : Math.min(min, score);
                sum += score;
                history.add(score);
            }
        }
        data.put("history_score", history);
        data.put("times", history.size());
        data.put("max_score", max);
        data.put("min_score", min);
        data.put("avg_socre", history.isEmpty() ? 0 : sum / history.size());
        return data;
    }

    /** How many of the user's unfinished exams were started on another device than device_id. */
    private Object checkDevice(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        int others = 0;
        for (Object o : store.list("examStudents")) {
            JSONObject attempt = (JSONObject) o;
            if (attempt.getLongValue("pk_person") == user.getLongValue("pk_person")
                    && attempt.getIntValue("exam_status") == 1 && attempt.containsKey("device_id")
                    && !Objects.equals(attempt.getString("device_id"), r.param("device_id"))) {
                others++;
            }
        }
        return StubServer.ok(others);
    }

    private Object confirmIntro(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject exam = task(r.param("pk_arrange"));
        if (exam == null) {
            return StubServer.fail(NO_TASK);
        }
        JSONArray confirmed = exam.getJSONArray("intro_confirmed_by");
        if (confirmed == null) {
            confirmed = new JSONArray();
            exam.put("intro_confirmed_by", confirmed);
        }
        if (!contains(confirmed, user.getLongValue("pk_person"))) {
            confirmed.add(user.getLongValue("pk_person"));
        }
        return StubServer.ok(null);
    }

    private Object introPage(StubServer.Request r) {
        JSONObject exam = task(r.param("pk_arrange"));
        if (exam == null) {
            return "<html><body>" + NO_TASK + "</body></html>";
        }
        return "<html><head><meta charset=\"utf-8\"></head><body><h3>" + exam.getString("arrange_name")
                + "</h3><p>" + exam.getString("exam_intro") + "</p></body></html>";
    }

    /**
     * A survey's report (pk_arrange): how many handed it in, and for each question of its paper
     * how many of them chose each option.
     */
    private Object surveyReport(StubServer.Request r) {
        JSONObject exam = task(r.param("pk_arrange"));
        JSONObject paper = exam == null ? null : store.find("examPapers", "pkid", exam.get("pk_paper"));
        if (paper == null) {
            return "<html><body>" + NO_TASK + "</body></html>";
        }
        List<JSONObject> handedIn = new ArrayList<>();
        for (Object o : store.list("examStudents")) {
            JSONObject attempt = (JSONObject) o;
            if (attempt.getLongValue("pk_arrange") == exam.getLongValue("pkid") && attempt.getIntValue("exam_status") == 2) {
                handedIn.add(attempt);
            }
        }
        StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h3>")
                .append(exam.getString("arrange_name")).append("</h3><p>提交：").append(handedIn.size()).append("份</p>");
        for (Object q : paper.getJSONArray("questions")) {
            JSONObject question = (JSONObject) q;
            List<Integer> chosen = new ArrayList<>();
            for (JSONObject attempt : handedIn) {
                JSONObject answer = answer(attempt, question.getLongValue("pk_paper_question"));
                if (answer != null && answer.containsKey("stu_choice1_answer_seq")) {
                    chosen.add(answer.getIntValue("stu_choice1_answer_seq"));
                }
                for (Object o : answer == null || answer.getJSONArray("options") == null ? new JSONArray() : answer.getJSONArray("options")) {
                    chosen.add(((JSONObject) o).getIntValue("stu_option_seq"));
                }
            }
            page.append(question.getString("question_content"));
            for (Object o : question.getJSONArray("options") == null ? new JSONArray() : question.getJSONArray("options")) {
                JSONObject option = (JSONObject) o;
                page.append("<p>").append(option.getString("option_content")).append("：")
                        .append(Collections.frequency(chosen, option.getIntValue("seq"))).append("</p>");
            }
        }
        return page.append("</body></html>").toString();
    }

    // ---- the paper, answers and submit ----

    /**
     * The paper of the user's current attempt of pkArrange, started now when there is none (or,
     * for practice, always: each run is a new attempt). A finished exam that allows repeats starts
     * again; one that does not is shown as completed, with its answers and the key.
     */
    private Object paper(StubServer.Request r, boolean practice) {
        return paper(r, task(r.param("pkArrange")), practice);
    }

    private Object paper(StubServer.Request r, JSONObject exam, boolean practice) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        if (exam == null || !visible(exam, user)) {
            return StubServer.fail(NO_TASK);
        }
        JSONObject paper = store.find("examPapers", "pkid", exam.get("pk_paper"));
        if (paper == null || paper.getJSONArray("questions").isEmpty()) {
            return StubServer.fail("所选题库没有试题无法生成试卷");
        }
        long now = System.currentTimeMillis();
        JSONObject attempt = lastAttempt(user, exam);
        boolean completed = attempt != null && attempt.getIntValue("exam_status") == 2;
        // An evaluation that lists the user among its evaluators (evaluated) and has no attempt is one made before.
        boolean evaluated = attempt == null && contains(exam.getJSONArray("evaluated"), user.getLongValue("pk_person"));
        if (attempt == null || practice || completed && exam.getBooleanValue("allow_repeat")) {
            int limit = exam.getIntValue("max_repeat");
            if (limit > 0 && attempts(user, exam).size() >= limit) {
                return StubServer.fail("超出最大重复考试次数！");
            }
            attempt = new JSONObject(true);
            attempt.put("pkid", store.nextId("examStudents", "pkid"));
            attempt.put("pk_person", user.getLongValue("pk_person"));
            attempt.put("pk_arrange", exam.getLongValue("pkid"));
            attempt.put("exam_status", evaluated ? 2 : 1);
            attempt.put("stu_score", 0);
            attempt.put("timeof_exam_start", now);
            attempt.put("device_id", r.param("device_id"));
            store.list("examStudents").add(attempt);
            completed = evaluated;
        } else if (!attempt.containsKey("timeof_exam_start")) {
            attempt.put("timeof_exam_start", now);
        }
        if (attempt.getString("device_id") == null && r.param("device_id") != null) {
            attempt.put("device_id", r.param("device_id"));
        }
        boolean showKey = practice || completed;
        JSONObject data = new JSONObject(true);
        data.put("isSame", r.param("device_id") == null
                || Objects.equals(attempt.getString("device_id"), r.param("device_id")));
        JSONObject student = new JSONObject(true);
        student.put("pkid", attempt.getLongValue("pkid"));
        student.put("timeof_exam_start", attempt.getLongValue("timeof_exam_start"));
        data.put("examStudent", student);
        JSONObject arrange = new JSONObject(true);
        arrange.put("pkid", exam.getLongValue("pkid"));
        arrange.put("pk_paper", paper.getLongValue("pkid"));
        arrange.put("completed", completed);
        arrange.put("timeof_end", exam.getLongValue("timeof_end"));
        arrange.put("option_random", exam.getBooleanValue("option_random"));
        data.put("arrange", arrange);
        data.put("stuQuestions", answers(attempt));
        JSONArray questions = new JSONArray();
        for (Object o : paper.getJSONArray("questions")) {
            JSONObject question = ((JSONObject) o).clone();
            question.put("pk_paper", paper.getLongValue("pkid"));
            if (!showKey) {
                question.remove("bool_answer");
                question.remove("qc1_answer");
                question.remove("explanation");
                JSONArray options = new JSONArray();
                for (Object opt : question.getJSONArray("options") == null ? new JSONArray() : question.getJSONArray("options")) {
                    JSONObject option = ((JSONObject) opt).clone();
                    option.remove("is_true");
                    options.add(option);
                }
                question.put("options", options);
            }
            questions.add(question);
        }
        data.put("questions", questions);
        return timed(StubServer.ok(data));
    }

    /**
     * Stores one answer (answerJson: pk_paper_question, question_type, stu_option_seq,
     * answerValue) in the user's running attempt of pk_arrange.
     */
    private Object saveAnswer(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject submit = JSON.parseObject(r.param("answerJson"));
        JSONObject exam = task(r.param("pk_arrange"));
        JSONObject attempt = exam == null ? null : lastAttempt(user, exam);
        if (attempt == null || attempt.getIntValue("exam_status") != 1) {
            return StubServer.fail("考试已结束，无法作答");
        }
        long pkPaperQuestion = submit.getLongValue("pk_paper_question");
        JSONObject answer = null;
        for (Object o : store.list("examAnswers")) {
            JSONObject a = (JSONObject) o;
            if (a.getLongValue("pk_arrange_stu") == attempt.getLongValue("pkid")
                    && a.getLongValue("pk_paper_question") == pkPaperQuestion) {
                answer = a;
            }
        }
        if (answer == null) {
            answer = new JSONObject(true);
            answer.put("pkid", store.nextId("examAnswers", "pkid"));
            answer.put("pk_arrange_stu", attempt.getLongValue("pkid"));
            answer.put("pk_paper_question", pkPaperQuestion);
            store.list("examAnswers").add(answer);
        }
        int seq = submit.getIntValue("stu_option_seq");
        switch (submit.getIntValue("question_type")) {
            case 0:
                answer.put("stu_choice1_answer_seq", seq);
                break;
            case 1:
                JSONArray chosen = answer.getJSONArray("options");
                if (chosen == null) {
                    chosen = new JSONArray();
                    answer.put("options", chosen);
                }
                chosen.removeIf(c -> ((JSONObject) c).getIntValue("stu_option_seq") == seq);
                if ("true".equals(submit.getString("answerValue"))) {
                    JSONObject option = new JSONObject(true);
                    option.put("stu_option_seq", seq);
                    chosen.add(option);
                }
                break;
            case 4:
                answer.put("stu_bool_answer", seq == 0);
                break;
            default:
                answer.put("stu_completion1_answer", submit.getString("answerValue"));
                break;
        }
        return StubServer.ok(answer.getLongValue("pkid"));
    }

    /**
     * Ends the user's running attempt of pkArrange and scores it from the paper's key: a choice or
     * true/false question scores when it matches, a fill-in when the text equals the key; an essay
     * scores nothing until it is marked.
     */
    private Object submit(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject exam = task(r.param("pkArrange"));
        JSONObject attempt = exam == null ? null : lastAttempt(user, exam);
        if (attempt == null || attempt.getIntValue("exam_status") != 1) {
            return StubServer.fail("没有正在进行的考试");
        }
        double score = finish(exam, attempt);
        JSONObject data = new JSONObject(true);
        data.put("stu_score", score);
        double award = exam.getDoubleValue("award_score");
        data.put("is_award", award > 0 && score >= award);
        data.put("award_tips", award > 0 && score >= award ? exam.getString("award_tips") : "");
        return StubServer.ok(data);
    }

    /** Ends an attempt with the score of its stored answers. */
    private double finish(JSONObject exam, JSONObject attempt) {
        JSONObject paper = store.find("examPapers", "pkid", exam.get("pk_paper"));
        double score = 0;
        for (Object o : paper == null ? new JSONArray() : paper.getJSONArray("questions")) {
            JSONObject question = (JSONObject) o;
            if (correct(question, answer(attempt, question.getLongValue("pk_paper_question")))) {
                score += question.getDoubleValue("question_score");
            }
        }
        attempt.put("exam_status", 2);
        attempt.put("stu_score", score);
        attempt.put("timeof_exam_end", System.currentTimeMillis());
        JSONArray evaluated = exam.getJSONArray("evaluated");
        if (evaluated != null && !contains(evaluated, attempt.getLongValue("pk_person"))) {
            evaluated.add(attempt.getIntValue("pk_person"));
        }
        return score;
    }

    /** The key and the user's answer of one practice question (pkid) in attempt pk_arrange_stu. */
    private Object answerKey(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject attempt = store.find("examStudents", "pkid", r.param("pk_arrange_stu"));
        JSONObject paper = store.find("examPapers", "pkid", r.param("pk_paper"));
        JSONObject question = paper == null ? null : find(paper.getJSONArray("questions"), "pkid", r.param("pkid"));
        if (attempt == null || question == null || attempt.getLongValue("pk_person") != user.getLongValue("pk_person")) {
            return StubServer.fail("试题不存在");
        }
        JSONObject answer = answer(attempt, question.getLongValue("pk_paper_question"));
        JSONArray correct = new JSONArray();
        if (question.getIntValue("question_type") == 4) {
            JSONObject key = new JSONObject(true);
            key.put("bool_anwer", question.getBooleanValue("bool_answer"));
            correct.add(key);
        } else if (question.getJSONArray("options") == null) {
            JSONObject key = new JSONObject(true);
            key.put("qc1_answer", Objects.toString(question.getString("qc1_answer"), ""));
            correct.add(key);
        } else {
            for (Object o : question.getJSONArray("options")) {
                JSONObject option = (JSONObject) o;
                if (option.getBooleanValue("is_true")) {
                    JSONObject key = new JSONObject(true);
                    key.put("seq", option.getIntValue("seq"));
                    key.put("qc1_answer", option.getString("option_content"));
                    correct.add(key);
                }
            }
        }
        JSONArray given = new JSONArray();
        if (answer != null && answer.containsKey("stu_choice1_answer_seq")) {
            JSONObject g = new JSONObject(true);
            g.put("stu_choice1_anwer", answer.getIntValue("stu_choice1_answer_seq"));
            given.add(g);
        } else if (answer != null && answer.containsKey("options")) {
            given.addAll(answer.getJSONArray("options"));
        } else if (answer != null && answer.containsKey("stu_bool_answer")) {
            JSONObject g = new JSONObject(true);
            g.put("stu_choice1_anwer", answer.getBooleanValue("stu_bool_answer") ? 1 : 0);
            given.add(g);
        }
        JSONObject data = new JSONObject(true);
        data.put("correctAnswer", correct);
        data.put("stuAnswer", given);
        data.put("explanation", question.getString("explanation"));
        data.put("correctFlag", correct(question, answer));
        return StubServer.ok(data);
    }

    private static boolean correct(JSONObject question, JSONObject answer) {
        if (answer == null) {
            return false;
        }
        switch (question.getIntValue("question_type")) {
            case 0:
            case 1:
                List<Integer> keys = new ArrayList<>();
                for (Object o : question.getJSONArray("options")) {
                    if (((JSONObject) o).getBooleanValue("is_true")) {
                        keys.add(((JSONObject) o).getIntValue("seq"));
                    }
                }
                List<Integer> chosen = new ArrayList<>();
                if (answer.containsKey("stu_choice1_answer_seq")) {
                    chosen.add(answer.getIntValue("stu_choice1_answer_seq"));
                }
                for (Object o : answer.getJSONArray("options") == null ? new JSONArray() : answer.getJSONArray("options")) {
                    chosen.add(((JSONObject) o).getIntValue("stu_option_seq"));
                }
                return !chosen.isEmpty() && chosen.containsAll(keys) && keys.containsAll(chosen);
            case 4:
                return answer.containsKey("stu_bool_answer")
                        && answer.getBooleanValue("stu_bool_answer") == question.getBooleanValue("bool_answer");
            case 2:
                String text = answer.getString("stu_completion1_answer");
                return text != null && text.trim().equalsIgnoreCase(String.valueOf(question.getString("qc1_answer")).trim());
            default:
                return false;
        }
    }

    // ---- an exam's candidates, for a manager ----

    /**
     * One page ("_p" = "page.size") of pk_arrange's candidates with their state (0 not started,
     * 1 answering, 2 submitted, 3 left, 4 marked), filtered by exam_status and by a name or
     * account containing text; statusMap counts each state under its number, all of them under "5".
     */
    private Object candidates(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        if (!manager(user)) {
            return StubServer.fail("没有权限");
        }
        JSONObject counts = new JSONObject(true);
        for (int status = 0; status <= 5; status++) {
            counts.put(String.valueOf(status), 0);
        }
        List<JSONObject> shown = new ArrayList<>();
        String text = r.param("text");
        for (Object o : store.list("examCandidates")) {
            JSONObject candidate = (JSONObject) o;
            if (!candidate.getString("pk_arrange").equals(r.param("pk_arrange"))) {
                continue;
            }
            JSONObject row = candidate.clone();
            JSONObject attempt = candidateAttempt(candidate);
            int status = attempt == null ? 0 : attempt.getIntValue("exam_status");
            row.put("exam_status", status);
            if (attempt != null) {
                row.put("stu_score", attempt.getDoubleValue("stu_score"));
                row.put("timeof_exam_start", attempt.getLongValue("timeof_exam_start"));
                row.put("timeof_exam_end", attempt.getLongValue("timeof_exam_end"));
            }
            counts.put("5", counts.getIntValue("5") + 1);
            counts.put(String.valueOf(status), counts.getIntValue(String.valueOf(status)) + 1);
            if ((r.param("exam_status") == null || r.param("exam_status").equals(String.valueOf(status)))
                    && (text == null || row.getString("psnname").contains(text) || row.getString("username").contains(text))) {
                shown.add(row);
            }
        }
        JSONObject personlist = page(r, shown);
        JSONObject data = new JSONObject(true);
        data.put("personlist", personlist);
        data.put("statusMap", counts);
        return StubServer.ok(data);
    }

    /** One page of a practice's candidates with their runs: times, highest, lowest and average score. */
    private Object practiceStudents(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        if (!manager(user)) {
            return StubServer.fail("没有权限");
        }
        JSONObject exam = store.find("exams", "pkid", r.param("pk_arrange"));
        List<JSONObject> shown = new ArrayList<>();
        for (Object o : store.list("users")) {
            JSONObject person = (JSONObject) o;
            if (exam == null || r.param("text") != null && !person.getString("psnname").contains(r.param("text"))
                    && !person.getString("username").contains(r.param("text"))) {
                continue;
            }
            JSONObject row = summary(exam, person);
            row.put("psnname", person.getString("psnname"));
            row.put("username", person.getString("username"));
            row.put("corp_name", unitName(person.getString("domainid")));
            JSONObject position = store.find("positionTypes", "pkid", person.get("pk_pos_type"));
            row.put("code_name", position == null ? "" : position.getString("code_name"));
            shown.add(row);
        }
        return StubServer.ok(page(r, shown));
    }

    /** A manager starts a candidate again (exam_status 0) or submits their paper for them (2). */
    private Object setStatus(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        if (!manager(user)) {
            return StubServer.fail("没有权限");
        }
        JSONObject candidate = store.find("examCandidates", "pkid", r.param("pkid"));
        JSONObject exam = store.find("exams", "pkid", r.param("pk_arrange"));
        if (candidate == null || exam == null || !candidate.getString("pk_student").equals(r.param("pk_student"))) {
            return StubServer.fail("考生不存在");
        }
        JSONObject attempt = candidateAttempt(candidate);
        if ("0".equals(r.param("exam_status"))) {
            if (attempt != null) {
                store.list("examStudents").removeIf(a -> ((JSONObject) a).getLongValue("pk_person") == candidate.getLongValue("pk_student")
                        && ((JSONObject) a).getLongValue("pk_arrange") == exam.getLongValue("pkid"));
            }
        } else if ("2".equals(r.param("exam_status"))) {
            if (attempt == null) {
                attempt = new JSONObject(true);
                attempt.put("pkid", store.nextId("examStudents", "pkid"));
                attempt.put("pk_person", candidate.getLongValue("pk_student"));
                attempt.put("pk_arrange", exam.getLongValue("pkid"));
                attempt.put("timeof_exam_start", System.currentTimeMillis());
                store.list("examStudents").add(attempt);
            }
            if (attempt.getIntValue("exam_status") != 2) {
                finish(exam, attempt);
            }
        } else {
            return StubServer.fail("不支持的状态");
        }
        return StubServer.ok(null);
    }

    private JSONObject candidateAttempt(JSONObject candidate) {
        JSONObject attempt = null;
        for (Object o : store.list("examStudents")) {
            JSONObject a = (JSONObject) o;
            if (a.getLongValue("pk_person") == candidate.getLongValue("pk_student")
                    && a.getLongValue("pk_arrange") == candidate.getLongValue("pk_arrange")) {
                attempt = a;
            }
        }
        return attempt;
    }

    private static boolean manager(JSONObject user) {
        JSONArray roles = user.getJSONArray("roles");
        return roles != null && (roles.contains("MANGER") || roles.contains("ADMIN_"));
    }

    /** One page ("_p" = "page.size", 15 a page unless said) of rows, as the paged beans read it. */
    private static JSONObject page(StubServer.Request r, List<JSONObject> rows) {
        int page = 1;
        int size = 15;
        String p = r.param("_p");
        if (p != null && p.contains(".")) {
            page = Math.max(1, Integer.parseInt(p.substring(0, p.indexOf('.'))));
            size = Math.max(1, Integer.parseInt(p.substring(p.indexOf('.') + 1)));
        }
        JSONArray records = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            records.add(rows.get(i));
        }
        JSONObject list = new JSONObject(true);
        list.put("currentPage", page);
        list.put("pageSize", size);
        list.put("totalCount", rows.size());
        list.put("pageCount", Math.max(1, (rows.size() + size - 1) / size));
        list.put("beginPageIndex", 1);
        list.put("endPageIndex", Math.max(1, (rows.size() + size - 1) / size));
        list.put("recordList", records);
        return list;
    }

    // ---- the external exam portal and academy site (served beside the app's server) ----

    /** The exam portal's and the academy's ck for the user named: a session of the user, as a login opens. */
    private Object portalCk(StubServer.Request r) {
        JSONObject user = store.user(r.param("username"));
        JSONObject reply = new JSONObject(true);
        if (user == null) {
            reply.put("status", 0);
            return reply;
        }
        reply.put("status", 1);
        reply.put("data", store.signIn(user));
        return reply;
    }

    /** The academy's 开展情况 page for the ck's user: who it is and their study points. */
    private Object performance(StubServer.Request r) {
        JSONObject user = store.session(r);
        return "<html><body><h3>开展情况</h3><p>" + (user == null ? SIGNED_OUT : user.getString("psnname") + "（"
                + user.getString("username") + "）学习积分 " + user.getIntValue("study_point")) + "</p></body></html>";
    }

    /** The formal exams of the ck's user with their state: 0 to do, 1 answering, 2 answered, 3 expired. */
    private Object portalExams(StubServer.Request r) {
        JSONObject user = store.session(r);
        JSONObject reply = new JSONObject(true);
        if (user == null) {
            reply.put("status", 0);
            return reply;
        }
        long now = System.currentTimeMillis();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        JSONArray rows = new JSONArray();
        for (Object o : store.list("exams")) {
            JSONObject exam = (JSONObject) o;
            if (exam.getIntValue("type") != 0 || !visible(exam, user)) {
                continue;
            }
            String state = exam.getLongValue("timeof_end") < now ? "3" : "0";
            double score = 0;
            for (Object a : store.list("examStudents")) {
                JSONObject attempt = (JSONObject) a;
                if (attempt.getLongValue("pk_person") == user.getLongValue("pk_person") && attempt.getLongValue("pk_arrange") == exam.getLongValue("pkid")) {
                    state = attempt.getIntValue("exam_status") == 2 ? "2" : "1";
                    score = attempt.getDoubleValue("stu_score");
                }
            }
            JSONObject row = new JSONObject(true);
            row.put("pkid", exam.getLongValue("pkid"));
            row.put("app_status", state);
            row.put("title", exam.getString("arrange_name"));
            row.put("exam_length", exam.getIntValue("exam_duration"));
            row.put("sum_score", exam.getDoubleValue("sum_score"));
            row.put("pass_score", exam.getDoubleValue("pass_score"));
            row.put("score", score);
            row.put("timeof_start", exam.getLongValue("timeof_start"));
            row.put("timeof_end", exam.getLongValue("timeof_end"));
            row.put("start_time", day.format(new Date(exam.getLongValue("timeof_start"))));
            row.put("end_time", day.format(new Date(exam.getLongValue("timeof_end"))));
            row.put("sys_time", now);
            rows.add(row);
        }
        reply.put("status", 1);
        reply.put("data", rows);
        return reply;
    }

    /** The portal's entrance page of an exam (pk_arrange): its name, time, total and pass mark. */
    private Object portalEntrance(StubServer.Request r) {
        JSONObject exam = task(r.param("pk_arrange"));
        if (exam == null) {
            return "<html><body>" + NO_TASK + "</body></html>";
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return "<html><head><meta charset=\"utf-8\"></head><body><h3>" + exam.getString("arrange_name")
                + "</h3><p>考试时间：" + day.format(new Date(exam.getLongValue("timeof_start"))) + " 至 "
                + day.format(new Date(exam.getLongValue("timeof_end"))) + "（" + exam.getIntValue("exam_duration")
                + "分钟）</p><p>总分：" + exam.getString("sum_score") + "分，及格：" + exam.getString("pass_score")
                + "分</p></body></html>";
    }

    // ---- closing a hard question ----

    /** Who answered the hard question (pk_wenda), besides its author, once each, with their thumbs-up. */
    private Object hardQuestionPersons(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject question = store.find("wendas", "pkid", r.param("pk_wenda"));
        if (question == null) {
            return StubServer.fail("问题不存在");
        }
        JSONArray persons = new JSONArray();
        for (Object o : store.list("posts")) {
            JSONObject post = (JSONObject) o;
            long author = post.getLongValue("pk_author");
            if ("ecp_wenda".equals(post.getString("object_type")) && post.getLongValue("pk_parent") == question.getLongValue("pkid")
                    && author != question.getLongValue("pk_author") && find(persons, "pk_person", String.valueOf(author)) == null) {
                JSONObject person = new JSONObject(true);
                person.put("pk_person", author);
                person.put("psnname", store.find("users", "pk_person", author).getString("psnname"));
                person.put("is_agree", false);
                person.put("thumbup_count", post.getJSONArray("thumbups") == null ? 0 : post.getJSONArray("thumbups").size());
                persons.add(person);
            }
        }
        return StubServer.ok(persons);
    }

    /** Points given ("__json" = {points:[{pk_object (person), point, pyear, pmonth, ...}]}), kept in pointLog. */
    private Object insertPoints(StubServer.Request r) {
        if (store.session(r) == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        for (Object o : JSON.parseObject(r.param("__json")).getJSONArray("points")) {
            JSONObject given = (JSONObject) o;
            JSONObject entry = new JSONObject(true);
            entry.put("pk_person", given.getLongValue("pk_object"));
            entry.put("point", given.getDoubleValue("point"));
            entry.put("pk_pointitem", given.getIntValue("pk_pointitem"));
            entry.put("time", System.currentTimeMillis());
            store.list("pointLog").add(entry);
        }
        return StubServer.ok(null);
    }

    /** The author ends the hard question (status 4). */
    private Object endHardQuestion(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject question = store.find("wendas", "pkid", r.param("pk_wenda"));
        if (question == null || question.getLongValue("pk_author") != user.getLongValue("pk_person")) {
            return StubServer.fail("只有提问人可以结束问题");
        }
        question.put("status", 4);
        return StubServer.ok(null);
    }

    // ---- registration ----

    /** The arrangements open for registration that have not ended and the user has not registered for. */
    private Object enrollable(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONArray list = new JSONArray();
        for (Object o : store.list("exams")) {
            JSONObject exam = (JSONObject) o;
            if (exam.getBooleanValue("enroll") && visible(exam, user) && exam.getLongValue("timeof_end") > System.currentTimeMillis()
                    && enrollment(user, exam.getLongValue("pkid")) == null) {
                JSONObject item = new JSONObject(true);
                item.put("pkid", exam.getLongValue("pkid"));
                item.put("arrange_name", exam.getString("arrange_name"));
                item.put("timeof_start", exam.getLongValue("timeof_start"));
                item.put("timeof_end", exam.getLongValue("timeof_end"));
                list.add(item);
            }
        }
        return StubServer.ok(list);
    }

    /** Registers the user for pkExamArrange: true, or false when it is not open to them or they already are. */
    private Object enroll(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject exam = store.find("exams", "pkid", r.param("pkExamArrange"));
        if (exam == null || !exam.getBooleanValue("enroll") || !visible(exam, user)
                || exam.getLongValue("timeof_end") <= System.currentTimeMillis()
                || enrollment(user, exam.getLongValue("pkid")) != null) {
            return StubServer.ok(false);
        }
        JSONObject enrollment = new JSONObject(true);
        enrollment.put("pk_person", user.getLongValue("pk_person"));
        enrollment.put("pk_arrange", exam.getLongValue("pkid"));
        enrollment.put("createon", System.currentTimeMillis());
        store.list("examEnrolls").add(enrollment);
        return StubServer.ok(true);
    }

    private JSONObject enrollment(JSONObject user, long arrange) {
        for (Object o : store.list("examEnrolls")) {
            JSONObject e = (JSONObject) o;
            if (e.getLongValue("pk_person") == user.getLongValue("pk_person") && e.getLongValue("pk_arrange") == arrange) {
                return e;
            }
        }
        return null;
    }

    // ---- certificates ----

    /** The holders of certificates whose name, account or certificate title contains text, one row a holding. */
    private Object searchCertificates(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        String text = r.param("text") == null ? "" : r.param("text").trim();
        JSONArray list = new JSONArray();
        for (Object o : store.list("certificateRecords")) {
            JSONObject record = (JSONObject) o;
            JSONObject certificate = store.find("certificates", "pkid", record.get("pk_certificate"));
            JSONObject person = store.find("users", "pk_person", record.get("pk_person"));
            if (certificate == null || person == null || !(person.getString("psnname").contains(text)
                    || person.getString("username").contains(text) || certificate.getString("title").contains(text))) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            row.put("psnname", person.getString("psnname"));
            row.put("username", person.getString("username"));
            row.put("corp_name", unitName(person.getString("domainid")));
            row.put("deptment_name", certificate.getString("title"));
            row.put("state", 1);
            row.put("pass_score", record.getDoubleValue("score"));
            row.put("get_datetime", record.getLongValue("get_datetime"));
            row.put("small_icon_url", certificate.getString("small_icon"));
            row.put("pk_certificate", certificate.getLongValue("pkid"));
            row.put("pk_arrange", certificate.getLongValue("pk_arrange"));
            row.put("pk_person", person.getLongValue("pk_person"));
            list.add(row);
        }
        return StubServer.ok(HomeApi.links(r, list));
    }

    /**
     * Every certificate in two lists (necessary or not); one the user holds carries the pkid of
     * the holding, one they do not hold is grey.
     */
    private Object myCertificates(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONArray necessary = new JSONArray();
        JSONArray other = new JSONArray();
        for (Object o : store.list("certificates")) {
            JSONObject certificate = (JSONObject) o;
            JSONObject held = null;
            for (Object h : store.list("certificateRecords")) {
                JSONObject record = (JSONObject) h;
                if (record.getLongValue("pk_person") == user.getLongValue("pk_person")
                        && record.getLongValue("pk_certificate") == certificate.getLongValue("pkid")) {
                    held = record;
                }
            }
            JSONObject item = new JSONObject(true);
            item.put("pkid", held == null ? certificate.getLongValue("pkid") : held.getLongValue("pkid"));
            item.put("title", certificate.getString("title"));
            item.put("small_icon", certificate.getString("small_icon"));
            item.put("showGray", held == null);
            (certificate.getBooleanValue("necessary") ? necessary : other).add(item);
        }
        JSONObject data = new JSONObject(true);
        data.put("necessary", necessary);
        data.put("notNecessary", other);
        return StubServer.ok(HomeApi.links(r, data));
    }

    /** One of the user's holdings (pkid): the certificate, when and how it was obtained, how long it holds. */
    private Object certificateRecord(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject record = store.find("certificateRecords", "pkid", r.param("pkid"));
        if (record == null || record.getLongValue("pk_person") != user.getLongValue("pk_person")) {
            return StubServer.ok(null);
        }
        JSONObject certificate = store.find("certificates", "pkid", record.get("pk_certificate"));
        JSONObject exam = store.find("exams", "pkid", certificate.get("pk_arrange"));
        JSONObject workshop = store.find("workshops", "pkid", certificate.get("pk_workshop"));
        JSONObject data = new JSONObject(true);
        data.put("title", certificate.getString("title"));
        data.put("big_icon", certificate.getString("big_icon"));
        data.put("get_datetime", record.getLongValue("get_datetime"));
        data.put("pk_arrange", exam == null ? 0 : exam.getLongValue("pkid"));
        data.put("arrange_name", exam == null ? null : exam.getString("arrange_name"));
        data.put("pass_score", record.getDoubleValue("score"));
        data.put("workshop_name", workshop == null ? null : workshop.getString("title"));
        data.put("validity_term", certificate.getIntValue("validity_term"));
        return StubServer.ok(HomeApi.links(r, data));
    }

    private String unitName(String code) {
        for (Object o : store.list("domains")) {
            for (Object c : ((JSONObject) o).getJSONArray("domain_children")) {
                if (((JSONObject) c).getString("code_id").equals(code)) {
                    return ((JSONObject) c).getString("code_name");
                }
            }
        }
        return null;
    }

    // ---- feedback and the wrong-question book ----

    /** Stores the user's feedback (feedbak) on question pkQuestion of paper pkPaper. */
    private Object addFeedback(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject paper = store.find("examPapers", "pkid", r.param("pkPaper"));
        if (paper == null || find(paper.getJSONArray("questions"), "pkid", r.param("pkQuestion")) == null) {
            return StubServer.fail("试题不存在");
        }
        String text = r.param("feedbak");
        if (text == null || text.trim().isEmpty()) {
            return StubServer.fail("请输入反馈内容");
        }
        JSONObject feedback = new JSONObject(true);
        feedback.put("pkid", store.nextId("questionFeedbacks", "pkid"));
        feedback.put("pk_person", user.getLongValue("pk_person"));
        feedback.put("pk_paper", paper.getLongValue("pkid"));
        feedback.put("pk_question", Long.parseLong(r.param("pkQuestion")));
        feedback.put("feedbak", text.trim());
        feedback.put("statusX", 0);
        store.list("questionFeedbacks").add(feedback);
        return StubServer.ok(feedback.getLongValue("pkid"));
    }

    /** The feedback pkPerson gave on the questions of pkPaper, each with its question and key. */
    private Object feedbacks(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject paper = store.find("examPapers", "pkid", r.param("pkPaper"));
        JSONArray list = new JSONArray();
        for (Object o : store.list("questionFeedbacks")) {
            JSONObject feedback = (JSONObject) o;
            if (paper != null && feedback.getLongValue("pk_paper") == paper.getLongValue("pkid")
                    && feedback.getString("pk_person").equals(r.param("pkPerson"))) {
                JSONObject question = find(paper.getJSONArray("questions"), "pkid", feedback.getString("pk_question"));
                JSONObject item = question.clone();
                item.putAll(feedback);
                item.put("true_answer", question.getIntValue("question_type") == 4
                        ? question.getString(question.getBooleanValue("bool_answer") ? "true_title" : "false_title")
                        : question.getString("qc1_answer"));
                list.add(item);
            }
        }
        return StubServer.ok(list);
    }

    /** Puts question pk_question (the paper's question id) of pk_paper in the user's book: 2 added, 1 already there. */
    private Object addWrong(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject paper = store.find("examPapers", "pkid", r.param("pk_paper"));
        if (paper == null || find(paper.getJSONArray("questions"), "pk_paper_question", r.param("pk_question")) == null) {
            return StubServer.fail("试题不存在");
        }
        for (Object o : store.list("questionWrongs")) {
            JSONObject wrong = (JSONObject) o;
            if (wrong.getLongValue("pk_person") == user.getLongValue("pk_person")
                    && wrong.getString("pk_paper").equals(r.param("pk_paper"))
                    && wrong.getString("pk_paper_question").equals(r.param("pk_question"))) {
                return StubServer.ok(1);
            }
        }
        JSONObject wrong = new JSONObject(true);
        wrong.put("pk_question_wrong", store.nextId("questionWrongs", "pk_question_wrong"));
        wrong.put("pk_person", user.getLongValue("pk_person"));
        wrong.put("pk_paper", paper.getLongValue("pkid"));
        wrong.put("pk_paper_question", Long.parseLong(r.param("pk_question")));
        wrong.put("pk_arrange_stu", r.param("pk_arrange_stu") == null ? 0 : Long.parseLong(r.param("pk_arrange_stu")));
        store.list("questionWrongs").add(wrong);
        return StubServer.ok(2);
    }

    /** The user's book: each question with its key and the answer the user gave in that attempt. */
    private Object wrongs(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONArray list = new JSONArray();
        for (Object o : store.list("questionWrongs")) {
            JSONObject wrong = (JSONObject) o;
            if (wrong.getLongValue("pk_person") != user.getLongValue("pk_person")) {
                continue;
            }
            JSONObject paper = store.find("examPapers", "pkid", wrong.get("pk_paper"));
            JSONObject question = find(paper.getJSONArray("questions"), "pk_paper_question", wrong.getString("pk_paper_question"));
            JSONObject item = new JSONObject(true);
            item.put("pk_question_wrong", wrong.getLongValue("pk_question_wrong"));
            item.put("question_type", question.getIntValue("question_type"));
            item.put("question_content", question.getString("question_content"));
            item.put("questionOptions", question.getJSONArray("options"));
            if (question.containsKey("bool_answer")) {
                JSONObject bool = new JSONObject(true);
                bool.put("true_title", question.getString("true_title"));
                bool.put("false_title", question.getString("false_title"));
                bool.put("bool_answer", question.getBooleanValue("bool_answer") ? 1 : 0);
                item.put("questionBool", bool);
            }
            if (question.containsKey("qc1_answer")) {
                JSONObject completion = new JSONObject(true);
                completion.put("answer", question.getString("qc1_answer"));
                item.put("questionCompletion1", completion);
            }
            JSONObject attempt = store.find("examStudents", "pkid", wrong.get("pk_arrange_stu"));
            JSONObject answer = attempt == null ? null : answer(attempt, wrong.getLongValue("pk_paper_question"));
            if (answer != null) {
                JSONObject given = answer.clone();
                given.put("pk_paper", wrong.getLongValue("pk_paper"));
                item.put("stuQuestion", given);
                item.put("stuAnswerChoicedOptionsByStu", answer.getJSONArray("options"));
            }
            list.add(item);
        }
        return StubServer.ok(list);
    }

    private Object deleteWrong(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail(SIGNED_OUT);
        }
        JSONObject wrong = store.find("questionWrongs", "pk_question_wrong", r.param("pkid"));
        if (wrong == null || wrong.getLongValue("pk_person") != user.getLongValue("pk_person")) {
            return StubServer.fail("删除失败");
        }
        store.list("questionWrongs").remove(wrong);
        return StubServer.ok(null);
    }

    // ---- helpers ----

    /** An arrangement (pkid) of any kind: exam, survey or practice, a course's exam, an evaluation, a practice drawn from a bank. */
    private JSONObject task(String pkid) {
        for (String list : new String[] {"exams", "courseExams", "evaluations", "configPractices"}) {
            JSONObject task = store.find(list, "pkid", pkid);
            if (task != null) {
                return task;
            }
        }
        return null;
    }

    private List<JSONObject> attempts(JSONObject user, JSONObject exam) {
        List<JSONObject> attempts = new ArrayList<>();
        for (Object o : store.list("examStudents")) {
            JSONObject attempt = (JSONObject) o;
            if (attempt.getLongValue("pk_person") == user.getLongValue("pk_person")
                    && attempt.getLongValue("pk_arrange") == exam.getLongValue("pkid")) {
                attempts.add(attempt);
            }
        }
        return attempts;
    }

    private JSONObject lastAttempt(JSONObject user, JSONObject exam) {
        List<JSONObject> attempts = attempts(user, exam);
        return attempts.isEmpty() ? null : attempts.get(attempts.size() - 1);
    }

    private JSONArray answers(JSONObject attempt) {
        JSONArray answers = new JSONArray();
        for (Object o : store.list("examAnswers")) {
            if (((JSONObject) o).getLongValue("pk_arrange_stu") == attempt.getLongValue("pkid")) {
                answers.add(o);
            }
        }
        return answers;
    }

    private JSONObject answer(JSONObject attempt, long pkPaperQuestion) {
        for (Object o : answers(attempt)) {
            if (((JSONObject) o).getLongValue("pk_paper_question") == pkPaperQuestion) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static double sumScore(JSONObject paper) {
        double sum = 0;
        for (Object o : paper.getJSONArray("questions")) {
            sum += ((JSONObject) o).getDoubleValue("question_score");
        }
        return sum;
    }

    /** An arrangement of the user's unit (or of every unit when it names none). */
    private static boolean visible(JSONObject exam, JSONObject user) {
        return exam.getString("domainid") == null || exam.getString("domainid").equals(user.getString("domainid"));
    }

    private static JSONObject find(JSONArray list, String key, String value) {
        for (Object o : list) {
            if (value != null && value.equals(((JSONObject) o).getString(key))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static boolean contains(JSONArray list, long value) {
        if (list != null) {
            for (Object o : list) {
                if (((Number) o).longValue() == value) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Adds the server clock ("time") to a reply. */
    private static JSONObject timed(JSONObject reply) {
        reply.getJSONObject("resultBean").put("time", System.currentTimeMillis());
        return reply;
    }
}
