/*
 * An arc graphic, built like a polyline; its geometryType is then overwritten with arc after
 * GraphicPolyline has set polyline.
 */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.List;

class GraphicArc extends GraphicPolyline {
    public GraphicArc(Symbol$Color color, int width, List<GeoPoint> pointList) {
        super(color, width, pointList);
        this.geometryType = Geometry$a.arc;
    }
}
