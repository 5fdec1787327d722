package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.AssessesInformationBean;

/**
 * Questions of one assessment, each scored with a slider from 0 to its max_score. The slider
 * starts at my_score; when the finger lifts, the row's question pkid and the new score are
 * reported (and kept in the bean).
 */
public class AccessesInformationAdapter extends ScoreQuestionAdapter {
    private ItemClickListener listener;

    public AccessesInformationAdapter(Context context, List<AssessesInformationBean.DataBean> list, int type) {
        super(context, list, type);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    void onScored(int pkid, int score, int adapterPosition) {
        if (listener != null) {
            listener.onClick(pkid, score);
        }
    }

    public interface ItemClickListener {
        void onClick(int pkid, int mycheckscore);
    }
}
