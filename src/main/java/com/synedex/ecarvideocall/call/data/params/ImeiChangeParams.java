/*
 * Request definition for BaseRequest carrying newIccid, newImei and oldImei keys to
 * REPLACE_BINDING_SEND_RELATION_URL; both overrides just return static constants.
 */
package com.synedex.ecarvideocall.call.data.params;

import com.synedex.ecarvideocall.call.data.api.ApiUrls;
import com.synedex.ecarvideocall.call.data.api.BaseRequest;

public class ImeiChangeParams extends BaseRequest {

	private static final String[] paramNames = new String[] { "newIccid", "newImei", "oldImei" };

	@Override
	protected String[] getParamKeys() {
		return paramNames;
	}

	@Override
	protected String getUrl() {
		return ApiUrls.REPLACE_BINDING_SEND_RELATION_URL;
	}
}
