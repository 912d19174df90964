package com.mapbox.mapboxsdk.style.layers;

import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;

import java.util.HashMap;
import java.util.Map;

/**
 * Functions allow the appearance of features to change as their properties change or as the map is zoomed.
 * <p>
 * This API corresponds to the <a href="https://www.mapbox.com/mapbox-gl-style-spec/#types-function">function types</a> defined in the Mapbox Style Specification.
 * </p>
 */
public class Function<T> {

    private final Stop<Float, T>[] stops;
    private Float base;

    /**
     * A zoom function generates output values (colors, sizes, positions, etc.) by interpolating between stops based on the zoom level, multiplied by a base value.
     * At each stop, you associate an output value with an input value in the function’s domain. Between stops, the function interpolates between the output values.
     * @param stops An array of stops
     */
    @SafeVarargs
    public static <T> Function<T> zoom(@NonNull @Size(min = 1) Stop<Float, T>... stops) {
        // The stops array is kept as given, not copied, so later changes to it show up in this
        // function.
        return new Function<>(stops);
    }

    /**
     * Convenience method for {@link Function#zoom(Stop[])}
     * @param base The amount of exponential growth per zoom level.
     * @param stops An array of stops
     */
    @SafeVarargs
    public static <T> Function<T> zoom(@FloatRange(from = 0, fromInclusive = false, to = 1, toInclusive = false) float base, @NonNull @Size(min = 1) Stop<Float, T> ...stops) {
        return new Function<>(stops).withBase(base);
    }

    /**
     * Convenience method for defining a {@link Function.Stop}
     * @param input An input value in a function’s domain
     * @param output The output value associated with the given input value
     */
    public static <T> Stop<Float, T> stop(float input, Property<T> output) {
        // Only the raw value of the property is kept; the property itself is dropped.
        return new Stop<>(input, output.value);
    }

    Function(@NonNull @Size(min = 1) Stop<Float, T>[] stops) {
        this.stops = stops;
    }

    Function<T> withBase(float base) {
        // Returns this so the call can be chained; it changes the function in place.
        this.base = base;
        return this;
    }

    /**
     * Null means no base was set, and then no "base" key is written.
     */
    @Nullable
    public Float getBase() {
        return base;
    }

    public Stop<Float, T>[] getStops() {
        return stops;
    }

    /**
     * Represents a single stop in a zoom Function.
     * <p>
     * This API corresponds to the <a href="https://www.mapbox.com/mapbox-gl-style-spec/#types-function">stops</a> property defined in the Mapbox Style Specification.
     * </p>
     */
    public static class Stop<I, O> {

        /**
         * An input value in a function’s domain
         */
        public final I in;

        /**
         * The output value associated with the given input value
         */
        public final O out;

        Stop(I in, O out) {
            this.in = in;
            this.out = out;
        }

        /**
         * Produces a two-element [input, output] pair, the shape expected for a stop.
         */
        Object[] toValueObject() {
            return new Object[] {in, out};
        }
    }

    /**
     * Example: base 0.5 and stops (0, a), (10, b) give {"base": 0.5, "stops": [[0, a], [10, b]]}.
     */
    Map<String, Object> toValueObject() {
        Object[] stopValues = new Object[stops.length];
        for (int i = 0; i < stopValues.length; i++) {
            stopValues[i] = stops[i].toValueObject();
        }

        Map<String, Object> values = new HashMap<>();
        // The key is left out rather than written as null, so the renderer's default base applies.
        if (base != null) {
            values.put("base", base);
        }
        values.put("stops", stopValues);
        return values;
    }
}
