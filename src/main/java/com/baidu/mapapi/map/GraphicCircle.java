/*
 * A circle graphic that adds a line width, a fill value and an optional stroke to the dot's color,
 * type and radius fields. toBundle writes has_stroke 1 plus a stroke bundle when a stroke is
 * given, or has_stroke 0 and no stroke key when it is null.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.platform.comapi.basestruct.GeoPoint;

class GraphicCircle extends GraphicDot {
    int width;
    int fillColor;
    Symbol$Stroke stroke;

    public GraphicCircle(Symbol$Color color, int radius, int width, int fillColor, Symbol$Stroke stroke, GeoPoint pt) {
        super(color, radius, pt);
        this.geometryType = Geometry$a.circle;
        this.width = width;
        this.fillColor = fillColor;
        this.stroke = stroke;
    }

    @Override
    public Bundle toBundle(Bundle bundle) {
        super.toBundle(bundle);
        bundle.putInt("width", this.width);
        bundle.putInt("fill", this.fillColor);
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
