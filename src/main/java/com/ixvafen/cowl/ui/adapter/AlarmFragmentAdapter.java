/*
 * Shows alarm records as a vertical timeline. Each row shows the alarm name, address, time of day,
 * year-and-month text and a 上午/下午 label, and hides the connector line above the first row and
 * below the last one. notifyDatas replaces the whole content and redraws.
 */
package com.ixvafen.cowl.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.cheguanjiaBean.AlarmByVehicleInfo;

import java.util.ArrayList;

public class AlarmFragmentAdapter extends BaseAdapter {
    ArrayList<AlarmByVehicleInfo> list = new ArrayList<>();
    Context context;

    public AlarmFragmentAdapter(Context context) {
        this.context = context;
    }

    public void notifyDatas(ArrayList<AlarmByVehicleInfo> list) {
        this.list.clear();
        // Copies into the adapter's own list, so the caller's list can change later without
        // affecting the rows.
        this.list.addAll(list);
        AlarmFragmentAdapter.this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_alarm_lv_item, null);
            holder.tv_content = (TextView) convertView.findViewById(R.id.fragment_alarm_lv_item_content);
            holder.tv_top_line = (TextView) convertView.findViewById(R.id.fragment_alarm_lv_item_top_line);
            holder.tv_bottom_line = (TextView) convertView.findViewById(R.id.fragment_alarm_lv_item_bottom_line);
            holder.tv_address = (TextView) convertView.findViewById(R.id.fragment_alarm_lv_item_address);
            holder.tv_day_time = (TextView) convertView.findViewById(R.id.tv_fragment_alarm_lv_item_tv_day_time);
            holder.tv_yearAndMonth = (TextView) convertView.findViewById(R.id.tv_fragment_alarm_lv_item_tv_yearAndMonth);
            holder.tv_show_am_or_pm = (TextView) convertView.findViewById(R.id.tv_fragment_alarm_lv_item_tv_show_am_or_pm);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set visibility explicitly, because a recycled row may still carry the
        // state of an earlier position; with a single item both lines are hidden.
        if (position == 0) {
            holder.tv_top_line.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_top_line.setVisibility(View.VISIBLE);
        }
        if (position == list.size() - 1) {
            holder.tv_bottom_line.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_bottom_line.setVisibility(View.VISIBLE);
        }
        holder.tv_content.setText(list.get(position).getAlarmName());
        // When the address is null, the address text is cleared.
        if (list.get(position).getAddress() != null) {
            holder.tv_address.setText(list.get(position).getAddress());
        } else {
            holder.tv_address.setText("");
        }
        // Keeps the first five characters, e.g. "09:15:00" shows as "09:15"; a shorter string
        // throws StringIndexOutOfBoundsException.
        holder.tv_day_time.setText(list.get(position).getDay_time().substring(0, 5));
        holder.tv_yearAndMonth.setText(list.get(position).getYearAndMonth());
        // The first two characters are read as the hour: "09" gives 9, below 12, so 上午; "14" gives
        // 下午. A non-numeric prefix throws NumberFormatException.
        if (Integer.parseInt(list.get(position).getDay_time().substring(0, 2)) < 12) {
            holder.tv_show_am_or_pm.setText("上午");
        } else {
            holder.tv_show_am_or_pm.setText("下午");
        }
        return convertView;
    }

    /**
     * Holds the row's text views so findViewById runs only when a row is first inflated.
     */
    class ViewHolder {
        private TextView tv_content;
        private TextView tv_address;
        private TextView tv_top_line;
        private TextView tv_bottom_line;
        private TextView tv_day_time;
        private TextView tv_yearAndMonth;
        private TextView tv_show_am_or_pm;
    }
}
