/*
 * Pairs a display name with a grid column count, both set by the constructor.
 */
package com.zenraro.radioapp.Sudan.models;

public class Span {

    public String name;
    public int spanCount;

    public Span(String name, int spanCount) {
        this.name = name;
        this.spanCount = spanCount;
    }
}
