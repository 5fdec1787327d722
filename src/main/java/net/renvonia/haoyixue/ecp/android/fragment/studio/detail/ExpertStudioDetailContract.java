/*
 * Declares the two screen callbacks that receive studio detail data and the loader interface whose
 * calls feed them. On success, each loader request ends in one matching show call. Synopsis text,
 * members and honors go to the synopsis view; result media and result texts go to the result view.
 */
package net.renvonia.haoyixue.ecp.android.fragment.studio.detail;

import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.localmodel.StudioMemberLocalModel;
import net.renvonia.haoyixue.ecp.android.localmodel.StudioResultMedia;
import net.renvonia.haoyixue.ecp.android.localmodel.StudioResultTextLocalModel;

public interface ExpertStudioDetailContract {
    interface ExpertStudioSynopsisView {
        void showSynopsisText(String synopsis);

        void showMember(List<StudioMemberLocalModel> model);

        void showHonor(List<String> honor);
    }

    interface ExpertStudioResultView {
        void showResultImage(List<StudioResultMedia> model);

        void showResultText(List<StudioResultTextLocalModel> model);
    }

    interface model {
        // 获取工作室介绍文本
        void loadStudioSynopsisText(Map<String, Object> param);

        // 获取专家团队
        void loadStudioMember(Map<String, Object> param);

        // 获取工作室荣誉
        void loadStudioHonor(Map<String, Object> param);

        void loadResultImage(Map<String, Object> param);

        void loadResultText(Map<String, Object> param);
    }
}
