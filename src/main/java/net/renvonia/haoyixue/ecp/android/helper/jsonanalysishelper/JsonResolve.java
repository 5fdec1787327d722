/*
 * Singleton helper that turns fastjson objects returned for expert studio requests into values for
 * the UI. getSynopsis reads one nested field directly. The other four methods serialize the whole
 * object back to a JSON string, parse it into a net model class, and return that model's local
 * conversion or honor strings. The class is marked deprecated.
 */
package net.renvonia.haoyixue.ecp.android.helper.jsonanalysishelper;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.localmodel.StudioMemberLocalModel;
import net.renvonia.haoyixue.ecp.android.localmodel.StudioResultMedia;
import net.renvonia.haoyixue.ecp.android.localmodel.StudioResultTextLocalModel;
import net.renvonia.haoyixue.ecp.android.netmodel.StudioHonorModel;
import net.renvonia.haoyixue.ecp.android.netmodel.StudioMemberModel;
import net.renvonia.haoyixue.ecp.android.netmodel.StudioResultImageModel;
import net.renvonia.haoyixue.ecp.android.netmodel.StudioResultTextModel;

/**
 * JSON解析
 * 描述：简单的JSON数据解析
 */
@Deprecated
public class JsonResolve {

    /**
     * Created eagerly when the class loads. The private constructor keeps newInstance as the only
     * way in, and it always returns this one instance.
     */
    private static JsonResolve jsonResolve = new JsonResolve();

    private JsonResolve() {
    }

    public static JsonResolve newInstance() {
        return jsonResolve;
    }

    /**
     * 解析团队，获取简介
     *
     * @return 团队简介字符串
     */
    public String getSynopsis(JSONObject jsonObject) {
        // Reads resultBean.data.intro and returns null when resultBean or data is absent.
        // fastjson's getString also returns null when intro itself is missing.
        if (jsonObject.containsKey("resultBean")) {
            JSONObject result = jsonObject.getJSONObject("resultBean");
            if (result.containsKey("data")) {
                return result.getJSONObject("data").getString("intro");
            }
        }
        return null;
    }

    /**
     * 获取专家团队成员
     *
     * @param jsonObject josn数据
     * @return 团队成员集合
     */
    public List<StudioMemberLocalModel> getMemberInfo(JSONObject jsonObject) {
        // The object is serialized and parsed again, so only fields that the target class maps are
        // carried over. A null jsonObject throws before parsing.
        StudioMemberModel model = JSONObject.parseObject(jsonObject.toJSONString(), StudioMemberModel.class);
        return model.convertToLocalModel();
    }

    /**
     * 获取专家团队荣誉
     *
     * @param jsonObject josn数据
     * @return 荣誉字符串
     */
    public List<String> getHonor(JSONObject jsonObject) {
        // The full response JSON is written to the debug log under the tag "getHonor".
        Log.d("getHonor", "getMemberInfo: " + jsonObject.toJSONString());
        StudioHonorModel studioHonorModel = JSONObject.parseObject(jsonObject.toJSONString(), StudioHonorModel.class);
        return studioHonorModel.getHonorString();
    }

    /**
     * 获取期望结果图片
     *
     * @param jsonObject json
     * @return 图片数据
     */
    public List<StudioResultMedia> getResultImage(JSONObject jsonObject) {
        // Same round-trip as the member parser, with StudioResultImageModel deciding which fields
        // are read.
        StudioResultImageModel imageModel = JSONObject.parseObject(jsonObject.toJSONString(), StudioResultImageModel.class);
        return imageModel.convertToLocalModel();
    }

    /**
     * 获取期望结果文本
     *
     * @param jsonObject josn数据
     * @return 期望结果文本
     */
    public List<StudioResultTextLocalModel> getResultText(JSONObject jsonObject) {
        StudioResultTextModel model = JSONObject.parseObject(jsonObject.toJSONString(), StudioResultTextModel.class);
        return model.convertToLocalModel();
    }
}
