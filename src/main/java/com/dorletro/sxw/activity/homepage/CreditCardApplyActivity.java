/*
 * Loads the URL passed in the "url" extra into an in-page WebView with JavaScript enabled. The
 * back arrow steps back through that page history before it closes the screen.
 */
package com.dorletro.sxw.activity.homepage;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorletro.sxw.R;
import com.dorletro.sxw.base.BaseActivity;

/**
 * 信用卡申请：在页面内打开银行的申请网址(extra "url")
 */
public class CreditCardApplyActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv_apply)
    WebView wvApply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card_apply);
        ButterKnife.bind(this);
        tvTitle.setText("申请信用卡");
        wvApply.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        wvApply.setWebViewClient(new WebViewClient());
        wvApply.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        // Back first walks the WebView history, so the screen closes only when no earlier page is
        // left.
        if (wvApply.canGoBack()) {
            wvApply.goBack();
        } else {
            finish();
        }
    }
}
