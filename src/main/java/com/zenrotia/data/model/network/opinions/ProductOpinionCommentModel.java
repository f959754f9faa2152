/*
 * Read-only holder of one comment under a product opinion: its own id, the id of its opinion, a
 * status, the author, whether that author is the company, the creation date and the text. Each
 * string starts empty, and there are no setters, so values come only from whatever fills the
 * private fields.
 */
package com.zenrotia.data.model.network.opinions;

/**
 * A comment under a product opinion; status 0 is shown as not yet published.
 */
public class ProductOpinionCommentModel {
    private long id;
    private long opinion_id;
    private int status;
    private String author_name = "";
    private boolean author_is_company;
    /**
     * The date stays the raw string it arrived as; nothing here parses or checks it.
     */
    private String date_created = "";
    private String message = "";

    public long getId() {
        return id;
    }

    public long getOpinion_id() {
        return opinion_id;
    }

    public int getStatus() {
        return status;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public boolean getAuthor_is_company() {
        return author_is_company;
    }

    public String getDate_created() {
        return date_created;
    }

    public String getMessage() {
        return message;
    }
}
