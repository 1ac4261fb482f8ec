/*
 * Drives a RecyclerView list whose first row is an auto-playing image banner and whose other rows
 * each show one goods entry with price, name, description, image and distance from the user.
 * Nothing shows until addDatat stores the goods list, the banner list and the user's position and
 * refreshes the list. Position 0 maps to the banner view type, and each later position p binds
 * goods entry p-1. Tapping a banner whose link is all digits opens a goods detail screen. Tapping
 * a row opens a detail screen for that entry's id.
 */
package com.dorletro.sxw.adapter.merchant;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.dorletro.sxw.R;
import com.dorletro.sxw.activity.unionmerchant.MerchantBestGoodsDetailActivity;
import com.dorletro.sxw.activity.unionmerchant.MerchantGoodsDetailActivity;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.bean.response.new_merchant.UnionMerchantsBean;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MerchantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<UnionMerchantsBean.DataBean.BestGoodsBean> dataList;
    private List<UnionMerchantsBean.DataBean.AdbannerBean> adbannerBeanList;
    private Context mContext;
    private int cityId;
    private double myLongitude;
    private double myLatitude;
    public enum ITME_TYPE{
        BANNER_ITEM,
        NORMAL
    }
    public MerchantAdapter(Context context) {
        mContext=context;
    }
    /**
     * Keeps the given lists themselves, not copies. Latitude comes before longitude in the
     * parameters. notifyDataSetChanged then rebinds every row, the banner included.
     */
    public void addDatat(List<UnionMerchantsBean.DataBean.BestGoodsBean> dataList,List<UnionMerchantsBean.DataBean.AdbannerBean> adbannerBeanList,double myLatitude,double myLongitude,int cityId){
        this.dataList = dataList;
        this.adbannerBeanList = adbannerBeanList;
        this.myLongitude = myLongitude;
        this.myLatitude = myLatitude;
        this.cityId = cityId;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the banner's ordinal gets the goods row layout.
        return viewType == ITME_TYPE.BANNER_ITEM.ordinal() ? new BannerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.merchant_banner_item, parent, false)) : new MerchantViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.merchant_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            if(holder instanceof BannerViewHolder){
                initBanner((BannerViewHolder)holder);
            }else if(holder instanceof MerchantViewHolder){
                // Shifts the index by one because position 0 is the banner, so list row 1 shows
                // dataList entry 0.
                initMerchant((MerchantViewHolder)holder, position-1);
            }

    }

    @Override
    public int getItemCount() {
        // Adds one row for the banner. A null goods list shows nothing, not even the banner, while
        // an empty list gives a single banner row.
        return dataList==null?0:dataList.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns enum ordinals, which onCreateViewHolder compares against to pick a layout.
        return position == 0 ? ITME_TYPE.BANNER_ITEM.ordinal() : ITME_TYPE.NORMAL.ordinal();
    }

    /**
     * 初始化bannerView数据和点击事件
     */
    private void initBanner(BannerViewHolder holder){
        // With no banner entries, the method returns before any images or listeners are set on the
        // banner.
        if(adbannerBeanList==null||adbannerBeanList.size()==0){
            return;
        }
        List<String> image = new ArrayList<>();
        for (int i=0;i<adbannerBeanList.size();i++){
            String imags="http://images.shop.example//"+adbannerBeanList.get(i).getImgUrl();
            image.add(imags);
        }
        // Makes the banner as wide as the screen with a 1080:720 ratio. For example, a 720 px wide
        // screen gives a height of 720*720/1080 = 480 px.
        ViewGroup.LayoutParams layoutParams = holder.merchant_banner.getLayoutParams();
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        layoutParams.width = widthPixels;
        layoutParams.height=layoutParams.width*720/1080;
        holder.merchant_banner.setLayoutParams(layoutParams);
        holder.merchant_banner.setIndicatorGravity(6);
        holder.merchant_banner.setDelayTime(3000);
        holder.merchant_banner.setBannerStyle(1);
        holder.merchant_banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // Treats the reported position as starting at 1, so position 1 reads the first
                // banner entry.
                String linkUrl = adbannerBeanList.get(position-1).getLinkUrl().trim();
                char[] charss = linkUrl.toCharArray();
                // Web links do nothing when tapped.
                if(linkUrl.startsWith("http")||linkUrl.startsWith("www")){
                    return;
                }
                boolean flag=true;
                for (char ch:charss) {
                    if(!Character.isDigit(ch)){
                        flag=false;
                    }
                }
                // Only a non-empty, all-digit link opens the detail screen. For example, "42"
                // passes, while "42a" or "" does nothing.
                if(flag && charss.length > 0){
                    //进入指定商品详情界面
                    Intent intent = new Intent(mContext, MerchantGoodsDetailActivity.class);
                    intent.putExtra("bestId",Integer.parseInt(linkUrl));
                    mContext.startActivity(intent);
                }
            }
        });
        // start() runs after the images and loader are set. Picasso's fit() scales each image to
        // its ImageView.
        holder.merchant_banner.setImages(image)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        Picasso.with(context).load((String) path).fit().into(imageView);
                    }
                }).start();
    }

    /**
     * 初始化联盟商户数据以及点击事件等内容
     */
    private void initMerchant(MerchantViewHolder holder, final  int position){
        double latitude = dataList.get(position).getLatitude();
        double longitude = dataList.get(position).getLongitude();
        String imag = "http://images.shop.example//"+dataList.get(position).getGoodsImg();
        // Distance is shown only when both stored coordinates are nonzero; otherwise the text view
        // keeps whatever text it already had.
        if(myLatitude!=0&&myLongitude!=0){
            // The distance in metres is truncated to an int.
            int distance = (int) DistanceUtil.getDistance(new LatLng(latitude, longitude), new LatLng(myLatitude, myLongitude));
            // Over 100 km shows whole kilometres, so 150500 gives "150km". Above 1000 m it rounds
            // down to 0.1 km: 2345/100 = 23, then 2300, then 2.3, giving "2.3km". Anything up to
            // 1000 shows as metres, such as "1000m".
            if(distance>100000){
                holder.merchant_location_tv.setText(distance/1000+"km");
            }else if (distance>1000){
                Double dis=distance/100*100*1.0/1000;
                holder.merchant_location_tv.setText(dis+"km");
            }else {
                holder.merchant_location_tv.setText(distance+"m");
            }

        }
        holder.merchant_money_tv.setText("￥ "+dataList.get(position).getSalePriceRmb());//商品价格
        holder.merchant_name_tv.setText(dataList.get(position).getMerchantName());
        holder.merchant_snc_tv.setText(dataList.get(position).getGoodsDesc());
        // The same drawable serves as placeholder and error image, so a failed load looks like one
        // still loading.
        Picasso.with(MyApplication.getContext()).load(imag).placeholder(R.drawable.beijing).error(R.drawable.beijing).into(holder.merchant_image);
        holder.merchant_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入指定商品详情界面
                Intent intent = new Intent(mContext, MerchantBestGoodsDetailActivity.class);
                // position is the dataList index captured when this row was bound.
                intent.putExtra("bestId",dataList.get(position).getId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Its views are filled by ButterKnife.bind in the constructor.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.merchant_banner)
        Banner merchant_banner;
        @BindView(R.id.merchant_more)
        TextView merchant_more;
        public BannerViewHolder (View view){
            super(view);
            ButterKnife.bind(this,view);
        }


    }

    /**
     * Its six views are filled by ButterKnife.bind in the constructor, and initMerchant writes
     * into them on every bind.
     */
    class MerchantViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.merchant_location_tv)
        TextView merchant_location_tv;
        @BindView(R.id.merchant_money_tv)
        TextView merchant_money_tv;
        @BindView(R.id.merchant_snc_tv)
        TextView merchant_snc_tv;
        @BindView(R.id.merchant_name_tv)
        TextView merchant_name_tv;
        @BindView(R.id.merchant_image)
        ImageView merchant_image;
        @BindView(R.id.merchant_item_layout)
        LinearLayout merchant_item_layout;
        public MerchantViewHolder (View view){
            super(view);
            ButterKnife.bind(this,view);

        }

    }
}
