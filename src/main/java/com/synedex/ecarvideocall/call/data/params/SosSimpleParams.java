/*
 * Request definition for BaseRequest with thirteen SOS keys, sent to UPLOAD_LOCATION_URL rather
 * than EMERGENCY_URL.
 */
package com.synedex.ecarvideocall.call.data.params;

import com.synedex.ecarvideocall.call.data.api.ApiUrls;
import com.synedex.ecarvideocall.call.data.api.BaseRequest;

public class SosSimpleParams extends BaseRequest {

    /**
     * Mixed-case keys such as CID and PlatformsTerminalId must stay spelled exactly as listed,
     * since these strings are what getParamKeys returns.
     */
    private static final String[] paramNames = new String[]{"mobile", "manuId", "CID", "iccid", "imei",
            "terminalId", "latitude", "longitude", "sosType", "PlatformsTerminalId", "skillCode", "callNo", "from"};

    @Override
    protected String[] getParamKeys() {
        return paramNames;
    }

    @Override
    protected String getUrl() {
        return ApiUrls.UPLOAD_LOCATION_URL;
    }
}
