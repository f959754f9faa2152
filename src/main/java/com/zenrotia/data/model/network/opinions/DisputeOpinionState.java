package com.zenrotia.data.model.network.opinions;

/**
 * One dispute reason; the id picks the reason, title is shown on the radio button.
 */
public class DisputeOpinionState {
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
