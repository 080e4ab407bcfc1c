/*
 * Gson target for the certificate response. The top-level message key holds an array, and each
 * element becomes a MessageBean of string fields read through plain getters and setters.
 */
package com.zennenia.rest.restModel.resModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResCertificateModel {


    /**
     * Stays null if the response has no message key, so check it before iterating.
     */
    private List<MessageBean> message;

    public List<MessageBean> getMessage() {
        return message;
    }

    public void setMessage(List<MessageBean> message) {
        this.message = message;
    }

    public static class MessageBean {

        /**
         * The JSON key contains a space, which no Java field name can, so the annotation maps it;
         * the key must match exactly.
         */
        @SerializedName("Reg no")
        private String regNo;
        private String student;
        /**
         * Fields without an annotation are matched by their exact names, so Images reads the key
         * Images. Renaming the field changes which key fills it.
         */
        private String Images;
        private String Father;
        private String Course;
        private String Softwares;
        @SerializedName("Training Centre")
        private String trainingCentre;
        private String Grade;

        public String getImages() {
            return Images;
        }

        public void setImages(String images) {
            Images = images;
        }

        public String getRegNo() {
            return regNo;
        }

        public void setRegNo(String regNo) {
            this.regNo = regNo;
        }

        public String getStudent() {
            return student;
        }

        public void setStudent(String student) {
            this.student = student;
        }

        public String getFather() {
            return Father;
        }

        public void setFather(String Father) {
            this.Father = Father;
        }

        public String getCourse() {
            return Course;
        }

        public void setCourse(String Course) {
            this.Course = Course;
        }

        public String getSoftwares() {
            return Softwares;
        }

        public void setSoftwares(String Softwares) {
            this.Softwares = Softwares;
        }

        public String getTrainingCentre() {
            return trainingCentre;
        }

        public void setTrainingCentre(String trainingCentre) {
            this.trainingCentre = trainingCentre;
        }

        public String getGrade() {
            return Grade;
        }

        public void setGrade(String Grade) {
            this.Grade = Grade;
        }
    }
}
