/*
 * Plain holder filled from the reply: a success flag, message and reason beside a nested result
 * carrying comp, pref and ts; only success has a setter.
 */
package com.zenrotia.ui.payWay.models;

/**
 * Reply of get_power_prefix: the proof-of-work prefix and complexity to solve before a request.
 */
public class PowerPrefixResponse {
    /**
     * A Java boolean field, so it stays false when the reply does not set it.
     */
    private boolean success;
    private String message;
    private String reason;
    private PowerPrefixModel result;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public String getReason() {
        return reason;
    }

    public PowerPrefixModel getResult() {
        return result;
    }

    /**
     * All three values stay strings as received, including comp and ts; nothing here parses them.
     */
    public static class PowerPrefixModel {
        private String comp;
        private String pref;
        private String ts;

        public String getComp() {
            return comp;
        }

        public String getPref() {
            return pref;
        }

        public String getTs() {
            return ts;
        }
    }
}
