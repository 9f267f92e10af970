/*
 * Lets the user rate a finished annual-inspection order and submit the rating. init shows the
 * service name passed in the intent, finds the two rating bars and wires the commit button to
 * request_orderEvaluate. That method sends the token map, both star ratings and the intent's order
 * number through HttpMethods. On success it shows a thank-you toast, opens JiuyuanActivity with
 * "exist" set to true and closes this screen.
 */
package com.ixvafen.cowl.ui.activity.AnnualInsuranceActivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.activity.messagefragmentactivity.JiuyuanActivity;
import com.ixvafen.cowl.ui.base.TopBarBaseActivity;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.mvp.support.ErrorCallback;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;

import java.util.Map;

public class AnnualInspectionApprariseActivity extends TopBarBaseActivity implements ErrorCallback {


    RatingBar ratingBar;

    RatingBar kefu_ratinBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_annual_inspection_apprarise;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.activity_annual_inspection_service_name)).setText(getIntent().getStringExtra("serviceName"));
        // The first bar holds the rating for the service itself and the second the rating for
        // customer service; request_orderEvaluate reads both at submit time.
        ratingBar = (RatingBar) findViewById(R.id.activity_annual_inspection_raringbar);
        kefu_ratinBar = (RatingBar) findViewById(R.id.activity_annual_inspection_raringbar_kefu);
        findViewById(R.id.activity_annual_inspection_btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                request_orderEvaluate();
            }
        });

    }

    public void request_orderEvaluate() {
        // The request starts from the map MapUtils.getTokenIdMap returns, and the three evaluation
        // fields are added to it. The ratings are RatingBar floats, so half stars are sent as
        // fractions, for example 3.5.
        Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
        map.put("serviceProEval", ratingBar.getRating());
        // This is null if the launching intent carried no "orderNumber" extra.
        map.put("orderNumber", getIntent().getStringExtra("orderNumber"));
        map.put("customerServiceEval", kefu_ratinBar.getRating());
        HttpMethods.getInstance(this).require_orderEvaluate(map).subscribe(new SampleProgressObserver<String>(getContext()) {
            @Override
            public void onNext(String s) {
                // The base observer's onNext runs before the toast and navigation.
                super.onNext(s);
                ToastUtils.showToast(AnnualInspectionApprariseActivity.this.getContext(), "感谢您的评价");
                Intent intent = new Intent(AnnualInspectionApprariseActivity.this.getContext(),JiuyuanActivity.class);
                intent.putExtra("exist",true);
                startActivity(intent);
                // Finishing removes the rating screen from the back stack, so Back from
                // JiuyuanActivity does not return to a form that was already submitted.
                finish();
            }
        });

    }

    @Override
    public void error(String message) {
        // Errors are only logged under the tag "1511"; the user sees nothing.
        Log.e("1511", "error: " + message);
    }
}
