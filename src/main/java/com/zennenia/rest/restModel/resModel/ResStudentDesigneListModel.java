/*
 * Gson target whose list is read from the key Data, capital D, unlike ResDayWiseScheduleModel,
 * which reads the same element type from message.
 */
package com.zennenia.rest.restModel.resModel;

import com.zennenia.model.ImageDetailModel;

import java.util.List;

public class ResStudentDesigneListModel {


    private List<ImageDetailModel> Data;

    public List<ImageDetailModel> getData() {
        return Data;
    }

    public void setData(List<ImageDetailModel> Data) {
        this.Data = Data;
    }


}
