/*
 * Exposes methods to a WebView page through @JavascriptInterface so the page can start driving
 * directions in Baidu or Gaode maps. getNavigationCount parses a JSON string into a Bean that
 * holds a Baidu coordinate, a Gaode coordinate and a station name. It counts which of the two apps
 * are installed, routes straight to the one installed, or shows a chooser when both are. The page
 * gets the installed count back whether or not parsing succeeded.
 */
package zenvivel.net.ejy_core.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;

import zenvivel.net.ejy_core.weight.SelectMapDialog;

public class JsToAndroid {
    private Context context;

    public JsToAndroid(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public int getMapCount() {
        return 5;
    }

    @JavascriptInterface
    public int getNavigationCount(String bdgdString) {
        //   通过高德百度调用android的sdk跳转，
        //   存在：
        //       1.两者地图都存在，弹出dialog，让用户选择跳转那个地图
        //       2.只有一个地图存在，直接跳转
        //   返回已安装地图的个数
        int mapCount = isHasMapApp();
        // Malformed or empty JSON throws here or leaves null beans that throw on first use; the
        // catch logs it and the count is still returned, so no route starts.
        try {
            // Final so the dialog listener can reuse it; each branch overwrites both slots,
            // latitude first and longitude second.
            final double[] point = new double[2];
            Gson gson = new Gson();
            final Bean bean = gson.fromJson(bdgdString, Bean.class);
            Bean.BdCoorBean bdCoor = bean.getBdCoor();
            Bean.GdCoorBean gdCoor = bean.getGdCoor();
            final String stationName = bean.getStationName();

            // With one app installed, only one of the two checks below holds, so only one guide
            // starts.
            if (mapCount == 1) {
                if (isHasBDApp()) {
                    point[0] = bdCoor.getLatitude();
                    point[1] = bdCoor.getLongitude();
                    MapUtil.baiDuGuide(context, point, stationName);
                }
                if (isHasGDApp()) {
                    point[0] = gdCoor.getLatitude();
                    point[1] = gdCoor.getLongitude();
                    MapUtil.gaoDeGuide(context, point, stationName);
                }
            }
            if (mapCount == 2) {
                // Dialog id 0 routes with the first coordinate set and id 1 with the second; any
                // other id only dismisses.
                // The page calls in on the WebView's bridge thread; the chooser is a view, made and
                // shown on the main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        final SelectMapDialog dialog = new SelectMapDialog(context);
                        dialog.show();
                        dialog.setOnClickListener(new SelectMapDialog.OnMyClickListener() {
                            @Override
                            public void onclick(int id) {
                                dialog.dismiss();
                                switch (id) {
                                    case 0:
                                        point[0] = bean.getBdCoor().getLatitude();
                                        point[1] = bean.getBdCoor().getLongitude();
                                        MapUtil.baiDuGuide(context, point, stationName);
                                        break;
                                    case 1:
                                        point[0] = bean.getGdCoor().getLatitude();
                                        point[1] = bean.getGdCoor().getLongitude();
                                        MapUtil.gaoDeGuide(context, point, stationName);
                                        break;
                                }
                            }
                        });
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mapCount;
    }

    //百度高德地图存在的个数：0，1，2
    private int isHasMapApp() {
        // Each call scans every installed package, and the helpers below repeat the scan.
        boolean hasBdMap = MapUtil.isAvilibleMap(context, Constants.BAIDU_PACKAGENAME);
        boolean hasGdMap = MapUtil.isAvilibleMap(context, Constants.GAODE_PACKAGENAME);
        if (hasBdMap || hasGdMap) {
            if (!hasBdMap || !hasGdMap) {
                return 1;
            } else {
                return 2;
            }
        }
        return 0;
    }

    private boolean isHasBDApp() {
        boolean hasBdMap = MapUtil.isAvilibleMap(context, Constants.BAIDU_PACKAGENAME);
        boolean hasGdMap = MapUtil.isAvilibleMap(context, Constants.GAODE_PACKAGENAME);
        // True only when Baidu is the only one of the two installed; with both installed it is
        // false, which leaves that case to the dialog.
        if (hasBdMap && !hasGdMap) {
            return true;
        }
        return false;
    }

    private boolean isHasGDApp() {
        boolean hasBdMap = MapUtil.isAvilibleMap(context, Constants.BAIDU_PACKAGENAME);
        boolean hasGdMap = MapUtil.isAvilibleMap(context, Constants.GAODE_PACKAGENAME);
        // True only when Gaode is the only one of the two installed.
        if (!hasBdMap && hasGdMap) {
            return true;
        }
        return false;
    }
}
