/*
 * Lets the user pick members of a chat room from a grid and hands the choice back to the caller.
 * onCreate reads the room id from the intent and asks a GroupPresenter for the members, and
 * showData builds the grid and a ChooseAdapter once they arrive. The complete button copies the
 * adapter's selection into the static getlists field and then finishes with result code 200.
 */
package net.renvonia.haoyixue.ecp.android.activity.ChooseUser;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.Group.GroupContract;
import net.renvonia.haoyixue.ecp.android.activity.Group.GroupPresenter;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.ChooseAdapter;
import net.renvonia.haoyixue.ecp.android.bean.Members;
import net.renvonia.haoyixue.ecp.android.bean.MembersUser;
import net.renvonia.haoyixue.ecp.android.manager.NoAllowScrollRecycleGridManager;

public class ChooseUserActivity extends BaseActivity implements GroupContract.View {


    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.recycler_chooseUser)
    RecyclerView recycler_chooseUser;

    int pkid;
    /**
     * Static so the launching activity can read the selection after this one finishes; the result
     * intent carries no data, and the field keeps its last value until the next completion.
     */
    public static List<Members.DataBean> getlists;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_user);
        ButterKnife.bind(this);
        // Defaults to 0 when the extra is missing; the same id goes to the presenter and to
        // ChooseAdapter.
        pkid = getIntent().getIntExtra("pk_chatroom",0);
        GroupPresenter presenter = new GroupPresenter(this);
        presenter.loadData(pkid, "1.1000");
    }

    @OnClick({R.id.btnBack, R.id.complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.complete:
                // The adapter exists only after showData has run, so the selection always comes
                // from the list the presenter delivered.
                ChooseAdapter chooseAdapter = (ChooseAdapter) recycler_chooseUser.getAdapter();
                if (chooseAdapter == null) {
                    break;
                }
                getlists = chooseAdapter.getlists();
                Intent it = new Intent();
                this.setResult(200, it);
                finish();
                break;

        }
    }


    @Override
    public void showData(Members result, boolean isCache) {
        List<Members.DataBean> listdata = result.getData();
        int size = listdata.size();
        // The column count is the member count capped at 4: 3 members give 3 columns, while 9
        // members give 4 columns over three rows.
        if (size <= 4) {
            size = listdata.size();
        } else {
            size = 4;
        }
        recycler_chooseUser.setLayoutManager(new NoAllowScrollRecycleGridManager(this, size));
        ChooseAdapter chooseAdapter = new ChooseAdapter(this, listdata,pkid);
        recycler_chooseUser.setAdapter(chooseAdapter);

    }


    public void showErrorView() {

    }


    @Override
    public void showErrorToast(String msg) {
    }

    @Override
    public void showLoading() {
        showMask();
    }

    @Override
    public void hideLoading() {
        hideMask();
    }

    @Override
    public void showonsuccess() {

    }

    @Override
    public void showMembersUser(MembersUser results) {

    }

    @Override
    public void showDeleteSuccess() {

    }


}
