package com.zennenia.rest.restModel.resModel;

import com.zennenia.model.UserModel;

import java.util.List;

/**
 * The logged-in student's record, first in the data list.
 */
public class ResDashBoardModel {

    private List<UserModel> data;

    public List<UserModel> getData() {
        return data;
    }

    public void setData(List<UserModel> data) {
        this.data = data;
    }
}
