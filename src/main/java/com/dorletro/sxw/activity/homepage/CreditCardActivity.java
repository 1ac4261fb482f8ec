/*
 * Builds the credit card screen. It sets the title, fills a two-column bank grid, and fills two
 * hot-card slots with fixed names, descriptions and drawables. Tapping one of those slots opens
 * CreditCardApplyActivity with a card-specific application page. onCreate binds the views first,
 * since every later step uses the bound fields. The bank grid comes from an inner adapter that
 * always reports one item and inflates a row layout with nothing bound to it.
 */
package com.dorletro.sxw.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorletro.sxw.R;

import it.sephiroth.android.library.picasso.Picasso;

//信用卡的办理
public class CreditCardActivity extends AppCompatActivity {

    /**
     * Grid manager installed by initHotBanks; it replaces the one onCreate sets first.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * Adapter that initHotBanks installs on rvBanks in place of adpater.
     */
    private CreditCardBankAdapter bankAdapter;

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_banks)
    RecyclerView rvBanks;
    @BindView(R.id.tv_hot_card_1_name)
    TextView tvHotCard1Name;
    @BindView(R.id.tv_hot_card_1_desc)
    TextView tvHotCard1Desc;
    @BindView(R.id.iv_hot_card_1)
    ImageView ivHotCard1;
    @BindView(R.id.tv_hot_card_2_name)
    TextView tvHotCard2Name;
    @BindView(R.id.tv_hot_card_2_desc)
    TextView tvHotCard2Desc;
    @BindView(R.id.iv_hot_card_2)
    ImageView ivHotCard2;
    @BindView(R.id.tv_hot_card_3_name)
    TextView tvHotCard3Name;
    @BindView(R.id.tv_hot_card_3_desc)
    TextView tvHotCard3Desc;
    @BindView(R.id.iv_hot_card_3)
    ImageView ivHotCard3;
    @BindView(R.id.ll_apply_card_strategy)
    LinearLayout llApplyCardStrategy;
    @BindView(R.id.ll_schedule_query)
    LinearLayout llScheduleQuery;

    /**
     * Adapter onCreate installs first; initHotBanks later replaces it on rvBanks with bankAdapter.
     */
    private CreditCardBankAdapter adpater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card);
        ButterKnife.bind(this);

        tvTitle.setText("办理信用卡");

        adpater = new CreditCardBankAdapter();
        rvBanks.setLayoutManager(new GridLayoutManager(this, 2));
        rvBanks.setAdapter(adpater);


        initHotCards();
        // Runs after the first setAdapter, so the grid left on rvBanks is the one this call
        // creates.
        initHotBanks();




    }


    private void initHotBanks() {
        gridLayoutManager = new GridLayoutManager(this, 2);
        rvBanks.setLayoutManager(gridLayoutManager);
        bankAdapter = new CreditCardBankAdapter();
        rvBanks.setAdapter(bankAdapter);
    }

    /**
     * Fills slots 1 and 2 only; slot 3's views keep what the layout defines. Picasso loads the
     * bundled drawables into the image views.
     */
    private void initHotCards() {
        tvHotCard1Name.setText("兴业桃花金卡");
        tvHotCard1Desc.setText("精致女人专享卡");
        Picasso.with(this).load(R.drawable.peach_blossom).into(ivHotCard1);

        tvHotCard2Name.setText("平安车主信用卡");
        tvHotCard2Desc.setText("有车一族的选择");
        Picasso.with(this).load(R.drawable.pingan).into(ivHotCard2);
    }


    /**
     * The back views finish the activity. The first two hot-card slots each start
     * CreditCardApplyActivity with that card's application page in the "url" extra.
     */
    @OnClick({R.id.ll_hot_card_1, R.id.ll_hot_card_2, R.id.ll_hot_card_3, R.id.iv_back, R.id.tv_back, R.id.tv_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_hot_card_1:
                // The page to open is passed under the "url" extra key.
                Intent intent = new Intent(this, CreditCardApplyActivity.class);
                intent.putExtra("url", "https://ccshop.cib.com.cn:8010/application/cardapp/cappl/ApplyCard/toSelectCard?id=174998cc97934d7ca6fa5e5994afc1eb");
                startActivity(intent);
                break;
            case R.id.ll_hot_card_2:
                Intent intent2 = new Intent(this, CreditCardApplyActivity.class);
                intent2.putExtra("url", "https://c.pingan.com/apply/mobile/apply/index.html?scc=230000603&ccp=3a1a2a4a8a9&showt=1&xl=01a02a03a04a05");
                startActivity(intent2);
                break;
        }
    }


    /**
     * Adapter for the bank grid; getItemCount is fixed at 1, so the grid shows a single cell.
     */
    class CreditCardBankAdapter extends RecyclerView.Adapter<CreditHolder> {

        @Override
        public CreditHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Inflated with a null parent, so the item root's layout_ attributes are not applied
            // at inflation time.
            View view = View.inflate(CreditCardActivity.this, R.layout.cardit_card_bank_item, null);
            CreditHolder creditHolder = new CreditHolder(view);
            return creditHolder;
        }

        /**
         * Nothing is bound, so the cell shows the item layout's static content.
         */
        @Override
        public void onBindViewHolder(CreditHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }

    /**
     * Holds only the item view; no child views are looked up.
     */
    class CreditHolder extends RecyclerView.ViewHolder {
        public CreditHolder(View itemView) {
            super(itemView);
        }
    }
}
