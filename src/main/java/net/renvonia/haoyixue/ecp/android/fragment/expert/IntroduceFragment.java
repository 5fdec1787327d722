/*
 * Shows one expert's introduction page by handing WebFragment a URL built for that expert. The URL
 * joins the server address from Utils, the expertbase page path, the expert's pkid and the ck
 * value read from shared preferences.
 */
package net.renvonia.haoyixue.ecp.android.fragment.expert;

import android.annotation.SuppressLint;

import net.renvonia.haoyixue.ecp.android.application.AppContext;
import net.renvonia.haoyixue.ecp.android.fragment.base.WebFragment;
import net.renvonia.haoyixue.ecp.android.netmodel.ExpertModel;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.Utils;

@SuppressLint("ValidFragment")
public class IntroduceFragment extends WebFragment {
    protected ExpertModel personInfo;
    /**
     * For the system's restore only: ExpertPersonalActivity removes restored pages and builds them
     * anew.
     */
    public IntroduceFragment() {
    }

    public IntroduceFragment(ExpertModel model) {
        personInfo = model;
    }

    @Override
    public String getUrl() {
        String ck = SharedPreferencesUtil.getCK(AppContext.getContext());
        final String serverUrl = Utils.getServerUrl();
        // personInfo must have been set through the ExpertModel constructor; the no-argument
        // constructor leaves it unset.
        return serverUrl + "/mvc/page/expert/expertbase.htm?pkid=" + personInfo.getpKid() + "&ck=" + ck;
    }


}
