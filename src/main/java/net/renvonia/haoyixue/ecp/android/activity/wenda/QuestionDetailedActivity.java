/*
 * Shows one question with its media, like state and answers, and lets the user answer, like,
 * comment on, edit, delete or end it. onCreate reads the intent extras, binds views with
 * ButterKnife and registers with EventBus, then asks a QuestionDetailedPresenter to load the
 * question. The presenter reports back through showLoading, showContent, showError and the
 * ...Success callbacks. Work done in other screens (answer, edit, end) returns through
 * onActivityResult and triggers a REFRESH load. Successful changes post "question_list_change" on
 * the EventBus. The last loaded model is kept in questionModel, and like results update it in
 * place.
 */
package net.renvonia.haoyixue.ecp.android.activity.wenda;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.activity.endquestion.EndQuestionActivity;
import net.renvonia.haoyixue.ecp.android.activity.wenda.edit.EditQuestionActivity;
import net.renvonia.haoyixue.ecp.android.activity.wenda.post.AnswerActivity;
import net.renvonia.haoyixue.ecp.android.adapter.AnswerDetailedAdapter;
import net.renvonia.haoyixue.ecp.android.adapter.NineGridMediaAdapter;
import net.renvonia.haoyixue.ecp.android.bean.Media;
import net.renvonia.haoyixue.ecp.android.fragment.expert.QuestionFragment;
import net.renvonia.haoyixue.ecp.android.helper.edittext.LimitMaxTextLengthWatcher;
import net.renvonia.haoyixue.ecp.android.localmodel.WenDaDetailed;
import net.renvonia.haoyixue.ecp.android.manager.NoAllowScrollRecycleManager;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.NetworkUtil;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.widget.BaseGridView;
import net.renvonia.haoyixue.ecp.android.widget.CircularImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionDetailedActivity extends BaseActivity implements QuestionDetailedContract.View, AnswerDetailedAdapter.CommentClickListener, AnswerDetailedAdapter.IsLikeListener, AnswerDetailedAdapter.DeleteListener {

    /**
     * Load modes passed to presenter.loadData: NORMAL for the first load and for a retry from the
     * error view, REFRESH after any change.
     */
    public static final int NORMAL = 0;
    public static final int REFRESH = 1;
    @BindView(R.id.to_answer)
    TextView toAnswer;
    @BindView(R.id.question_title)
    TextView questionTitle;
    @BindView(R.id.question_image)
    CircularImageView questionImage;
    @BindView(R.id.question_description)
    TextView questionDescription;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.edit)
    TextView edit;
    private Unbinder unbinder;
    /**
     * Question key from the "questionPKid" extra, with -1 when it is absent. It is compared with
     * the loaded model's pkid, sent as pk_postparent and like pkid, and passed to
     * EndQuestionActivity.
     */
    private long questionpkid = 0;
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.is_thumbs_up)
    ImageView isThumbsUp;
    @BindView(R.id.coutn_thumbs)
    TextView likeCount;
    @BindView(R.id.question_content)
    TextView questionContent;
    @BindView(R.id.image_grid)
    BaseGridView gridView;
    @BindView(R.id.question_list)
    RecyclerView recyclerView;
    @BindView(R.id.content_normal)
    NestedScrollView normalView;
    @BindView(R.id.content_error)
    TextView errorView;
    @BindView(R.id.useforislike)
    LinearLayout isLikeLayout;
    private Context context;
    private QuestionDetailedPresenter presenter;
    private WenDaDetailed questionModel;
    private AnswerDetailedAdapter adapter;
    /**
     * When the viewer is the author, the value "hard_question" decides whether the end button can
     * appear.
     */
    private String object_type;
    /**
     * When this is 2, the to-answer and delete buttons depend on whether the question status is 4.
     */
    private int type;
    private int state;
    /**
     * Forwarded unchanged as the "score" extra to EndQuestionActivity.
     */
    private double score;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_detailed);
        // Reads the extras before binding. finish() does not return from onCreate, so with a -1
        // pkid the binding and the load below still run.
        checkQuestionPkid();
        context = this;
        unbinder = ButterKnife.bind(this);
        // onDestroy unregisters, so this registration lasts for the activity's lifetime.
        EventBus.getDefault().register(this);
        initData(NORMAL);
    }

    private void checkQuestionPkid() {
        questionpkid = getIntent().getLongExtra("questionPKid", -1);
        object_type = getIntent().getStringExtra("object_type");
        type = getIntent().getIntExtra("type", 0);
        state = getIntent().getIntExtra("state", 0);
        score = getIntent().getDoubleExtra("score", 0);
        if (questionpkid == -1) {
            ToastUtil.showMessage("pkid传入错误,intent传值为-1");
            finish();
        }
    }

    private void initData(int type) {
        // A new presenter is built on every load, including each refresh, and onDestroy detaches
        // only the one held last.
        presenter = new QuestionDetailedPresenter(this);
        presenter.loadData(questionpkid, type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 100 (answer) and 101 (edit) reload and notify list screens only on RESULT_OK.
        // Request 666 (end question) reloads whatever the result code is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                initData(REFRESH);
                EventBus.getDefault().post("question_list_change");
            }
            if (requestCode == 101) {
                initData(REFRESH);
                EventBus.getDefault().post("question_list_change");
            }
        }
        if (requestCode == 666){
            initData(REFRESH);
        }
    }

    @Override
    public void showLoadComplete() {
        hideMask();
    }

    @Override
    public void showLoading() {
        showMask();
    }


    @Override
    public void showErrorToast(Throwable throwable) {
        ToastUtil.showMessage(throwable.getMessage());
    }

    @Override
    public void showContent(WenDaDetailed model) {
        // Switches from the error view back to the content view, which matters when a retry from
        // content_error succeeds.
        normalView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        showAskDetailed(model);
        showAnswerDetailed(model.getAnswerDetailedBean());

    }

    /**
     * The first call builds the adapter, layout manager and listeners. Later calls reuse the
     * adapter and swap its list, so listeners are registered only once.
     */
    private void showAnswerDetailed(List<WenDaDetailed.AnswerDetailed> answerDetailedBean) {
        if (adapter == null) {
            adapter = new AnswerDetailedAdapter(this, answerDetailedBean);
            recyclerView.setLayoutManager(new NoAllowScrollRecycleManager(context));
            recyclerView.setAdapter(adapter);
            adapter.setCommentClickListener(this);
            adapter.setIsLikeListener(this);
            adapter.setDeleteListener(this);
            //取消动画
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        } else {
            adapter.setAnswerDetailed(answerDetailedBean);
            adapter.notifyDataSetChanged();
        }

    }

    private void showAskDetailed(final WenDaDetailed model) {
        // The visit is reported and questionModel is stored before the pkid check, so both happen
        // even when the ids differ.
        requestMemoryToServer(model.getPkid(), "", model.getTitle(), "0501");
        this.questionModel = model;
        // On a mismatch the question views keep their earlier contents, while the answer list is
        // still refreshed by showContent.
        if (model.getPkid() != questionpkid) {
            ToastUtil.showMessage("同一问题pikid不一样!");
            return;
        }
        questionTitle.setText(model.getTitle());
        ImageLoaderUtils.loadCircleImageIntoCircle(this, model.getAskPersonImageUrl(), R.mipmap.avartar_male, questionImage);
        questionDescription.setText(model.getAskPersonDescription());
        // The filled icon means the current user has liked the question and the outline means not.
        // The same choice is repeated in wendaThumbsupSuccess.
        isThumbsUp.setImageResource(model.isAskLike() ? R.mipmap.thumbup : R.mipmap.thumbup_outline);
        likeCount.setText(String.valueOf(model.getAskCountLike()));
        questionContent.setText(model.getContent());
        checkNeedShowEditAndDelete(model);
        setListenerOfQuestionThumbs();
        showPhotoAndVideo(model);
    }

    /**
     * The listener is set again on every content load. A like request is sent only when the
     * network is available.
     */
    private void setListenerOfQuestionThumbs() {
        isLikeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtil.isNetworkAvailable(context)) {
                    wendaThumbsup();
                } else {
                    ToastUtil.showNetworkError();
                }
            }
        });
    }

    private void showPhotoAndVideo(WenDaDetailed model) {
        List<Media> media = model.getMedia();
        // getMedia must not return null. An empty list hides the grid, and otherwise a new
        // NineGridMediaAdapter is installed each load.
        if (media.size() == 0) {
            gridView.setVisibility(View.GONE);
        } else {
            gridView.setVisibility(View.VISIBLE);
            NineGridMediaAdapter nineGridImageAdapter = new NineGridMediaAdapter(this, media);
            gridView.setAdapter(nineGridImageAdapter);
        }
    }

    /**
     * With type PRO_ANSWER, to-answer shows unless the status is 4; other types leave it as the
     * layout sets it. Only the author (pkAuthor equal to the stored person pkid) sees edit and
     * delete, except that delete is hidden for type PRO_ANSWER at status 4. End shows only for the
     * author on a "hard_question" not at status 4. Example: type PRO_ANSWER, status 4, viewer is
     * the author, gives to-answer and delete hidden, edit shown and end hidden.
     */
    private void checkNeedShowEditAndDelete(final WenDaDetailed model) {
        if (type == QuestionFragment.PRO_ANSWER) {
            if (model.getStatus() != 4) {
                toAnswer.setVisibility(View.VISIBLE);
            } else {
                toAnswer.setVisibility(View.GONE);
            }
        }
        if (model.getPkAuthor() == SharedPreferencesUtil.getPersonpkid(context)) {
            if (type == QuestionFragment.PRO_ANSWER && model.getStatus() == 4) {
                delete.setVisibility(View.GONE);
            } else {
                delete.setVisibility(View.VISIBLE);
            }
            //编辑问题
            edit.setVisibility(View.VISIBLE);
            // object_type must be set whenever the viewer is the author, since equals is called on
            // it here.
            if (object_type.equals("hard_question")) {
                if (model.getStatus() != 4) {
                    tvEnd.setVisibility(View.VISIBLE);
                } else {
                    tvEnd.setVisibility(View.GONE);
                }
            } else {
                tvEnd.setVisibility(View.GONE);
            }
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The top button confirms the deletion and the bottom button only closes the
                    // dialog.
                    DialogUtil.showTwoVerticalDialog(QuestionDetailedActivity.this, "", "", new DialogUtil.DeleteListener() {
                        @Override
                        public void topButton(Dialog dialog) {
                            dialog.cancel();
                            deleteQuestion(model);
                        }

                        @Override
                        public void bottomButton(Dialog dialog) {
                            dialog.cancel();
                        }
                    });
                }
            });
            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toEditQuestion(model);
                }
            });
        } else {
            delete.setVisibility(View.GONE);
            edit.setVisibility(View.GONE);
            tvEnd.setVisibility(View.GONE);
        }
    }

    private void deleteQuestion(WenDaDetailed model) {
        // The result arrives in deleteWendaSuccess, which notifies list screens and closes this
        // screen.
        presenter.deleteWenda(model.getPkid());
    }

    private void toEditQuestion(WenDaDetailed model) {
        Intent intent = new Intent(context, EditQuestionActivity.class);
        intent.putExtra("question", model);
        // Request code 101 is handled in onActivityResult, which reloads on RESULT_OK.
        startActivityForResult(intent, 101);
    }

    @Override
    public void showError() {
        normalView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Comment tap: if the current user wrote the comment, deletion is offered; otherwise a reply
     * box opens. Ownership is decided by comparing pk_author with the stored person pkid.
     */
    @Override
    public void click(final long pk_author, final long pkidComment, final long pkidPost, String activeName, final int position) {
        if (pk_author == SharedPreferencesUtil.getPersonpkid(context)) {
            showDeleteDialog(pkidComment);
        } else {
            showCommentDialog(pkidComment, pkidPost, activeName, position);
        }
    }

    private void showDeleteDialog(final long pkidComment) {
        DialogUtil.showTwoVerticalDialog(QuestionDetailedActivity.this, "", "", new DialogUtil.DeleteListener() {
            @Override
            public void topButton(Dialog dialog) {
                dialog.cancel();
                presenter.deletePostComment(pkidComment);
            }

            @Override
            public void bottomButton(Dialog dialog) {
                dialog.cancel();
            }
        });

    }


    private void showCommentDialog(final long pkidComment, final long pkidPost, String activeName, final int position) {
        // A bottom-sheet dialog holding a text field, a character counter and a publish button.
        final Dialog dialog = new Dialog(context, R.style.ActionBottomDialogStyle);
        View view = View.inflate(context.getApplicationContext(), R.layout.dialog_edit_qusetion, null);
        TextView charNum = (TextView) view.findViewById(R.id.char_num);
        TextView publish = (TextView) view.findViewById(R.id.publish);
        final EditText editText = (EditText) view.findViewById(R.id.edit);
        // Input is capped at 200 characters, and the running count is shown in charNum.
        editText.addTextChangedListener(new LimitMaxTextLengthWatcher(editText, charNum, 200));
        // A null activeName gives the generic comment hint. Otherwise the hint names the person
        // being replied to.
        editText.setHint(activeName == null ? "我来评一句" : "回复" + activeName);
        dialog.setContentView(view);
        final Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        final WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        dialog.show();
        // Width, height and gravity are written into the window attributes after show() and pushed
        // back with setAttributes, so the dialog spans the full width at the bottom.
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(attributes);

        publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Content is trimmed, so whitespace-only input is rejected with a toast and the
                // dialog stays open.
                String content = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    publishComment(pkidComment, pkidPost, content, dialog, position);
                } else {
                    ToastUtil.showMessage("请输入内容");
                }
            }
        });
    }

    /**
     * pk_post is the answer and pk_postparent is this question. The dialog is handed to the
     * presenter so that publishCommentSuccess can close it after the reload.
     */
    private void publishComment(long pkidComment, final long pkidPost, String content, final Dialog dialog, int position) {
        Map<String, String> param = new HashMap<>();
        param.put("pk_post", String.valueOf(pkidPost));
        param.put("pk_postparent", String.valueOf(questionpkid));
        param.put("content", content);
        // -10000 marks a comment on the answer itself, so pk_comment is omitted. For example,
        // pkidComment 55 adds pk_comment "55" and makes it a reply.
        if (pkidComment != -10000) {
            param.put("pk_comment", String.valueOf(pkidComment));
        }
        presenter.publishComment(param, dialog);
    }


    @Override
    public void click(final long pkidPost, final boolean isLike, final int likeCount, final int position) {
        Map<String, String> param = new HashMap<>();
        param.put("pkid", String.valueOf(pkidPost));
        param.put("is_agree", String.valueOf(isLike));
        presenter.postThumbsup(param, isLike, position);
    }

    /**
     * Sends the opposite of the current like state, so isAskLike true sends is_agree "false". The
     * local flag flips only in wendaThumbsupSuccess. questionModel is set before this listener is
     * attached in showAskDetailed.
     */
    private void wendaThumbsup() {
        WenDaDetailed model = questionModel;
        Map<String, String> param = new HashMap<>();
        param.put("pkid", String.valueOf(questionpkid));
        param.put("is_agree", String.valueOf(!model.isAskLike()));
        presenter.wendaThumbsup(param);
    }

    @Override
    protected void onDestroy() {
        // Releases the bound views, detaches the current presenter and stops EventBus delivery to
        // this activity.
        super.onDestroy();
        unbinder.unbind();
        presenter.detach();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String flag) {
    }

    @Override
    public void click(final long pkidPost) {
        DialogUtil.showTwoVerticalDialog(this, "", "", new DialogUtil.DeleteListener() {
            @Override
            public void topButton(Dialog dialog) {
                dialog.dismiss();
                presenter.deletePost(pkidPost);
            }

            @Override
            public void bottomButton(Dialog dialog) {
                dialog.dismiss();
            }
        });

    }

    @Override
    public void deleteWendaSuccess() {
        // The list screens are notified before this screen closes, because the question no longer
        // exists.
        EventBus.getDefault().post("question_list_change");
        finish();
    }

    @Override
    public void deletePostCommentSuccess() {
        // Reloads the whole page rather than removing the comment locally.
        initData(REFRESH);
    }

    @Override
    public void deletePostSuccess() {
        initData(REFRESH);
    }


    @Override
    public void publishCommentSuccess(Dialog dialog) {
        // Reloads first, then closes the comment dialog that was carried through the presenter.
        initData(REFRESH);
        dialog.cancel();
    }

    @Override
    public void postThumbsupSuccess(String count, boolean isLike, int position) {
        // Only the row at position changes. The server's count string is parsed, so "12" becomes
        // 12, and a non-numeric value makes Integer.parseInt throw. The same list object is handed
        // back to the adapter before the single item is redrawn.
        WenDaDetailed.AnswerDetailed bean = questionModel.getAnswerDetailedBean().get(position);
        bean.setAnswerLike(isLike);
        bean.setAnswerCountLike(Integer.parseInt(count));
        adapter.setAnswerDetailed(questionModel.getAnswerDetailedBean());
        adapter.notifyItemChanged(position);
    }

    @Override
    public void wendaThumbsupSuccess(String countLike) {
        // The local flag is flipped only after the server confirms, while the displayed count
        // comes directly from the server's string.
        questionModel.setAskLike(!questionModel.isAskLike());
        isThumbsUp.setImageResource(questionModel.isAskLike() ? R.mipmap.thumbup : R.mipmap.thumbup_outline);
        likeCount.setText(countLike);
    }

    /**
     * to_answer does nothing until a model has loaded. content_error retries with NORMAL. tv_end
     * opens EndQuestionActivity with pk_question and score under request 666.
     */
    @OnClick({R.id.btnBack, R.id.to_answer, R.id.content_error, R.id.tv_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.to_answer:
                if (questionModel != null) {
                    AnswerActivity.startActivityForResult(this, 100, questionModel.getTitle(), questionModel.getPkid(), "wenda");
                }
                break;
            case R.id.content_error:
                initData(NORMAL);
                break;
            case R.id.tv_end:
                Intent it = new Intent(this, EndQuestionActivity.class);
                it.putExtra("pk_question", questionpkid);
                it.putExtra("score",score);
                startActivityForResult(it,666);
                break;
        }
    }
}
