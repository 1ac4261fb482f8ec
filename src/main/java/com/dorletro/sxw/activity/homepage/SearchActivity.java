/*
 * Search screen: the user types a keyword, and tapping tv_search opens SearchKindActivity with
 * that keyword. The back arrow closes the screen.
 */
package com.dorletro.sxw.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorletro.sxw.R;
import com.dorletro.sxw.base.BaseActivity;
import com.dorletro.sxw.utils.Utils;

/**
 * 搜索：输入关键字，结果在SearchKindActivity中显示
 */
public class SearchActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        Utils.setStatusTextColor(true, this);
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // The trimmed text is sent as is. An empty or all-space input still opens
                // SearchKindActivity with an empty keyword.
                String keyword = etSearch.getText().toString().trim();
                Intent intent = new Intent(this, SearchKindActivity.class);
                // The same keyword goes under both goodId and catName, so SearchKindActivity
                // receives it whichever key it reads.
                intent.putExtra("goodId", keyword);
                intent.putExtra("catName", keyword);
                startActivity(intent);
                break;
        }
    }
}
