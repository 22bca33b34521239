/*
 * Immutable once built: the constructor sets every field and only getters follow, and imgPic is a
 * drawable resource id rather than a picture address.
 */
package com.peltenor.nsrservicecenter.entity;

/**
 * Home service entry: an id, its text and a drawable id.
 */
public class CaiNiBean {
    private int id;
    private String text;
    private int imgPic;

    public CaiNiBean(int id, String text, int imgPic) {
        this.id = id;
        this.text = text;
        this.imgPic = imgPic;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public int getImgPic() {
        return imgPic;
    }
}
