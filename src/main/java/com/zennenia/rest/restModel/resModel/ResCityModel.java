package com.zennenia.rest.restModel.resModel;

import java.util.List;

/**
 * Cities; country_id names the state each belongs to, state_name is the city's name.
 */
public class ResCityModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String country_id;
        private String state_name;

        public String getCountry_id() {
            return country_id;
        }

        public String getState_name() {
            return state_name;
        }
    }
}
