/*
 * Hosts a question list screen. onCreate reads the "action" and "title" intent extras, shows the
 * title and wires the back button to finish. It then adds one QuestionFragment into R.id.content.
 * The fragment's first constructor argument is 2 when action equals "PROBSO" and 0 otherwise,
 * followed by an empty string and the action itself. Finally it reports the visit through
 * requestMemoryToServer.
 */
package net.renvonia.haoyixue.ecp.android.activity.wenda;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.fragment.expert.QuestionFragment;

public class QuestionAnswerActivity extends BaseActivity implements View.OnClickListener {

    String action;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A list the system restored is removed now, before its view is made; a new one is added
        // below.
        removeRestoredPages();
        setContentView(R.layout.activity_question_answer);
        View btnBack = findViewById(R.id.btnBack);
        TextView title = (TextView) findViewById(R.id.title);

        // The caller must supply an "action" extra, because equals is called on it below and a
        // null value would throw NullPointerException.
        action = getIntent().getStringExtra("action");
        title.setText(getIntent().getStringExtra("title"));
        btnBack.setOnClickListener(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        QuestionFragment questionFragment;
        if (action.equals("PROBSO")) {
            questionFragment = new QuestionFragment(QuestionFragment.PRO_ANSWER, "", action);
        } else {
            questionFragment = new QuestionFragment(QuestionFragment.HOME_QUESTION, "", action);
        }
        transaction.add(R.id.content, questionFragment);
        transaction.commit();
        requestMemoryToServer(0, "", "技能交流", "05");
    }

    /**
     * btnBack is the only view given this listener, so any click here closes the activity.
     */
    @Override
    public void onClick(View view) {
        finish();
    }
}
