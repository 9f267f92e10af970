/*
 * Shows a list of insurance projects, lets the user pick the optional ones, and submits an order
 * together with the ID card image reference received in the "image" extra. A pull-to-refresh
 * clears the list, the selection and the row cache, then asks the presenter for projects. The view
 * callback queryInsuranceProBeanListSuccess adds two header rows and hands the list to the
 * adapter. Selected project ids live in selectItemArray, and row binding, checkbox changes and row
 * clicks all write to it. A customer-service chat id is fetched at start and used, if it has
 * arrived, once the order succeeds.
 */
package com.ixvafen.cowl.ui.activity.AnnualInsuranceActivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.QueryInsuranceProBean;
import com.ixvafen.cowl.ui.activity.Annualnsurance;
import com.ixvafen.cowl.ui.adapter.AbsBaseAdapter;
import com.ixvafen.cowl.ui.adapter.ViewHolderHelper;
import com.ixvafen.cowl.ui.base.BaseXRefreshViewActivity;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.impl.InsuranceSelectActivityView;
import com.ixvafen.cowl.ui.mvp.presenter.impl.InsuranceSelectActivityPresenter;
import com.ixvafen.cowl.ui.mvp.support.ErrorCallback;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.StringUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InsuranceSelectActivity extends BaseXRefreshViewActivity<InsuranceSelectActivityView, InsuranceSelectActivityPresenter> implements ErrorCallback, InsuranceSelectActivityView{

    ListView listView;
    private AbsBaseAdapter<QueryInsuranceProBean>   adapter;
    /**
     * Ids of the chosen projects, kept as decimal strings so contains and remove compare by value;
     * every add is guarded by contains, so an id appears at most once.
     */
    private ArrayList<String> selectItemArray=new ArrayList<>();
    /**
     * Display list of server items plus the header rows, in display order; row clicks index into
     * it by position.
     */
    private ArrayList<QueryInsuranceProBean> my_QueryInsuranceProBeanArray = new ArrayList<>();

    /**
     * One inflated row per list position. convertView is ignored, so each row's CheckBox keeps its
     * own state while scrolling. Entries are removed on refresh, together with selectItemArray.
     */
    HashMap<Integer, View> lmap = new HashMap<Integer, View>();
    /**
     * Chat partner id from require_getCSRongCloudUserId; it stays null until that response
     * arrives, and also if the call fails, which the success dialog checks.
     */
    String rongTargetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("保险选择");
        setBackBtnIsVisible(true);
        listView = (ListView) findViewById(R.id.activity_insurance_select_lv_listview);
        initListView();
        getIntent().getStringExtra("image");
        // Fetched here, asynchronously, so the id can be available by the time the order success
        // dialog needs it.
        require_getCSRongCloudUserId();
        findViewById(R.id.activity_insurance_select_btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("1511", "onClick: "+String.valueOf(selectItemArray));
                commitOrderInsurance();
            }
        });
    }

    public void require_getCSRongCloudUserId() {

        // Sends the stored token map plus backUserId and a fixed type of 5; the returned string
        // becomes rongTargetId.
        Map<String, Object> tokenIdMap = MapUtils.getTokenIdMap(getContext());
        tokenIdMap.put("backUserId", MapUtils.getbackUserId(getContext()));
        tokenIdMap.put("type",5);
        HttpMethods.getInstance(InsuranceSelectActivity.this).require_getCSRongCloudUserId(tokenIdMap)
                .subscribe(new SampleProgressObserver<String>(getContext()) {
                    @Override
                    public void onNext(String rongTargetId1) {
                        super.onNext(rongTargetId1);
                        rongTargetId = rongTargetId1;
                        Log.i("TopBarBaseActivity", "onNext: "+rongTargetId);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // A failed lookup only shows a toast and leaves rongTargetId unchanged.
                        ToastUtils.showToast(getContext(), e.
                                getDisplayMessage().toString());
                        Log.e("1511", "onError: "+e.getDisplayMessage());
                    }
                });
    }

    /**
     * Builds the order request from the token map, the image extra, stored user data and the
     * selected ids, then hands it to the presenter; success comes back in
     * require_order_InsuranceSuccess.
     */
    public void commitOrderInsurance(){
        Map<String, Object> tokenIdMap = MapUtils.getTokenIdMap(getContext());
        tokenIdMap.put("idCardPic",getIntent().getStringExtra("image"));   //   (图片/字符串)身份证图片地址
        String drivingLicensePic = MapUtils.getDrivingLicensePic(getContext());
        // Without a stored driving-licence picture, the ID card image reference is sent in its
        // place.
        tokenIdMap.put("drivingLicensePic", drivingLicensePic==null?getIntent().getStringExtra("image"):drivingLicensePic );    //     (图片/字符串)驾驶证图片地址
        tokenIdMap.put("userPhone",MapUtils.getUserPhone(getContext()));    //  联系电话
        tokenIdMap.put("carNumber",MapUtils.getCarnumber(getContext()));    //   车牌号
        // Only ids currently in selectItemArray are sent, which includes each compulsory id whose
        // row has been bound.
        tokenIdMap.put("projectIds", StringUtils.ArrayList2String(selectItemArray));    //     保险项目id
        ((InsuranceSelectActivityPresenter) getPresenter()).require_order_Insurance(tokenIdMap);

    }

    private void initListView() {

        adapter = new AbsBaseAdapter<QueryInsuranceProBean>(getContext(), R.layout.activity_insurance_select_listview) {

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                final View view;
                final ViewHolderHelper helper;

                // A row is inflated once per position; later calls fetch it, and its
                // ViewHolderHelper from the view tag, out of lmap.
                if (lmap.get(position) == null) {
                    view = LayoutInflater.from(this.getContext()).inflate(R.layout.activity_insurance_select_listview, null);
                    helper = new ViewHolderHelper(getContext(), view);

                    view.setTag(helper);
                    lmap.put(position, view);
                } else {
                    view = lmap.get(position);
                    helper = (ViewHolderHelper) view.getTag();
                }

                // Binding runs on every call, including for cached rows, so the listener is
                // replaced and compulsory ids are re-added each time the row is shown.
                setHolderDatas(helper, position, adapter.getList().get(position));
                return view;
            }

            @Override
            public void setHolderDatas(ViewHolderHelper helper, int position, final QueryInsuranceProBean itemData) {
                helper.setTextView(R.id.activity_insurance_select_tv_name, itemData.getName());

                final   CheckBox checkBox=helper.getView(R.id.activity_insurance_select_checkbox);
                // mustBuy 3 and 2 mark the header rows built in queryInsuranceProBeanListSuccess,
                // so these rows get no checkbox.
                if (itemData.getMustBuy() == 3 || itemData.getMustBuy() == 2) {

                    checkBox.setVisibility(View.GONE);
                }

                // Compulsory items (mustBuy 0) are shown checked and locked, and their id joins
                // the selection as soon as the row is bound.
                if (itemData.getMustBuy()==0){
                    checkBox.setEnabled(false);
                    checkBox.setChecked(true);
                    if (!selectItemArray.contains(""+itemData.getId())) {
                        selectItemArray.add(""+itemData.getId());
                    }
                }

                // Fires for user taps and also for setChecked calls made by the row click handler;
                // the contains checks keep the two paths from adding an id twice.
                checkBox .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean IsChecked) {
                        if (checkBox.isChecked()) {
                            if (!selectItemArray.contains(""+itemData.getId())) {
                                selectItemArray.add(""+itemData.getId());
                            }
                        }else {
                            if (selectItemArray.contains(""+itemData.getId())) {
                                selectItemArray.remove(""+itemData.getId());
                            }
                        }
                    }
                });



            }


        };

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position maps straight into the display list, header rows included.
                final   QueryInsuranceProBean inData=my_QueryInsuranceProBeanArray.get(position);
                // Header rows and the locked compulsory rows ignore clicks.
                if (inData.getMustBuy() == 3 || inData.getMustBuy() == 2 || inData.getMustBuy() == 0) {
                    return;
                }
                final CheckBox checkBox =(CheckBox)view.findViewById(R.id.activity_insurance_select_checkbox);

                // setChecked here first triggers the checkbox's change listener, which already
                // adds or removes the id; the guard below then finds nothing left to do.
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    if (selectItemArray.contains(""+inData.getId())) {
                        selectItemArray.remove(""+inData.getId());
                    }

                } else {
                    checkBox.setChecked(true);
                    if (!selectItemArray.contains(""+inData.getId())) {
                        selectItemArray.add(""+inData.getId());
                    }
                }
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_insurance_select;
    }

    @Override
    protected int getXRefreshViewId() {
        return R.id.activity_insurance_select_xrv_XRefreshView;
    }

    /**
     * Asks the presenter for the project list; results arrive in queryInsuranceProBeanListSuccess.
     */
    public void requireData() {
        Map<String, Object> tokenIdMap = MapUtils.getTokenIdMap(getContext());
        ((InsuranceSelectActivityPresenter) getPresenter()).require_queryInsuranceProList(tokenIdMap);
    }



    @Override
    protected void onXRefreshViewRefresh() {
        // Empties the adapter first so old rows disappear while the new request is in flight.
        if (my_QueryInsuranceProBeanArray!=null&&my_QueryInsuranceProBeanArray.size()>0) {
            my_QueryInsuranceProBeanArray.clear();
            adapter.notifyData(my_QueryInsuranceProBeanArray);
        }
        // Selection and row cache are dropped together: a cached row would otherwise keep its old
        // checkbox state at a position that may now hold a different item.
        selectItemArray.clear();
        lmap.clear();
        requireData();
        // The indicator stops at once because requireData only starts the request; the success
        // callback stops it again.
        getmXRefreshView().stopRefresh();
    }

    @Override
    protected void onXRefreshViewLoadMore(boolean isSilence) {
        // There is no paging, so loading more only ends the indicator.
        getmXRefreshView().stopLoadMore();
    }

    @Override
    public InsuranceSelectActivityPresenter createPresenter() {
        return new InsuranceSelectActivityPresenter(getContext(), this);
    }

    @Override
    public void success(String object) {

    }

    @Override
    public void error(ApiException e) {

    }

    @Override
    public void error(String e) {

    }

    /**
     * Rebuilds the display list in server order. Example: input [A(0), B(0), C(1), D(1)] gives
     * [p1, A, B, p2, C, D]. At i=0, p1 goes to index 0; at i=2, C is appended and p2 is inserted
     * at size-1=3, just before C. Items with any other mustBuy value are left out.
     */
    @Override
    public void queryInsuranceProBeanListSuccess(List<QueryInsuranceProBean> QueryInsuranceProBeanList) {
        // header rows for the mandatory and the optional group
        QueryInsuranceProBean p1=new QueryInsuranceProBean();
        QueryInsuranceProBean p2=new QueryInsuranceProBean();
        for (int i = 0; i <QueryInsuranceProBeanList.size() ; i++) {
            QueryInsuranceProBean resultBean=QueryInsuranceProBeanList.get(i);
            // Drops the first entry equal to this bean (by its equals), so the append below does
            // not list it twice.
            my_QueryInsuranceProBeanArray.remove(resultBean);
            if (resultBean.getMustBuy() == 0) {
                my_QueryInsuranceProBeanArray.add(resultBean);
                // p1 is added only when the very first server item is compulsory.
                if(i==0){
                    p1.setId(0);
                    p1.setMustBuy(3);
                    p1.setName("必买保险");
                    my_QueryInsuranceProBeanArray.add(0,p1);
                }
            }else if (resultBean.getMustBuy()==1) {
                // Appended in the server's order.
                my_QueryInsuranceProBeanArray.add(resultBean);
                // p2 is inserted where the list switches from mustBuy 0 to 1, or before a first
                // item with mustBuy 1.
                if (QueryInsuranceProBeanList.get(i).getMustBuy()==1&&(i==0||QueryInsuranceProBeanList.get(i-1).getMustBuy()==0)) {
                    p2.setId(0);
                    p2.setMustBuy(2);
                    p2.setName("非强制保险");
                    // size()-1 is the index of the item just appended, so p2 lands directly before
                    // it.
                    my_QueryInsuranceProBeanArray.add(my_QueryInsuranceProBeanArray.size() - 1, p2);
                }
            }
        }

        adapter.notifyData(my_QueryInsuranceProBeanArray);
        getmXRefreshView().stopRefresh();
        getmXRefreshView().stopLoadMore();

    }

    /**
     * Confirming opens Annualnsurance with exist=true. Then, if the chat id is known, it opens a
     * private chat with customer service; otherwise a toast says no one is online.
     */
    @Override
    public void require_order_InsuranceSuccess(String s) {

        new AlertDialog.Builder(getContext())
                .setTitle(R.string.prompt)
                .setMessage(R.string.commitSuccess)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(getContext(), Annualnsurance.class);
                        intent.putExtra("exist",true);
                        startActivity(intent);

                        if (rongTargetId==null){
                            ToastUtils.showToast(getContext(), "暂时无客服在线");
                            return;
                        }
                        if (RongIM.getInstance() != null)
                            RongIM.getInstance().startPrivateChat(getContext(), rongTargetId, "保险客服,3");



                    }
                }).show();
    }




}
