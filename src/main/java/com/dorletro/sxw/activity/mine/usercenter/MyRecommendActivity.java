/*
 * Shows the recommended users passed in the starting intent under the extra "recomandData", one
 * RecyclerView row per entry. onCreate binds the views, reads the list and attaches MyAdapter only
 * when the list has entries. The adapter reads the same recomandData field for the count and for
 * every row. Each Holder binds its own views with ButterKnife when it is built, and
 * onBindViewHolder fills the name, phone, two amounts, last login day and a circular avatar. Both
 * back controls close the screen.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorletro.sxw.R;
import com.dorletro.sxw.base.WhiteTitleBarActivity;
import com.dorletro.sxw.bean.response.allmyinfo.AllMyInfoDataRecomandData;
import com.dorletro.sxw.utils.Utils;

import java.util.ArrayList;
import java.util.Date;

public class MyRecommendActivity extends WhiteTitleBarActivity {

    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.rv_my_recommend)
    RecyclerView rvMyRecommend;
    private ArrayList<AllMyInfoDataRecomandData> recomandData;
    private MyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recommend_activity);
        ButterKnife.bind(this);
        tvTile.setText("我的推荐");

        // The list must have been put as a parcelable array list under this exact key; otherwise
        // this is null and the screen shows no rows.
        recomandData = getIntent().getParcelableArrayListExtra("recomandData");

        // With no entries, neither an adapter nor a layout manager is attached, so the
        // RecyclerView stays empty.
        if (recomandData != null && recomandData.size() != 0) {
            adapter = new MyAdapter();
            rvMyRecommend.setAdapter(adapter);
            rvMyRecommend.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    @OnClick({R.id.tv_back, R.id.iv_back})
    public void onClick(View view) {
        // The text and icon back controls act the same; each just closes the activity.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    class MyAdapter extends RecyclerView.Adapter<Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the layout_ attributes on the item's root in XML are
            // not applied against the RecyclerView.
            View itemView = View.inflate(MyRecommendActivity.this, R.layout.recommend_activity_lv_item, null);
            Holder holder = new Holder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // position comes from getItemCount, so it lies within recomandData as long as the list
            // is not changed after the adapter is set.
            AllMyInfoDataRecomandData recomandDatum = recomandData.get(position);
            double balanceScore = recomandDatum.getBalanceScore();
            double balanceUb = recomandDatum.getBalanceUb();
            holder.tvPhoneNum.setText(recomandDatum.getPhoneNum());
            // A null or empty real name shows a fixed placeholder text instead of a blank label.
            if (TextUtils.isEmpty(recomandDatum.getRealName())) {
                holder.itemName.setText("未设置");
            } else {
                holder.itemName.setText(recomandDatum.getRealName());
            }
            // Both amounts use two rounded decimals in the default locale, for example 3.456
            // becomes "3.46" and 7 becomes "7.00".
            holder.itemTvJf.setText(String.format("%.2f", balanceScore));

            holder.tvUb.setText(String.format("%.2f", balanceUb));
            DateFormat format = new DateFormat();
            // The last login time is treated as seconds since the epoch and multiplied by 1000L to
            // get the milliseconds Date expects; the long literal keeps the product in long
            // arithmetic. Only the day is shown.
            holder.tvLastLoginTime.setText("最近登陆： " + format.format("yyyy-MM-dd", new Date(recomandDatum.getLastLoginTime() * 1000L)));
            Utils.loadCircleImage(MyRecommendActivity.this, recomandDatum.getHeadImg(), holder.ivHeadImg);
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null or empty list and the list size otherwise, so it also works
            // when called before onCreate has read the extra.
            if (recomandData != null && recomandData.size() != 0) {
                return recomandData.size();
            }else {
                return 0;
            }
        }
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head_img)
        ImageView ivHeadImg;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.tv_phone_num)
        TextView tvPhoneNum;
        @BindView(R.id.item_tv_jf)
        TextView itemTvJf;
        @BindView(R.id.tv_lastLoginTime)
        TextView tvLastLoginTime;
        @BindView(R.id.tv_ub)
        TextView tvUb;

        public Holder(View itemView) {
            super(itemView);
            // ButterKnife.bind looks up MyRecommendActivity$Holder_ViewBinder for this class and
            // fills the annotated fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
