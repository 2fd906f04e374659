// Stand-in for AMap's marker image handle; nothing is drawn without the renderer.
package com.amap.api.maps.model;

public class BitmapDescriptor {
}
