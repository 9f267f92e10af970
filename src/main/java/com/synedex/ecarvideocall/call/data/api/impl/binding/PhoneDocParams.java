package com.synedex.ecarvideocall.call.data.api.impl.binding;

import com.synedex.ecarvideocall.call.data.api.ApiUrls;
import com.synedex.ecarvideocall.call.data.api.BaseRequest;

public class PhoneDocParams extends BaseRequest {
	/**
	 * Keys for PHONE_DOC_URL: the user's mobile number told to the device with this IMEI.
	 */
	private static final String[] paramNames = new String[] { "mobile", "imei" };
	@Override
	protected String[] getParamKeys() {
		return paramNames;
	}
	@Override
	protected String getUrl() {
		return ApiUrls.PHONE_DOC_URL;
	}
}
