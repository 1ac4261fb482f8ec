/*
 * Shows two tabs of saved items, each backed by its own fragment in a single container.
 * initFragment looks up both fragments by their class-name tag, reuses any the fragment manager
 * still holds, creates the rest, and then shows the goods fragment. Each tab click restyles both
 * tab labels and goes through showFragment. showFragment adds a fragment on first use, hides
 * whichever fragment was current and records the new one. The current-fragment field is the state
 * these steps share, so it must always name the fragment that is visible.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorletro.sxw.R;
import com.dorletro.sxw.base.WhiteTitleBarActivity;
import com.dorletro.sxw.fragment.CollecationFragment;
import com.dorletro.sxw.fragment.FShopeHomeCollection;
import com.dorletro.sxw.utils.Utils;

public class MyFavoritiesActivity extends WhiteTitleBarActivity {
    @BindView(R.id.collection_mine_fragment)
    FrameLayout collection_mine;
    @BindView(R.id.goods_collect)
    TextView goodsCollect;
    @BindView(R.id.merchant_collect)
    TextView merchantCollect;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coolection_activity);
        ButterKnife.bind(this);
        Utils.setStatusTextColor(true, this);
        initFragment();
    }

    /**
     * Set in initFragment before any showFragment call, which uses it to start each transaction.
     */
    private FragmentManager mFragmentManager;
    private CollecationFragment collectionFragment;
    private FShopeHomeCollection fShopeHomeCollection;
    /**
     * The fragment last shown, null until the first show. showFragment hides it when a different
     * fragment is shown.
     */
    private Fragment mCurrentFragment;


    private void initFragment() {


        mFragmentManager = getSupportFragmentManager();
        // The lookup uses the same class-name tag that showFragment adds, so a fragment the
        // manager still holds is reused instead of added a second time.
        collectionFragment = (CollecationFragment) mFragmentManager.findFragmentByTag(CollecationFragment.class.getName());
        if (collectionFragment == null) {
            collectionFragment = new CollecationFragment();
        }
        fShopeHomeCollection = (FShopeHomeCollection) mFragmentManager.findFragmentByTag(FShopeHomeCollection.class.getName());
        if (fShopeHomeCollection == null) {
            fShopeHomeCollection = new FShopeHomeCollection();
        }
        // If the second fragment is already attached, marking it as current lets the first
        // showFragment call hide it while the goods fragment is shown.
        if (fShopeHomeCollection.isAdded()) {
            mCurrentFragment = fShopeHomeCollection;
        }
        showFragment(collectionFragment);
    }
    @OnClick({ R.id.ll_back, R.id.goods_collect, R.id.merchant_collect})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.goods_collect:
                // The tapped tab and the other one swap text colours and background drawables, so
                // only the tapped tab looks active.
                goodsCollect.setTextColor(0xfff5f5f5);
                goodsCollect.setBackgroundResource(R.drawable.goods);
                merchantCollect.setTextColor(0xffe35417);
                merchantCollect.setBackgroundResource(R.drawable.merchants);
                 showFragment(collectionFragment);
                break;
            case R.id.merchant_collect:
                merchantCollect.setTextColor(0xfff5f5f5);
                merchantCollect.setBackgroundResource(R.drawable.merchant);
                goodsCollect.setTextColor(0xffe35417);
                goodsCollect.setBackgroundResource(R.drawable.whites);
                 showFragment(fShopeHomeCollection);
                break;
        }
    }

    /**
     * Adds the fragment on first use and shows it afterwards, then hides the previous one.
     */
    private void showFragment(Fragment fragment) {
        if (fragment == null) {
            Log.e("demo", "fragment is null");
            return;
        }
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        if (fragment.isAdded()) {
            fragmentTransaction.show(fragment);
        } else {
            // The class-name tag set here is what initFragment searches for when it looks up
            // existing fragments.
            fragmentTransaction.add(R.id.collection_mine_fragment, fragment, fragment.getClass().getName());
        }
        // The null check covers the first call. Skipping the hide when the same tab is tapped
        // again keeps the fragment that was just shown visible.
        if (mCurrentFragment != null && mCurrentFragment != fragment) {
            fragmentTransaction.hide(mCurrentFragment);
        }
        fragmentTransaction.commit();
        mCurrentFragment = fragment;


    }
}
