/*
 * Gson maps the data array to read-only DataBean entries; country_name is the state's label.
 */
package com.zennenia.rest.restModel.resModel;

import java.util.List;

/**
 * States; the country_id of each is the key its cities carry.
 */
public class ResStateModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as a string, so matching it against a city's country_id needs equals rather than
         * ==.
         */
        private String country_id;
        private String country_name;

        public String getCountry_id() {
            return country_id;
        }

        public String getCountry_name() {
            return country_name;
        }
    }
}
