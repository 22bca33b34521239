/*
 * Holds one string, set at construction; the class offers no way to read it.
 */
package com.peltenor.nsrservicecenter.holder;

public class TextWrapper {
    private String text ;

    public TextWrapper(String text) {
        this.text = text;
    }
}
