/*
 * Gson reads the reply's message array into MessageBean entries, one per saved application. Field
 * names are the JSON keys except where @SerializedName gives another.
 */
package com.zennenia.rest.restModel.resModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The student's saved job application, with the address of its resume.
 */
public class ResCarriereModel {

    private List<MessageBean> message;

    public List<MessageBean> getMessage() {
        return message;
    }

    public void setMessage(List<MessageBean> message) {
        this.message = message;
    }

    public static class MessageBean {
        /**
         * The reply's key is capitalised Job, so without this annotation Gson would look for job
         * and leave the field null.
         */
        @SerializedName("Job")
        private String job;
        private String location;
        private String salary;
        private String remark;
        /**
         * Kept as the string the reply gives; nothing here checks or parses it as an address.
         */
        private String resume;

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getResume() {
            return resume;
        }

        public void setResume(String resume) {
            this.resume = resume;
        }
    }
}
