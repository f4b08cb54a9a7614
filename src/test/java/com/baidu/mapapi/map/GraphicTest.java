/*
 * Checks what each graphic writes into a Bundle: graphic_type and sub_type as the ordinal of the
 * matching Geometry$a constant, the colour as a nested bundle, radius, width or fill, a has_stroke
 * flag with an optional stroke bundle, and coordinate arrays. The last case shows that a graphic
 * with no colour refuses to be written.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.utils.f;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.solranex.neighbors.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

/** The graphics as the renderer reads them from a Bundle. */
@RunWith(AppTestRunner.class)
public class GraphicTest {

	/**
	 * The bundle reports the second constructor argument as red, which the first assertion relies
	 * on.
	 */
	private final Symbol$Color red = new Symbol$Color(255, 200, 0, 0);
	private final GeoPoint a = new GeoPoint(39915000, 116404000);
	/**
	 * Two distinct points, so the coordinate arrays show that list order is kept.
	 */
	private final GeoPoint b = new GeoPoint(31230000, 121473000);

	@Test
	public void graphicsWriteTheirTypeColourAndShape() {
		Bundle dot = new GraphicDot(red, 5, a).toBundle(new Bundle());
		assertEquals(Geometry$a.dot.ordinal(), dot.getInt("graphic_type"));
		// A dot writes its own kind under both graphic_type and sub_type.
		assertEquals(Geometry$a.dot.ordinal(), dot.getInt("sub_type"));
		assertEquals(200, dot.getBundle("color").getInt("red"));
		assertEquals(5, dot.getInt("radius"));

		// With no stroke given, has_stroke is 0 and no stroke key is written at all.
		Bundle circle = new GraphicCircle(red, 9, 2, 0x3300ff00, null, a).toBundle(new Bundle());
		assertEquals(Geometry$a.circle.ordinal(), circle.getInt("graphic_type"));
		assertEquals(9, circle.getInt("radius"));
		assertEquals(0x3300ff00, circle.getInt("fill"));
		assertEquals(0, circle.getInt("has_stroke"));
		assertFalse(circle.containsKey("stroke"));
		// Passing a stroke sets has_stroke to 1 and nests its width, here 3.
		Bundle stroked = new GraphicCircle(red, 9, 2, 0, new Symbol$Stroke(3, red), a).toBundle(new Bundle());
		assertEquals(1, stroked.getInt("has_stroke"));
		assertEquals(3, stroked.getBundle("stroke").getInt("width"));

		List<GeoPoint> points = Arrays.asList(a, b);
		Bundle line = new GraphicPolyline(red, 4, points).toBundle(new Bundle());
		assertEquals(4, line.getInt("width"));
		// x_array holds each point's longitudeE6 and y_array its latitudeE6, after f.b and in list
		// order.
		assertArrayEquals(new int[] { f.b(a).getLongitudeE6(), f.b(b).getLongitudeE6() }, line.getIntArray("x_array"));
		assertArrayEquals(new int[] { f.b(a).getLatitudeE6(), f.b(b).getLatitudeE6() }, line.getIntArray("y_array"));
		// An arc takes the same arguments as a polyline and differs only in graphic_type.
		assertEquals(Geometry$a.arc.ordinal(), new GraphicArc(red, 4, points).toBundle(new Bundle()).getInt("graphic_type"));

		Bundle polygon = new GraphicPolygon(red, points, new Symbol$Stroke(1, red)).toBundle(new Bundle());
		assertEquals(Geometry$a.polygon.ordinal(), polygon.getInt("graphic_type"));
		// The polygon's width stays 0 even with a stroke of width 1, so width is not taken from
		// the stroke.
		assertEquals(0, polygon.getInt("width"));
		assertEquals(1, polygon.getInt("has_stroke"));
		assertEquals(2, polygon.getIntArray("x_array").length);

		// toBundle with a null colour must throw IllegalStateException. Returning normally fails
		// the test.
		try {
			new GraphicDot(null, 5, a).toBundle(new Bundle());
			fail("a graphic without colour was written");
		} catch (IllegalStateException expected) {
		}
	}
}
