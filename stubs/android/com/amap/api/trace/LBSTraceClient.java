// Stand-in for the AMap trace SDK's LBSTraceClient (SDK not served): the project only creates it and asks
// it nothing.
package com.amap.api.trace;

import android.content.Context;

public class LBSTraceClient {
    public LBSTraceClient(Context context) {}
}
