/*
 * Lists each examinee's name next to an editable score field and keeps the typed scores by adapter
 * position in a SparseArray, so a recycled row shows the right value when it is bound again. Every
 * text change saves the raw text and also reports a score for that position to the context, which
 * must implement SaveEditListener; an empty field is reported as "0".
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.QuestionPersonBean;

/*类用于存放当前考试中考试人员的信息，及考试成绩*/
public class EndQuestionAdapter extends RecyclerView.Adapter<EndQuestionAdapter.ViewHolder> {


    Context context;
    /**
     * With the single-argument constructor this remains null.
     */
    List<QuestionPersonBean.DataBean> list;
    /**
     * Keyed by adapter position. A cleared field is stored as "" and not as "0".
     */
    private final SparseArray<String> scores = new SparseArray<>();

    public EndQuestionAdapter(Context context) {
        this.context = context;
    }

    public EndQuestionAdapter(Context context, List<QuestionPersonBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_setscore, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        QuestionPersonBean.DataBean dataBean = list.get(position);
        holder.tvNames.setText(dataBean.getPsnname());
        holder.edScore.addTextChangedListener(new TextSwitcher(holder));
        // The tag must be set before setText below, because the watcher reads the position from
        // the tag when that restored text fires afterTextChanged.
        holder.edScore.setTag(position);
        // Restoring the score kept for this position (or "0") also reports it for this position.
        holder.edScore.setText(scores.get(position, "0"));
        // Puts the cursor after the restored digits.
        holder.edScore.setSelection(holder.edScore.getText().length());
        holder.edScore.setInputType(InputType.TYPE_CLASS_PHONE);
        // Only the digits 0 to 9 can be typed.
        holder.edScore.setKeyListener(DigitsKeyListener.getInstance("1234567890"));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_names)
        TextView tvNames;
        @BindView(R.id.ed_score)
        EditText edScore;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

    /**
     * A TextWatcher that reads the row position from the holder's EditText tag when text changes,
     * not at construction, so it follows the position set by the latest bind.
     */
    class TextSwitcher implements TextWatcher {
        private ViewHolder mHolder;

        public TextSwitcher(ViewHolder holder) {
            this.mHolder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Throws ClassCastException if the context does not implement SaveEditListener.
            SaveEditListener saveEditListener = (SaveEditListener) (context);
            // Example: clearing the field stores "" here while "0" is reported below, so a later
            // rebind finds the stored "" and shows an empty field instead of the "0" default.
            scores.put(Integer.parseInt(mHolder.edScore.getTag().toString()), s == null ? "" : s.toString());
            if (s != null && !s.toString().equals("")) {

                saveEditListener.SaveEdit(Integer.parseInt(mHolder.edScore.getTag().toString()), s.toString() + "");
            } else {

                saveEditListener.SaveEdit(Integer.parseInt(mHolder.edScore.getTag().toString()), "0");
            }
        }
    }

    /**
     * Implemented by the hosting context; it receives the row position and the score text, never
     * an empty string.
     */
    public interface SaveEditListener {
        void SaveEdit(int position, String editText);
    }
}
