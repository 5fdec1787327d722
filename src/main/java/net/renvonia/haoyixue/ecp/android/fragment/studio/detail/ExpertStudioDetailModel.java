/*
 * Fetches studio detail data from remote services and hands the parsed lists to a screen. Each
 * load method sends a GET through ServiceCaller with the caller's parameter map, parses the
 * success JSON with a fresh JsonResolve and pushes the result to whichever view the constructor
 * stored. Only one of the two view fields is set per instance, so every push is guarded by a null
 * check, and a call meant for the other view type fetches data that is then dropped.
 */
package net.renvonia.haoyixue.ecp.android.fragment.studio.detail;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.helper.jsonanalysishelper.JsonResolve;
import net.renvonia.haoyixue.ecp.android.localmodel.StudioMemberLocalModel;
import net.renvonia.haoyixue.ecp.android.localmodel.StudioResultMedia;
import net.renvonia.haoyixue.ecp.android.localmodel.StudioResultTextLocalModel;
import net.renvonia.haoyixue.ecp.android.rpc.Method;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCaller;
import net.renvonia.haoyixue.ecp.android.rpc.SimpleServiceCallback;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class ExpertStudioDetailModel implements ExpertStudioDetailContract.model {
    private ExpertStudioDetailContract.ExpertStudioResultView resultView;
    private ExpertStudioDetailContract.ExpertStudioSynopsisView synopsisView;
    private Context context;

    /**
     * Used by the result fragments, which pass themselves; synopsisView stays null.
     */
    public ExpertStudioDetailModel(Context context,
                                   ExpertStudioDetailContract.ExpertStudioResultView view) {
        this.resultView = view;
        this.context = context;
    }

    /**
     * Builds a loader for a synopsis screen; resultView stays null, so loadResultImage and
     * loadResultText would fetch but show nothing.
     */
    public ExpertStudioDetailModel(Context context,
                                   ExpertStudioDetailContract.ExpertStudioSynopsisView view) {
        this.synopsisView = view;
        this.context = context;
    }

    @Override
    public void loadStudioSynopsisText(Map<String, Object> param) {
        // There is no onFailure override here, so failures go only through SimpleServiceCallback's
        // own handling. The text is pushed without a null check of its own, unlike the list
        // loaders below.
        ServiceCaller.callCommonService("studioService", "getById", param, Method.GET, new SimpleServiceCallback(context) {
            @Override
            public void onSuccess(JSONObject rawJSON) {
                super.onSuccess(rawJSON);
                JsonResolve resolve = JsonResolve.newInstance();
                String synopsisText = StringUtil.getString(resolve.getSynopsis(rawJSON));
                if (synopsisView != null) {
                    synopsisView.showSynopsisText(synopsisText);
                }
            }
        });
    }

    @Override
    public void loadStudioMember(Map<String, Object> param) {
        ServiceCaller.callCommonService("studioMemberService", "getStudioMember", param, Method.GET, new SimpleServiceCallback(context) {
            @Override
            public void onSuccess(JSONObject rawJSON) {
                super.onSuccess(rawJSON);
                JsonResolve resolve = JsonResolve.newInstance();
                List<StudioMemberLocalModel> memberInfo = resolve.getMemberInfo(rawJSON);
                if (memberInfo != null && synopsisView != null) {
                    synopsisView.showMember(memberInfo);
                }
            }

            // This handler is empty and has no super call, so a failed member request changes
            // nothing on screen and skips the base callback's failure handling.
            @Override
            public void onFailure(JSONObject rawJSON, BusiException ex) {

            }
        });
    }

    @Override
    public void loadStudioHonor(Map<String, Object> param) {
        // Uses the same service and method as loadResultText, so the two calls differ only in the
        // parameter map the caller passes and in how JsonResolve reads the reply.
        ServiceCaller.callCommonService("studioCommoninfoService", "getByStudio", param,
                Method.GET, new SimpleServiceCallback(context) {
                    @Override
                    public void onSuccess(JSONObject rawJSON) {
                        super.onSuccess(rawJSON);
                        JsonResolve resolve = JsonResolve.newInstance();
                        List<String> honor = resolve.getHonor(rawJSON);
                        if (honor != null && synopsisView != null) {
                            synopsisView.showHonor(honor);
                        }
                    }

                    // As with members, a failure here is swallowed.
                    @Override
                    public void onFailure(JSONObject rawJSON, BusiException ex) {

                    }
                });
    }

    @Override
    public void loadResultImage(Map<String, Object> param) {
        ServiceCaller.callCommonService("fileService", "studioProduct", param,
                Method.GET, new SimpleServiceCallback(context) {
                    @Override
                    public void onSuccess(JSONObject rawJSON) {
                        super.onSuccess(rawJSON);
                        JsonResolve resolve = JsonResolve.newInstance();
                        // If the resolved list is null, showResultImage is not called, and the
                        // fragments in this package then never request their text list.
                        List<StudioResultMedia> model = resolve.getResultImage(rawJSON);
                        if (resultView != null && model != null) {
                            resultView.showResultImage(model);
                        }
                    }

                    @Override
                    public void onFailure(JSONObject rawJSON, BusiException ex) {
                        // Unlike the other loaders, a failure here runs the base handling and then
                        // shows an error toast.
                        super.onFailure(rawJSON, ex);
                        ToastUtil.showError(context);
                    }
                });
    }

    @Override
    public void loadResultText(Map<String, Object> param) {
        ServiceCaller.callCommonService("studioCommoninfoService", "getByStudio", param,
                Method.GET, new SimpleServiceCallback(context) {
                    @Override
                    public void onSuccess(JSONObject rawJSON) {
                        super.onSuccess(rawJSON);
                        JsonResolve resolve = JsonResolve.newInstance();
                        List<StudioResultTextLocalModel> resultText = resolve.getResultText(rawJSON);
                        // Only a null list is dropped; any non-null list, even an empty one,
                        // reaches showResultText.
                        if (resultView != null && resultText != null) {
                            resultView.showResultText(resultText);
                        }
                    }

                    // A failure is ignored, which leaves the fragment's RecyclerView without an
                    // adapter.
                    @Override
                    public void onFailure(JSONObject rawJSON, BusiException ex) {

                    }
                });
    }
}
