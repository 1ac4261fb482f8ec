/*
 * Shows a ticket code from the launching intent both as text and as a QR image sized to the screen
 * width. Three back controls all close the screen.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.panosdk.plugin.indoor.util.ScreenUtils;
import com.dorletro.sxw.R;
import com.dorletro.sxw.utils.Utils;

public class PickOrderTicketCodeActivity extends AppCompatActivity {

    @BindView(R.id.tv_ticket)
    TextView tvTicket;
    @BindView(R.id.iv_ticket_code)
    ImageView ivTicketCode;
    @BindView(R.id.tv_tile)
    TextView tvTile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_order_ticket_code);
        ButterKnife.bind(this);
        tvTile.setText("提取码");

        // Without a ticket extra, only the title is set and both ticket views keep their layout
        // content.
        String ticket = getIntent().getStringExtra("ticket");
        if (ticket != null) {
            int widthPixels = ScreenUtils.getScreenWidth(PickOrderTicketCodeActivity.this);
            // This is the image side length in pixels: 465/750 of the screen width. Multiplying
            // first keeps precision; for example, 1080 * 465 = 502200, and 502200 / 750 = 669
            // after truncation.
            int colorWhite = widthPixels * 465 / 750;
            // The same value goes in both size arguments. The QR text carries a fixed prefix, but
            // the label shows the bare ticket.
            Utils.createQRCode("dorletro.com.ticket:" + ticket, colorWhite, colorWhite, ivTicketCode);
            tvTicket.setText(ticket);
        }

    }

    @OnClick({R.id.iv_back, R.id.tv_back, R.id.bt_back})
    public void onClick(View view) {
        // Ids other than these three fall through with no action.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.bt_back:
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
