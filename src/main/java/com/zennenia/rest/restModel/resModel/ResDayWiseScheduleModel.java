/*
 * Gson target holding the message array as ImageDetailModel entries; the list is null when the key
 * is absent.
 */
package com.zennenia.rest.restModel.resModel;

import com.zennenia.model.ImageDetailModel;

import java.util.List;

public class ResDayWiseScheduleModel {


    private List<ImageDetailModel> message;

    public List<ImageDetailModel> getMessage() {
        return message;
    }

    public void setMessage(List<ImageDetailModel> message) {
        this.message = message;
    }


}
