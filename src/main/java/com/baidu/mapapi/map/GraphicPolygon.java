/*
 * A polygon graphic over a list of points. It reuses the polyline encoding with width fixed at 0
 * and adds an optional stroke: has_stroke 1 with a stroke bundle, or 0 with none.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.List;

class GraphicPolygon extends GraphicPolyline {
    Symbol$Stroke stroke;

    public GraphicPolygon(Symbol$Color color, List<GeoPoint> pointList, Symbol$Stroke stroke) {
        super(color, 0, pointList);
        this.geometryType = Geometry$a.polygon;
        this.stroke = stroke;
    }

    @Override
    public Bundle toBundle(Bundle bundle) {
        super.toBundle(bundle);
        Bundle strokeBundle = new Bundle();
        if (this.stroke == null) {
            bundle.putInt("has_stroke", 0);
        } else {
            bundle.putInt("has_stroke", 1);
            bundle.putBundle("stroke", this.stroke.a(strokeBundle));
        }

        return bundle;
    }
}
