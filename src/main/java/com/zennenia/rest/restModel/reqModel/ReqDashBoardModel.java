/*
 * Three public string fields, the same set that ReqLoginModel declares.
 */
package com.zennenia.rest.restModel.reqModel;

public class ReqDashBoardModel {
 public String regno,password,submit;
}
