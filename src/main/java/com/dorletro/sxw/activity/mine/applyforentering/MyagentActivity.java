/*
 * Collects a regional-agent application. On creation it binds the form views and takes the title
 * from getTitleText. The radio buttons toggle the business-licence section, the image views open
 * pickImage, and the submit button runs apply. apply checks the fields in a fixed order with
 * helpers inherited from ApplyFormActivity, then builds a string map, including the province, city
 * and area fields, and passes it to submit. getTitleText and getAgentType are package-private and
 * overridable, so a subclass in this package can reuse the whole form with a different title and
 * agentType value.
 */
package com.dorletro.sxw.activity.mine.applyforentering;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorletro.sxw.R;
import com.dorletro.sxw.net.Net;

import java.util.HashMap;
import java.util.Map;

/**
 * 申请区域代理
 */
public class MyagentActivity extends ApplyFormActivity {
    @BindView(R.id.et_agent)
    EditText etAgent;
    @BindView(R.id.tv_pcaAddress)
    TextView tvPcaAddress;
    @BindView(R.id.xuanzediqu)
    TextView xuanzediqu;
    @BindView(R.id.ll_pcaAddress)
    LinearLayout llPcaAddress;
    @BindView(R.id.et_MemberNum)
    EditText etMemberNum;
    @BindView(R.id.et_emailAddress)
    EditText etEmailAddress;
    @BindView(R.id.et_id_Card)
    EditText etIdCard;
    @BindView(R.id.tv_linkName)
    EditText tvLinkName;
    @BindView(R.id.et_linkTel)
    EditText etLinkTel;
    @BindView(R.id.iv_idenNumImg1)
    ImageView ivIdenNumImg1;
    @BindView(R.id.iv_idenNumImg2)
    ImageView ivIdenNumImg2;
    @BindView(R.id.tv_store_iv)
    TextView tvStoreIv;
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
    @BindView(R.id.rb_qy)
    RadioButton rbQy;
    @BindView(R.id.rb_gr)
    RadioButton rbGr;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.ll_yingye)
    LinearLayout llYingye;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myagent);
        ButterKnife.bind(this);
        // The title comes from the overridable getTitleText, so a subclass's title appears here;
        // ButterKnife.bind must run first or tvTile is still null.
        tvTile.setText(getTitleText());
    }

    String getTitleText() {
        return "申请区域代理";
    }

    /**
     * 代理类型：0 区域代理，1 城市代理
     */
    int getAgentType() {
        // Sent as the agentType field in apply; a subclass that returns 1 sends 1 with the same
        // form.
        return 0;
    }

    /**
     * 选择所在地区
     */
    public void onClick() {
        // Opens the address picker for tvPcaAddress; apply treats a null province as no region
        // chosen.
        pickAddress(tvPcaAddress);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.rb_qy:
            case R.id.rb_gr:
            case R.id.rg:
                //企业须上传营业执照
                llYingye.setVisibility(rbQy.isChecked() ? View.VISIBLE : View.GONE);
                break;
            case R.id.iv_idenNumImg1:
            case R.id.iv_idenNumImg2:
            case R.id.iv_busLicenseImg:
                pickImage((ImageView) view);
                break;
            case R.id.bt_submit:
                apply();
                break;
        }
    }

    private void apply() {
        boolean company = rbQy.isChecked();
        // The checks are joined with ||, so each missing call runs only when every earlier one
        // returned false. The first field that fails stops the chain and the method returns
        // without sending. The licence check applies only when the company option is checked.
        if (missing(text(etAgent).isEmpty(), "请输入代理名称") || missing(province == null, "请选择所在地区")
                || missing(text(etMemberNum).isEmpty(), "请输入会员编号") || missing(text(etIdCard).isEmpty(), "请输入身份证号")
                || missing(text(tvLinkName).isEmpty(), "请输入联系人") || missing(text(etLinkTel).isEmpty(), "请输入联系电话")
                || missing(!picked(ivIdenNumImg1) || !picked(ivIdenNumImg2), "请上传身份证正反面照片")
                || missing(company && !picked(ivBusLicenseImg), "请上传营业执照")) {
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", Net.getUserId(this) + "");
        map.put("agentType", getAgentType() + "");
        // applyType is "1" for company and "2" otherwise; e.g. with rbGr checked, company is
        // false, the licence check above is skipped and busLicenseImg is sent as an empty string.
        map.put("applyType", company ? "1" : "2");
        map.put("agentName", text(etAgent));
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("memberNum", text(etMemberNum));
        map.put("email", text(etEmailAddress));
        map.put("idCard", text(etIdCard));
        map.put("linkName", text(tvLinkName));
        map.put("linkTel", text(etLinkTel));
        map.put("idenNumImg1", image(ivIdenNumImg1));
        map.put("idenNumImg2", image(ivIdenNumImg2));
        map.put("busLicenseImg", company ? image(ivBusLicenseImg) : "");
        submit("https://api.shop.example/shopInterface/mobile/apply/agentApply", map);
    }
}
