/*
 * Shows bank account details. It parses the JSON string passed as the "userBankinfo" extra and
 * reads data.userBankInfo. It copies five of its fields into text views, passing the card number
 * through Utils.bankNumber first.
 */
package com.dorletro.sxw.activity.mine.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorletro.sxw.R;
import com.dorletro.sxw.base.BaseActivity;
import com.dorletro.sxw.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查看结算账户，extra "userBankinfo" 为 user/getUserBankInfo 的返回
 */
public class CheckClearingAccountActivity extends BaseActivity {
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_card_owner)
    TextView tvCardOwner;
    @BindView(R.id.tv_bank_area)
    TextView tvBankArea;
    @BindView(R.id.tv_bank_branch)
    TextView tvBankBranch;
    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;
    @BindView(R.id.tv_tile)
    TextView tvTile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_clearing_account);
        ButterKnife.bind(this);
        tvTile.setText("结算账户");
        try {
            // Both nested objects are read with getJSONObject, which throws JSONException if
            // either is absent, and the views below then keep their layout text. Inside
            // userBankInfo, optString returns "" for a missing key. For example,
            // {"data":{"userBankInfo":{"bankName":"A"}}} shows A and sets the owner, area and
            // branch views to empty text.
            JSONObject info = new JSONObject(getIntent().getStringExtra("userBankinfo"))
                    .getJSONObject("data").getJSONObject("userBankInfo");
            tvBankName.setText(info.optString("bankName"));
            tvCardOwner.setText(info.optString("bankAcctName"));
            tvBankArea.setText(info.optString("pcaAddress"));
            tvBankBranch.setText(info.optString("bankSubName"));
            tvBankNumber.setText(Utils.bankNumber(info.optString("bankCardNum")));
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_back})
    public void onClick(View view) {
        finish();
    }
}
