/*
 * Gson reads the message array into MessageBean entries, one per offer.
 */
package com.zennenia.rest.restModel.resModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Student offers, each an image with its title and summary.
 */
public class ResOfferModel {

    private List<MessageBean> message;

    public List<MessageBean> getMessage() {
        return message;
    }

    public void setMessage(List<MessageBean> message) {
        this.message = message;
    }

    public static class MessageBean {
        /**
         * The JSON key contains a space, which no Java field name can, so this annotation alone
         * binds it to displayImage; without it every image would be null.
         */
        @SerializedName("Display image")
        private String displayImage;
        private String title;
        private String summary;

        public String getDisplayImage() {
            return displayImage;
        }

        public void setDisplayImage(String displayImage) {
            this.displayImage = displayImage;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }
    }
}
