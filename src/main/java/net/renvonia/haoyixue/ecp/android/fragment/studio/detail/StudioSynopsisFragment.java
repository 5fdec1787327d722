/*
 * Shows an expert studio's introduction, team members and honors inside the studio detail screen.
 * onCreateView inflates the layout and hides the member and honor sections. onActivityCreated
 * takes the studio model from the host activity and, when it is present, loadData sends three
 * requests through an ExpertStudioDetailModel that is given this fragment as its view.
 * showSynopsisText, showMember and showHonor fill the page from the results, and a section is
 * shown only when its list is non-empty. getScrollableView exposes the inner ScrollView for the
 * MultiScrollableViewHelper container.
 */
package net.renvonia.haoyixue.ecp.android.fragment.studio.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.studio.ExpertStudioDetailedActivity;
import net.renvonia.haoyixue.ecp.android.activity.studio.ExpertStudioStudentActivity;
import net.renvonia.haoyixue.ecp.android.adapter.StudioMemberAdapter;
import net.renvonia.haoyixue.ecp.android.localmodel.ExpertStudioListLocalModel;
import net.renvonia.haoyixue.ecp.android.localmodel.StudioMemberLocalModel;
import net.renvonia.haoyixue.ecp.android.manager.NoAllowScrollRecycleManager;
import net.renvonia.haoyixue.ecp.android.utils.DensityUtils;
import net.renvonia.haoyixue.ecp.android.utils.Utils;
import net.renvonia.haoyixue.ecp.android.widget.MultiScrollableViewHelper;

public class StudioSynopsisFragment extends Fragment implements MultiScrollableViewHelper.ScrollableContainer, ExpertStudioDetailContract.ExpertStudioSynopsisView {

    private Context context;
    private WebView introduce;
    private RecyclerView recycleView;
    private ScrollView scrollView;
    private LinearLayout honorContainer;
    private View honorLayout, memberLayout;

    /**
     * Set in onActivityCreated from the host activity. It supplies the studio key for every
     * request and the person name for the member adapter, so the show methods depend on it being
     * non-null.
     */
    private ExpertStudioListLocalModel model;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expert_studio_detailed_synopsis, container, false);
        introduce = (WebView) view.findViewById(R.id.introduce);
        recycleView = (RecyclerView) view.findViewById(R.id.recycle_view);
        scrollView = (ScrollView) view.findViewById(R.id.scroll_view);
        honorContainer = (LinearLayout) view.findViewById(R.id.result_container);

        honorLayout = view.findViewById(R.id.honor);
        memberLayout = view.findViewById(R.id.member);
        // Both sections start hidden and only showMember or showHonor make them visible, so an
        // empty result leaves its section out of the page.
        honorLayout.setVisibility(View.GONE);
        memberLayout.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        // The cast requires the host to be an ExpertStudioDetailedActivity; any other host throws
        // ClassCastException here.
        model = ((ExpertStudioDetailedActivity) getActivity()).getModel();
        // With no model, no request is sent and the sections stay hidden.
        if (model != null) {
            loadData();
        }
    }

    private void loadData() {
        // A new detail model is built on each call, with this fragment passed as its view.
        ExpertStudioDetailModel detailModel = new ExpertStudioDetailModel(context, this);
        //获取简介
        Map<String, Object> map = new HashMap<>();
        // The introduction request keys the studio id as "pkid", while the member and honor
        // requests key the same id as "pk_studio".
        map.put("pkid", model.getpKid());
        detailModel.loadStudioSynopsisText(map);

        //获取团队
        Map<String, Object> map_ = new HashMap<>();
        map_.put("pk_studio", model.getpKid());
        detailModel.loadStudioMember(map_);

        //获取荣誉
        Map<String, Object> map__ = new HashMap<>();
        map__.put("pk_studio", model.getpKid());
        map__.put("code_id", "002");
        detailModel.loadStudioHonor(map__);
    }

    @Override
    public View getScrollableView() {
        // This is the ScrollView found in onCreateView, so it is null if asked for before the view
        // is created.
        return scrollView;
    }

    @Override
    public void showSynopsisText(String synopsisTex) {
        Utils.setContent(synopsisTex, introduce);
    }

    @Override
    public void showMember(final List<StudioMemberLocalModel> memberInfo) {
        // A null list throws here. An empty list leaves the member section hidden and sets no
        // adapter.
        int size = memberInfo.size();
        if (size != 0) {
            memberLayout.setVisibility(View.VISIBLE);
            StudioMemberAdapter adapter = new StudioMemberAdapter(context, model.getPersonName(), memberInfo);
            recycleView.setLayoutManager(new NoAllowScrollRecycleManager(context));
            recycleView.setAdapter(adapter);
            adapter.setListener(new StudioMemberAdapter.ItemsClickListener() {
                @Override
                public void click(int position) {
                    // The position indexes the same list that was handed to the adapter. The
                    // member's own pkid and the studio key are sent as separate extras.
                    int pkid = memberInfo.get(position).getPkid();
                    Intent it = new Intent(context, ExpertStudioStudentActivity.class);
                    it.putExtra("pkid", pkid);
                    it.putExtra("pk_studio", model.getpKid());
                    startActivity(it);
                }
            });
        }
    }

    @Override
    public void showHonor(List<String> honor) {
        // honorContainer is never cleared, so a second call appends its entries after the earlier
        // ones.
        if (honor.size() != 0) {
            honorLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < honor.size(); i++) {
                TextView textView = new TextView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // 10 dp is converted to pixels for the spacing under each entry, and 1 dp is
                // likewise converted for the extra line spacing below.
                params.bottomMargin = DensityUtils.dip2px(context, 10);
                textView.setLayoutParams(params);
                // The first argument adds a fixed gap of 1 dp in pixels, and 1.2f scales the
                // normal line height.
                textView.setLineSpacing(DensityUtils.dip2px(context, 1), 1.2f);

                textView.setEllipsize(TextUtils.TruncateAt.END);
                // The single-argument setTextSize is in sp units.
                textView.setTextSize(14);
                textView.setTextColor(context.getResources().getColor(R.color.c3_1));
                // Each honor string is parsed as HTML, so any tags in it are rendered rather than
                // shown as text.
                textView.setText(Html.fromHtml(honor.get(i)));
                honorContainer.addView(textView);
            }
        }
    }
}
