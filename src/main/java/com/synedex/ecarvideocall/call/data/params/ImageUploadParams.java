/*
 * Request definition for BaseRequest: imgStr, id and type keys posted to UPLOAD_USER_PORTRAIT_URL,
 * with the key list held in one static array.
 */
package com.synedex.ecarvideocall.call.data.params;

import com.synedex.ecarvideocall.call.data.api.ApiUrls;
import com.synedex.ecarvideocall.call.data.api.BaseRequest;

public class ImageUploadParams extends BaseRequest {

	private static final String[] paramNames = new String[] { "imgStr", "id", "type" };

	@Override
	protected String[] getParamKeys() {
		return paramNames;
	}

	@Override
	protected String getUrl() {
		return ApiUrls.UPLOAD_USER_PORTRAIT_URL;
	}
}
