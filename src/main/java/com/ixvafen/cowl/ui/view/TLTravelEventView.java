/*
 * Shows a dialog that lists travel events, one row per event with start-place, stop-place and
 * stop-time labels. A caller hands the list to initEvent. That method shows the dialog so that
 * onCreate inflates the layout, then binds a fresh adapter over the list and wires the dismiss
 * text. Touching outside the dialog does not close it.
 */
package com.ixvafen.cowl.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.GetTravelEvent;
import com.ixvafen.cowl.ui.adapter.AbsBaseAdapter;
import com.ixvafen.cowl.ui.adapter.ViewHolderHelper;

import java.util.ArrayList;
import java.util.List;

public class TLTravelEventView extends Dialog {
    private TextView cancelTV;
    private ListView dialog_lv;

    private AbsBaseAdapter<GetTravelEvent> dialog_adapter ;
    public TLTravelEventView(@NonNull Context context) {
        super(context);
    }

    /**
     * Runs on the first show(); initView's lookups depend on the content view set just before
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_travel_event);
        setCanceledOnTouchOutside(false);
        initView();
        initData();
    }

    /**
     * initEvent overwrites this field, so a list given to setTravelEventArrayList is replaced on
     * the next initEvent call.
     */
    List<GetTravelEvent> travelEventArrayList = null;

    public void setTravelEventArrayList(List<GetTravelEvent> travelEventArrayList) {
        this.travelEventArrayList = travelEventArrayList;
    }

    Dialog dialog;

    /**
     * The list must be an ArrayList, because it is cast to one for notifyData and any other List
     * type throws ClassCastException. Each call builds a new adapter.
     */
    public void initEvent(List<GetTravelEvent> travelEventList) {
        travelEventArrayList = travelEventList;
        // Showing first runs onCreate, so the window has its content before the lookups.
        show();
        dialog_lv = (ListView) findViewById(R.id.dialog_travel_event_list_view);

        // Each row uses dialog_travel_event_lv_item; setHolderDatas puts a label prefix and the
        // event's value into each of its three text views.
        dialog_adapter = new AbsBaseAdapter<GetTravelEvent>(getContext(),R.layout.dialog_travel_event_lv_item) {
            @Override
            public void setHolderDatas(ViewHolderHelper holder, int position, GetTravelEvent getTravelEvent) {
                holder.setTextView(R.id.dialog_travel_event_item_start_place , "启动地点："+getTravelEvent.getStartLat());
                holder.setTextView(R.id.dialog_travel_event_item_stop_place , "停车地点："+getTravelEvent.getStartLat());
                holder.setTextView(R.id.dialog_travel_event_item_stop_time , "停车时间："+getTravelEvent.getStay());
            }
        };

        dialog_adapter.notifyData((ArrayList<GetTravelEvent>) travelEventArrayList,1);
        dialog_lv.setAdapter(dialog_adapter);

        // Tapping the dismiss text closes the dialog, since onCreate turned off closing by an
        // outside touch.
        findViewById(R.id.dialog_travel_event_tv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TLTravelEventView.this.dismiss();
            }
        });
        dialog_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
            }
        });

        final WindowManager.LayoutParams attributes = getWindow().getAttributes();
        getWindow().setAttributes(attributes);
    }

    private void initView() {
        dialog_lv = (ListView) findViewById(R.id.dialog_travel_event_list_view);
        cancelTV = (TextView) findViewById(R.id.dialog_travel_event_tv_dismiss);
    }


    private void initData() {

    }
}
