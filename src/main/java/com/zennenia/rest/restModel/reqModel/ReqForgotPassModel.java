/*
 * Three public string fields, regno, cno and submit, set directly.
 */
package com.zennenia.rest.restModel.reqModel;

public class ReqForgotPassModel {
    public String regno,cno,submit;
}
