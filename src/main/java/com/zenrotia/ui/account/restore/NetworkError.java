/*
 * Carries a network failure category from the Type enum, passed to the generic base class, plus an
 * optional reason text and HTTP status code.
 */
package com.zenrotia.ui.account.restore;

public class NetworkError extends BaseError<NetworkError.Type> {

    public enum Type {
        BAD_REQUEST, UNAUTHORIZED, INTERNAL_SERVER_ERROR, FORBIDDEN, NOT_FOUND, SERVICE_UNAVAILABLE,
        NO_CREDENTIALS, NO_PUSH_TOKEN, NO_CONNECTION, NO_RESULT, PRECONDITION_FAILED
    }

    private String mReason;
    /**
     * Stays 0 unless the three-argument constructor is used.
     */
    private int mHttpCode;

    public NetworkError(Type error) {
        super(error);
        // Empty, not null, when no reason is given.
        mReason = "";
    }

    public NetworkError(Type error, String reason) {
        super(error);
        mReason = reason;
    }

    public NetworkError(Type error, String reason, int httpCode) {
        super(error);
        mReason = reason;
        mHttpCode = httpCode;
    }

    public int getHttpCode() {
        return mHttpCode;
    }

    public String getReason() {
        return mReason;
    }
}
