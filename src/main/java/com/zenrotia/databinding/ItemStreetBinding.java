/*
 * Binds a street item: a FrameLayout root holding a name TextView and a RelativeLayout
 * regionParentView. inflate creates the tree unattached, adds it to the parent only when asked,
 * and calls bind, which finds both children by ID and throws a NullPointerException naming the
 * first absent one. Any returned binding has non-null fields.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

/**
 * ViewBinding file for item_street.xml layout.
 */
public final class ItemStreetBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView nameTextView;

    /**
     * Typed as RelativeLayout, so the view with this ID in the layout must be a RelativeLayout or
     * bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout regionParentView;

    private ItemStreetBinding(@NonNull FrameLayout rootView, @NonNull TextView nameTextView,
            @NonNull RelativeLayout regionParentView) {
        this.rootView = rootView;
        this.nameTextView = nameTextView;
        this.regionParentView = regionParentView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStreetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStreetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; the optional addView below does the
        // attaching.
        View root = inflater.inflate(R.layout.item_street, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStreetBinding bind(@NonNull View rootView) {
        // The name is checked first; when both views are missing, only nameTextView's ID appears
        // in the message.
        TextView nameTextView = ViewBindings.findChildViewById(rootView, R.id.nameTextView);
        if (nameTextView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.nameTextView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        RelativeLayout regionParentView = ViewBindings.findChildViewById(rootView, R.id.regionParentView);
        if (regionParentView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.regionParentView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast runs after both lookups, so a root that is not a FrameLayout fails only
        // once both children are found.
        return new ItemStreetBinding((FrameLayout) rootView, nameTextView, regionParentView);
    }
}
