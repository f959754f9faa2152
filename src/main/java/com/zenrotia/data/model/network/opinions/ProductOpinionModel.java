/*
 * Holds one product opinion as a mutable bean, with a getter and setter per field, and as a
 * Parcelable so it can be passed between screens. writeToParcel flattens the fields in one fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * Adding, removing or reordering a field means changing both methods together, or every later
 * value is read from the wrong position.
 */
package com.zenrotia.data.model.network.opinions;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One product opinion, passed to the details screen as a Parcelable.
 */
public class ProductOpinionModel implements Parcelable {
    private long id;
    private int status;
    private long product_id;
    private String product_name = "";
    private String product_img = "";
    private long linked_order_id;
    private String author_name = "";
    private String comment_work = "";
    private String date_created = "";
    private int rating;
    private String moderation_result = "";
    private boolean already_blocked;

    /**
     * Leaves every default in place: numbers 0, already_blocked false and each string empty;
     * ProductOpinionResult uses it for its initial opinion.
     */
    public ProductOpinionModel() {
    }

    /**
     * Reads the twelve values in exactly the order writeToParcel writes them; a mismatch shifts
     * every later read and gives wrong values or an exception. A string that was null when written
     * comes back null, even though the fields start empty.
     */
    protected ProductOpinionModel(Parcel in) {
        id = in.readLong();
        status = in.readInt();
        product_id = in.readLong();
        product_name = in.readString();
        product_img = in.readString();
        linked_order_id = in.readLong();
        author_name = in.readString();
        comment_work = in.readString();
        date_created = in.readString();
        rating = in.readInt();
        moderation_result = in.readString();
        // The boolean travels as an int: written as 1 or 0, and any non-zero value read counts as
        // true.
        already_blocked = in.readInt() != 0;
    }

    /**
     * Writes the twelve fields as longs, ints and strings; flags are ignored because nothing here
     * depends on them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(status);
        dest.writeLong(product_id);
        dest.writeString(product_name);
        dest.writeString(product_img);
        dest.writeLong(linked_order_id);
        dest.writeString(author_name);
        dest.writeString(comment_work);
        dest.writeString(date_created);
        dest.writeInt(rating);
        dest.writeString(moderation_result);
        dest.writeInt(already_blocked ? 1 : 0);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances; createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates an array of nulls of the given size.
     */
    public static final Creator<ProductOpinionModel> CREATOR = new Creator<ProductOpinionModel>() {
        @Override
        public ProductOpinionModel createFromParcel(Parcel in) {
            return new ProductOpinionModel(in);
        }

        @Override
        public ProductOpinionModel[] newArray(int size) {
            return new ProductOpinionModel[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_img() {
        return product_img;
    }

    public void setProduct_img(String product_img) {
        this.product_img = product_img;
    }

    public long getLinked_order_id() {
        return linked_order_id;
    }

    public void setLinked_order_id(long linked_order_id) {
        this.linked_order_id = linked_order_id;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getComment_work() {
        return comment_work;
    }

    public void setComment_work(String comment_work) {
        this.comment_work = comment_work;
    }

    public String getDate_created() {
        return date_created;
    }

    public void setDate_created(String date_created) {
        this.date_created = date_created;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getModeration_result() {
        return moderation_result;
    }

    public void setModeration_result(String moderation_result) {
        this.moderation_result = moderation_result;
    }

    public boolean getAlready_blocked() {
        return already_blocked;
    }

    public void setAlready_blocked(boolean already_blocked) {
        this.already_blocked = already_blocked;
    }
}
