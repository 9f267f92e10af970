/*
 * Request definition for BaseRequest: contact name, contact mobile and id keys, sent to
 * UPDATE_EMERG_CONTACT_URL; the key array is static and shared.
 */
package com.synedex.ecarvideocall.call.data.params;

import com.synedex.ecarvideocall.call.data.api.ApiUrls;
import com.synedex.ecarvideocall.call.data.api.BaseRequest;

public class ContactParams extends BaseRequest {

	private static final String[] paramNames = new String[] { "contactName", "contactMobile", "id" };

	@Override
	protected String[] getParamKeys() {
		return paramNames;
	}

	@Override
	protected String getUrl() {
		return ApiUrls.UPDATE_EMERG_CONTACT_URL;
	}
}
