/*
 * Both kinds of reply are read into one shape: a message array of MessageBean entries with gid,
 * title and images, so one class serves the album list and an album's images.
 */
package com.zennenia.rest.restModel.resModel;

import java.util.List;

/**
 * Gallery albums, or the images of one album.
 */
public class ResGalleryModel {

    private List<MessageBean> message;

    public List<MessageBean> getMessage() {
        return message;
    }

    public void setMessage(List<MessageBean> message) {
        this.message = message;
    }

    public static class MessageBean {
        /**
         * Album id kept as the reply's string, not a number.
         */
        private String gid;
        private String title;
        private String images;

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getTitle() {
            return title;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }
    }
}
