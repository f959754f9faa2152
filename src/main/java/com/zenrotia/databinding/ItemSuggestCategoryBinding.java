/*
 * Binds a suggested category row: a RelativeLayout root holding two TextViews, one for the group
 * name and one for its items. The inflate overloads build the tree, attach it to the parent only
 * on request, and pass it to bind. bind resolves textGroupItems and then textGroupName by ID and
 * throws on the first one missing, so callers get either a complete binding or an exception.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

/**
 * ViewBinding file for item_suggest_category.xml layout.
 */
public final class ItemSuggestCategoryBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView textGroupItems;

    @NonNull
    public final TextView textGroupName;

    private ItemSuggestCategoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView textGroupItems,
            @NonNull TextView textGroupName) {
        this.rootView = rootView;
        this.textGroupItems = textGroupItems;
        this.textGroupName = textGroupName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSuggestCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSuggestCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false lets the parent shape layout params; attaching with a
        // null parent would fail at addView below.
        View root = inflater.inflate(R.layout.item_suggest_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSuggestCategoryBinding bind(@NonNull View rootView) {
        // The found view is cast to TextView by assignment, so a view with this ID of another
        // class throws ClassCastException.
        TextView textGroupItems = ViewBindings.findChildViewById(rootView, R.id.textGroupItems);
        if (textGroupItems == null) {
            String missingId = rootView.getResources().getResourceName(R.id.textGroupItems);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Checked only after textGroupItems is found, so when both are missing the message names
        // textGroupItems.
        TextView textGroupName = ViewBindings.findChildViewById(rootView, R.id.textGroupName);
        if (textGroupName == null) {
            String missingId = rootView.getResources().getResourceName(R.id.textGroupName);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root that is not a RelativeLayout throws ClassCastException here, after both lookups
        // have succeeded.
        return new ItemSuggestCategoryBinding((RelativeLayout) rootView, textGroupItems, textGroupName);
    }
}
