/*
 * Stored through LitePal: extending DataSupport gives each object save and query methods, and the
 * no-argument constructor lets LitePal rebuild rows. Only isread changes after creation, so
 * marking a message read means setting it and saving again.
 */
package com.peltenor.nsrservicecenter.entity;

import org.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * Local message kept in the LitePal database. Serializable so it can be passed in an Intent;
 * type is "1" or "2".
 */
public class WinMessage extends DataSupport implements Serializable {
    /**
     * Never set in this class; LitePal assigns it when the row is saved.
     */
    private int id;
    private String title;
    private String context;
    private String message_time;
    private boolean isread;
    private String type;

    public WinMessage() {
    }

    public WinMessage(String title, String context, String message_time, boolean isread, String type) {
        this.title = title;
        this.context = context;
        this.message_time = message_time;
        this.isread = isread;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContext() {
        return context;
    }

    public String getMessage_time() {
        return message_time;
    }

    public boolean isread() {
        return isread;
    }

    public void setIsread(boolean isread) {
        this.isread = isread;
    }

    public String getType() {
        return type;
    }
}
