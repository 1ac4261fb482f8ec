/*
 * Shows the pay-password menu. It offers either "set" alone or "edit" and "find", depending on
 * whether a stored pay password is present. Each entry opens its own screen for a result with its
 * own request code. onActivityResult closes this screen when any of the three returns RESULT_OK,
 * so the user comes back to a menu that is rebuilt on the next visit.
 */
package com.dorletro.sxw.activity.mine.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorletro.sxw.R;
import com.dorletro.sxw.base.WhiteTitleBarActivity;
import com.dorletro.sxw.net.Net;

public class ManagePayPassActivity extends WhiteTitleBarActivity {

    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.rl_set_pay_pass)
    RelativeLayout rlSetPayPass;
    @BindView(R.id.rl_edit_pay_pass)
    RelativeLayout rlEditPayPass;
    @BindView(R.id.rl_find_pay_pass)
    RelativeLayout rlFindPayPass;

    /**
     * Request code for the set-password screen. The edit and find screens use the literal codes
     * 301 and 302, and onActivityResult tells the three apart by these values.
     */
    private int REQUEST_CODE = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_pay_pass);
        ButterKnife.bind(this);

        tvTile.setText("管理支付密码");

        // TextUtils.isEmpty treats null and "" alike, so a missing password and an empty one both
        // lead to the set-only layout.
        String payPasswd = Net.getUserPaypassword(this);
        if (TextUtils.isEmpty(payPasswd)) {
            //进入的是设置支付密码的界面
            rlSetPayPass.setVisibility(View.VISIBLE);
            rlEditPayPass.setVisibility(View.GONE);
            rlFindPayPass.setVisibility(View.GONE);
            // With only one row visible, the two dividers between rows would hang loose, so they
            // are hidden too. In the other branch they keep whatever visibility the layout gives
            // them.
            findViewById(R.id.divider1).setVisibility(View.GONE);
            findViewById(R.id.divider2).setVisibility(View.GONE);
        } else {
            rlSetPayPass.setVisibility(View.GONE);
            rlEditPayPass.setVisibility(View.VISIBLE);
            rlFindPayPass.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_back, R.id.iv_back, R.id.rl_set_pay_pass, R.id.rl_edit_pay_pass, R.id.rl_find_pay_pass})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_set_pay_pass:
                //设置支付密码
                Intent intent = new Intent(this, SettingPayPassActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.rl_edit_pay_pass:
                //修改支付密码
                intent = new Intent(this, EditPayPassActivity.class);
                startActivityForResult(intent, 301);
                break;
            case R.id.rl_find_pay_pass:
                //找回支付密码
                intent = new Intent(this, FindPayPassActivity.class);
                startActivityForResult(intent, 302);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as a cancel with RESULT_CANCELED or an unknown request code,
        // leaves this screen open.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            //设置支付密码成功,返回
            finish();
        } else if (requestCode == 301 && resultCode == RESULT_OK) {
            //修改支付密码成功,返回
            finish();
        } else if (requestCode == 302 && resultCode == RESULT_OK) {
            //找回支付密码成功,返回
            finish();
        }
    }
}
