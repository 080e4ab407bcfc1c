package com.zennenia.rest.restModel.resModel;

import java.util.List;

/**
 * The portal's answer; the first message is what the screen shows.
 */
public class ResChangePassModel {

    private List<String> message;

    public List<String> getMessage() {
        return message;
    }

    public void setMessage(List<String> message) {
        this.message = message;
    }
}
