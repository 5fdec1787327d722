/*
 * Lets the user sign in or sign out of a workshop at their current location, and reports a
 * successful sign-in back to the caller through a result code. onCreate puts the current time on
 * the button label and reads the workshop id and mode from the intent. It then asks
 * MaplocationPresenter for the attendance state with getattend and checks the fine-location
 * permission before starting LocationUtils. The address and coordinate callbacks fill locations,
 * endLat and endLongt, which the button passes to presenter.signin. The presenter answers through
 * the MaplocationContract.View methods, which grey the button and clear ifcansign so the request
 * cannot be sent twice.
 */
package net.renvonia.haoyixue.ecp.android.activity.maplocations;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Address;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Calendar;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.activity.maplocation.MaplocationContract;
import net.renvonia.haoyixue.ecp.android.activity.maplocation.MaplocationPresenter;
import net.renvonia.haoyixue.ecp.android.utils.LocationUtils;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class MaplocationsActivity extends BaseActivity implements MaplocationContract.View {


    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.tv_signin)
    TextView tvSignin;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    private MaplocationPresenter presenter;


    /**
     * Gates the sign-in click: it starts true, and both showsuccess and showifsign clear it, so
     * after the server reports a record the button does nothing.
     */
    private boolean ifcansign = true;
    /**
     * The defaults of 1 here and true for signins are replaced in init by the "pkid" and "sign"
     * intent extras, with the same values as fallback when an extra is absent.
     */
    private int pk_workshop = 1;
    /**
     * locations, endLat and endLongt stay null until LocationUtils reports an address and a fix;
     * what they hold at click time, once there is a fix, is what presenter.signin receives.
     */
    private String locations;
    private Double endLat, endLongt;
    private boolean signins = true;
    /**
     * "12:00" is only a starting value; initime overwrites it before setsign reads it.
     */
    private String currenttime = "12:00";

    /**
     * showsuccess sets 1 after a sign-in and 2 after a sign-out; only 1 makes the back paths
     * return result code 98765.
     */
    private int reg = 0;//若reg==0，则未成功签到


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maplocations);
        ButterKnife.bind(this);
        // initime must run before init, because init calls setsign, which builds the button label
        // from currenttime.
        initime();
        init();
    }

    @OnClick({R.id.btnBack, R.id.tv_signin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                // Only reg 1, a successful sign-in, sets result 98765; a sign-out (reg 2) or no
                // success just finishes, and onBackPressed applies the same rule.
                if (reg == 1) {//表示签到成功
                    setResult(98765);
                    finish();
                } else {//未成功签到，清除该界面
                    finish();
                }
                break;
            case R.id.tv_signin:

                // Once ifcansign is false, taps are ignored, so the same sign request is not sent
                // again; before the first fix there is no position to send.
                if (ifcansign && endLat != null) {
                    presenter.signin(pk_workshop, locations, endLongt, endLat, signins);
                }


                break;
        }
    }

    private void init() {

        // The extras are read first because setsign needs the mode, and getattend needs both the
        // id and the mode; the presenter must exist before getattend, and the permission check
        // runs last.
        pk_workshop = getIntent().getIntExtra("pkid", 1);
        signins = getIntent().getBooleanExtra("sign", true);
        setsign(signins);
        presenter = new MaplocationPresenter(this);
        presenter.getattend(pk_workshop, signins);
        // When the permission is missing, checks only requests it; location then starts from
        // onRequestPermissionsResult instead.
        checks();

    }

    /**
     * Registers a new AddressCallback on the shared LocationUtils instance each time; it is called
     * from checks, from onRequestPermissionsResult and from onRestart, so returning to the screen
     * refreshes the position.
     */
    private void loaction() {
        LocationUtils.getInstance(this).setAddressCallback(new LocationUtils.AddressCallback() {
            @Override
            public void onGetAddress(Address address) {
                String countryName = address.getCountryName();
                String adminArea = address.getAdminArea();
                String locality = address.getLocality();
                String subLocality = address.getSubLocality();
                String featureName = address.getFeatureName();
                // The parts are joined with no separator, in the order country, admin area,
                // locality, sub-locality, then feature name.
                locations = part(countryName) + part(adminArea) + part(locality)
                        + part(subLocality) + part(featureName);
                if (locations != null) {
                    tvLocation.setText(locations);
                }
            }

            @Override
            public void onGetLocation(double lat, double lng) {
                Log.e("location", lat + "," + lng);
                // Kept as Double fields for presenter.signin, which is given longitude before
                // latitude.
                endLat = lat;
                endLongt = lng;
            }
        });
    }

    /**
     * true gives the sign-in title and label, false the sign-out ones; the label is the action
     * word, a line break and the time, e.g. "签到\n9:05".
     */
    private void setsign(boolean boo) {
        if (boo) {
            headerTitle.setText("签到");
            tvSignin.setText("签到\n" + currenttime);
        } else {
            headerTitle.setText("签退");
            tvSignin.setText("签退\n" + currenttime);
        }
    }

    private static String part(String s) {
        return s == null ? "" : s;
    }

    private void checks() {
        // Uses request code 200; onRequestPermissionsResult does not check the code and looks only
        // at the first grant result.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    200);

        } else {
            loaction();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is always set by init during onCreate, so it is not null here.
        presenter.detach();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the position updates while the screen is hidden; onRestart starts them again.
        LocationUtils.getInstance(this).setAddressCallback(null);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.i("location", "restart");
        loaction();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("location", "resume");

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.i("location", grantResults.toString());
        // An empty grantResults array, as on an interrupted request, counts as refused.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ToastUtil.showMessage("定位权限开启");
            loaction();

        } else {
            ToastUtil.showMessage("您已拒绝开启定位权限，无法使用相关功能");
        }
    }


    @Override
    public void showloading() {
        showMask();
    }

    @Override
    public void hideloading() {
        hideMask();
    }

    @Override
    public void showsuccess(boolean boo) {
        if (boo) {
            ToastUtil.showMessage("签到成功");
            tvSignin.setText("已签到");
            reg = 1;
        } else {
            ToastUtil.showMessage("签退成功");
            tvSignin.setText("已签退");
            reg = 2;
        }
        tvSignin.setBackgroundResource(R.drawable.shape_round_huise);
        ifcansign = false;
    }

    @Override
    public void showifsign(boolean boo) {
        if (boo) {
            tvSignin.setText("已签到");
        } else {
            tvSignin.setText("已签退");
        }
        tvSignin.setBackgroundResource(R.drawable.shape_round_huise);
        ifcansign = false;
    }

    @Override
    public void showerrormessage(String message) {
        ToastUtil.showMessage(message);
    }


    /**
     * Only the minute is zero-padded: at 9:05 the hour is 9 and the minute 5 (< 10), giving
     * "9:05"; at 14:30 it gives "14:30".
     */
    private void initime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        if (minute < 10) currenttime = hour + ":0" + minute;
        else currenttime = hour + ":" + minute;
    }

    @Override
    public void onBackPressed() {
        if (reg == 1) {//表示签到成功
            setResult(98765);
            finish();
        } else {//未成功签到，清除该界面
            finish();
        }

    }
}
