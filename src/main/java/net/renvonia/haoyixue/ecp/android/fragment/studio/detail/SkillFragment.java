/*
 * Shows the studio's skill entries as a list of titles and opens a detail screen for the one
 * tapped. Loading is chained: once the host activity supplies the studio, the media list is
 * fetched first, and only its arrival triggers the text request, because tapping a title filters
 * that stored media by the entry's id. The request parameter map is shared between the two steps
 * and gains a code_id entry before the second call.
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

/**
 * 工作室技巧绝活
 */
public class SkillFragment extends Fragment implements MultiScrollableViewHelper.ScrollableContainer,
        ExpertStudioDetailContract.ExpertStudioResultView {
    private ExpertStudioDetailModel resultModel;
    private List<StudioResultMedia> imageList;
    private RecyclerView recyclerView;
    private Context context;
    private Map<String, Object> param;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        context = getActivity();
        recyclerView = new RecyclerView(context);
        recyclerView.setBackgroundColor(context.getResources().getColor(R.color.c1_1));
        return recyclerView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be ExpertStudioDetailedActivity or this cast throws. With no studio model
        // nothing is loaded and the view stays empty.
        ExpertStudioListLocalModel model = ((ExpertStudioDetailedActivity) context).getModel();
        if (model != null) {
            loadData(model);
        }
    }

    private void loadData(ExpertStudioListLocalModel model) {
        resultModel = new ExpertStudioDetailModel(context, this);
        // Kept in a field because showResultImage reuses the same map, adding code_id to the
        // pk_studio entry.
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
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new SingleTextAdapter.ItemClickListener() {
            @Override
            public void click(int position) {
                // position indexes resultText directly, which holds because titles was built from
                // it in the same order.
                StudioResultTextLocalModel textModel = resultText.get(position);
                ArrayList<StudioResultMedia> medias = filterImage(textModel);
                textModel.setBenefit("技巧绝活");
                ExpertStudioResultDetailActivity.startActivity(getActivity(), medias, textModel);
            }
        });
    }

    /**
     * Keeps the media whose pKid equals the entry's pKid and moves videos to the front. For
     * example, media [image A id 5, video V id 5, image B id 7] and entry id 5 give [V, A].
     * Several videos end up in reverse of their input order, since each is inserted at index 0.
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
        // StudioResultFragment sends the same request with 001 instead of 003. The text list is
        // asked for only after the media list is stored.
        param.put("code_id", "003");
        resultModel.loadResultText(param);
    }
}
