// Stand-in for the AMap SDK's Circle (SDK not served): only declared by the project's code.
package com.amap.api.maps.model;

public class Circle {
}
