/*
 * Shows the current class name and, unless the class state is 1, a list of classes to choose from.
 * On creation it reads the name, id, a permission flag and the state from the intent, then asks an
 * UpdatePresenter to load the class list. showClassList fills the RecyclerView with a
 * ClassListAdapter that is given the current id. Tapping the name opens UpdateClassTitleActivity
 * for a result when the flag allows it. A result with code 555 updates the shown name and reloads
 * the list. updateClass switches to another class and stores its id in shared preferences.
 */
package net.renvonia.haoyixue.ecp.android.activity.updateclassname;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.ClassListAdapter;
import net.renvonia.haoyixue.ecp.android.bean.ClassListName;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class UpdateclassNameActivity extends BaseActivity implements UpdateContract.View {
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.class_name)
    TextView className;
    @BindView(R.id.tv_classnamess)
    TextView tvClassnamess;
    @BindView(R.id.recycler_classnames)
    RecyclerView recyclerClassnames;
    /**
     * Current class id; it starts from the "classid" extra (0 if absent) and is replaced by
     * updateClass.
     */
    int pkid;
    /**
     * Permission flag from the "quanxian" extra, false when absent; it decides whether the title
     * editor may be opened.
     */
    boolean ifcan;
    UpdatePresenter presenter;
    /**
     * A state of 1 hides the list and its label; any other value, including the default 0, shows
     * them.
     */
    int class_state;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_classname);
        ButterKnife.bind(this);
        String classnamess = getIntent().getStringExtra("classname");
        pkid = getIntent().getIntExtra("classid", 0);
        ifcan = getIntent().getBooleanExtra("quanxian", false);
        class_state = getIntent().getIntExtra("class_state", 0);
        className.setText(classnamess);

        recyclerClassnames.setLayoutManager(new LinearLayoutManager(this));
        presenter = new UpdatePresenter(this);
        // The list is requested even when state 1 will hide it.
        presenter.loadDatas("1.50");
        if (class_state==1){
            recyclerClassnames.setVisibility(View.GONE);
            tvClassnamess.setVisibility(View.GONE);
        }else{
            recyclerClassnames.setVisibility(View.VISIBLE);
            tvClassnamess.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showloading() {

    }

    @Override
    public void hideloading() {

    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void showClassList(ClassListName result) {
        ClassListName.DataBean data = result.getData();
        List<ClassListName.DataBean.RecordListBean> recordList = data.getRecordList();
        // Each load replaces the adapter with one built from the pkid current at that moment; for
        // example, after updateClass(7, ...) the next reload hands 7 to the new adapter.
        recyclerClassnames.setAdapter(new ClassListAdapter(this, recordList, pkid));

    }

    @Override
    public void showUpdateSuccess() {

    }

    /**
     * Switches the screen to another class: it saves the id to shared preferences, makes it the id
     * sent to the title editor and shows the new name. The list adapter is not rebuilt here.
     */
    public void updateClass(int pkid, String class_name) {
        SharedPreferencesUtil.saveClassid(this, pkid);
        this.pkid = pkid;
        className.setText(class_name);
    }

    @OnClick({R.id.btnBack, R.id.class_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.class_name:
                if (ifcan) {
                    Intent it = new Intent(this, UpdateClassTitleActivity.class);
                    it.putExtra("title", className.getText().toString());
                    it.putExtra("pkid", pkid);
                    // 233 identifies this request in onActivityResult.
                    startActivityForResult(it, 233);
                }else {
                    ToastUtil.showMessage("您没有该权限");
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match: 233 from the launch above and 555 from UpdateClassTitleActivity's
        // setResult. Leaving the editor with its back button sets no result, so this check fails
        // and nothing changes.
        if (requestCode == 233 && resultCode == 555) {
            String title_result = data.getStringExtra("title_result");
            className.setText(title_result);
            // Reloads the list so it reflects the renamed class.
            presenter.loadDatas("1.50");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter was set in onCreate; detaching clears its reference to this activity.
        presenter.detach();
    }
}
