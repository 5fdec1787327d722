/*
 * Shows an expert's information page inside WebFragment. The expert is stored in the fragment
 * arguments, so it survives the system recreating the fragment and is read back in onCreate.
 * getUrl builds the page address from the server base URL, the expert's key and the ck value saved
 * in shared preferences.
 */
package net.renvonia.haoyixue.ecp.android.fragment.expert;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;

import net.renvonia.haoyixue.ecp.android.application.AppContext;
import net.renvonia.haoyixue.ecp.android.fragment.base.WebFragment;
import net.renvonia.haoyixue.ecp.android.netmodel.ExpertModel;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.Utils;

@SuppressLint("ValidFragment")
public class ResultShowFragment extends WebFragment {
    protected ExpertModel personInfo;

    public ResultShowFragment() {
    }

    public ResultShowFragment(ExpertModel personInfo) {
        this.personInfo = personInfo;
        Bundle args = new Bundle();
        args.putParcelable("expert_info", personInfo);
        setArguments(args);
    }

    /**
     * Reads the expert back from the arguments on every creation, including restores that go
     * through the empty constructor.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        personInfo = getArguments().getParcelable("expert_info");
    }

    /**
     * The address combines the server base, the expert's pKid and the ck value read from shared
     * preferences at the time of the call.
     */
    @Override
    public String getUrl() {
        String ck = SharedPreferencesUtil.getCK(AppContext.getContext());
        return Utils.getServerUrl() + "/mvc/page/expert/expertinfos.htm?pkid=" + personInfo.getpKid() + "&ck=" + ck;
    }
}
