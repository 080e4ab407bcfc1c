package com.zennenia.rest.restModel.resModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the profile reply; message is a list and is null when the key is absent.
 */
public class ResProfileModel {


    private List<MessageBean> message;

    public List<MessageBean> getMessage() {
        return message;
    }

    public void setMessage(List<MessageBean> message) {
        this.message = message;
    }

    /**
     * Every annotated key below must match the server text character for character, trailing dots
     * and spaces included. A mismatch leaves that field null without any error.
     */
    public static class MessageBean {

        /**
         * The trailing period is part of the key.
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
         * Fee, tax and total all arrive as strings. No sum is checked, so totalFee is shown as
         * sent rather than computed from courseFee and addServiceTax.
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
         * Annotated with its own name, so the key stays fixed even if the field is renamed.
         */
        @SerializedName("DOB")
        private String DOB;
        /**
         * The key is matched exactly as spelled here; changing the spelling on one side only drops
         * the value.
         */
        @SerializedName("Qulification")
        private String Qulification;
        @SerializedName("College/Workplace")
        private String collegeWorkplace;
        @SerializedName("Residential No")
        private String residentialNo;
        @SerializedName("Office No")
        private String officeNo;
        @SerializedName("Mobile No")
        private String mobileNo;
        /**
         * These three bind by field name, so Certificate's capital C must match the key.
         */
        private String Certificate;
        private String centercode;
        private String image;

        /**
         * Gson uses fields, not these accessors, so accessor names can change without affecting
         * parsing.
         */
        public String get_$RegDate7() {
            return regDate;
        }

        public void set_$RegDate7(String regDate) {
            this.regDate = regDate;
        }

        public String get_$RegistrationNo39() {
            return registrationNo;
        }

        public void set_$RegistrationNo39(String registrationNo) {
            this.registrationNo = registrationNo;
        }

        public String get_$CenterName151() {
            return centerName;
        }

        public void set_$CenterName151(String centerName) {
            this.centerName = centerName;
        }

        public String getCentercode() {
            return centercode;
        }

        public void setCentercode(String centercode) {
            this.centercode = centercode;
        }

        public String get_$StudentName138() {
            return studentName;
        }

        public void set_$StudentName138(String studentName) {
            this.studentName = studentName;
        }

        public String get_$FatherName262() {
            return fatherName;
        }

        public void set_$FatherName262(String fatherName) {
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

        public String get_$CollegeWorkplace70() {
            return collegeWorkplace;
        }

        public void set_$CollegeWorkplace70(String collegeWorkplace) {
            this.collegeWorkplace = collegeWorkplace;
        }

        public String get_$ResidentialNo49() {
            return residentialNo;
        }

        public void set_$ResidentialNo49(String residentialNo) {
            this.residentialNo = residentialNo;
        }

        public String get_$OfficeNo321() {
            return officeNo;
        }

        public void set_$OfficeNo321(String officeNo) {
            this.officeNo = officeNo;
        }

        public String get_$MobileNo125() {
            return mobileNo;
        }

        public void set_$MobileNo125(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public String get_$SoftwareCovered285() {
            return softwareCovered;
        }

        public void set_$SoftwareCovered285(String softwareCovered) {
            this.softwareCovered = softwareCovered;
        }

        public String get_$CourseFee214() {
            return courseFee;
        }

        public void set_$CourseFee214(String courseFee) {
            this.courseFee = courseFee;
        }

        public String get_$NameOfCourse139() {
            return nameOfCourse;
        }

        public void set_$NameOfCourse139(String nameOfCourse) {
            this.nameOfCourse = nameOfCourse;
        }

        public String get_$AddServiceTax149() {
            return addServiceTax;
        }

        public void set_$AddServiceTax149(String addServiceTax) {
            this.addServiceTax = addServiceTax;
        }

        public String get_$TotalFee243() {
            return totalFee;
        }

        public void set_$TotalFee243(String totalFee) {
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
