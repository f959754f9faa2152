/*
 * Answer of the resolve request: a success flag and a message that starts empty.
 */
package com.zenrotia.data.model.network.opinions;

public class ResolveOpinionResponse {
    private boolean status;
    private String message = "";

    public boolean isSuccess() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
