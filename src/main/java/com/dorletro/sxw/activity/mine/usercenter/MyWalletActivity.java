/*
 * Shows the signed-in user's wallet, with the name and head image taken from Net's stored user
 * data and the score, ub and money balances taken from a parcelable passed in the launching
 * intent. onCreate sets the layout before ButterKnife binds the fields, and only then reads the
 * intent. iniInfos runs only when that wallet data is present, so a missing extra leaves the
 * layout's default texts in place.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorletro.sxw.R;
import com.dorletro.sxw.base.BaseActivity;
import com.dorletro.sxw.bean.response.allmyinfo.AllMyInfoDataWalletData;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.Utils;

public class MyWalletActivity extends BaseActivity {
    @BindView(R.id.iv_headImg)
    ImageView ivHeadImg;
    @BindView(R.id.tv_realName)
    TextView tvRealName;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_ub)
    TextView tvUb;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_tile)
    TextView tvTile;
    private AllMyInfoDataWalletData walletData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_activity);

        // Binding needs the layout set just above, because before it none of the bound ids exist.
        ButterKnife.bind(this);

        Utils.setStatusTextColor(true, this);
        tvTile.setText("我的钱包");
        // A launcher that omits the "walletData" extra gets a screen with no user or balance
        // values filled in.
        walletData = getIntent().getParcelableExtra("walletData");
        if (walletData != null) {
            iniInfos();
        }
    }

    private void iniInfos() {
        String realName = Net.getUserName(this);
        // A null or empty name keeps the layout's default text instead of blanking it, and the
        // image check below works the same way.
        if (!TextUtils.isEmpty(realName)){
            tvRealName.setText(realName);
        }

        String headImg = Net.getUserImage(this);
        if (!TextUtils.isEmpty(headImg)){
            Utils.loadCircleImage(this,headImg,ivHeadImg);
        }

        double money = walletData.getUserBalanceMoney();
        double ub = walletData.getUserBalanceUb();
        double score = walletData.getUserBalanceScore();
        // Balances print with two decimals in the default locale, so for example a score of 12.5
        // shows as 12.50 and money of 3 shows as ￥3.00.
        tvScore.setText(String.format("%.2f",score));
        tvUb.setText(String.format("%.2f",ub));
        tvMoney.setText("￥"+String.format("%.2f",money));

    }

    @OnClick({R.id.tv_back, R.id.iv_back})
    public void onClick(View view) {
        // Both back controls do the same thing and close the screen.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
