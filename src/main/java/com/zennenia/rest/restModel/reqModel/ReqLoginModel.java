/*
 * Three public string fields, matching ReqDashBoardModel's set exactly.
 */
package com.zennenia.rest.restModel.reqModel;

public class ReqLoginModel {

    public String regno,password,submit;

}
