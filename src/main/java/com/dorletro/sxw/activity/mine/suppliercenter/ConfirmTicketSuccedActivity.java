/*
 * Shows the details of an order after a successful pickup. onCreate binds the views, sets the
 * title and reads a ConfirmTicketData parcel from the launching intent under the key "pickOrder".
 * showOrderInfo then fills the order text views and the goods image from that parcel. The view
 * fields are only filled by ButterKnife.bind, so nothing may touch them before that call. The back
 * controls close the screen through onClick.
 */
package com.dorletro.sxw.activity.mine.suppliercenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorletro.sxw.R;
import com.dorletro.sxw.bean.response.supplier.confirmticket.ConfirmTicketData;
import com.dorletro.sxw.bean.response.supplier.confirmticket.ConfirmTicketDataGoodSet;
import com.dorletro.sxw.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ConfirmTicketSuccedActivity extends AppCompatActivity {

    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.iv_goods_pic)
    ImageView ivGoodsPic;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_name1)
    TextView tvGoodsName1;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_sku)
    TextView tvSku;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_ticket_succed);
        ButterKnife.bind(this);

        tvTile.setText("提取成功");

        Intent intent = getIntent();
        // The launching intent must carry this extra, because showOrderInfo reads from it straight
        // away with no null branch.
        ConfirmTicketData pickOrder = intent.getParcelableExtra("pickOrder");
        showOrderInfo(pickOrder);
    }


    private void showOrderInfo(ConfirmTicketData pickOrder) {

        String goodName = pickOrder.getGoodName();
        String orderSn = pickOrder.getOrderSn();
        int buyNum = pickOrder.getBuyNum();
        int createTime = pickOrder.getCreateTime();


        tvGoodsName.setText(goodName);
        tvGoodsName1.setText(goodName);
        tvGoodsNum.setText(buyNum + "");
        tvOrderSn.setText(orderSn);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // createTime holds seconds, and multiplying by 1000L makes the product a long. For
        // example, 1,600,000,000 s becomes 1,600,000,000,000 ms, which would not fit in an int.
        String times = simpleDateFormat.format(new Date(createTime * 1000L));
        tvOrderCreateTime.setText(times);

        double goodMoney = pickOrder.getGoodMoney();
        pickOrder.getGoodJF();

        tvGoodsPrice.setText(Utils.getPrice(goodMoney, 0));

        List<ConfirmTicketDataGoodSet> goodSet = pickOrder.getGoodSet();
        // The image and the line total come from the first goods entry only, so an empty list
        // throws IndexOutOfBoundsException here.
        ConfirmTicketDataGoodSet confirmTicketDataGoodSet = goodSet.get(0);

        String goodsImg = confirmTicketDataGoodSet.getGoodsImg();
        Utils.loadCircleImage(this, "http://img.shop.example//" + goodsImg, ivGoodsPic);

        int buyNum1 = confirmTicketDataGoodSet.getBuyNum();
        // The line total multiplies that entry's quantity by the order's money; for example, 3 ×
        // 12.5 gives 37.5 before Utils.getPrice formats it.
        tvOrderPrice.setText(Utils.getPrice(buyNum1 * goodMoney, 0));

        ConfirmTicketDataGoodSet goods = pickOrder.getGoodSet().get(0);
        String attrName1 = goods.getAttrName1();

        String attrName2 = goods.getAttrName2();

        String attrName3 = goods.getAttrName3();

        // A value is added only when its attribute name is non-empty, wrapped in curly quotes, and
        // the second and third values get a leading space; values a and b give “a” “b”.
        StringBuilder skuSb = new StringBuilder();

        if (!TextUtils.isEmpty(attrName1)) {
            String attrVal1 = goods.getAttrVal1();
            skuSb.append("“").append(attrVal1).append("”");
        }

        if (!TextUtils.isEmpty(attrName2)) {
            String attrVal2 = goods.getAttrVal2();
            skuSb.append(" “").append(attrVal2).append("”");
        }

        if (!TextUtils.isEmpty(attrName3)) {
            String attrVal3 = goods.getAttrVal3();
            skuSb.append(" “").append(attrVal3).append("”");
        }

        String sku = skuSb.toString();
        if (!TextUtils.isEmpty(sku)) {
            tvSku.setText(sku);
        } else {
            // When no attribute name is set the builder stays empty, and a fixed placeholder text
            // is shown instead.
            tvSku.setText("无属性");
        }
    }


    @OnClick({R.id.tv_back, R.id.iv_back, R.id.iv_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_message:
                break;
        }
    }
}
