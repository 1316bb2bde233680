/*
 * A single callback with no arguments, run once some work has finished.
 */
package com.zenraro.radioapp.Sudan.utils;

public interface OnCompleteListener {
    void onComplete();
}
