/*
 * Holds one item of title, id, a description, a grey description and an image number, set through
 * one of three constructors. There is no no-arg constructor, and each of the three sets ImgPics.
 */
package com.peltenor.nsrservicecenter.entity;

public class TcData {
    private String title;
    private String id;
    private String desc;
    private String desc_gray;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc_gray() {
        return desc_gray;
    }

    public void setDesc_gray(String desc_gray) {
        this.desc_gray = desc_gray;
    }

    private int ImgPics;

    public TcData(String title, String id, String desc, String desc_gray, int imgPics) {
        this.title = title;
        this.id = id;
        this.desc = desc;
        this.desc_gray = desc_gray;
        ImgPics = imgPics;
    }

    /**
     * Sets only id and image; title, desc and desc_gray stay null until their setters run.
     */
    public TcData(String id, int imgPics) {
        this.id = id;
        ImgPics = imgPics;
    }

    public int getImgPics() {
        return ImgPics;
    }

    public void setImgPics(int imgPics) {
        ImgPics = imgPics;
    }

    /**
     * Takes the int first, unlike the five-argument form; desc and desc_gray stay null.
     */
    public TcData(int imgPics, String title, String id) {
        ImgPics = imgPics;
        this.title = title;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
