package com.zenrotia.data.model.network.opinions;

/**
 * Error block the server sends next to the dispute reasons.
 */
public class ErrorModel {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
