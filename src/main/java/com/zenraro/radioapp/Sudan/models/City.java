/*
 * Holds one city name in a single public field.
 */
package com.zenraro.radioapp.Sudan.models;

public class City {

    public String city;
}
