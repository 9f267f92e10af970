// Stand-in for the AMap SDK's Circle (served, but a native renderer and keyed services that cannot run here; see README): only declared by the project's code.
package com.amap.api.maps.model;

public class Circle {
}
