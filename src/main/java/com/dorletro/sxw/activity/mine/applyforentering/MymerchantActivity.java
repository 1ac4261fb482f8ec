/*
 * Collects a merchant onboarding application. onCreate binds the form and starts requestKinds,
 * which fills the parallel lists catNames and catIds from the server's goodKinds array. The
 * business-type picker shows catNames and stores the id at the chosen index in objType. Address
 * and image views hand off to pickAddress and pickImage from ApplyFormActivity. The submit button
 * runs apply, which checks the required fields in order and then sends every field as a string
 * through submit.
 */
package com.dorletro.sxw.activity.mine.applyforentering;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.OptionPicker;

import com.dorletro.sxw.R;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.net.TokenRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请商家入驻
 */
public class MymerchantActivity extends ApplyFormActivity {
    @BindView(R.id.et_merchant)
    EditText etMerchant;
    @BindView(R.id.tv_objType)
    TextView tvObjType;
    @BindView(R.id.tv_btn_objType)
    TextView tvBtnObjType;
    @BindView(R.id.ll_objType)
    LinearLayout llObjType;
    @BindView(R.id.tv_pcaAddress)
    TextView tvPcaAddress;
    @BindView(R.id.tv_btn_pcaAddress)
    TextView tvBtnPcaAddress;
    @BindView(R.id.ll_pcaAddress)
    LinearLayout llPcaAddress;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_linkName)
    EditText etLinkName;
    @BindView(R.id.et_linePhone)
    EditText etLinePhone;
    @BindView(R.id.et_bindMemberNum)
    EditText etBindMemberNum;
    @BindView(R.id.tv_sellTime1)
    EditText tvSellTime1;
    @BindView(R.id.tv_sellTime2)
    EditText tvSellTime2;
    @BindView(R.id.et_busLicense)
    EditText etBusLicense;
    @BindView(R.id.et_sellerProfit)
    EditText etSellerProfit;
    @BindView(R.id.et_mapAddress)
    EditText etMapAddress;
    @BindView(R.id.et_shortDesc)
    EditText etShortDesc;
    @BindView(R.id.et_merchantServ)
    EditText etMerchantServ;
    @BindView(R.id.iv_storefrontImg)
    ImageView ivStorefrontImg;
    @BindView(R.id.tv_store_iv)
    TextView tvStoreIv;
    @BindView(R.id.iv_envImg1)
    ImageView ivEnvImg1;
    @BindView(R.id.iv_envImg2)
    ImageView ivEnvImg2;
    @BindView(R.id.iv_envImg3)
    ImageView ivEnvImg3;
    @BindView(R.id.iv_envImg4)
    ImageView ivEnvImg4;
    @BindView(R.id.tv_env_iv)
    TextView tvEnvIv;
    @BindView(R.id.iv_busLicenseImg)
    ImageView ivBusLicenseImg;
    @BindView(R.id.tv_busLicense_iv)
    TextView tvBusLicenseIv;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_tile)
    TextView tvTile;

    //经营类型：联盟商家的分类
    private final List<String> catNames = new ArrayList<>();
    /**
     * Kept index-aligned with catNames: requestKinds appends to both in the same loop step, and
     * the picker maps a chosen index back to an id through this list.
     */
    private final List<Integer> catIds = new ArrayList<>();
    /**
     * -1 means no business type has been chosen; apply rejects any negative value, so a valid id
     * can only come from the picker.
     */
    private int objType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymerchant);
        ButterKnife.bind(this);
        tvTile.setText("申请商家入驻");
        requestKinds();
    }

    private void requestKinds() {
        // Sends an empty parameter map. Both lists stay empty until this reply arrives, so a
        // picker opened earlier gets an empty array.
        TokenRequest.post(this, "https://api2.unionshop.example/sxwInterface/mobile/shop/unionShop", new HashMap<String, String>(), new TokenRequest.Reply() {
            @Override
            public void onReply(JSONObject jo) throws JSONException {
                // Each goodKinds entry supplies a catName for display and an integer id. A missing
                // key throws JSONException, which onReply declares and passes on.
                JSONArray kinds = jo.getJSONObject("data").getJSONArray("goodKinds");
                for (int i = 0; i < kinds.length(); i++) {
                    catNames.add(kinds.getJSONObject(i).getString("catName"));
                    catIds.add(kinds.getJSONObject(i).getInt("id"));
                }
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_btn_objType:
                // The picker is rebuilt from the current catNames on every click, so kinds that
                // arrived after an earlier click are included.
                OptionPicker picker = new OptionPicker(this, catNames.toArray(new String[0]));
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        // The lookup relies on both lists sharing order; e.g. picking the second
                        // name stores catIds.get(1) as objType.
                        objType = catIds.get(index);
                        tvObjType.setText(item);
                    }
                });
                picker.show();
                break;
            case R.id.tv_btn_pcaAddress:
                pickAddress(tvPcaAddress);
                break;
            case R.id.iv_storefrontImg:
            case R.id.iv_envImg1:
            case R.id.iv_envImg2:
            case R.id.iv_envImg3:
            case R.id.iv_envImg4:
            case R.id.iv_busLicenseImg:
                pickImage((ImageView) view);
                break;
            case R.id.bt_submit:
                apply();
                break;
        }
    }

    private void apply() {
        // The short-circuit order decides which prompt appears first. Only the fields checked here
        // are required; the map address, bound member number, service, description, sell times and
        // the four environment images are sent even when blank.
        if (missing(text(etMerchant).isEmpty(), "请输入商家名称") || missing(objType < 0, "请选择经营类型")
                || missing(province == null, "请选择所在地区") || missing(text(etAddress).isEmpty(), "请输入详细地址")
                || missing(text(etLinkName).isEmpty(), "请输入联系人") || missing(text(etLinePhone).isEmpty(), "请输入联系电话")
                || missing(text(etBusLicense).isEmpty(), "请输入营业执照号") || missing(text(etSellerProfit).isEmpty(), "请输入让利比例")
                || missing(!picked(ivStorefrontImg), "请上传门头照片") || missing(!picked(ivBusLicenseImg), "请上传营业执照")) {
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", Net.getUserId(this) + "");
        map.put("merchantName", text(etMerchant));
        map.put("objType", objType + "");
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("address", text(etAddress));
        map.put("mapAddress", text(etMapAddress));
        map.put("linkName", text(etLinkName));
        map.put("linkPhone", text(etLinePhone));
        map.put("bindMemberNum", text(etBindMemberNum));
        map.put("busLicense", text(etBusLicense));
        map.put("merchantServ", text(etMerchantServ));
        map.put("sellerProfit", text(etSellerProfit));
        map.put("shortDesc", text(etShortDesc));
        // Joins the two time fields with a hyphen; e.g. "9:00" and "21:00" become "9:00-21:00",
        // and two empty fields give "-".
        map.put("sellTime", text(tvSellTime1) + "-" + text(tvSellTime2));
        map.put("storefrontImg", image(ivStorefrontImg));
        map.put("envImg1", image(ivEnvImg1));
        map.put("envImg2", image(ivEnvImg2));
        map.put("envImg3", image(ivEnvImg3));
        map.put("envImg4", image(ivEnvImg4));
        map.put("busLicenseImg", image(ivBusLicenseImg));
        submit("https://api.shop.example/shopInterface/mobile/apply/merchantApply", map);
    }
}
