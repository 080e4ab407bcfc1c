/*
 * Gson target for the profile response: message holds an array whose elements become MessageBean
 * objects. Each carries registration, course, fee, personal and contact details as strings. Most
 * JSON keys contain spaces or punctuation, so each such field is bound to its key by
 * SerializedName. The last three fields have no annotation and are bound by their own names.
 * Getters and setters only read and write the fields; nothing is computed or checked.
 */
package com.zennenia.rest.restModel.resModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResProfileModel {


    /**
     * Null if the response has no message key.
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
         * Annotation keys are matched character for character, so the trailing dot is part of the
         * key; dropping it would leave regDate null.
         */
        @SerializedName("Reg Date.")
        private String regDate;
        @SerializedName("Registration No.")
        private String registrationNo;
        @SerializedName("Software Covered")
        private String softwareCovered;
        @SerializedName("Center name")
        private String centerName;
        /**
         * Course Fee, Add Service Tax and Total Fee are three separate strings from the server. No
         * total is worked out from the other two here, so whatever the server sends for each is
         * passed through unchanged.
         */
        @SerializedName("Course Fee")
        private String courseFee;
        @SerializedName("Name of Course")
        private String nameOfCourse;
        @SerializedName("Add Service Tax")
        private String addServiceTax;
        @SerializedName("Total Fee")
        private String totalFee;
        @SerializedName("Student Name")
        private String studentName;
        @SerializedName("Father name")
        private String fatherName;
        /**
         * The annotation repeats the field name, so its only effect is to keep the key fixed if
         * the field is renamed.
         */
        @SerializedName("DOB")
        private String DOB;
        /**
         * The key is matched as written, so changing its spelling in the annotation would stop
         * this field from being filled.
         */
        @SerializedName("Qulification")
        private String Qulification;
        /**
         * The slash is part of the key; Java names cannot hold it, hence the mapping.
         */
        @SerializedName("College/Workplace")
        private String collegeWorkplace;
        @SerializedName("Residential No")
        private String residentialNo;
        @SerializedName("Office No")
        private String officeNo;
        /**
         * Phone numbers stay strings, so leading zeros or plus signs survive decoding.
         */
        @SerializedName("Mobile No")
        private String mobileNo;
        /**
         * From here on no annotation is used, so the keys read are Certificate, centercode and
         * image exactly, case included.
         */
        private String Certificate;
        private String centercode;
        private String image;

        public String getRegDate() {
            return regDate;
        }

        public void setRegDate(String regDate) {
            this.regDate = regDate;
        }

        public String getRegistrationNo() {
            return registrationNo;
        }

        public void setRegistrationNo(String registrationNo) {
            this.registrationNo = registrationNo;
        }

        public String getCenterName() {
            return centerName;
        }

        public void setCenterName(String centerName) {
            this.centerName = centerName;
        }

        public String getCentercode() {
            return centercode;
        }

        public void setCentercode(String centercode) {
            this.centercode = centercode;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getFatherName() {
            return fatherName;
        }

        public void setFatherName(String fatherName) {
            this.fatherName = fatherName;
        }

        public String getDOB() {
            return DOB;
        }

        public void setDOB(String DOB) {
            this.DOB = DOB;
        }

        public String getQulification() {
            return Qulification;
        }

        public void setQulification(String Qulification) {
            this.Qulification = Qulification;
        }

        public String getCollegeWorkplace() {
            return collegeWorkplace;
        }

        public void setCollegeWorkplace(String collegeWorkplace) {
            this.collegeWorkplace = collegeWorkplace;
        }

        public String getResidentialNo() {
            return residentialNo;
        }

        public void setResidentialNo(String residentialNo) {
            this.residentialNo = residentialNo;
        }

        public String getOfficeNo() {
            return officeNo;
        }

        public void setOfficeNo(String officeNo) {
            this.officeNo = officeNo;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public String getSoftwareCovered() {
            return softwareCovered;
        }

        public void setSoftwareCovered(String softwareCovered) {
            this.softwareCovered = softwareCovered;
        }

        public String getCourseFee() {
            return courseFee;
        }

        public void setCourseFee(String courseFee) {
            this.courseFee = courseFee;
        }

        public String getNameOfCourse() {
            return nameOfCourse;
        }

        public void setNameOfCourse(String nameOfCourse) {
            this.nameOfCourse = nameOfCourse;
        }

        public String getAddServiceTax() {
            return addServiceTax;
        }

        public void setAddServiceTax(String addServiceTax) {
            this.addServiceTax = addServiceTax;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }

        public String getCertificate() {
            return Certificate;
        }

        public void setCertificate(String Certificate) {
            this.Certificate = Certificate;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
