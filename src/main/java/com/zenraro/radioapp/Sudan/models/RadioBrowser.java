/*
 * Gson fills these fields by name from each JSON station object in a search answer.
 */
package com.zenraro.radioapp.Sudan.models;

public class RadioBrowser {

    public String name;
    public String url;
    public String favicon;
    public String tags;
}
