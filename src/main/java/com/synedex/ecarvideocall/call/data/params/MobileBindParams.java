/*
 * Request definition for BaseRequest: keys mobile and imei, sent to PUSH_ORDER_URL, both supplied
 * as static constants.
 */
package com.synedex.ecarvideocall.call.data.params;

import com.synedex.ecarvideocall.call.data.api.ApiUrls;
import com.synedex.ecarvideocall.call.data.api.BaseRequest;

public class MobileBindParams extends BaseRequest {

	private static final String[] paramNames = new String[] { "mobile", "imei" };

	@Override
	protected String[] getParamKeys() {
		return paramNames;
	}

	@Override
	protected String getUrl() {
		return ApiUrls.PUSH_ORDER_URL;
	}
}
