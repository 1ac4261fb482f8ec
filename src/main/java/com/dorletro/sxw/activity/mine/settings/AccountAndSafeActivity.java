/*
 * Shows the account-and-security screen with the phone number from Net.getPhone. One row opens
 * FindPassword to change the password, and the back views close the screen.
 */
package com.dorletro.sxw.activity.mine.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorletro.sxw.R;
import com.dorletro.sxw.base.BaseActivity;
import com.dorletro.sxw.net.Net;

/**
 * 账户与安全：绑定的手机号，修改登录密码
 */
public class AccountAndSafeActivity extends BaseActivity {
    /**
     * Request code for the FindPassword launch, matched in onActivityResult.
     */
    private static final int REQUEST_CHANGE_PASSWORD = 1;
    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_and_safe);
        ButterKnife.bind(this);
        tvTile.setText("账户与安全");
        tvPhoneNum.setText(Net.getPhone(this));
    }

    @OnClick({R.id.tv_back, R.id.iv_back, R.id.rl_change_password})
    public void onClick(View view) {
        // Only the password row opens FindPassword; every other bound id (tv_back, iv_back) closes
        // the screen.
        if (view.getId() == R.id.rl_change_password) {
            Intent intent = new Intent(this, FindPassword.class);
            intent.putExtra("type", 1);
            startActivityForResult(intent, REQUEST_CHANGE_PASSWORD);
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1, which is Activity.RESULT_FIRST_USER, counts here. A cancel (0) or
        // RESULT_OK (-1) from FindPassword leaves this screen open. On 1, this screen reports
        // RESULT_OK to its own caller and closes.
        if (requestCode == REQUEST_CHANGE_PASSWORD && resultCode == 1) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
