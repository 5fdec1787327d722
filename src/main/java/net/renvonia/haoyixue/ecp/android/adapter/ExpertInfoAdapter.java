/*
 * Shows expert records as rows with a round avatar, a name, a company and either a career type or
 * total class hours. The choice between those two is fixed by the expertlist value given at
 * construction. Row taps are wired only while setCanClickChild(true) is in force at bind time.
 * They pass the row's person, wrapped in an ExpertModel, to the listener from
 * setOnItemClickListener.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.localmodel.Teacher;
import net.renvonia.haoyixue.ecp.android.netmodel.ExpertModel;
import net.renvonia.haoyixue.ecp.android.utils.DoubleTrans;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;
import net.renvonia.haoyixue.ecp.android.widget.CircularImageView;

public class ExpertInfoAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Teacher.TeacherInfo.RecordListBean> list;
    private ItemClickListener listener;
    /**
     * 0 shows the career type in the third line. Any other value shows "总课时:" with the person's
     * sum of class hours through DoubleTrans.
     */
    private int expertlist = 0;
    /**
     * False until setCanClickChild is called, so by default rows get no click listener.
     */
    private boolean isCanClickChild;

    public ExpertInfoAdapter(Context context, List<Teacher.TeacherInfo.RecordListBean> list) {
        // Keeps the application context, so the adapter holds no reference to an Activity passed
        // in.
        this.context = context.getApplicationContext();
        this.list = list;
    }

    public ExpertInfoAdapter(Context context, List<Teacher.TeacherInfo.RecordListBean> list, int expertlist) {
        this.context = context.getApplicationContext();
        this.list = list;
        this.expertlist = expertlist;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Swaps the list without notifying, so rows change only after the caller calls a notify
     * method.
     */
    public void setList(List<Teacher.TeacherInfo.RecordListBean> list) {
        this.list = list;
    }

    public void setCanClickChild(boolean canClickChild) {
        isCanClickChild = canClickChild;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_expert_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A null entry skips all binding and leaves the row's views as they were.
        if (list.get(position) != null) {
            final Teacher.TeacherInfo.RecordListBean.Person person = list.get(position).getPerson();
            ImageLoaderUtils.loadCircleImageIntoCircle(context, person.getHead_img_url(), R.mipmap.avartar_male, viewHolder.imageView);
            String name = StringUtil.getString(person.getPsnname());
            viewHolder.name.setText(name);
            String sexSkill = StringUtil.getString(person.getCorp_name());
            viewHolder.sexSkill.setTextColor(context.getResources().getColor(R.color.c3_2));
            viewHolder.sexSkill.setText(sexSkill);
            if (expertlist == 0) {
                String career_type = StringUtil.getString(person.getCareer_type());
                viewHolder.goodAt.setTextColor(context.getResources().getColor(R.color.c3_2));
                viewHolder.goodAt.setText(career_type);
            } else {
                viewHolder.goodAt.setText("总课时:" + DoubleTrans.doubleTrans(person.getSum_class_hour()));
            }
            // The flag is read at bind time, so changing it affects only rows bound afterwards.
            if (isCanClickChild) {
                viewHolder.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            // The listener null check runs at tap time, so a listener set after
                            // binding still receives taps.
                            listener.click(new ExpertModel(person));
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Views are found once per inflated item_expert_info row; layout is the click target.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public CircularImageView imageView;
        public TextView name;
        public TextView sexSkill;
        public TextView goodAt;
        public View line;
        public View layout;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.person_image);
            name = itemView.findViewById(R.id.name);
            sexSkill = itemView.findViewById(R.id.sex_skill);
            goodAt = itemView.findViewById(R.id.good_at);
            line = itemView.findViewById(R.id.line);
            layout = itemView.findViewById(R.id.layout);
        }
    }

    public interface ItemClickListener {
        void click(ExpertModel expert);
    }

}
