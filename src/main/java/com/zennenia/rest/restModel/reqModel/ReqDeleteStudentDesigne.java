/*
 * Three public string fields, did, regno and submit, with no accessors.
 */
package com.zennenia.rest.restModel.reqModel;

public class ReqDeleteStudentDesigne {
    public String did,regno,submit;
}
