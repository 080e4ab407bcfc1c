/*
 * Gson target for the e-drive listing: message holds an array of entries, each with image, title,
 * registration number and did strings.
 */
package com.zennenia.rest.restModel.resModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResEDeriveListModel {

    private List<MessageBean> message;

    public List<MessageBean> getMessage() {
        return message;
    }

    public void setMessage(List<MessageBean> message) {
        this.message = message;
    }

    public static class MessageBean {

        private String Images;
        private String Title;
        /**
         * The key contains a dot, so it is mapped by annotation and must match exactly, dot
         * included.
         */
        @SerializedName("Reg.no")
        private String regNo;
        /**
         * Read from a key literally named did; like every field here, it is kept as a string.
         */
        private String did;

        public String getImages() {
            return Images;
        }

        public void setImages(String Images) {
            this.Images = Images;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getRegNo() {
            return regNo;
        }

        public void setRegNo(String regNo) {
            this.regNo = regNo;
        }

        public String getDid() {
            return did;
        }

        public void setDid(String did) {
            this.did = did;
        }
    }
}
