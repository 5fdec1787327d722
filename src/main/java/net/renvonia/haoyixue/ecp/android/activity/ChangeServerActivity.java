/*
 * Lets the user view and edit the server address kept by SharedPreferencesUtil. The field starts
 * with the saved address, or with the product_host string when nothing is saved. The keep button
 * writes the field back and closes the screen only if the save reports success.
 */
package net.renvonia.haoyixue.ecp.android.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class ChangeServerActivity extends BaseActivity implements View.OnClickListener {
    private EditText server;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_server);

        View back = findViewById(R.id.btnBack);
        View keep = findViewById(R.id.keep);
        back.setOnClickListener(this);
        keep.setOnClickListener(this);

        server = (EditText) findViewById(R.id.server_address);
        String address = SharedPreferencesUtil.getServerAddress(ChangeServerActivity.this);
        // The product_host fallback is only shown in the field. It is stored only if the user
        // presses keep.
        if (TextUtils.isEmpty(address)) {
            address = getString(R.string.product_host);
        }
        server.setText(address);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.keep:
                String newServer = server.getText().toString();
                // An empty field is saved as it is, and the toast then says the default address
                // will be used. When the save returns false, the screen stays open for a retry.
                if (SharedPreferencesUtil.saveServerAddress(ChangeServerActivity.this, newServer)) {
                    String msg = TextUtils.isEmpty(newServer) ? "您未输入地址，将启用默认地址访问" : "设置成功";
                    ToastUtil.showText(ChangeServerActivity.this, msg);
                    finish();
                } else {
                    ToastUtil.showText(ChangeServerActivity.this, "设置失败，请稍后重试");
                }
                break;
        }
    }
}
