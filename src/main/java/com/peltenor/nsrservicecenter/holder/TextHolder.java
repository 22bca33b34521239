/*
 * Holds one string, fixed at construction, and returns it from getText.
 */
package com.peltenor.nsrservicecenter.holder;

public class TextHolder {
    private String text ;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
