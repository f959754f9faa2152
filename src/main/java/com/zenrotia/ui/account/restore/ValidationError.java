/*
 * Carries an input validation failure category, passed to the generic base class, with a reason
 * string that is empty when none is given.
 */
package com.zenrotia.ui.account.restore;

public class ValidationError extends BaseError<ValidationError.Type> {

    public enum Type {
        INVALID_LOGIN,
        EMPTY_LOGIN,
        EMPTY_EMAIL,
        EMPTY_PHONE,
        INVALID_EMAIL,
        INVALID_PHONE_LENGTH,
        INVALID_PHONE_CODE
    }

    /**
     * Public, so it can also be set directly and not only read through the getter.
     */
    public String mReason;

    public String getReason() {
        return mReason;
    }

    public ValidationError(Type error) {
        super(error);
        mReason = "";
    }

    public ValidationError(Type error, String reason) {
        super(error);
        mReason = reason;
    }
}
