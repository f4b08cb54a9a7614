/*
 * A polyline graphic whose point list is kept as given, not copied; toBundle turns every point
 * into parallel x_array and y_array int arrays.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.List;

class GraphicPolyline extends GraphicBase {
    int width;
    List<GeoPoint> points;

    public GraphicPolyline(Symbol$Color color, int width, List<GeoPoint> pointList) {
        // pointList must hold at least one point, since an empty list throws
        // IndexOutOfBoundsException; only this first point is stored as the base position.
        super(color, pointList.get(0));
        this.geometryType = Geometry$a.polyline;
        this.width = width;
        this.points = pointList;
    }

    @Override
    public Bundle toBundle(Bundle bundle) {
        super.toBundle(bundle);
        bundle.putInt("width", this.width);
        int sz = this.points.size();
        int[] x = new int[sz];
        int[] y = new int[sz];

        for(int i = 0; i < sz; ++i) {
            // Each point passes through f.b first, and x[i] and y[i] come from the same converted
            // point, so three points give two arrays of length three.
            GeoPoint pt = com.baidu.mapapi.utils.f.b(this.points.get(i));
            x[i] = pt.getLongitudeE6();
            y[i] = pt.getLatitudeE6();
        }

        bundle.putIntArray("x_array", x);
        bundle.putIntArray("y_array", y);
        return bundle;
    }
}
