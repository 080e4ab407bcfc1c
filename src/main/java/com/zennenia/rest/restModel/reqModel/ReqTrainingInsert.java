package com.zennenia.rest.restModel.reqModel;

/**
 * One training evaluation: trainer, two references, the points f1 to f11, comments in f13 and
 * experience in f14, for one student's course.
 */
public class ReqTrainingInsert {
    public String trainer, ref1, ref2, f1, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11, f13, f14, software, regno;
}
