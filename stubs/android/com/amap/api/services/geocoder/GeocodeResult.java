// Stand-in for the AMap search SDK's GeocodeResult (served, but a native renderer and keyed services that cannot run here; see README): never produced here (no forward geocoding).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
