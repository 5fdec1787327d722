/*
 * Shows a studio's photo gallery in a grid and opens a full photo view for a tapped item. After
 * the host activity supplies the studio, a file listing is requested for that studio's show
 * objects. The inner callback turns the reply into local models and binds them to the grid, whose
 * adapter reports clicks back to this fragment with the item's url.
 */
package net.renvonia.haoyixue.ecp.android.fragment.studio.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.PhotoActivity;
import net.renvonia.haoyixue.ecp.android.activity.studio.ExpertStudioDetailedActivity;
import net.renvonia.haoyixue.ecp.android.adapter.StudioMienAdapter;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.localmodel.ExpertStudioListLocalModel;
import net.renvonia.haoyixue.ecp.android.localmodel.StudioMineLocalModel;
import net.renvonia.haoyixue.ecp.android.netmodel.StudioMienModel;
import net.renvonia.haoyixue.ecp.android.rpc.Method;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCaller;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCallerCallback;
import net.renvonia.haoyixue.ecp.android.widget.BaseGridView;
import net.renvonia.haoyixue.ecp.android.widget.MultiScrollableViewHelper;

public class StudioMienFragment extends Fragment implements StudioMienAdapter.ItemClickListener,
        MultiScrollableViewHelper.ScrollableContainer {
    private BaseGridView gridView;
    private ScrollView scrollView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expert_studio_detailed_mien,
                container, false);

        gridView = (BaseGridView) view.findViewById(R.id.grid_view);
        scrollView = (ScrollView) view.findViewById(R.id.scroll_view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host to be ExpertStudioDetailedActivity. With no studio model no
        // request is sent and the grid stays empty.
        ExpertStudioListLocalModel model = ((ExpertStudioDetailedActivity) getActivity()).getModel();
        if (model != null) {
            String pKid = model.getpKid();
            loadMien(pKid);
        }
    }

    private void loadMien(String pKid) {
        Map<String, Object> param = new HashMap<>();
        // object_type and pk_object together name the files to list: the shows attached to this
        // studio.
        param.put("object_type", "ecp_studio_shows");
        param.put("pk_object", pKid);
        ServiceCaller.callCommonService("fileService", "listFile",
                param, Method.GET, new ServiceCallback());
    }

    /**
     * The ScrollView wrapping the grid, not the grid itself, is reported as the scrolling view.
     */
    @Override
    public View getScrollableView() {
        return scrollView;
    }

    /**
     * Builds a new adapter on each call, so a repeat response replaces the grid's contents rather
     * than appending to them.
     */
    private void initData(List<StudioMineLocalModel> model) {
        StudioMienAdapter adapter = new StudioMienAdapter(getActivity(), model);
        gridView.setAdapter(adapter);
        adapter.setOnItenClickListener(this);
    }

    @Override
    public void click(int position, String url) {
        // PhotoActivity receives the tapped image's address under the url extra key.
        Intent intent = new Intent(getActivity(), PhotoActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Inner rather than static so its success handler can reach initData and this fragment's grid;
     * only onSuccess does any work.
     */
    class ServiceCallback implements ServiceCallerCallback {
        @Override
        public void onStartRequest() {

        }

        @Override
        public void onSuccess(JSONObject rawJSON) {
            // Re-serialises the raw reply and lets fastjson bind it to StudioMienModel before
            // conversion.
            StudioMienModel studioMienModel = JSONObject.parseObject(
                    rawJSON.toJSONString(), StudioMienModel.class);
            List<StudioMineLocalModel> model = studioMienModel.convertToLocalModel();
            initData(model);
        }

        /**
         * Failures are ignored, which leaves the grid without an adapter.
         */
        @Override
        public void onFailure(JSONObject rawJSON, BusiException ex) {

        }

        @Override
        public void onFinish() {

        }
    }
}
