/*
 * A dot graphic at one point; it adds its radius, under the key radius, to the color and type
 * fields written by the base class.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.platform.comapi.basestruct.GeoPoint;

class GraphicDot extends GraphicBase {
    int radius;

    public GraphicDot(Symbol$Color color, int radius, GeoPoint pt) {
        super(color, pt);
        this.geometryType = Geometry$a.dot;
        this.radius = radius;
    }

    @Override
    public Bundle toBundle(Bundle bundle) {
        super.toBundle(bundle);
        bundle.putInt("radius", this.radius);
        return bundle;
    }
}
