/*
 * Binds a client review row: a RelativeLayout root with text views for body, date and name, an
 * ImageView and a RatingBar. Callers either inflate the layout, optionally attaching it to a
 * parent, or pass an already inflated view to bind. bind looks up the five children by ID in the
 * order body, date, image, name, rating and throws on the first one missing, then casts the root
 * and builds the binding. A returned instance therefore has all six references non-null.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

/**
 * ViewBinding file for item_review_client.xml layout.
 */
public final class ItemReviewClientBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView bodyTextView;

    @NonNull
    public final TextView dateTextView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final RatingBar ratingBar;

    /**
     * Called only from bind, after every lookup has succeeded.
     */
    private ItemReviewClientBinding(@NonNull RelativeLayout rootView, @NonNull TextView bodyTextView,
            @NonNull TextView dateTextView, @NonNull ImageView imageView, @NonNull TextView nameTextView,
            @NonNull RatingBar ratingBar) {
        this.rootView = rootView;
        this.bodyTextView = bodyTextView;
        this.dateTextView = dateTextView;
        this.imageView = imageView;
        this.nameTextView = nameTextView;
        this.ratingBar = ratingBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReviewClientBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReviewClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes the root's layout params here; it is added to the parent below
        // only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_review_client, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReviewClientBinding bind(@NonNull View rootView) {
        // The found view is cast to the assignment type, so a view with this ID of another class
        // throws ClassCastException rather than failing the null check.
        TextView bodyTextView = ViewBindings.findChildViewById(rootView, R.id.bodyTextView);
        if (bodyTextView == null) {
            // The message carries the full resource name in package:id/entry form, for example
            // ending in id/bodyTextView, so the absent view can be found in the layout.
            String missingId = rootView.getResources().getResourceName(R.id.bodyTextView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView dateTextView = ViewBindings.findChildViewById(rootView, R.id.dateTextView);
        if (dateTextView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.dateTextView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
        if (imageView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.imageView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView nameTextView = ViewBindings.findChildViewById(rootView, R.id.nameTextView);
        if (nameTextView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.nameTextView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        RatingBar ratingBar = ViewBindings.findChildViewById(rootView, R.id.ratingBar);
        if (ratingBar == null) {
            String missingId = rootView.getResources().getResourceName(R.id.ratingBar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast comes after all lookups, so with a wrong root type and a missing child the
        // NullPointerException is thrown first.
        return new ItemReviewClientBinding((RelativeLayout) rootView, bodyTextView, dateTextView, imageView,
                nameTextView, ratingBar);
    }
}
