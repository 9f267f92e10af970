/*
 * Turns a JSON reply into a Handler message: the reply's retCode decides between an error path and
 * delivery, and the request address decides what object is sent. Nonzero codes show a dialog or
 * toast and close the progress dialog without sending anything. Success sends a hand-built
 * QryDeviceData, a Gson bean for addresses in BEANS, or the raw data value, with the message's
 * what set to the caller's code. Parse failures are caught, close the progress dialog and send no
 * message.
 */
package com.ixvafen.cowl.ui.utils.cheguanjiaUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.ixvafen.cowl.bean.SearchFenceBean;
import com.ixvafen.cowl.bean.cheguanjiaBean.GetDevOrderBean;
import com.ixvafen.cowl.bean.cheguanjiaBean.GetDeviceById;
import com.ixvafen.cowl.bean.cheguanjiaBean.GetVehicles2;
import com.ixvafen.cowl.bean.cheguanjiaBean.QryDeviceData;
import com.ixvafen.cowl.ui.http.gson.converter.DoubleDefault0Adapter;
import com.ixvafen.cowl.ui.http.gson.converter.IntegerDefault0Adapter;
import com.ixvafen.cowl.ui.utils.DialogUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车管家请求后解析字段
 */
public class ParseDatasUtils {
    /** Replies whose handlers cast msg.obj to the whole reply's bean, by request address. */
    private static final Map<String, Class<?>> BEANS = new HashMap<>();
    static {
        // Addresses not registered here receive only the reply's data member, not a bean.
        BEANS.put(UrlUtils.SEARCH_FENCE, SearchFenceBean.class);
        BEANS.put(UrlUtils.GET_VEHICLS2, GetVehicles2.class);
        BEANS.put(UrlUtils.GET_DEVUCE_BY_ID, GetDeviceById.class);
        BEANS.put(UrlUtils.GET_DEV_ORDER, GetDevOrderBean.class);
    }

    /**
     * Returns the reply's retCode, or -1 when the text cannot be parsed as a JSON object.
     */
    public static int parseDatas(Context mContext, String result,
                                 String REQUEST_ADDRESS, Handler mHandler, int FROM_WHERE) {
        int code = -1;
        try {
            JSONObject jsonO = new JSONObject(result);
            // optInt yields 0 when retCode is missing or not numeric, so such a reply takes the
            // success path.
            code = jsonO.optInt("retCode");
            // These adapters affect only the Gson conversion for BEANS addresses; the other paths
            // use org.json or a plain Gson.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(Integer.class, new IntegerDefault0Adapter())
                    .registerTypeAdapter(int.class, new IntegerDefault0Adapter())
                    .registerTypeAdapter(Double.class, new DoubleDefault0Adapter())
                    .registerTypeAdapter(double.class, new DoubleDefault0Adapter())
                    .create();
            if (code != 0) {
                // Either condition opens dialog type 1 instead of a toast; both comparisons run
                // because the non-short-circuit | is used.
                if (jsonO.optString("errId").equals("-1003") | jsonO.optString("message").equals("tokenId????")) {
                    DialogUtils.showDialog(mContext, 1);
                } else {
                    if (REQUEST_ADDRESS.equals(UrlUtils.BIND_USER_VEHICLE_DEVICE)) {
                        ToastUtils.showToast(mContext, "绑定失败");
                    } else {
                        ToastUtils.showToast(mContext, jsonO.optString("message"));
                    }
                }
                CommonHelper.closeProgress();
                // Nonzero codes stop here, so the handler receives no message.
                return code;
            }
            if (REQUEST_ADDRESS.equals(UrlUtils.QRY_DEVICE_DATA)) {
                // Device data is assembled field by field rather than through the bean map.
                parseQryDeviceData2(mContext, jsonO, mHandler, FROM_WHERE);
            } else if (BEANS.containsKey(REQUEST_ADDRESS)) {
                Message.obtain(mHandler, FROM_WHERE, gson.fromJson(result, BEANS.get(REQUEST_ADDRESS))).sendToTarget();
            } else {
                // get throws JSONException when data is absent; the catch below then closes the
                // progress dialog and no message is sent.
                Message.obtain(mHandler, FROM_WHERE, jsonO.get("data")).sendToTarget();
            }
            if (REQUEST_ADDRESS.equals(UrlUtils.GET_OBD_MIL_OIl) | REQUEST_ADDRESS.equals(UrlUtils.GET_VEHICLS) | REQUEST_ADDRESS.equals(UrlUtils.GET_PARTNER_DEVICE_TREE) | REQUEST_ADDRESS.equals(UrlUtils.UP_LOAD_IMAGE) | REQUEST_ADDRESS.equals(UrlUtils.QRY_DEVICE_DATA) | REQUEST_ADDRESS.equals(UrlUtils.SEARCH_FENCE) | REQUEST_ADDRESS.equals(UrlUtils.GET_VEHICLS2) | REQUEST_ADDRESS.equals(UrlUtils.Qry_DEVICE_TRACK_BY_SNS) | REQUEST_ADDRESS.equals(UrlUtils.GET_POINT_BY_USER)) {
                // the progress dialog stays open for these requests
            } else {
                CommonHelper.closeProgress();
            }
        } catch (JSONException e) {

            CommonHelper.closeProgress();
        } catch (IllegalStateException ie) {
            Log.e("1511", "IllegalStateException异常：" + ie.getMessage());
            CommonHelper.closeProgress();
        } catch (JsonSyntaxException j) {
            Log.e("1511", "json 解析异常：" + j.getMessage());
            CommonHelper.closeProgress();
        } catch (Exception e) {
            e.printStackTrace();
            CommonHelper.closeProgress();
        }
        return code;
    }


    /**
     * Builds QryDeviceData from the page and data members; a missing page, a non-array data or a
     * failing getString or getJSONObject propagates as JSONException to parseDatas, which closes
     * the progress dialog.
     */
    private static void parseQryDeviceData2(Context mContext, JSONObject jsonO, Handler mHandler, int FROM_WHERE) throws JSONException {
        QryDeviceData qryDeviceData = new QryDeviceData();
        ArrayList<QryDeviceData.DataBean> dataBeanArrayList = new ArrayList<>();
        Gson gson = new Gson();
        QryDeviceData.PageBean PageBean = gson.fromJson(jsonO.get("page").toString(), QryDeviceData.PageBean.class);

        qryDeviceData.setPage(PageBean);
        // A data value equal to the empty string yields an empty list, but the message is still
        // sent.
        if (!jsonO.get("data").equals("")) {
            JSONArray jsonArray = jsonO.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                QryDeviceData.DataBean dataBeanSub = new QryDeviceData.DataBean();
                JSONObject jsonSub = jsonArray.getJSONObject(i);
                dataBeanSub.setDevicename(jsonSub.optString("devicename"));
                dataBeanSub.setVehicleState(jsonSub.optString("vehicleState"));
                dataBeanSub.setCommunicationTime(jsonSub.optString("communicationTime"));
                dataBeanSub.setIsFllow(jsonSub.optString("isFllow"));
                dataBeanSub.setSn(jsonSub.optString("sn"));
                dataBeanSub.setId(jsonSub.optString("id"));
                dataBeanSub.setConnectedtype(jsonSub.optString("connectedtype"));
                dataBeanSub.setObjectStete(jsonSub.optString("objectState"));
                dataBeanSub.setDeFenceid(jsonSub.optString("deFenceid"));
                dataBeanSub.setOilPower(jsonSub.optString("oilPower"));
                dataBeanSub.setGposition(jsonSub.optString("gposition"));
                dataBeanSub.setConnect(jsonSub.optString("connect"));
                dataBeanSub.setVoltage(jsonSub.optString("voltage"));
                dataBeanSub.setvId(jsonSub.opt("vId"));
                dataBeanSub.setIsObd(jsonSub.optInt("isObd"));
                dataBeanSub.setSignalgsm(jsonSub.optString("signalgsm"));
                dataBeanSub.setTypeid(jsonSub.optString("typeid"));
                // A gpsinfo equal to the empty string sets gpstime to empty and leaves the other
                // position fields unset; get throws if gpsinfo is absent.
                if (jsonSub.get("gpsinfo").equals("")) {
                    dataBeanSub.setGpstime("");
                } else {
                    JSONObject jsonObject = jsonSub.getJSONObject("gpsinfo");
                    dataBeanSub.setGpstime(jsonObject.optString("gpstime"));
                    dataBeanSub.setLocationType(jsonObject.optString("locationType"));
                    dataBeanSub.setLat(jsonObject.optString("lat"));
                    dataBeanSub.setLng(jsonObject.optString("lng"));
                    // This second read of gpstime uses getString, so a gpsinfo object without
                    // gpstime fails the whole parse rather than storing an empty value.
                    dataBeanSub.setGpstime(jsonObject.getString("gpstime"));
                    dataBeanSub.setSpeed(jsonObject.optString("speed"));
                    dataBeanSub.setInTime(jsonObject.optString("intime"));
                }

                dataBeanArrayList.add(dataBeanSub);
            }
        }
        qryDeviceData.setData(dataBeanArrayList);
        // The page is always set and the list may be empty; what is the caller's FROM_WHERE code.
        Message.obtain(mHandler, FROM_WHERE, qryDeviceData)
                .sendToTarget();
    }
}
