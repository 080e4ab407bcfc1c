/*
 * Gson maps the data array to DataBean entries, one per vacancy, with company, key skills,
 * location and experience as strings. DataBean has only getters, so entries are read-only once
 * parsed.
 */
package com.zennenia.rest.restModel.resModel;

import java.util.List;

/**
 * Job vacancies.
 */
public class ResVacancyModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String company;
        private String keyskills;
        private String location;
        private String experience;

        public String getCompany() {
            return company;
        }

        public String getKeyskills() {
            return keyskills;
        }

        public String getLocation() {
            return location;
        }

        public String getExperience() {
            return experience;
        }
    }
}
