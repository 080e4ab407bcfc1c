/*
 * Three public string fields set directly; nothing is validated or defaulted.
 */
package com.zennenia.rest.restModel.reqModel;

public class ReqCertificateModel {

    public String country_id,software,regno;
}
