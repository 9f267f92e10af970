/*
 * Store detail screen built on the base map activity. It supplies its layout and map view id, and
 * binds its views with ButterKnife after the base onCreate. Once the map data is set up, it hands
 * the ScrollView to the map container. Its single button opens RiskActivity.
 */
package com.ixvafen.cowl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.base.map.BaseMapViewActivity;
import com.ixvafen.cowl.ui.view.MyMapContainer;

public class StoreDetailActivity extends BaseMapViewActivity {

    @BindView(R.id.activity_store_detail_sv)
    ScrollView scrollView;

    @BindView(R.id.activity_store_detail_mapContainer)
    MyMapContainer mapContainer;

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("店铺详情");

        setBackBtnIsVisible(true);
    }

    @Override
    protected int getMapViewId() {
        return R.id.activity_store_detail_map;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_store_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are bound only after super.onCreate returns, so any base-class code running
        // inside it sees scrollView and mapContainer as null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initMapData() {
        super.initMapData();
        mapContainer.setScrollView(scrollView);
    }

    @OnClick(R.id.activity_store_detailbtn_add_new)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_store_detailbtn_add_new:
                startActivity(new Intent(getContext(), RiskActivity.class));
                break;
        }
    }
}
