/*
 * Renders a mixed list of maintenance messages and notice entries, choosing a row layout by each
 * item's exact class. The index of that class in dataClasses is the view type, so getViewTypeCount
 * and the switch in getView rely on the same order. Notice rows have an action button whose
 * colour, text and click handling depend on the notice type, the confirmation flag and the order
 * status. A click first goes to the caller's Callback, then may restyle the button as confirmed,
 * using the position stored in the button's tag to find the bean.
 */
package com.ixvafen.cowl.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.GetMaintenanceMessageBean;
import com.ixvafen.cowl.bean.GetNoticeListBean;

public class MultiStyleListAdapter extends AbstractListAdapter<Object> implements View.OnClickListener{



    public MultiStyleListAdapter(Context context,Callback callback) {
        super(context);
        mCallback = callback;
        // This order fixes the view types: maintenance messages are type 0 and notices are type 1.
        dataClasses = new Class[]{GetMaintenanceMessageBean.class, GetNoticeListBean.class};
    }

    private Class[] dataClasses;

    @Override
    public int getItemViewType(int position) {
        Object o = getItem(position);
        for (int i = 0,length = dataClasses.length;i<length;i++){
            // Compares exact classes, so a subclass does not match; any unmatched item falls back
            // to type 0 and is then cast to GetMaintenanceMessageBean.
            if (o.getClass() == dataClasses[i]){
            return i;
            }
        }
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of cases handled in getView, here two.
        return dataClasses.length;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        switch (getItemViewType(position)) {
            case 0:
                view = getStyle1View(position, convertView, parent);
                break;
            case 1:
                view = getStyle2View(position, convertView, parent);
                break;
        }
        return view;
    }
    @SuppressWarnings("all")
    private View getStyle1View(int position, View convertView, ViewGroup parent) {
        Styly1ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.activity_baoyang_lv_item, null);
            holder = new Styly1ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Styly1ViewHolder) convertView.getTag();
        }
        GetMaintenanceMessageBean bean = (GetMaintenanceMessageBean) mList.get(position);
        // Each field is prefixed with a label; a null field is shown as the text "null" by string
        // concatenation.
        holder.tv_address.setText("地址：" + bean.getAddress());
        holder.service_time.setText("时间：" + bean.getCreateTime());
        holder.service_price.setText("电话：" + bean.getServiceProPhone());
        holder.servirce_content.setText("内容：" + bean.getNoticeMessage());
        holder.service_type.setText("类型" + bean.getAidType());
        return convertView;
    }
    @SuppressWarnings("all")
    private View getStyle2View(final int position, View convertView, ViewGroup parent) {
        Styly2ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.activity_jiuyuan_lv_item, null);
            holder = new Styly2ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Styly2ViewHolder) convertView.getTag();
        }
        GetNoticeListBean bean = (GetNoticeListBean) mList.get(position);
        holder.tv_address.setText("地址：" + bean.getAddress());
        holder.service_phone.setText("电话：" + bean.getServiceProPhone());
        holder.servirce_content.setText("内容：" + bean.getNoticeMessage());
        holder.service_storeName.setText(bean.getServiceProName());
        holder.service_time.setText(bean.getCreateTime());
        holder.service_type.setText(bean.getOrderTypeName());

        // Notice type 0 asks for order confirmation. When isConfirm is 0 the button is drawn as
        // already confirmed (yellow, "已确认" set by setQueryBtn) with no listener; otherwise it is
        // blue, shows "确认" and is clickable.
        if (bean.getNoticeType() == 0) {
            holder.remindTextView.setText("请确认服务订单");
            holder.queryBtn.setText("确认");
            holder.queryBtn.setVisibility(View.VISIBLE);
            if (bean.getIsConfirm() == 0) {
                setQueryBtn(holder.queryBtn);
                holder.queryBtn.setOnClickListener(null);
            } else {
                GradientDrawable drawable = new GradientDrawable();//创建drawable
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setStroke(0, Color.parseColor("#ffffff"));
                drawable.setColor(Color.parseColor("#04AAED"));
                drawable.setCornerRadius(8);
                holder.queryBtn.setBackground(drawable);
                holder.queryBtn.setText("确认");
                holder.queryBtn.setOnClickListener(this);
                // The position in the tag is how onClick finds the bean for this button.
                holder.queryBtn.setTag(position);
            }
        } else if (bean.getNoticeType() == 1) {
            // 服务已完结，按钮置灰且不可评价
            if (bean.getOrderStatus().equals("已完结")) {
                // Notice type 1 asks for a rating; a finished order gets a grey button that
                // ignores clicks.
                holder.queryBtn.setVisibility(View.VISIBLE);
                GradientDrawable drawable = new GradientDrawable();//创建drawable
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setStroke(0, Color.parseColor("#ffffff"));
                drawable.setColor(Color.parseColor("#AAAAAA"));
                drawable.setCornerRadius(8);
                holder.queryBtn.setBackground(drawable);
                holder.queryBtn.setText("已完结");
                holder.queryBtn.setOnClickListener(null);
                holder.remindTextView.setText("感谢您的支持！");
            } else {
                holder.remindTextView.setText("请为服务做出评价");
                // Restores the layout's own background, because a recycled row may still carry a
                // grey, blue or yellow drawable set for another position.
                holder.queryBtn.setBackground(holder.queryBtnBackground);
                holder.queryBtn.setText("去评价");
                holder.queryBtn.setOnClickListener(this);
                holder.queryBtn.setTag(position);
            }
        }

        return convertView;
    }


    class Styly1ViewHolder {
        TextView tv_address;
        TextView service_time;
        TextView service_price;
        TextView servirce_content;
        TextView service_type;
        Button queryBtn;

        public Styly1ViewHolder(View view) {
            servirce_content = view.findViewById(R.id.activity_baoyang_lv_item_tv_service_content);
            tv_address = view.findViewById(R.id.activity_baoyang_lv_item_tv_address);
            service_price = view.findViewById(R.id.activity_baoyang_lv_item_tv_service_budget);
            service_time = view.findViewById(R.id.activity_baoyang_lv_item_tv_service_time);
            service_type = view.findViewById(R.id.activity_baoyang_lv_item_tv_type);

            queryBtn = view.findViewById(R.id.activity_baoyang_lv_item_btn_query);
        }
    }


    /**
     * Holds the notice row's views; queryBtnBackground keeps the button's original background for
     * later restoring.
     */
    class Styly2ViewHolder {
        TextView tv_address;
        TextView service_time;
        TextView service_phone;
        TextView servirce_content;
        TextView service_storeName;
        TextView service_type;
        TextView remindTextView;
        Button queryBtn;


        Drawable queryBtnBackground;

        public Styly2ViewHolder(View view) {
            service_time = view.findViewById(R.id.activity_jiuyuan_lv_item_tv_time);
            tv_address = view.findViewById(R.id.activity_jiuyuan_lv_item_tv_address);
            service_phone = view.findViewById(R.id.activity_jiuyuan_lv_item_tv_phone);
            service_type = view.findViewById(R.id.activity_jiuyuan_lv_item_aid_type);
            servirce_content = view.findViewById(R.id.activity_jiuyuan_lv_item_tv_service_content);
            service_storeName = view.findViewById(R.id.activity_jiuyuan_lv_item_ll_aid_store);
            remindTextView = view.findViewById(R.id.activity_jiuyuan_lv_item_tv_detail);
            queryBtn = view.findViewById(R.id.activity_jiuyuan_lv_item_btn_query);
            // Captured once, when the row is first inflated, before any code here replaces the
            // background.
            queryBtnBackground = queryBtn.getBackground();
        }
    }

    private Callback mCallback;


    @Override
    public void onClick(View v) {
        // The callback runs before any restyling, and mCallback is whatever the constructor
        // received.
        mCallback.click(v);
        // The clicked view is this button, and View.findViewById returns the view itself when its
        // own id matches.
        Button confirmBtn = v.findViewById(R.id.activity_jiuyuan_lv_item_btn_query);
        // Only notice rows set a listener and a position tag, so the cast applies to clicks from
        // those rows.
        GetNoticeListBean bean = (GetNoticeListBean) mList.get((Integer)v.getTag());
            // 订单类型 3、已完结或待评价时不改变按钮状态
            if (bean.getOrderType() == 3 || bean.getOrderStatus().equals("已完结") || bean.getOrderStatus().equals("待评价")) {
            } else {
                setQueryBtn(confirmBtn);
            }
    }
    /**
     * Yellow rounded rectangle with a zero-width stroke and the text "已确认"; used both when a row
     * is bound and after a click.
     */
    public void setQueryBtn(Button button) {
        GradientDrawable drawable = new GradientDrawable();//创建drawable
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setStroke(0, Color.parseColor("#ffffff"));
        drawable.setColor(Color.parseColor("#F8CF5F"));
        drawable.setCornerRadius(8);
        button.setBackground(drawable);
        button.setText("已确认");
    }


    /**
     * Implemented by the screen that owns the list, to react to the notice buttons.
     */
    public interface Callback{
        void click(View view);

    }
}
