package com.zenrotia.data.model.network;

import com.zenrotia.data.model.network.orders.SaveFormErrorsModel;

/**
 * A failed request as shown to the user (built by NetworkErrorHandler): the message, the form
 * field errors of a 400/403 answer, and the HTTP code (-1 when the failure was not HTTP).
 */
public class HttpRespAuthModel {
    private final boolean error;
    private final String message;
    private final SaveFormErrorsModel form_errors;
    private final int code;

    public HttpRespAuthModel(boolean error, String message, SaveFormErrorsModel form_errors, int code) {
        this.error = error;
        this.message = message;
        this.form_errors = form_errors;
        this.code = code;
    }

    public HttpRespAuthModel(boolean error, String message, int code) {
        this(error, message, null, code);
    }

    public HttpRespAuthModel(boolean error, String message) {
        this(error, message, null, -1);
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public SaveFormErrorsModel getForm_errors() {
        return form_errors;
    }

    public int getCode() {
        return code;
    }
}
