/*
 * Gson maps the reply's data array to DataBean entries, each a course name with its image and page
 * address as plain strings.
 */
package com.zennenia.rest.restModel.resModel;

import java.util.List;

/**
 * Courses with their image and page address.
 */
public class ResCourseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Only img and url have setters, so course stays as Gson read it.
     */
    public static class DataBean {
        private String course;
        private String img;
        private String url;

        public String getCourse() {
            return course;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
