/*
 * Generic response wrapper holding a message, a code string named recode and a payload of type T,
 * each reached through a plain getter and setter.
 */
package com.peltenor.nsrservicecenter.base;

public class BaseResult<T> {

    private String message;
    private String recode;
    private T     result;


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRecode() {
        return recode;
    }

    public void setRecode(String recode) {
        this.recode = recode;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }


}
