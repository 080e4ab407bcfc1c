/*
 * Five public string fields; nothing here checks that pass and cpass match.
 */
package com.zennenia.rest.restModel.reqModel;

public class ReqChangePassModel {
 public String oldpass,pass,cpass,regno,submit;
}
