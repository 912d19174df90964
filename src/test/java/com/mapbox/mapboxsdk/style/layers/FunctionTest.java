/*
 * Checks that Function.zoom builds a value map holding the base and each stop as a zoom-value
 * pair, and that the map has only a stops key when no base is given.
 */
package com.mapbox.mapboxsdk.style.layers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class FunctionTest {

    @Test
    public void zoomGivesBaseAndStopsAndLeavesOutAMissingBase() {
        Map<String, Object> withBase = Function.zoom(0.5f,
                Function.stop(0, new Property<>(1f)), Function.stop(10, new Property<>(4f))).toValueObject();
        assertEquals(0.5f, withBase.get("base"));
        Object[] stops = (Object[]) withBase.get("stops");
        assertEquals(2, stops.length);
        // The stop's integer zoom 0 comes back as 0f, paired with the Property's value 1f.
        assertArrayEquals(new Object[]{0f, 1f}, (Object[]) stops[0]);
        assertArrayEquals(new Object[]{10f, 4f}, (Object[]) stops[1]);

        Map<String, Object> withoutBase = Function.zoom(Function.stop(0, new Property<>("red"))).toValueObject();
        assertEquals(Collections.singleton("stops"), withoutBase.keySet());
    }
}
