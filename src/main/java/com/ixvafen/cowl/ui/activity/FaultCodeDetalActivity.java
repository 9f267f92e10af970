/*
 * Shows the explanation for a single fault code. init takes the code from the "query" intent
 * extra, adds it to the token map and sends it to the fault code lookup. The first result fills
 * three text views: description, vehicle range, and the code itself read again from the intent.
 */
package com.ixvafen.cowl.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.QueryFaultCodeList;
import com.ixvafen.cowl.ui.base.TopBarBaseActivity;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.mvp.support.ErrorCallback;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;
import com.ixvafen.cowl.ui.utils.MapUtils;

import java.util.List;
import java.util.Map;

public class FaultCodeDetalActivity extends TopBarBaseActivity implements ErrorCallback{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_fault_code_detal;
    }

    @Override
    protected void init(Bundle bundle) {
        setTitle("故障码解释");
        setBackBtnIsVisible(true);
        // The token map from MapUtils is the base of the request; the code from the intent is
        // added to it under "query".
        Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
        map.put("query", getIntent().getStringExtra("query"));
        HttpMethods.getInstance(this).require_queryFaultCodeList(map).subscribe(new SampleProgressObserver<List<QueryFaultCodeList>>(getContext()){
            @Override
            public void onNext(List<QueryFaultCodeList> queryFaultCodeLists) {
                super.onNext(queryFaultCodeLists);
                // A null or empty result returns early, so the layout's text views keep their
                // initial content and no message is shown.
                if (queryFaultCodeLists == null || queryFaultCodeLists.isEmpty()) {
                    return;
                }
                TextView detailTextView = (TextView) findViewById(R.id.activity_fault_code_detail_text);
                // Only the first match is shown; any further entries in the list are ignored.
                detailTextView.setText("故障码解释：" + queryFaultCodeLists.get(0).getDescribe());
                TextView TvTextView = (TextView) findViewById(R.id.activity_fault_code_cartype_text);
                TvTextView.setText("适用车辆范围：" + queryFaultCodeLists.get(0).getBrand());
                TextView bugTextView = (TextView) findViewById(R.id.activity_fault_code_text);
                bugTextView.setText("故障码：" + getIntent().getStringExtra("query"));
            }
        });
    }

    @Override
    public void error(String msg) {

    }
}
