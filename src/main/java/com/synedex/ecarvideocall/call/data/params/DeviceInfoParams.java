/*
 * Request definition for BaseRequest listing five device keys, mode, imsi, iccid, imei and mobile,
 * with DEVICE_REGIST_URL as the target endpoint.
 */
package com.synedex.ecarvideocall.call.data.params;

import com.synedex.ecarvideocall.call.data.api.ApiUrls;
import com.synedex.ecarvideocall.call.data.api.BaseRequest;

public class DeviceInfoParams extends BaseRequest {

	private static final String[] paramNames = new String[] { "mode", "imsi", "iccid", "imei", "mobile" };

	@Override
	protected String[] getParamKeys() {
		return paramNames;
	}

	@Override
	protected String getUrl() {
		return ApiUrls.DEVICE_REGIST_URL;
	}
}
