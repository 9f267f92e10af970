/*
 * Request definition for BaseRequest with keys curIp then imei, the reverse of CarInfoParams'
 * order, aimed at PARTNER_LOGIN_URL.
 */
package com.synedex.ecarvideocall.call.data.params;

import com.synedex.ecarvideocall.call.data.api.ApiUrls;
import com.synedex.ecarvideocall.call.data.api.BaseRequest;

public class IpParams extends BaseRequest {

	private static final String[] paramNames = new String[] { "curIp", "imei" };

	@Override
	protected String[] getParamKeys() {
		return paramNames;
	}

	@Override
	protected String getUrl() {
		return ApiUrls.PARTNER_LOGIN_URL;
	}
}
