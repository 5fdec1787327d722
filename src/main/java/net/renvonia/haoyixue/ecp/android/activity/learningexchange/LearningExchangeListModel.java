/*
 * Fetches one page of articles from the remote articleService and converts the response into beans
 * for the caller's callback. The request carries a fixed catalog key and the caller's page string.
 * Success and failure go straight to the given callback, and the start and finish hooks do
 * nothing.
 */
package net.renvonia.haoyixue.ecp.android.activity.learningexchange;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.HomeTypeTwoAndThree;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.rpc.Method;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCaller;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCallerCallback;

public class LearningExchangeListModel implements LearningExchangeContract.Model {
    @Override
    public void loadData(String pageInfo, final LearningExchangeContract.Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("pk_catalog", "1");
        params.put("_p", pageInfo);
        ServiceCaller.callCommonService("articleService", "getArticlePersonPic", params, Method.GET, new ServiceCallerCallback() {

            @Override
            public void onStartRequest() {

            }

            @Override
            public void onFailure(JSONObject rawJSON, BusiException exception) {
                callback.onFailed(exception);
            }

            @Override
            public void onSuccess(JSONObject rawJSON) {
                // Expects the payload under resultBean.data, with currentPage and recordList side
                // by side; currentPage is passed through so the view can compute the next page.
                JSONObject results = rawJSON.getJSONObject("resultBean")
                        .getJSONObject("data");
                int currentPage = results.getIntValue("currentPage");
                JSONArray array = results.getJSONArray("recordList");
                List<HomeTypeTwoAndThree> homeTypeTwos = new ArrayList<>();
                // Each record is converted to a HomeTypeTwoAndThree in order; an empty recordList
                // yields an empty list, which the presenter's loadMore reads as no more data.
                for (int i = 0; i < array.size(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    HomeTypeTwoAndThree bean = JSONObject.toJavaObject(jsonObject, HomeTypeTwoAndThree.class);
                    homeTypeTwos.add(bean);
                }
                callback.onSuccess(currentPage, homeTypeTwos);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
