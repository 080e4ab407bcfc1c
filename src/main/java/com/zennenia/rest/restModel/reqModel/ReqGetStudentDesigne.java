/*
 * Holds only a public regno string, which stays null until set.
 */
package com.zennenia.rest.restModel.reqModel;

public class ReqGetStudentDesigne {
    public String regno;
}
