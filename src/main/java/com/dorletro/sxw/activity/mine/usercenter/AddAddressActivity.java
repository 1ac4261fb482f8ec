/*
 * Adds a delivery address. The user types recipient, phone and street, picks province, city and
 * district from a picker fed by the bundled city.json, and may mark the address as default. After
 * a pick, requestArea walks the server's area lists one level at a time to turn the three picked
 * names into ids stored in pca, which addAddress later sends with the form. Both calls go through
 * post, which unwraps the data object on status 1 and otherwise toasts the server's tips. On
 * success the screen returns RESULT_OK.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.dorletro.sxw.R;
import com.dorletro.sxw.base.BaseActivity;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.net.TokenRequest;
import com.dorletro.sxw.utils.AssetsUtils;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加收货地址（与AlterAddressActivity同一布局）；添加成功后RESULT_OK
 */
public class AddAddressActivity extends BaseActivity {
    @BindView(R.id.ch_default_button)
    CheckBox chDefaultButton;
    @BindView(R.id.add_address_btn)
    Button addAddressBtn;
    @BindView(R.id.tv_bank_area)
    TextView tvBankArea;
    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.add_address_recusername_et)
    EditText addAddressRecusernameEt;
    @BindView(R.id.add_address_recphonenum_et)
    EditText addAddressRecphonenumEt;
    @BindView(R.id.add_address_pcaaddress)
    TextView addAddressPcaaddress;
    @BindView(R.id.add_address_address)
    EditText addAddressAddress;
    // 省、市、区的id
    private int[] pca = new int[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_address);
        ButterKnife.bind(this);
        Utils.setStatusTextColor(true, this);
        tvTile.setText("添加收货地址");
        // The back text is wired by hand here, while the back icon goes through the @OnClick
        // handler below; both just finish.
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.add_address_btn, R.id.add_address_pcaaddress})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.add_address_btn:
                addAddress();
                break;
            case R.id.add_address_pcaaddress:
                ArrayList<Province> data = new ArrayList<Province>();
                // The whole province/city/county tree is parsed again from the asset file each
                // time the picker is opened.
                data.addAll(JSON.parseArray(AssetsUtils.readText(this, "city.json"), Province.class));
                AddressPicker picker = new AddressPicker(this, data);
                picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        String[] names = {province.getAreaName(), city.getAreaName(), county.getAreaName()};
                        // A fresh array for each pick resets all three ids to 0. It also lets an
                        // unfinished lookup chain from an earlier pick see that it is stale and
                        // stop.
                        pca = new int[3];
                        tvBankArea.setText(names[0] + names[1] + names[2]);
                        // Starts the lookup at level 0 with parent id 1; each id found becomes the
                        // parent for the next level.
                        requestArea(names, 0, 1);
                    }
                });
                picker.show();
                break;
        }
    }

    private void addAddress() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", Net.getUserId(this) + "");
        map.put("recUserName", addAddressRecusernameEt.getText().toString().trim());
        map.put("recPhoneNum", addAddressRecphonenumEt.getText().toString().trim());
        map.put("address", addAddressAddress.getText().toString().trim());
        map.put("pcaAddress", tvBankArea.getText().toString().trim());
        // These stay 0 until the matching lookup reply has arrived, because pca starts zero-filled
        // after each pick.
        map.put("province", pca[0] + "");
        map.put("city", pca[1] + "");
        map.put("area", pca[2] + "");
        map.put("isDefault", chDefaultButton.isChecked() ? "1" : "0");
        post("https://api.shop.example/shopInterface/mobile/user/addAddress", map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject data) {
                ToastUtil.showToast(AddAddressActivity.this, "地址添加成功");
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    // 按名称依次查出省、市、区的id
    private void requestArea(final String[] names, final int level, int parentId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("parentId", parentId + "");
        // Remembers which pca array this lookup belongs to, so replies for an array that has since
        // been replaced are dropped.
        final int[] ids = pca;
        post("https://api.shop.example/shopInterface/mobile/user/getArea", map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject data) {
                if (ids != pca) {
                    return;
                }
                JSONObject area = data.optJSONObject("area");
                Iterator<String> iterator = area.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // Matches when the picked name contains the server's name for this key, so a
                    // picked name with an extra suffix still matches a shorter server name. The
                    // first hit wins, and its key is parsed as the id.
                    if (names[level].contains(area.optString(key))) {
                        pca[level] = Integer.parseInt(key);
                        // Levels 0 and 1 chain into the next level with the found id as parent,
                        // and level 2 ends the chain. If no key matches, the chain stops and the
                        // later ids stay 0.
                        if (level < 2) {
                            requestArea(names, level + 1, pca[level]);
                        }
                        return;
                    }
                }
            }
        });
    }

    private void post(String url, Map<String, String> params, final Response.Listener<JSONObject> listener) {
        TokenRequest.post(this, url, params, new TokenRequest.Reply() {
            @Override
            public void onReply(JSONObject jo) throws JSONException {
                // Only status 1 reaches the caller's listener, with the nested data object; any
                // other status shows the server's tips instead.
                if (jo.getInt("status") == 1) {
                    listener.onResponse(jo.optJSONObject("data"));
                } else {
                    ToastUtil.showToast(AddAddressActivity.this, jo.getString("tips"));
                }
            }
        });
    }
}
