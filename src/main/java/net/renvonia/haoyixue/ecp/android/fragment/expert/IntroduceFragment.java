package net.renvonia.haoyixue.ecp.android.fragment.expert;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;

import net.renvonia.haoyixue.ecp.android.application.AppContext;
import net.renvonia.haoyixue.ecp.android.fragment.base.WebFragment;
import net.renvonia.haoyixue.ecp.android.netmodel.ExpertModel;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.Utils;

/**
 * The page URL carries the expert's pkid and the stored ck value as query parameters.
 */
@SuppressLint("ValidFragment")
public class IntroduceFragment extends WebFragment {
    protected ExpertModel personInfo;
    public IntroduceFragment() {
    }

    public IntroduceFragment(ExpertModel model) {
        personInfo = model;
        Bundle args = new Bundle();
        args.putParcelable("expert_info", model);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        personInfo = getArguments().getParcelable("expert_info");
    }

    @Override
    public String getUrl() {
        // ck is read when the URL is requested, so it reflects the value stored at that moment.
        String ck = SharedPreferencesUtil.getCK(AppContext.getContext());
        final String serverUrl = Utils.getServerUrl();
        return serverUrl + "/mvc/page/expert/expertbase.htm?pkid=" + personInfo.getpKid() + "&ck=" + ck;
    }


}
