/*
 * Form that creates a delivery address or edits one. If the aId extra is non-empty it fills the
 * fields and edits that id; otherwise it creates a new one. Both save buttons check that all three
 * fields are filled and that the phone matches the pattern. They then geocode the address with a
 * fixed district prefix, need status "0" and confidence of at least 50, and check the point with
 * BaiDuAddressUtil. Only then is it sent through AddAddressModel. Every exit returns result code
 * 2, and the "succ" extra holds "succ" only after a successful add.
 */
package com.jalnotix.clz.cailanzi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.jalnotix.clz.cailanzi.R;
import com.jalnotix.clz.cailanzi.entity.BaiduLatLng;
import com.jalnotix.clz.cailanzi.model.AddAddressListener;
import com.jalnotix.clz.cailanzi.model.AddAddressModel;
import com.jalnotix.clz.cailanzi.model.GeocodeListener;
import com.jalnotix.clz.cailanzi.model.GeocodeModel;
import com.jalnotix.clz.cailanzi.util.BaiDuAddressUtil;
import com.jalnotix.clz.cailanzi.util.TextUtil;

public class AddAddressActivity extends AppCompatActivity implements AddAddressListener {

    @BindView(R.id.add_address_name)
    EditText name;

    @BindView(R.id.add_address_telephone)
    EditText telephone;

    @BindView(R.id.add_address_full_address)
    TextInputEditText fullAddress;

    private SharedPreferences sp;

    /**
     * Session id read from the "sharedLoginInfo" preferences, or "" if absent, and sent with each
     * add request.
     */
    String j_session_id;

    private Bundle bundle;
    /**
     * Empty for a new address, otherwise the id of the address being edited.
     */
    String aId;

    @OnClick(R.id.add_address_back)
    public void addAddressBack() {
        Intent mIntent = new Intent();
        // The caller must tell outcomes apart by this extra, as every exit uses result code 2;
        // this button sends "fault", system back sends "failt" and success sends "succ".
        mIntent.putExtra("succ", "fault");
        setResult(2, mIntent);
        finish();
    }

    @OnClick(R.id.add_address_save)
    public void saveAddress() {
        // Text is trimmed first, so a field holding only spaces counts as empty.
        if (!TextUtil.isEmpty(name.getText().toString().trim()) &&
                !TextUtil.isEmpty(telephone.getText().toString().trim()) &&
                !TextUtil.isEmpty(fullAddress.getText().toString().trim())) {
            // Accepts 11 digits that start with 1, then one of 3, 4, 5, 7 or 8, then nine more
            // digits.
            if (!TextUtil.CheckInput("^[1][34578][0-9]{9}$", telephone.getText().toString().trim())) {
                Toast.makeText(this, "请验证手机号...", Toast.LENGTH_SHORT).show();
            } else {
                // The prefix is only for geocoding; the address sent to the server is the trimmed
                // text alone.
                GeocodeModel model = new GeocodeModel("上海市闵行区" + fullAddress.getText().toString().trim());
                model.getLatLng(new GeocodeListener() {
                    @Override
                    public void geocodeSucc(BaiduLatLng mBaiduLatLng) {
                        // Both checks must pass, e.g. status "0" with confidence "40" still shows
                        // the detailed-address message.
                        if ("0".equals(mBaiduLatLng.getStatus()) && Integer.parseInt(mBaiduLatLng.getConfidence()) >= 50) {
                            // LatLng takes latitude first, as in the delivery area that
                            // BaiDuAddressUtil builds.
                            LatLng latLng = new LatLng(Double.valueOf(mBaiduLatLng.getLat()),
                                    Double.valueOf(mBaiduLatLng.getLng()));
                            BaiDuAddressUtil util = new BaiDuAddressUtil(latLng);
                            if (util.isIn()) {
                                // Arguments after the telephone are passed as fixed strings; the
                                // last one is "0" here and "1" in addAddressSetDefaultAddress, and
                                // the rest match.
                                AddAddressModel mAddAddressModel = new AddAddressModel(aId,
                                        name.getText().toString().trim(),
                                        telephone.getText().toString().trim(),
                                        "9",
                                        "107",
                                        "1106",
                                        fullAddress.getText().toString().trim(),
                                        j_session_id,
                                        "0");
                                mAddAddressModel.addAddress(AddAddressActivity.this);
                            } else {
                                Toast.makeText(AddAddressActivity.this, "当前地址不在配送范围，请检查后重试...", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(AddAddressActivity.this, "请输入详细地址后重试...", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // A geocoding failure leaves the form as it is and shows no message.
                    @Override
                    public void geocodeFailt() {

                    }
                });
            }
        } else {
            Toast.makeText(this, "请完成表单再试...", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Same steps as saveAddress; only the final "1" sent to AddAddressModel differs.
     */
    @OnClick(R.id.add_address_set_default_address)
    public void addAddressSetDefaultAddress() {
        if (!TextUtil.isEmpty(name.getText().toString().trim()) &&
                !TextUtil.isEmpty(telephone.getText().toString().trim()) &&
                !TextUtil.isEmpty(fullAddress.getText().toString().trim())) {
            if (!TextUtil.CheckInput("^[1][34578][0-9]{9}$", telephone.getText().toString().trim())) {
                Toast.makeText(this, "请验证手机号...", Toast.LENGTH_SHORT).show();
            } else {

                GeocodeModel model = new GeocodeModel("上海市闵行区" + fullAddress.getText().toString().trim());
                model.getLatLng(new GeocodeListener() {
                    @Override
                    public void geocodeSucc(BaiduLatLng mBaiduLatLng) {
                        if ("0".equals(mBaiduLatLng.getStatus()) && Integer.parseInt(mBaiduLatLng.getConfidence()) >= 50) {
                            LatLng latLng = new LatLng(Double.valueOf(mBaiduLatLng.getLat()),
                                    Double.valueOf(mBaiduLatLng.getLng()));
                            BaiDuAddressUtil util = new BaiDuAddressUtil(latLng);
                            if (util.isIn()) {
                                AddAddressModel mAddAddressModel = new AddAddressModel(aId,
                                        name.getText().toString().trim(),
                                        telephone.getText().toString().trim(),
                                        "9",
                                        "107",
                                        "1106",
                                        fullAddress.getText().toString().trim(),
                                        j_session_id,
                                        "1");
                                mAddAddressModel.addAddress(AddAddressActivity.this);
                            } else {
                                Toast.makeText(AddAddressActivity.this, "当前地址不在配送范围，请检查后重试...", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(AddAddressActivity.this, "请输入详细地址后重试...", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void geocodeFailt() {

                    }
                });
            }
        } else {
            Toast.makeText(this, "请完成表单再试...", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//去掉这行代码会出现ActionBar
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);

        // Extras are read once; setData then needs a non-null bundle that holds an "aId" string.
        bundle = getIntent().getExtras();
        setData();

    }

    private void setData() {
        sp = getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE);
        j_session_id = sp.getString("j_session_id", "");

        // An empty aId means create, so the fields stay blank and aId stays "".
        if (!bundle.getString("aId").equals("")) {
            aId = bundle.getString("aId");
            name.setText(bundle.getString("name"));
            telephone.setText(bundle.getString("telephone"));
            fullAddress.setText(bundle.getString("address"));
        } else {
            aId = "";
        }

    }

    @Override
    public void addAddressSucc() {
        // The toast, the result and finish are posted to the UI thread, so this callback can be
        // called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), "添加成功...", Toast.LENGTH_SHORT).show();
                Intent mIntent = new Intent();
                mIntent.putExtra("succ", "succ");
                setResult(2, mIntent);
                finish();
            }
        });
    }

    @Override
    public void addRessFailt() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), "添加失败,请稍后重试...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent mIntent = new Intent();
        mIntent.putExtra("succ", "failt");
        setResult(2, mIntent);
        finish();
    }
}
