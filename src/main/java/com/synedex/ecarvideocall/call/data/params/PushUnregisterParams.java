/*
 * Request definition for BaseRequest sharing PushRegisterParams' four keys but targeting
 * DELETE_BINDING_SEND_RELATION_URL, so only getUrl differs between the two classes.
 */
package com.synedex.ecarvideocall.call.data.params;

import com.synedex.ecarvideocall.call.data.api.ApiUrls;
import com.synedex.ecarvideocall.call.data.api.BaseRequest;

public class PushUnregisterParams extends BaseRequest {

	private static final String[] paramNames = new String[] { "appKey", "imei", "registrationID", "sendType" };

	@Override
	protected String[] getParamKeys() {
		return paramNames;
	}

	@Override
	protected String getUrl() {
		return ApiUrls.DELETE_BINDING_SEND_RELATION_URL;
	}
}
