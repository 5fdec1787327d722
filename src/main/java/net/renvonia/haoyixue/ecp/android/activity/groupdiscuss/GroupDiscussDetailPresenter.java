/*
 * Fetches one group discussion by key and hands it to the view. loadData sends a GET with the key,
 * and the callback unwraps and converts the reply before calling showContent.
 */
package net.renvonia.haoyixue.ecp.android.activity.groupdiscuss;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.GroupDiscuss;
import net.renvonia.haoyixue.ecp.android.rpc.AbstractServiceCallback;
import net.renvonia.haoyixue.ecp.android.rpc.Method;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCaller;

public class GroupDiscussDetailPresenter implements GroupDiscussDetailContract.Presenter {

    GroupDiscussDetailContract.View view;

    public GroupDiscussDetailPresenter(GroupDiscussDetailContract.View view) {
        this.view = view;
    }

    @Override
    public void loadData(long pkGroupDiscuss) {
        Map<String, Object> param = new HashMap<>();

        param.put("pk_groupdiscuss", pkGroupDiscuss);

        // The view is also given to AbstractServiceCallback, and only onSuccess is overridden
        // here.
        ServiceCaller.callCommonService("groupDiscussService", "getByPkid", param, Method.GET, new AbstractServiceCallback(view) {

            @Override
            public void onSuccess(JSONObject rawJSON) {
                // The discussion is read from resultBean.data and mapped by fastjson onto
                // GroupDiscuss fields by name.
                JSONObject jsonData = rawJSON.getJSONObject("resultBean").getJSONObject("data");

                GroupDiscuss groupDiscuss = JSONObject.toJavaObject(jsonData, GroupDiscuss.class);

                GroupDiscussDetailPresenter.this.view.showContent(groupDiscuss);
            }
        });
    }
}
