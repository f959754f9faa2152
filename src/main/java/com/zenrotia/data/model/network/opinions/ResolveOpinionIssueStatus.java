package com.zenrotia.data.model.network.opinions;

/**
 * One way the issue was resolved; id is sent back, title is shown.
 */
public class ResolveOpinionIssueStatus {
    private int id;
    private String title = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
