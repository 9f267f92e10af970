package com.synedex.ecarvideocall.call.utils;

import com.alibaba.fastjson.JSON;
import com.synedex.ecarvideocall.call.logging.Logger;

public class JsonParsingUtils {

    /**
     * Parses the JSON text into the class with fastjson; null when the text is not such JSON.
     */
    public static <T> T jsonToObjectForFastJson(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            Logger.error("JsonParsingUtils", "解析失败：" + e.getMessage());
            return null;
        }
    }
}
