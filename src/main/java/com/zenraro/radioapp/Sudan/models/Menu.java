/*
 * Pairs a menu title with a type string, both set once by the constructor.
 */
package com.zenraro.radioapp.Sudan.models;

public class Menu {

    public String title;
    public String type;

    public Menu(String title, String type) {
        this.title = title;
        this.type = type;
    }
}
