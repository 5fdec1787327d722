/*
 * Shows one evaluation item from an EvaluateBean.DataBean: the index and content as the title, the
 * average grade on one rating bar and as text rounded to two decimals, and the user's own grade on
 * a second bar. A nonzero stored grade is shown and disables the second bar. A zero grade leaves
 * that bar enabled at 0 so the user can rate. Each rating change is truncated to an int, shown as
 * text and reported to the MoreClickListener together with the item's pkid.
 */
package net.renvonia.haoyixue.ecp.android.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdezo.niceratingbar.NiceRatingBar;
import com.valdezo.niceratingbar.OnRatingChangedListener;
import com.valdezo.niceratingbar.RatingStatus;

import java.math.BigDecimal;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.EvaluateBean;
import net.renvonia.haoyixue.ecp.android.utils.DoubleTrans;

/**
 * 评价封装类
 *
 */
public final class EvaluateModuleLayout extends LinearLayout implements View.OnClickListener {
    private TextView title;
    private TextView tv_grade;
    private TextView tv_avg_grade;
    private String action;
    private Context context;
    private NiceRatingBar niceRatingBar;
    private EvaluateBean.DataBean bean;
    private MoreClickListener listener;

    private NiceRatingBar myniceRatingBar;
    /**
     * Holds the last rating from the user's bar as a truncated int; it stays 0 until the user
     * changes the rating.
     */
    private int myevaluate = 0;

    public EvaluateModuleLayout(Context context, EvaluateBean.DataBean bean) {
        this(context, null, bean);
    }

    public EvaluateModuleLayout(Context context, @Nullable AttributeSet attrs, EvaluateBean.DataBean bean) {
        this(context, attrs, -1, bean);
    }

    public EvaluateModuleLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, EvaluateBean.DataBean bean) {

        super(context, attrs, defStyleAttr);
        this.context = context;
        this.bean = bean;
        init();
    }

    public void setMoreClickListener(MoreClickListener listener) {
        this.listener = listener;
    }


    private void init() {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_evaluate_body, this,
                true);
        title = (TextView) view.findViewById(R.id.tv_content);
        tv_grade = (TextView) view.findViewById(R.id.tv_grade);
        tv_avg_grade = (TextView) view.findViewById(R.id.tv_avg_grade);
        niceRatingBar = (NiceRatingBar) view.findViewById(R.id.layout_evaluate);
        myniceRatingBar = (NiceRatingBar) view.findViewById(R.id.layout_myevaluate);
        title.setText(bean.getIndex() + ":" + bean.getContent());
        tv_avg_grade.setText(Doubletranses(bean.getAvg_grade()) + "分");
        niceRatingBar.setRating(bean.getAvg_grade());


        // A grade of 0 is treated as not rated yet, which keeps the user's bar editable.
        if (bean.getGrade() != 0) {
            myniceRatingBar.setRatingStatus(RatingStatus.Disable);
            myniceRatingBar.setRating(bean.getGrade());
            tv_grade.setText(Doubletransesk(bean.getGrade()) + "分");
        } else {
            myniceRatingBar.setRatingStatus(RatingStatus.Enable);
            myniceRatingBar.setRating(0);
            tv_grade.setText("0分");
        }
        tv_grade.setOnClickListener(this);
        myniceRatingBar.setOnRatingChangedListener(new OnRatingChangedListener() {
            @Override
            public void onRatingChanged(float rating) {
                // The cast truncates, so a rating of 3.5 becomes 3. The listener must be set
                // before the user rates.
                myevaluate = (int) rating;
                tv_grade.setText(myevaluate + "分");
                listener.moreClickEvent(bean.getPkid(), myevaluate);
            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_grade:
                break;
            default:
                break;
        }
    }

    private String Doubletranses(float f1) {
        double f = f1;
        // The float is widened to a double and converted exactly, then rounded HALF_UP to two
        // places; for example, 4.375f becomes 4.38. DoubleTrans.doubleTrans then formats the
        // result.
        BigDecimal bg = new BigDecimal(f);
        double f2 = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return DoubleTrans.doubleTrans(f2);
    }

    private String Doubletransesk(float f1) {
        double f = f1;
        BigDecimal bg = new BigDecimal(f);
        // A scale of 0 rounds to a whole number, so 3.5 becomes 4.0 and 2.4 becomes 2.0 before
        // formatting.
        double f2 = bg.setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
        return DoubleTrans.doubleTrans(f2);
    }

    public interface MoreClickListener {
        void moreClickEvent(int pkid, int grade);
    }

}
