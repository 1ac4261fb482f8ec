/*
 * Inflates the saved shops layout and runs ButterKnife on it. Since no fields are bound, binding
 * only creates the empty binding object, and the returned Unbinder is not kept.
 */
package com.dorletro.sxw.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dorletro.sxw.R;

/**
 * 收藏的店铺
 */
public class FShopeHomeCollection extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shope_home_collection, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
