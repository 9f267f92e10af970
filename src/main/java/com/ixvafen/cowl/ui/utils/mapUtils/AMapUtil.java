/*
 * Converts AMap search coordinates to map LatLng values and formats durations and distances as
 * short Chinese text for display.
 */
package com.ixvafen.cowl.ui.utils.mapUtils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.text.DecimalFormat;

public class AMapUtil {
   /* 
    * 把LatLonPoint对象转化为LatLng对象
    */
   public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
      return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
   }
   
   public static String getFriendlyTime(int second){
      // Strictly above 3600 gives hours and minutes, for example 3725 becomes 1小时2分钟. Exactly 3600
      // falls through to 60分钟, and leftover seconds are dropped.
      if(second>3600){
         int hour=second / 3600;
         int miniate = (second % 3600)/60;
         return hour + "小时" + miniate + "分钟";
      }
      if(second>=60){
         int miniate = second / 60;
         return miniate + "分钟";
      }
      return second + "秒";
   }
   
   public static String getFriendlyLength(int lenMeter){
      // Over 10000 m truncates to whole kilometres (12345 → 12公里). From 1001 to 10000 one decimal
      // is kept (1234 → 1.2公里). From 101 to 1000 the value rounds down to 50 m (437 → 400米).
      if(lenMeter>10000){ //10 km
         int dis = lenMeter / 1000;
         return dis + "公里";
      }
      if(lenMeter>1000){
         float dis = (float)lenMeter/1000;
         DecimalFormat fnum  = new  DecimalFormat("##0.0");    
         String dstr = fnum.format(dis);    
         return dstr + "公里";
      }
      if(lenMeter >100){
         int dis = lenMeter / 50 * 50;
         return dis + "米";
      }
      
      // Up to 100 m rounds down to 10 m, and 0 is raised to 10, so 7 shows as 10米.
      int dis = lenMeter / 10 * 10;
      if(dis==0){
         dis = 10;
      }
      
      return dis + "米";
   }
   
}
