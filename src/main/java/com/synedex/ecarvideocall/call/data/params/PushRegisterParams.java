/*
 * Request definition for BaseRequest with keys appKey, imei, registrationID and sendType, sent to
 * BINDING_SEND_RELATION_URL; PushUnregisterParams uses the same keys.
 */
package com.synedex.ecarvideocall.call.data.params;

import com.synedex.ecarvideocall.call.data.api.ApiUrls;
import com.synedex.ecarvideocall.call.data.api.BaseRequest;

public class PushRegisterParams extends BaseRequest {

	private static final String[] paramNames = new String[] { "appKey", "imei", "registrationID", "sendType" };

	@Override
	protected String[] getParamKeys() {
		return paramNames;
	}

	@Override
	protected String getUrl() {
		return ApiUrls.BINDING_SEND_RELATION_URL;
	}
}
