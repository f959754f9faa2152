package com.zenrotia.data.model.network.opinions;

/**
 * Answer of the opinion actions (publish, hide, comment, complain): only the status.
 */
public class OpinionSimpleResponse {
    private boolean status;

    public boolean isSuccess() {
        return status;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
