/*
 * Request definition that supplies BaseRequest with five parameter keys and the TCP_CONFIG_URL
 * endpoint; the key order is fixed by the static array.
 */
package com.synedex.ecarvideocall.call.data.login;

import com.synedex.ecarvideocall.call.data.api.ApiUrls;
import com.synedex.ecarvideocall.call.data.api.BaseRequest;

public class LoginParams extends BaseRequest {

	private static final String[] paramNames = new String[] { "type", "loginKey", "appName", "version", "appKey" };

	@Override
	protected String[] getParamKeys() {
		return paramNames;
	}

	@Override
	protected String getUrl() {
		return ApiUrls.TCP_CONFIG_URL;
	}
}
