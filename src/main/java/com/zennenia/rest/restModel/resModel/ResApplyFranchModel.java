package com.zennenia.rest.restModel.resModel;

import java.util.List;

/**
 * The portal's answer under the key data; the first entry is shown.
 */
public class ResApplyFranchModel {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
