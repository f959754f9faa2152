/*
 * Answer listing the dispute reasons, with a success flag and an optional error block that may be
 * null.
 */
package com.zenrotia.data.model.network.opinions;

import java.util.ArrayList;

public class DisputeOpinionStatesResponse {
    private boolean status;
    private ArrayList<DisputeOpinionState> reasons = new ArrayList<>();
    private ErrorModel error;

    public boolean isSuccess() {
        return status;
    }

    public ArrayList<DisputeOpinionState> getReasons() {
        // A null reasons field yields a new empty list, so callers can iterate without a null
        // check; changes to that list are not kept.
        return reasons == null ? new ArrayList<>() : reasons;
    }

    public ErrorModel getError() {
        return error;
    }
}
