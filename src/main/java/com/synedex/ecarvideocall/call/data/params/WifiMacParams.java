/*
 * Request definition for BaseRequest with the same wifiMac and imei keys as WifiMacBindParams, but
 * targeting FIND_REGISTER_INFO_URL.
 */
package com.synedex.ecarvideocall.call.data.params;

import com.synedex.ecarvideocall.call.data.api.ApiUrls;
import com.synedex.ecarvideocall.call.data.api.BaseRequest;

public class WifiMacParams extends BaseRequest {

	private static final String[] paramNames = new String[] { "wifiMac", "imei" };

	@Override
	protected String[] getParamKeys() {
		return paramNames;
	}

	@Override
	protected String getUrl() {
		return ApiUrls.FIND_REGISTER_INFO_URL;
	}
}
