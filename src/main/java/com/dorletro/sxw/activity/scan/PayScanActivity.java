/*
 * Amount entry screen for a scanned merchant. It shows the merchant's name and icon from the
 * intent, limits the typed amount to two decimal places and checks the input before moving on. A
 * valid entry starts UserEquityActivity with the amount, remark, user and merchant ids under the
 * same extra keys PayChooseActivity reads, then closes this screen.
 */
package com.dorletro.sxw.activity.scan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorletro.sxw.R;
import com.dorletro.sxw.utils.ToastUtil;

import it.sephiroth.android.library.picasso.Picasso;

public class PayScanActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_tile)
    TextView tv_title;
    @BindView(R.id.iv_message)
    ImageView iv_message;
    @BindView(R.id.pay_number)
    EditText pay_number;
    @BindView(R.id.pay_ok)
    Button pay_ok;
    @BindView(R.id.remarks)
    EditText remarks;
    @BindView(R.id.storefront_name)
    TextView storefront_name;
    @BindView(R.id.store_icon)
    ImageView store_icon;
    private int ids;
    private String supplyName;
    private int userId;
    private String image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_scan);
        ButterKnife.bind(this);
        userId = getIntent().getIntExtra("userId",0);
        supplyName = getIntent().getStringExtra("supplyName");
        ids = getIntent().getIntExtra("ids",0);
        image = getIntent().getStringExtra("image");
        initView();
    }

    private void initView() {
            storefront_name.setText(supplyName);
            // The icon path from the "image" extra is appended to a fixed host prefix, and the
            // beijing drawable shows until the download finishes.
            Picasso.with(this).load("http://img.shop.example//"+image)
                    .placeholder(R.drawable.beijing).into(store_icon);
        iv_message.setVisibility(View.GONE);
        tv_title.setText("付款");
        tv_back.setOnClickListener(this);
        pay_ok.setOnClickListener(this);
        pay_number.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        InputFilter[] input_filter = new InputFilter[1];
        // 以"."开头时补成"0."，最多保留两位小数
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // For example, typing "." and then "5" into an empty field yields "0.5".
                if(source.equals(".") && dest.toString().length() == 0){

                    return "0.";
                }
                // Once the text holds a dot with two characters after it, such as "12.34",
                // substring(index) is ".34" with length 3 and each further input is replaced by
                // nothing. Deletions still work because their source is already empty.
                if(dest.toString().contains(".")){
                    int index = dest.toString().indexOf(".");
                    String mlenght = dest.toString().substring(index);
                    if(mlenght.length() == 3){
                        return "";
                    }
                }


                // Returning null keeps the typed text unchanged.
                return null;
            }
        };

        input_filter[0] = inputFilter;


        // setFilters replaces any filters already on the field, so this is the only one applied.
        pay_number.setFilters(input_filter);

        pay_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text change, even clearing the field, switches the button to the active
                // colours, and no path here restores the earlier look.
                pay_ok.setBackgroundColor(getResources().getColor(R.color.mainColor));
                pay_ok.setTextColor(getResources().getColor(R.color.white));
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.pay_ok:
                // Both values are trimmed before these checks and before being passed on.
                String number = pay_number.getText().toString().trim();
                String remark = remarks.getText().toString().trim();
                // The remark length is checked before the amount, so a remark over 20 characters
                // shows its toast even when the amount is empty.
                if (remark.length() <= 20) {
                    if (number.isEmpty()) {
                        ToastUtil.showToast(this, "金额不能为零或者空");
                    } else {
                        Intent intent = new Intent(getApplicationContext(), UserEquityActivity.class);
                        intent.putExtra("number", number);
                        intent.putExtra("supplyName", supplyName);
                        intent.putExtra("userId",userId);
                        intent.putExtra("ids", ids);
                        intent.putExtra("orderDesc",remark);
                        startActivity(intent);
                        finish();
                    }
                }else {
                    ToastUtil.showToast(this,"不能超过20个字段");
                }
                break;

        }
    }

}
