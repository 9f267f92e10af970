/*
 * Mirrors a violation-query response in three levels: code, msg and remain at the top, state and
 * returnInfo under result, and the record list rs under that, one RsBean per record. Each level
 * stays null when the response lacks it, so readers check result and rs before walking them.
 */
package com.ixvafen.cowl.bean;

import java.util.List;

/**
 * 违章查询（UrlUtils.Violation）的整个回复：code 为 "10000" 表示请求成功
 */
public class ViolationQueryBean {

    private String code;
    private String msg;
    /**
     * An int, so it reads 0 when the response gives none.
     */
    private int remain;
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getRemain() {
        return remain;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Also an int defaulting to 0, separate from the top-level code.
         */
        private int state;
        private String returnInfo;
        private List<RsBean> rs;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getReturnInfo() {
            return returnInfo;
        }

        public List<RsBean> getRs() {
            return rs;
        }

        public static class RsBean {

            private String weiFaSheJiang;
            private String weiFaDiZhi;
            private String weiFaXinWeiMingCheng;
            /**
             * Kept as text; parse deductPoint and faKuanJinHe before any arithmetic.
             */
            private String deductPoint;
            private String faKuanJinHe;

            public String getWeiFaSheJiang() {
                return weiFaSheJiang;
            }

            public String getWeiFaDiZhi() {
                return weiFaDiZhi;
            }

            public String getWeiFaXinWeiMingCheng() {
                return weiFaXinWeiMingCheng;
            }

            public String getDeductPoint() {
                return deductPoint;
            }

            public String getFaKuanJinHe() {
                return faKuanJinHe;
            }
        }
    }
}
