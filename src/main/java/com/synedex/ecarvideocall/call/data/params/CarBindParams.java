/*
 * Request definition for BaseRequest: six keys, from imei to carType, sent to PARTNER_REGIST_URL;
 * the shared static array is returned directly, not copied.
 */
package com.synedex.ecarvideocall.call.data.params;

import com.synedex.ecarvideocall.call.data.api.ApiUrls;
import com.synedex.ecarvideocall.call.data.api.BaseRequest;

public class CarBindParams extends BaseRequest {

	private static final String[] paramNames = new String[] { "imei", "mobile", "carCode", "engineNum" ,"vin","carType"};

	@Override
	protected String[] getParamKeys() {
		return paramNames;
	}

	@Override
	protected String getUrl() {
		return ApiUrls.PARTNER_REGIST_URL;
	}
}
