/*
 * Request definition giving BaseRequest the keys imei and curIp and the EXIST_LOGIN_URL endpoint,
 * both returned from static constants.
 */
package com.synedex.ecarvideocall.call.data.params;

import com.synedex.ecarvideocall.call.data.api.ApiUrls;
import com.synedex.ecarvideocall.call.data.api.BaseRequest;

public class CarInfoParams extends BaseRequest {

	private static final String[] paramNames = new String[] { "imei", "curIp" };

	@Override
	protected String[] getParamKeys() {
		return paramNames;
	}

	@Override
	protected String getUrl() {
		return ApiUrls.EXIST_LOGIN_URL;
	}
}
