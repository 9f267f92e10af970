// Stand-in for the AMap search SDK's RegeocodeAddress (served, but a native renderer and keyed services that cannot run here; see README).
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String formatAddress;

    RegeocodeAddress(String formatAddress) { this.formatAddress = formatAddress; }

    public String getFormatAddress() { return formatAddress; }
}
