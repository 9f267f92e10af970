package com.synedex.ecarvideocall.call.data.api;

/**
 * 获取验证码: a GET of VERIFY_CODE_URL with the mobile number.
 */
public class VerifyCodeApi extends BaseRequest {
    private static final String[] paramNames = new String[] { "mobile" };

    @Override
    protected String[] getParamKeys() {
        return paramNames;
    }

    @Override
    protected String getUrl() {
        return ApiUrls.VERIFY_CODE_URL;
    }

    public void get(String mobile) {
        super.get(mobile);
    }
}
