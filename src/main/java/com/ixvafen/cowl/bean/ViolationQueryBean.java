package com.ixvafen.cowl.bean;

import java.util.List;

/**
 * 违章查询（UrlUtils.Violation）的整个回复：code 为 "10000" 表示请求成功
 */
public class ViolationQueryBean {

    private String code;
    private String msg;
    private int remain;
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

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

        public void setReturnInfo(String returnInfo) {
            this.returnInfo = returnInfo;
        }

        public List<RsBean> getRs() {
            return rs;
        }

        public void setRs(List<RsBean> rs) {
            this.rs = rs;
        }

        public static class RsBean {

            private String weiFaSheJiang;
            private String weiFaDiZhi;
            private String weiFaXinWeiMingCheng;
            private String deductPoint;
            private String faKuanJinHe;

            public String getWeiFaSheJiang() {
                return weiFaSheJiang;
            }

            public void setWeiFaSheJiang(String weiFaSheJiang) {
                this.weiFaSheJiang = weiFaSheJiang;
            }

            public String getWeiFaDiZhi() {
                return weiFaDiZhi;
            }

            public void setWeiFaDiZhi(String weiFaDiZhi) {
                this.weiFaDiZhi = weiFaDiZhi;
            }

            public String getWeiFaXinWeiMingCheng() {
                return weiFaXinWeiMingCheng;
            }

            public void setWeiFaXinWeiMingCheng(String weiFaXinWeiMingCheng) {
                this.weiFaXinWeiMingCheng = weiFaXinWeiMingCheng;
            }

            public String getDeductPoint() {
                return deductPoint;
            }

            public void setDeductPoint(String deductPoint) {
                this.deductPoint = deductPoint;
            }

            public String getFaKuanJinHe() {
                return faKuanJinHe;
            }

            public void setFaKuanJinHe(String faKuanJinHe) {
                this.faKuanJinHe = faKuanJinHe;
            }
        }
    }
}
