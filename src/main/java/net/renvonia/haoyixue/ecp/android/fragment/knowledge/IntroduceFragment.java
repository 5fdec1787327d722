/*
 * Shows a course's introduction text, learning path and up to three lecturer names, and opens an
 * expert page when a name is tapped. The data arrives through the constructor and is applied in
 * onActivityCreated, after onCreateView has inflated and bound the views. The inflated view is
 * cached across view rebuilds, so onDestroyView detaches it from its parent to let the next
 * onCreateView return it to a new container.
 */
package net.renvonia.haoyixue.ecp.android.fragment.knowledge;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.expert.ExpertPersonalActivity;
import net.renvonia.haoyixue.ecp.android.bean.ExpertModelBean;
import net.renvonia.haoyixue.ecp.android.netmodel.ExpertModel;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;
import net.renvonia.haoyixue.ecp.android.widget.MultiScrollableViewHelper;

/**
 * Lint is silenced because the class declares a constructor with arguments, which the system does
 * not use when it recreates a fragment.
 */
@SuppressLint("ValidFragment")
public class IntroduceFragment extends Fragment implements MultiScrollableViewHelper
        .ScrollableContainer {

    private TextView introduce;
    private TextView author;
    private TextView author2;
    private TextView author3;
    private TextView authorMark;
    private ScrollView scrollView;
    private TextView path;

    private String mIntro;
    private String mAuthor;
    private String mPath;
    /**
     * Lecturers in display order: indexes 0 to 2 map to author, author2 and author3.
     */
    private List<ExpertModelBean> modellist;

    private View view;

    /**
     * For the system's restore only: KnowledgeDetailedActivity removes restored pages and builds
     * them anew.
     */
    public IntroduceFragment() {
    }

    /**
     * A null path becomes a fixed placeholder text. Otherwise the entries go to
     * StringUtil.connectString with a newline separator.
     */
    public IntroduceFragment(List<ExpertModelBean> modellist, List<String> path, String
            intro) {
        this.modellist = modellist;

        this.mIntro = intro;

        if (path != null) {
            this.mPath = StringUtil.connectString(path, "\n");
        } else {
            this.mPath = "暂无路径";
        }

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        // Views are inflated and bound only once, and later calls reuse them.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_knowledge_introduce, container, false);
            introduce = (TextView) view.findViewById(R.id.introduce);
            author = (TextView) view.findViewById(R.id.author);
            author2 = (TextView) view.findViewById(R.id.author2);
            author3 = (TextView) view.findViewById(R.id.author3);
            authorMark = (TextView) view.findViewById(R.id.author_mark);
            path = (TextView) view.findViewById(R.id.path);
            scrollView = (ScrollView) view.findViewById(R.id.scroll_view);


        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Texts are reapplied from the fields each time the activity is created, so a rebuilt view
        // shows the same data.
        path.setText(mPath);
        introduce.setText(mIntro);
        initAuthor();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Android will not add a view that already has a parent to another container, so the
        // cached view is removed here. Without this, adding the view returned by the next
        // onCreateView would throw IllegalStateException.
        ViewParent parent = null;
        if (view != null) {
            parent = view.getParent();
        }
        if (parent != null) {
            ((ViewGroup) parent).removeView(view);
        }

    }

    @Override
    public View getScrollableView() {
        return scrollView;
    }

    /**
     * Chooses by list size: one to three names are filled, and the second and third labels are
     * made visible as needed. It also attaches tap handlers that open ExpertPersonalActivity for
     * the matching entry. A null or empty list only puts a placeholder on the first label and
     * attaches no handlers. Lists longer than three set no names.
     */
    private void initAuthor() {
        if (modellist != null && modellist.size() != 0) {
            if (modellist.size() == 1 && modellist.get(0) != null) {
                author.setText(modellist.get(0).getPname());
            } else if (modellist.size() == 2) {
                author.setText(modellist.get(0).getPname());
                author2.setVisibility(View.VISIBLE);
                author2.setText(modellist.get(1).getPname());
            } else if (modellist.size() == 3) {
                author.setText(modellist.get(0).getPname());
                author2.setVisibility(View.VISIBLE);
                author2.setText(modellist.get(1).getPname());
                author3.setVisibility(View.VISIBLE);
                author3.setText(modellist.get(2).getPname());
            }
            author.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ExpertModelBean expertModelBean = modellist.get(0);
                    if (expertModelBean == null) {
                        return;
                    }
                    // The expert is passed as an ExpertModel extra under "expert_info", built from
                    // the name, three empty strings, pk_expert turned into text, and pkid.
                    ExpertModel expertModel = new ExpertModel(expertModelBean.getPname(), "", "", "",
                            expertModelBean.getPk_expert() + "", expertModelBean.getPkid());
                    Intent intent = new Intent(getActivity(), ExpertPersonalActivity.class);
                    intent.putExtra("expert_info", expertModel);
                    startActivity(intent);
                }
            });

            author2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ExpertModelBean expertModelBean = modellist.get(1);
                    ExpertModel expertModel = new ExpertModel(expertModelBean.getPname(), "", "", "",
                            expertModelBean.getPk_expert() + "", expertModelBean.getPkid());
                    Intent intent = new Intent(getActivity(), ExpertPersonalActivity.class);
                    intent.putExtra("expert_info", expertModel);
                    startActivity(intent);
                }
            });

            author3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ExpertModelBean expertModelBean = modellist.get(2);
                    ExpertModel expertModel = new ExpertModel(expertModelBean.getPname(), "", "", "",
                            expertModelBean.getPk_expert() + "", expertModelBean.getPkid());
                    Intent intent = new Intent(getActivity(), ExpertPersonalActivity.class);
                    intent.putExtra("expert_info", expertModel);
                    startActivity(intent);
                }
            });
        } else {
            author.setText("暂无讲师");
        }
    }


}
