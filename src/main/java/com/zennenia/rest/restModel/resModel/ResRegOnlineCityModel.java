/*
 * Gson maps the data array to DataBean entries, each a centre's name and email, read-only here
 * since DataBean has no setters.
 */
package com.zennenia.rest.restModel.resModel;

import java.util.List;

/**
 * Training centres of one state for online registration.
 */
public class ResRegOnlineCityModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String email;

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }
    }
}
