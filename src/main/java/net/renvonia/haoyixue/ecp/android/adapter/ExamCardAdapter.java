/*
 * Feeds a grid of numbered answer-card cells from the question list and the activity passed to the
 * constructor. getCount and getItem read that list, and getView reuses a recycled cell when the
 * grid offers one. getView then numbers the cell from its position and picks the circle drawable
 * from the question's finished and correct flags and the activity's practice mode.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.examination.ExaminationCardActivity;
import net.renvonia.haoyixue.ecp.android.netmodel.ExamPaper;

/**
 * Answer card of a paper for a grid view: one numbered circle per question. Unanswered questions
 * are gray; answered ones are green, except in practice (ifpractic) where a wrong answer is red.
 */
public class ExamCardAdapter extends BaseAdapter {
    private List<ExamPaper.Question> questions;
    private ExaminationCardActivity activity;

    public ExamCardAdapter(List<ExamPaper.Question> questions, ExaminationCardActivity activity) {
        this.questions = questions;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty so the grid draws nothing; getItem and getView still expect
        // a non-null list.
        return questions == null ? 0 : questions.size();
    }

    @Override
    public Object getItem(int position) {
        return questions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so an id stays tied to a question only while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView index;
        // Inflates only when the grid passes no recycled cell; a reused cell keeps its old
        // background until setBackgroundResource below replaces it.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_adapter_exam_card, parent, false);
        }
        // The lookup runs on every call because no holder is stored on the view.
        index = (TextView) convertView.findViewById(R.id.tv_index);
        ExamPaper.Question question = questions.get(position);
        // Cells count from 1: position 0 shows "1".
        index.setText(String.valueOf(position + 1));
        int background;
        // The order matters: an unfinished question is gray even in practice, so red shows only
        // for a finished wrong answer while ifpractic() is true; outside practice a finished wrong
        // answer stays green.
        if (!question.isFinished()) {
            background = R.drawable.shape_circle_corner_gray;
        } else if (activity.ifpractic() && !question.isIfcorrect()) {
            background = R.drawable.shape_circle_corner_red;
        } else {
            background = R.drawable.shape_circle_corner_green_dark;
        }
        index.setBackgroundResource(background);
        return convertView;
    }
}
