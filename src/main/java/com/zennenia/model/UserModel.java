/*
 * Gson fills the fields by name from the reply; setters exist only for regno, name and software,
 * so totalfee, mobile and centercode keep what was read.
 */
package com.zennenia.model;

/**
 * The logged-in student, as the dashboard sends it and CustSharePreference stores it.
 */
public class UserModel {

    /**
     * Every value is a string; EDriveFrg and FeeRecordFrg pass regno through Utils.isValidString
     * before sending it.
     */
    private String regno;
    private String name;
    private String software;
    private String totalfee;
    private String mobile;
    private String centercode;

    public String getRegno() {
        return regno;
    }

    public void setRegno(String regno) {
        this.regno = regno;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSoftware() {
        return software;
    }

    public void setSoftware(String software) {
        this.software = software;
    }

    public String getTotalfee() {
        return totalfee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCentercode() {
        return centercode;
    }
}
