/*
 * Answer with a success flag and the list of states an opinion issue can be resolved with.
 */
package com.zenrotia.data.model.network.opinions;

import java.util.ArrayList;

public class ResolveOpinionIssueStatesResponse {
    private boolean status;
    private ArrayList<ResolveOpinionIssueStatus> issue_states = new ArrayList<>();

    public boolean isSuccess() {
        return status;
    }

    public ArrayList<ResolveOpinionIssueStatus> getIssue_states() {
        // A null list is replaced by a new empty one, so callers need no null check.
        return issue_states == null ? new ArrayList<>() : issue_states;
    }
}
