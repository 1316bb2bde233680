/*
 * Holds one state name in a single public field.
 */
package com.zenraro.radioapp.Sudan.models;

public class State {

    public String state;
}
