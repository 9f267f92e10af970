/*
 * Request definition for BaseRequest: keys mobile, code, imei and curIp, sent to UPDATE_USER_URL,
 * each returned from a static constant.
 */
package com.synedex.ecarvideocall.call.data.params;

import com.synedex.ecarvideocall.call.data.api.ApiUrls;
import com.synedex.ecarvideocall.call.data.api.BaseRequest;

public class SmsCodeParams extends BaseRequest {

	private static final String[] paramNames = new String[] { "mobile", "code", "imei", "curIp" };

	@Override
	protected String[] getParamKeys() {
		return paramNames;
	}

	@Override
	protected String getUrl() {
		return ApiUrls.UPDATE_USER_URL;
	}
}
