/*
 * Lists the studio's result entries by title and opens a detail screen with the matching media
 * when one is tapped. The flow mirrors SkillFragment. The host activity's studio id starts a media
 * request; its arrival stores the media and sends the text request with code_id 001; the text
 * reply then builds the title list. A tap cannot come before the media is stored, since titles
 * appear only after both replies.
 */
package net.renvonia.haoyixue.ecp.android.fragment.studio.detail;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.studio.ExpertStudioDetailedActivity;
import net.renvonia.haoyixue.ecp.android.activity.studio.ExpertStudioResultDetailActivity;
import net.renvonia.haoyixue.ecp.android.adapter.SingleTextAdapter;
import net.renvonia.haoyixue.ecp.android.localmodel.ExpertStudioListLocalModel;
import net.renvonia.haoyixue.ecp.android.localmodel.StudioResultMedia;
import net.renvonia.haoyixue.ecp.android.localmodel.StudioResultTextLocalModel;
import net.renvonia.haoyixue.ecp.android.widget.MultiScrollableViewHelper;

public class StudioResultFragment extends Fragment implements MultiScrollableViewHelper.ScrollableContainer,
        ExpertStudioDetailContract.ExpertStudioResultView {
    private ExpertStudioDetailModel resultModel;
    private List<StudioResultMedia> imageList;
    private RecyclerView recyclerView;
    private Map<String, Object> param;
    private Context context;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        context = getActivity();
        // The fragment's whole view is this RecyclerView; its adapter is attached only when the
        // text list arrives.
        recyclerView = new RecyclerView(context);
        recyclerView.setBackgroundColor(context.getResources().getColor(R.color.c1_1));
        return recyclerView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // context holds the host activity from onCreateView, so this cast fails unless the host is
        // ExpertStudioDetailedActivity.
        ExpertStudioListLocalModel model = ((ExpertStudioDetailedActivity) context).getModel();
        if (model != null) {
            loadData(model);
        }
    }

    private void loadData(ExpertStudioListLocalModel model) {
        // Passing this selects the result-view constructor, so the model's synopsis calls would
        // reach no view.
        resultModel = new ExpertStudioDetailModel(context, this);
        param = new HashMap<>();
        param.put("pk_studio", model.getpKid());
        resultModel.loadResultImage(param);
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void showResultText(final List<StudioResultTextLocalModel> resultText) {
        List<String> titles = new ArrayList<>();
        for (StudioResultTextLocalModel textLocalModel : resultText) {
            titles.add(textLocalModel.getTitle());
        }
        SingleTextAdapter adapter = new SingleTextAdapter(titles);
        // The layout manager and adapter are set together here, replacing any earlier list if text
        // arrives again.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new SingleTextAdapter.ItemClickListener() {
            @Override
            public void click(int position) {
                StudioResultTextLocalModel textModel = resultText.get(position);
                ArrayList<StudioResultMedia> medias = filterImage(textModel);
                // Writes the label onto the shared entry object itself, so later taps find it
                // already set.
                textModel.setBenefit("成果展示");
                ExpertStudioResultDetailActivity.startActivity(getActivity(), medias, textModel);
            }
        });
    }

    /**
     * Uses the same matching rule as SkillFragment.filterImage: only media with the entry's pKid,
     * videos first. No match gives an empty list.
     */
    private ArrayList<StudioResultMedia> filterImage(StudioResultTextLocalModel textModel) {
        int pKid = textModel.getpKid();
        ArrayList<StudioResultMedia> medias = new ArrayList<>();
        for (StudioResultMedia model : imageList) {
            if (model.getpKid() != pKid) {
                continue;
            }
            if (!model.isVideo()) {
                medias.add(model);
            } else {
                medias.add(0, model);
            }
        }
        return medias;
    }

    @Override
    public void showResultImage(List<StudioResultMedia> model) {
        imageList = model;
        // Added to the map that already holds pk_studio, so the text request carries both.
        param.put("code_id", "001");
        resultModel.loadResultText(param);
    }
}
