/*
 * Answer of the dispute request: a success flag, a numeric code and a message that starts as an
 * empty string.
 */
package com.zenrotia.data.model.network.opinions;

public class DisputeOpinionResponse {
    private boolean status;
    private int code;
    private String message = "";

    public boolean isSuccess() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
