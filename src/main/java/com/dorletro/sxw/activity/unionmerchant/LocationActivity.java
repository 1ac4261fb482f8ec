/*
 * Shows a list of city names read from the bundled cities.json asset and returns the tapped one to
 * the caller as the "city" result extra. onCreate binds the views and fills cityNames with the
 * value of every key in the top-level JSON object. It then puts an adapter over that same list. A
 * tap on an item sets RESULT_OK and finishes. Either back control finishes without calling
 * setResult, so the caller gets Android's default canceled result.
 */
package com.dorletro.sxw.activity.unionmerchant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorletro.sxw.R;
import com.dorletro.sxw.base.WhiteTitleBarActivity;
import com.dorletro.sxw.utils.AssetsUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 切换城市：返回选中的城市名称（extra "city"）
 */
public class LocationActivity extends WhiteTitleBarActivity {
    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.lv_city)
    ListView lvCity;
    /**
     * Backing list of the adapter; a clicked item's position indexes straight into it because the
     * list view has no headers.
     */
    private List<String> cityNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        ButterKnife.bind(this);
        tvTile.setText("选择城市");
        try {
            // If the asset is not valid JSON, the exception is only printed and the list stays
            // empty, so the screen shows no cities. Each key's value, not the key, becomes a list
            // entry.
            JSONObject jsonObject = new JSONObject(AssetsUtils.readText(this, "cities.json"));
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                cityNames.add(jsonObject.optString(keys.next()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        lvCity.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, cityNames));
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The position from the click listener is the same index the adapter used to show
                // the name, so the returned city matches the tapped row.
                intent.putExtra("city", cityNames.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_back})
    public void onClick(View view) {
        finish();
    }
}
