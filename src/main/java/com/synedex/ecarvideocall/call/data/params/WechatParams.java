/*
 * Request definition for BaseRequest with keys wechatName and id, pointing at
 * UPDATE_WECHAT_NAME_URL; both overrides return static constants.
 */
package com.synedex.ecarvideocall.call.data.params;

import com.synedex.ecarvideocall.call.data.api.ApiUrls;
import com.synedex.ecarvideocall.call.data.api.BaseRequest;

public class WechatParams extends BaseRequest {

	private static final String[] paramNames = new String[] { "wechatName", "id" };

	@Override
	protected String[] getParamKeys() {
		return paramNames;
	}

	@Override
	protected String getUrl() {
		return ApiUrls.UPDATE_WECHAT_NAME_URL;
	}
}
