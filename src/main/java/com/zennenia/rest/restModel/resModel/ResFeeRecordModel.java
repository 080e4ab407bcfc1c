/*
 * Gson target for fee records: message holds an array of receipts. Each receipt is a MessageBean
 * whose values arrive and stay as strings.
 */
package com.zennenia.rest.restModel.resModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResFeeRecordModel {


    /**
     * Null when the response lacks message, so callers must check before use.
     */
    private List<MessageBean> message;

    public List<MessageBean> getMessage() {
        return message;
    }

    public void setMessage(List<MessageBean> message) {
        this.message = message;
    }

    public static class MessageBean {

        private String receiptsid;
        /**
         * Hyphenated keys are not legal Java names, so the annotation maps receipt-no onto
         * receiptno; the key must match exactly.
         */
        @SerializedName("receipt-no")
        private String receiptno;
        private String regno;
        private String centercode;
        /**
         * Kept as a string, so any sum or comparison needs the caller to parse it first, and a
         * non-numeric value fails only at that point.
         */
        @SerializedName("received-amount")
        private String receivedamount;
        /**
         * Stored as the raw string the server sends; no date parsing happens here.
         */
        private String date;

        public String getReceiptsid() {
            return receiptsid;
        }

        public void setReceiptsid(String receiptsid) {
            this.receiptsid = receiptsid;
        }

        public String getReceiptno() {
            return receiptno;
        }

        public void setReceiptno(String receiptno) {
            this.receiptno = receiptno;
        }

        public String getRegno() {
            return regno;
        }

        public void setRegno(String regno) {
            this.regno = regno;
        }

        public String getCentercode() {
            return centercode;
        }

        public void setCentercode(String centercode) {
            this.centercode = centercode;
        }

        public String getReceivedamount() {
            return receivedamount;
        }

        public void setReceivedamount(String receivedamount) {
            this.receivedamount = receivedamount;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
