/*
 * Root of the graphic shapes. It marks the item as a graphic and keeps its first position and
 * color. toBundle writes the color and the geometryType ordinal after the parent's fields. Each
 * subclass constructor sets geometryType and extends toBundle after calling super.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.platform.comapi.basestruct.GeoPoint;

class GraphicBase extends j {
    Geometry$a geometryType;
    Symbol$Color color;

    public GraphicBase(Symbol$Color color, GeoPoint pt) {
        this.h = j$a.graphic;
        this.color = color;
        this.g = pt;
    }

    @Override
    public Bundle toBundle(Bundle bundle) {
        super.toBundle(bundle);
        Bundle colorBundle = new Bundle();
        if (this.color == null) {
            throw new IllegalStateException("you must provide the color info for the graphic");
        } else {
            bundle.putBundle("color", this.color.a(colorBundle));
            // Ordinals follow the declaration order of Geometry$a, so reordering that enum changes
            // the numbers written.
            bundle.putInt("graphic_type", this.geometryType.ordinal());
            bundle.putInt("sub_type", this.geometryType.ordinal());
            return bundle;
        }
    }
}
