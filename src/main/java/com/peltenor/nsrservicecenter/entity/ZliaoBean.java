/*
 * Serializable record for one material: name, code, size, address and an added time, each with a
 * getter and setter.
 */
package com.peltenor.nsrservicecenter.entity;

import java.io.Serializable;

public class ZliaoBean implements Serializable{
    private String stuff_name;
    private String stuff_code;
    /**
     * Typed Object, unlike the String fields, so a reader must check its runtime type before using
     * it as text or a number; serializing an instance throws NotSerializableException if this
     * holds a non-Serializable object.
     */
    private Object add_time;
    private String size;
    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStuff_name() {
        return stuff_name;
    }

    public void setStuff_name(String stuff_name) {
        this.stuff_name = stuff_name;
    }

    public String getStuff_code() {
        return stuff_code;
    }

    public void setStuff_code(String stuff_code) {
        this.stuff_code = stuff_code;
    }

    public Object getAdd_time() {
        return add_time;
    }

    public void setAdd_time(Object add_time) {
        this.add_time = add_time;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
