package net.renvonia.haoyixue.ecp.android.fragment.requiredcourse;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.activity.requiredcourse.detail.RequiredCourseDetailedActivity;
import net.renvonia.haoyixue.ecp.android.adapter.EveryoneSpeakAdapter;
import net.renvonia.haoyixue.ecp.android.bean.CompulsoryCourse;
import net.renvonia.haoyixue.ecp.android.widget.MultiScrollableViewHelper;

/**
 * 体会大家讲 tab of a required course: the user's own comment (write / edit while the course runs)
 * above everyone's posts, from the course held by the host activity.
 */
@SuppressLint("ValidFragment")
public class EveryoneSpeaksFragment extends Fragment implements MultiScrollableViewHelper.ScrollableContainer {

    private RequiredCourseDetailedActivity activity;
    private RecyclerView recyclerView;

    public EveryoneSpeaksFragment() {
    }

    public EveryoneSpeaksFragment(RequiredCourseDetailedActivity activity) {
        this.activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        return recyclerView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (RequiredCourseDetailedActivity) getActivity();
        CompulsoryCourse course = activity.getCourse();
        // The course has ended once its end time (epoch milliseconds) has passed; then the user's
        // comment can no longer be written or edited.
        boolean courseEnded = course.getCourse().getEndTime() < System.currentTimeMillis();
        List<CompulsoryCourse.PostsBean> posts = course.getPosts();
        if (posts == null) {
            posts = new ArrayList<>();
        }
        // The adapter's context must be the RequiredCourseDetailedActivity (it shows the mask and
        // reads the course id through it).
        recyclerView.setAdapter(new EveryoneSpeakAdapter(activity, course.getCourse().getPkid(), courseEnded,
                posts, course.getMyComment()));
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }
}
