/*
 * Shows a two-column grid of six vehicle status tiles, each with an icon, a label and a value.
 * init sets the title and the back button, fills a list of display values, and hands it to
 * MyAdapter. The adapter uses the item position as an index into its own parallel arrays of icons
 * and labels, so the value order in init must match those arrays.
 */
package com.ixvafen.cowl.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.base.TopBarBaseActivity;
import com.ixvafen.cowl.ui.view.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆状态
 */
public class CarStateActivity extends TopBarBaseActivity {
    /**
     * Filled by the generated view binder. It must be bound before init uses it.
     */
    @BindView(R.id.activity_car_state_rv)
    RecyclerView rv;
    /**
     * Holds the display values in tile order; index i pairs with drawables[i] and str1[i] in the
     * adapter.
     */
    private List<String> list;

    @Override
    protected int getContentView() {
        return R.layout.activity_car_state;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("车辆状态");
        setBackBtnIsVisible(true);
        // Two columns, so the six values lay out as three rows.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        list = new ArrayList<>();
        list.add("未设防");
        list.add("0个");
        list.add("79Km/h");
        list.add("1800r/min");
        list.add("15V");
        list.add("70\ue78eC");
        // Draws divider lines between the grid cells.
        DividerGridItemDecoration decoration = new DividerGridItemDecoration(getContext());
        rv.addItemDecoration(decoration);
        rv.setAdapter(new MyAdapter(list, getContext()));

    }
    /**
     * Turns each position into one tile: the icon and label come from fixed arrays, and the value
     * comes from the list passed in.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.Myholder>{
        private Context context;
        private List<String> list;
        /**
         * Icons in tile order, parallel to str1 and to the value list built in init.
         */
        private int[] drawables={R.mipmap.activity_car_state_defence,R.mipmap.activity_car_state_device_error,R.mipmap.activity_car_state_car_zhuansu,R.mipmap.activity_car_state_fadongji,R.mipmap.activity_car_state_dianyadengji,R.mipmap.activity_car_state_shuiwen};
        /**
         * Labels in the same order as drawables, so position 0 is the arming state and position 5
         * is the water temperature.
         */
        private String[] str1={"是否设防","故障码个数","车辆转速","发动机转速","电瓶电压","水箱水温"};

        public MyAdapter(List<String> list, Context context) {
            this.list = list;
            this.context = context;
        }

        @Override
        public MyAdapter.Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with attachToRoot false because the RecyclerView attaches the item view
            // itself.
            View v = LayoutInflater.from(context).inflate(R.layout.activity_car_select_item_layout, parent, false);
            MyAdapter.Myholder myholder = new MyAdapter.Myholder(v);
            return myholder;
        }

        @Override
        public void onBindViewHolder(Myholder holder, int position) {
            // Only the icon lookup is bounds-checked. The label lookup below has no check, so the
            // value list must not grow past six entries.
            if (drawables.length>position)
            holder.iv.setImageResource(drawables[position]);
            holder.tv1.setText(str1[position]);
            holder.tv2.setText(list.get(position));
        }

        @Override
        public int getItemCount() {
            // The tile count comes from the value list, not from the icon or label arrays.
            return list.size();
        }

        /**
         * Caches the two text views and the image view of one tile so binding avoids repeated
         * findViewById calls.
         */
        class Myholder extends RecyclerView.ViewHolder {
            private TextView tv1, tv2;
            private ImageView iv;

            public Myholder(View itemView) {
                super(itemView);
                tv1 = (TextView) itemView.findViewById(R.id.activity_car_select_item_layout_tv1);
                tv2 = (TextView) itemView.findViewById(R.id.activity_car_select_item_layout_tv2);
                iv = (ImageView) itemView.findViewById(R.id.activity_car_select_item_layout_iv);
            }
        }
    }


}
