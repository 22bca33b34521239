/*
 * Holds one server message for Gson; subject, content, posttime and the unread flag can be changed
 * after parsing, while pmid has no setter and stays as parsed.
 */
package com.peltenor.nsrservicecenter.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Server message. Serializable so it can be passed in an Intent; newX is "1" while unread.
 */
public class MessageBaseBean implements Serializable {
    private String pmid;
    private String subject;
    private String content;
    private String posttime;
    /**
     * The JSON key is new, a Java keyword, so the field is named newX and this annotation maps it
     * back; without it Gson would look for a key newX and leave the field null.
     */
    @SerializedName("new")
    private String newX;

    public String getPmid() {
        return pmid;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPosttime() {
        return posttime;
    }

    public void setPosttime(String posttime) {
        this.posttime = posttime;
    }

    public String getNewX() {
        return newX;
    }

    public void setNewX(String newX) {
        this.newX = newX;
    }
}
