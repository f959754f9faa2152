/*
 * Binds a suggested tag item: a CardView root wrapping a RelativeLayout mainView and a TextView
 * nameText. inflate creates the tree unattached, adds it to the parent only when attachToParent is
 * true, and calls bind. bind finds mainView and then nameText by ID, throws a NullPointerException
 * naming the first absent one, then casts the root to CardView.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

/**
 * ViewBinding file for item_suggest_tag.xml layout.
 */
public final class ItemSuggestTagBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    /**
     * Separate from the CardView root; it is the inner RelativeLayout found by ID.
     */
    @NonNull
    public final RelativeLayout mainView;

    @NonNull
    public final TextView nameText;

    private ItemSuggestTagBinding(@NonNull CardView rootView, @NonNull RelativeLayout mainView,
            @NonNull TextView nameText) {
        this.rootView = rootView;
        this.mainView = mainView;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSuggestTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSuggestTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used for layout params only; a true attachToParent requires it to be
        // non-null.
        View root = inflater.inflate(R.layout.item_suggest_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSuggestTagBinding bind(@NonNull View rootView) {
        // The result is cast to RelativeLayout by assignment, so a view with this ID of another
        // class throws ClassCastException.
        RelativeLayout mainView = ViewBindings.findChildViewById(rootView, R.id.mainView);
        if (mainView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.mainView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView nameText = ViewBindings.findChildViewById(rootView, R.id.nameText);
        if (nameText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.nameText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root that is not a CardView fails here with ClassCastException, after both children
        // are found.
        return new ItemSuggestTagBinding((CardView) rootView, mainView, nameText);
    }
}
