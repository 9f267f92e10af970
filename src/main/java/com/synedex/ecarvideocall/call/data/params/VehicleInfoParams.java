/*
 * Request definition for BaseRequest: imei, frameNumber, carNo and engineNumber keys sent to
 * ADD_CAR_URL, in the order held by the static array.
 */
package com.synedex.ecarvideocall.call.data.params;

import com.synedex.ecarvideocall.call.data.api.ApiUrls;
import com.synedex.ecarvideocall.call.data.api.BaseRequest;

public class VehicleInfoParams extends BaseRequest {

	private static final String[] paramNames = new String[] { "imei", "frameNumber", "carNo","engineNumber" };

	@Override
	protected String[] getParamKeys() {
		return paramNames;
	}

	@Override
	protected String getUrl() {
		return ApiUrls.ADD_CAR_URL;
	}
}
