/*
 * Keeps pictures keyed by slot number. When a picture is tapped, it opens PhotoPickerHelper's
 * large-image viewer over the filled slots, starting at the tapped picture.
 */
package com.ixvafen.cowl.ui.utils.photoPickerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.action.PhotoPickerHelper;

public class PicHelper {
    private static final String TAG = "PicHelper";
    private List<String> picList = new ArrayList<>();
    private Map<Integer, String> picMap = new HashMap<>();

    public Map<Integer, String> getPicMap() {
        return picMap;
    }

    public void setPicMap(Map<Integer, String> picMap) {
        this.picMap = picMap;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    /**
     * 显示大图， 返回是否有图片被显示
     * @param photoPickerHelper
     * @param position
     * @return
     */
    public boolean showBigPic(PhotoPickerHelper photoPickerHelper, int position,boolean isShowDelete,boolean isShowIndicator) {
        String pic = picMap.get(position);
        // An empty tapped slot returns false and leaves picList untouched.
        if (pic != null) {
            int goalPagerNum = 0;
            // picList is the same object that getPicList returns, so callers see it rebuilt.
            picList.clear();
            // Only slots 0–4 are scanned. Filled slots are packed into picList, and goalPagerNum
            // records the packed index of the tapped slot. With slots 0, 2 and 3 filled and
            // position 3, picList holds three pictures and goalPagerNum is 2.
            for (int i = 0; i < 5; i++) {
                if (picMap.get(i) != null) {
                    picList.add(picMap.get(i));
                }
                if (position == i) {
                    goalPagerNum = picList.size() - 1;
                }
            }
            photoPickerHelper.showBigImage(picList, goalPagerNum, isShowDelete, isShowIndicator);
            return true;
        }
        return false;
    }
}
