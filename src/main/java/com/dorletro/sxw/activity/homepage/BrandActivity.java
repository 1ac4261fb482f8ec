/*
 * Shows one brand's page. The header holds the brand name and a logo image sized to the screen
 * width, and a two-tab radio group swaps an all-goods fragment and a story fragment inside one
 * container. onCreate reads the intent extras and sizes the logo, then initViews builds both
 * fragments, adds only the first and registers the radio listener. Each checked change maps the
 * button's position in the group to a fragment and passes it to switchContent, which hides the
 * fragment on screen and adds or shows the chosen one. mContent is the shared record of which
 * fragment is visible.
 */
package com.dorletro.sxw.activity.homepage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.dorletro.sxw.R;
import com.dorletro.sxw.base.BaseActivity;
import com.dorletro.sxw.fragment.BrandAllGoodsFragment;
import com.dorletro.sxw.fragment.BrandStoryFragment;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BrandActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    /**
     * Read from the "brandId" extra, and 0 when the intent carries none.
     */
    public int brandId;
    private List<Integer> ids;
    private FragmentManager sfm;
    private ArrayList<Fragment> fragments;
    /**
     * The fragment currently visible in fr_container. switchContent compares against it to skip a
     * switch to the tab already shown.
     */
    private Fragment mContent;
    private Fragment toFragment;
    /**
     * Image path from the "brandLogo" extra, appended to the image host URL when the logo is
     * loaded.
     */
    private String brandLogo;
    @BindView(R.id.iv_brand_logo)
    ImageView ivBrandLogo;
    @BindView(R.id.left)
    View left;
    @BindView(R.id.rb_left)
    RadioButton rbLeft;
    @BindView(R.id.rb_right)
    RadioButton rbRight;
    @BindView(R.id.right)
    View right;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.fr_container)
    FrameLayout frContainer;
    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.iv_message)
    ImageView iv_shareds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand);
        ButterKnife.bind(this);
        String brandName = getIntent().getStringExtra("brandName");
        tvTile.setText(brandName);
        brandId = getIntent().getIntExtra("brandId", 0);
        brandLogo = getIntent().getStringExtra("brandLogo");


        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        ViewGroup.LayoutParams layoutParams = ivBrandLogo.getLayoutParams();
        layoutParams.width = width;
        // Keeps a 750:320 aspect ratio with integer math; a 1080-pixel-wide screen gives 1080 *
        // 320 / 750 = 460 pixels tall.
        layoutParams.height = layoutParams.width * 320 / 750;
        ivBrandLogo.setLayoutParams(layoutParams);
        // The extra is appended after the host path as is, so a missing extra becomes the text
        // null in the URL.
        Picasso.with(this).load("http://img.shopfront.example//" + brandLogo).into(ivBrandLogo);

        initViews();
    }

    /**
     * Makes the share icon visible and, on tap, opens the share panel with a fixed title, text and
     * URLs, with single sign-on authorization turned off.
     */
    private void initShareds() {
        iv_shareds.setVisibility(View.VISIBLE);
        iv_shareds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnekeyShare oks = new OnekeyShare();
                //关闭sso授权
                oks.disableSSOWhenAuthorize();

                // title标题
                oks.setTitle("上下网品牌馆");
                // titleUrl是标题的网络链接
                oks.setTitleUrl("http://www.baidu.com");
                // text是分享文本
                oks.setText("到生态商家消费，还能坐享收益。上下网，上下互联，你的品质生活。" + "http://www.baidu.com");
                oks.setUrl("http://www.baidu.com");
                // siteUrl是分享此内容的网站地址
                oks.setSiteUrl("http://www.baidu.com");

                // 启动分享GUI
                oks.show(BrandActivity.this);

            }
        });
    }

    /**
     * Builds both fragments in tab order, so list index 0 matches the left button and index 1 the
     * right. Only the first is added here; the second is added the first time switchContent
     * selects it.
     */
    private void initViews() {
        sfm = getSupportFragmentManager();

        fragments = new ArrayList<Fragment>(2);
        fragments.add(new BrandAllGoodsFragment());
        fragments.add(new BrandStoryFragment());

        ids = Arrays.asList(new Integer[]{
                R.id.rb_left,
                R.id.rb_right
        });


        FragmentTransaction fragmentTransaction = sfm.beginTransaction();
        // Fragments restored by the fragment manager after recreation are replaced by the new ones.
        for (Fragment fragment : fragments) {
            // This lookup only works because every add in this class tags the fragment with its
            // class name.
            Fragment restored = sfm.findFragmentByTag(fragment.getClass().getName());
            if (restored != null) {
                fragmentTransaction.remove(restored);
            }
        }
        mContent = fragments.get(0);
        fragmentTransaction.add(R.id.fr_container, mContent, mContent.getClass().getName());
        // commit is asynchronous, so the add takes effect on a later main-thread pass rather than
        // at this line.
        fragmentTransaction.commit();

        // The listener is set before check so the initial selection can go through
        // onCheckedChanged. With index 0 the target already equals mContent, so switchContent does
        // nothing.
        rg.setOnCheckedChangeListener(this);
        rg.check(R.id.rb_left);
    }

    /**
     * from must be the fragment now on screen, because it is hidden unconditionally. mContent is
     * updated before the commit, so a repeated call with the same target is ignored. Tagging the
     * add with the class name keeps the lookup in initViews working.
     */
    public void switchContent(Fragment from, Fragment to) {
        if (mContent != to) {
            mContent = to;

            FragmentTransaction transaction = sfm.beginTransaction();
            if (!to.isAdded()) {
                // 先隐藏当前fragment，在添加到activity
                transaction.hide(from).add(R.id.fr_container, to, to.getClass().getName())
                        .commit();
            } else {
                // 隐藏当前的fragment，显示下一个
                transaction.hide(from).show(to).commit();
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The index is the button's position among rg's children, so the two radio buttons must be
        // its first two children in tab order. A checked id that is not a direct child gives -1,
        // and fragments.get then throws.
        int index = radioGroup.indexOfChild(radioGroup.findViewById(checkedId));

        // Only the marker view on the checked side is shown. INVISIBLE rather than GONE keeps the
        // other one's space, so the layout does not shift.
        if (index == 0) {
            left.setVisibility(View.VISIBLE);
            right.setVisibility(View.INVISIBLE);
        }
        if (index == 1) {
            right.setVisibility(View.VISIBLE);
            left.setVisibility(View.INVISIBLE);

        }


        toFragment = fragments.get(index);
        switchContent(mContent, toFragment);
        mContent = toFragment;
    }

    /**
     * Either back view finishes the activity and returns to the previous screen on the back stack.
     */
    @OnClick({R.id.tv_back, R.id.iv_back})
    public void onClick(View view) {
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
