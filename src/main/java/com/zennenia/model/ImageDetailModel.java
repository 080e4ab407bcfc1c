/*
 * Holds one record's text values as a plain bean, filled by Gson from JSON and read back through
 * getters. Each getter and setter only reads or writes its own field, so no method depends on
 * another and calls may come in any order. Every field is a String and stays null when its key is
 * absent from the JSON.
 */
package com.zennenia.model;

import com.google.gson.annotations.SerializedName;

public class ImageDetailModel {

    /**
     * Carries no annotation, so under Gson's default naming it binds to the key Images, matched
     * with exact case.
     */
    private String Images;
    /**
     * The JSON keys for these three fields contain spaces, which no Java name can hold, so the
     * annotations supply the exact keys, such as Design Name.
     */
    @SerializedName("Design Name")
    private String designName;
    @SerializedName("Display image")
    private String displayImage;
    @SerializedName("Download Data")
    private String downloadData;
    private String categoryid;
    private String type;
    private String smallimage;

    /**
     * From here on the fields are unannotated, so each binds to a JSON key spelled exactly like
     * its field name, such as regno or centercode.
     */
    private String did;
    private String regno;
    private String title;
    private String image;
    private String name;
    private String centercode;
    private String registerid;
    private String centerid;
    private String studentemail;
    private String mobile;
    private String centername;


    public String getImages() {
        return Images;
    }

    /**
     * The parameter differs from the field only in case, so the bare name Images still refers to
     * the field and needs no this prefix.
     */
    public void setImages(String images) {
        Images = images;
    }

    public String getDesignName() {
        return designName;
    }

    public void setDesignName(String designName) {
        this.designName = designName;
    }

    public String getDisplayImage() {
        return displayImage;
    }

    public void setDisplayImage(String displayImage) {
        this.displayImage = displayImage;
    }

    public String getDownloadData() {
        return downloadData;
    }

    public void setDownloadData(String downloadData) {
        this.downloadData = downloadData;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSmallimage() {
        return smallimage;
    }

    public void setSmallimage(String smallimage) {
        this.smallimage = smallimage;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getRegno() {
        return regno;
    }

    public void setRegno(String regno) {
        this.regno = regno;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCentercode() {
        return centercode;
    }

    public void setCentercode(String centercode) {
        this.centercode = centercode;
    }

    public String getRegisterid() {
        return registerid;
    }

    public void setRegisterid(String registerid) {
        this.registerid = registerid;
    }

    public String getCenterid() {
        return centerid;
    }

    public void setCenterid(String centerid) {
        this.centerid = centerid;
    }

    public String getStudentemail() {
        return studentemail;
    }

    public void setStudentemail(String studentemail) {
        this.studentemail = studentemail;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCentername() {
        return centername;
    }

    public void setCentername(String centername) {
        this.centername = centername;
    }
}
