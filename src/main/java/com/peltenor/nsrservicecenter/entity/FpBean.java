/*
 * Holds an invoice title as received; bank, account, address and telephone have setters so a form
 * can edit them on the same object.
 */
package com.peltenor.nsrservicecenter.entity;

/**
 * Invoice title with the company's bank, account, address and telephone.
 */
public class FpBean {
    /**
     * name has no setter, so it keeps the value parsed from the reply.
     */
    private String name;
    private String bank;
    private String account;
    private String register_address;
    private String register_tel;

    public String getName() {
        return name;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getRegister_address() {
        return register_address;
    }

    public void setRegister_address(String register_address) {
        this.register_address = register_address;
    }

    public String getRegister_tel() {
        return register_tel;
    }

    public void setRegister_tel(String register_tel) {
        this.register_tel = register_tel;
    }
}
