/*
 * Request definition for BaseRequest: fifteen keys covering device ids, coordinates and SOS
 * details, sent to EMERGENCY_URL.
 */
package com.synedex.ecarvideocall.call.data.params;

import com.synedex.ecarvideocall.call.data.api.ApiUrls;
import com.synedex.ecarvideocall.call.data.api.BaseRequest;

public class SosParams extends BaseRequest {

	/**
	 * Same keys as SosSimpleParams plus collisionBean and sosReqType.
	 */
	private static final String[] paramNames = new String[] { "mobile", "manuId", "CID", "iccid", "imei",
			"terminalId", "latitude", "longitude", "sosType", "collisionBean", "sosReqType", "PlatformsTerminalId", "skillCode", "callNo", "from"};

	@Override
	protected String[] getParamKeys() {
		return paramNames;
	}

	@Override
	protected String getUrl() {
		return ApiUrls.EMERGENCY_URL;
	}
}
