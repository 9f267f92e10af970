/*
 * Lists explanations for a comma-separated set of fault codes and lets the user send a clear-codes
 * command. init splits the "carBugString" extra into bugList, and questServerGetFalutCodeDetail
 * looks the codes up one at a time, using indexFalut as a cursor and calling itself from each
 * response. The clear button starts a two-step exchange through mHandler. Message 72 carries the
 * remote-setting type list, whose first entry becomes getRemoteSetTypeListBean and feeds the
 * command request. Message 73 follows the command, shows a toast and closes the screen.
 */
package com.ixvafen.cowl.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.GetRemoteSetTypeListBean;
import com.ixvafen.cowl.bean.QueryFaultCodeList;
import com.ixvafen.cowl.ui.adapter.AbsBaseAdapter;
import com.ixvafen.cowl.ui.adapter.ViewHolderHelper;
import com.ixvafen.cowl.ui.base.TopBarBaseActivity;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.mvp.support.ErrorCallback;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.ShareParamUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;
import com.ixvafen.cowl.ui.utils.cheguanjiaUtils.OkHttpPostUtils;
import com.ixvafen.cowl.ui.utils.cheguanjiaUtils.UrlUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class FaultCodeListActivity extends TopBarBaseActivity implements ErrorCallback{
    ListView myListView;
    String[] bugArray;
    List<String> bugList;
    AbsBaseAdapter<QueryFaultCodeList> adapter;
    /**
     * Holds the results of every lookup in request order; the adapter is always handed this whole
     * list.
     */
    ArrayList<QueryFaultCodeList> queryFaultCodeListArrayList = new ArrayList<>();
    ArrayList<GetRemoteSetTypeListBean> getRemoteSetTypeListBeanList=new ArrayList<>();
    /**
     * Parsed from the first type entry in message 72 and read by clearFaultCodeButtonClicked, so
     * it must be set before that method runs.
     */
    GetRemoteSetTypeListBean getRemoteSetTypeListBean;
    /**
     * Index into bugList of the code whose lookup is in flight; reset to 0 in init.
     */
    int indexFalut;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_fault_code_list;
    }

    @Override
    protected void init(Bundle bundle) {
        setTitle("故障码");
        indexFalut = 0;
        setBackBtnIsVisible(true);
        myListView = (ListView) findViewById(R.id.activity_fault_code_listview);
        // The adapter is created before the first lookup so the response callback can call
        // notifyData on it.
        initListView();
        // Codes are split on commas, so "P0300,P0171" gives two entries and two lookups in that
        // order.
        bugArray = getIntent().getStringExtra("carBugString").split("\\,");
        bugList = Arrays.asList(bugArray);
        questServerGetFalutCodeDetail();
        Button button = (Button) findViewById(R.id.activity_fault_code_clear_button);
       button.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               getClearFaultCodeButtonClicked();
           }
       });
    }
    /**
     * 从服务器得到清除故障码的json数据
     */
    public void getClearFaultCodeButtonClicked(){
        Map<String, String> map= MapUtils.getmap();
        map.put("tokenId", ShareParamUtils.getStringParam(getContext(),"tokenId",null));

        // Request code 72 routes the type-list response to the first branch of mHandler.
        OkHttpPostUtils.okHttpPostRequest2(FaultCodeListActivity.this, UrlUtils.GetRemoteSetTypeListURL, map, mHandler,72,true);
    }
    /**
     * 向服务器提交清除故障码的指令
     */
    public void clearFaultCodeButtonClicked(Map<String,String> map){
        // The command is filled from getRemoteSetTypeListBean; a null content becomes an empty
        // string, and sn falls back to "" when none is stored.
        map.put("tokenId", ShareParamUtils.getStringParam(getContext(), "tokenId", null));
        map.put("instruct_content", getRemoteSetTypeListBean.getContent() == null ? "" : getRemoteSetTypeListBean.getContent());
        map.put("id", String.valueOf(getRemoteSetTypeListBean.getId()));
        map.put("sn", ShareParamUtils.getStringParam(getContext(), "sn", ""));
        map.put("device_type", getRemoteSetTypeListBean.getDeviceType());
        map.put("instruct_type", getRemoteSetTypeListBean.getName());

        // Request code 73 routes the server reply to the branch that confirms the clear and
        // finishes the activity.
        OkHttpPostUtils.okHttpPostRequest2(FaultCodeListActivity.this, UrlUtils.SaveOrUpdateRemoteSetURL, map, mHandler,73,true);
    }
    private Handler mHandler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case 72:
                    JSONArray jsonArray= (JSONArray) msg.obj;
                    Map<String,String> map = new HashMap<String, String>();

                    try {
                        // Only the first type entry is parsed with Gson; an empty array throws
                        // JSONException here, which is caught and printed, so no command is sent.
                        Object object = jsonArray.get(0);
                        String json=object.toString();
                        Gson gson=new Gson();
                        getRemoteSetTypeListBean =gson.fromJson(json, GetRemoteSetTypeListBean.class);

                        String  content= map.get("content");
                        Log.e("TopBarBaseActivity", "handleMessage: "+jsonArray.get(0));
                        // The command is sent only after a successful parse;
                        // clearFaultCodeButtonClicked fills the fresh map.
                        if (getRemoteSetTypeListBean != null) {
                            clearFaultCodeButtonClicked(map);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                    break;
                case 73:
                    Log.i("TopBarBaseActivity", "handleMessage: "+msg.obj);
                    ToastUtils.showToast(FaultCodeListActivity.this.getContext(),"清除故障码成功");
                    FaultCodeListActivity.this.finish();
                    break;
            }
            // Returning false lets the Handler go on to its own handleMessage after this callback.
            return false;
        }
    });
    public void questServerGetFalutCodeDetail() {
        Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
        map.put("query", bugList.get(indexFalut));
        HttpMethods.getInstance(this).require_queryFaultCodeList(map).subscribe(new SampleProgressObserver<List<QueryFaultCodeList>>(getContext()) {
            @Override
            public void onNext(List<QueryFaultCodeList> queryFaultCodeLists) {
                super.onNext(queryFaultCodeLists);
                // A code with no match still gets a row, a placeholder with dashes and a note
                // naming the code, so each code in bugList yields at least one row.
                if (queryFaultCodeLists == null || queryFaultCodeLists.size() == 0) {
                    QueryFaultCodeList temp = new QueryFaultCodeList();
                    temp.setBrand("----");
                    temp.setDescribe("----");
                    temp.setName(bugList.get(indexFalut) + "  专用故障码，请前往4S店检测！");
                    temp.setSolution("----");
                    queryFaultCodeListArrayList.add(temp);
                } else
                    queryFaultCodeListArrayList.addAll(queryFaultCodeLists);

                // The list is redrawn after each response, so rows appear as each lookup
                // completes.
                adapter.notifyData(queryFaultCodeListArrayList);
                // The cursor advances and the next lookup starts only from onNext, which keeps
                // requests sequential. For two codes, index 0 is queried, its reply appends rows
                // and index 1 is queried, then the chain stops at size 2. If a request fails,
                // onNext is not called and later codes are not queried.
                indexFalut++;
                if (indexFalut < bugList.size()) {
                    questServerGetFalutCodeDetail();
                }

            }
        });
    }

    public void initListView() {
        // Each row joins the code name with a system label and a level hint, then shows the
        // description, vehicle range and solution.
        adapter = new AbsBaseAdapter<QueryFaultCodeList>(this, R.layout.activity_title_list_view) {
            @Override
            public void setHolderDatas(ViewHolderHelper helper, int position, QueryFaultCodeList itemData) {
                String bugKind=itemData.getName();
                // System values 1 to 6 append a system label; any other value leaves the name
                // unchanged.
                switch (itemData.getSystem()){
                    case 1 :
                        bugKind =bugKind+" 发动机系统故障 ";
                        break;
                    case 2:
                        bugKind =bugKind+" 传动系统故障 ";
                        break;
                    case 3:
                        bugKind =bugKind+" ABS制动系统故障 ";
                        break;
                    case 4:
                        bugKind =bugKind+" 车身控制系统故障 ";
                        break;
                    case 5:
                        bugKind =bugKind+" 辅助安全系统故障 ";
                        break;
                    case 6 :
                        bugKind =bugKind+" 其他系统故障 ";
                        break;
                }
                // Level 1 asks for a repair, and levels 2 and 3 warn not to drive. For example,
                // name "P0300" with system 1 and level 2 reads "P0300 发动机系统故障 请勿驾驶车辆！".
                if(itemData.getLevel()==1){
                    bugKind=bugKind+"请前往维修！";
                }
                if(itemData.getLevel()==2||itemData.getLevel()==3){
                    bugKind=bugKind+"请勿驾驶车辆！";
                }
                helper.setTextView(R.id.activity_knowledge_category_listview_fault_Code, bugKind);
                helper.setTextView(R.id.activity_fault_code_listview_detail, "故障码解释：" + itemData.getDescribe());

                helper.setTextView(R.id.activity_fault_code_listview_cartype_text, "使用车辆范围：" + itemData.getBrand());
                helper.setTextView(R.id.activity_fault_code_listview_detail_text, "详细原因：" + itemData.getSolution());
            }
        };
        myListView.setAdapter(adapter);
    }

    @Override
    public void error(String msg) {

    }
}
