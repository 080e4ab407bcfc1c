package com.zennenia.rest.restModel.resModel;

import java.util.List;

/**
 * Slider image addresses, one banner page each.
 */
public class ResSliderModel {

    private List<String> message;

    public List<String> getMessage() {
        return message;
    }

    public void setMessage(List<String> message) {
        this.message = message;
    }
}
