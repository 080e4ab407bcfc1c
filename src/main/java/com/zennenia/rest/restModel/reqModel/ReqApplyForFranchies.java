/*
 * Holds ten public string fields set directly, with no accessors or checks.
 */
package com.zennenia.rest.restModel.reqModel;

public class ReqApplyForFranchies {

    public String name,email,contact,address,town,district,state,location,message,submit;

}
