/*
 * Has no fields; a body converted into it keeps none of its content.
 */
package com.zennenia.rest.restModel.resModel;

public class ResApplyForJob {
}
